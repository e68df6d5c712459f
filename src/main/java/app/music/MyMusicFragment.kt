/*
 * Shows the songs found on the device in a list and starts playback when a row is tapped. It
 * shares its view model with the host activity. initView builds the adapter and, each time the
 * fragment reaches STARTED, either loads the songs or first asks for audio permission.
 * observerViewModel copies the view model's flows onto the adapter and the empty-state views: the
 * song list, search text, playing state, current item and selected song. The collectors use
 * musicAdapter, so initView has to run before any of them receive a value.
 */
package app.music

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MusicAdapter
import app.base.BaseFragment
import app.binding.FragmentMyMusicBinding
import app.extension.hasAudioPermission
import app.extension.hide
import app.media.setDebouncedClickListener
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel
import kotlinx.coroutines.launch
import permission.PermissionRequest
import permission.dialog.PermissionListener

class MyMusicFragment : BaseFragment<FragmentMyMusicBinding>(FragmentMyMusicBinding::inflate) {
    /**
     * activityViewModels gives every fragment of the same activity one shared instance, so
     * playback and search state set elsewhere reach this screen.
     */
    private val viewModel: MusicViewModel by activityViewModels()
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var musicAdapter: MusicAdapter

    override fun setupGoToSettingButton() {
        binding.goToSetting.setDebouncedClickListener {
            // The click opens settings only while audio permission is missing; once permission is
            // granted it does nothing.
            if (!requireContext().hasAudioPermission) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" scheme with this app's own package name opens this app's details
                // page in system settings.
                val uri = Uri.fromParts("package", requireContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        musicAdapter = MusicAdapter(requireContext()) { item, position ->
            viewModel.play(requireContext(), item, position)
        }
        binding.musicRV.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = musicAdapter
        }


        lifecycleScope.launch {
            // The block runs again on every return to STARTED. If the user grants permission in
            // settings and comes back, this check passes and the songs load without a restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Load all songs
                if (requireContext().hasAudioPermission) {
                    viewModel.getAllSongsInDevice(requireContext())
                } else {
                    // Android 13 (TIRAMISU) and later use READ_MEDIA_AUDIO; older versions request
                    // WRITE_EXTERNAL_STORAGE.
                    val permission =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_AUDIO
                        } else {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }

                    PermissionRequest.PermissionRequestBuilder().apply {
                        listener = object : PermissionListener {
                            override fun onPermissionGranted() {
                                viewModel.getAllSongsInDevice(requireContext())
                            }

                            override fun onPermissionDenied(deniedPermissions: List<String>) {
                            }
                        }
                        permissions = arrayOf(permission)
                    }.startRequest()

                }
            }
        }
    }

    override fun observerViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission hides the progress bar, including an empty list.
                viewModel.songsFlow.collect { songs ->
                    binding.progressBar.hide()

                    musicAdapter.setItems(songs)
                    binding.tvEmpty.visibility =
                        if (songs.isEmpty()) View.VISIBLE else View.GONE
                    binding.goToSetting.visibility =
                        if (songs.isEmpty()) View.VISIBLE else View.GONE
                    // For an empty list, both views were first set VISIBLE above. If permission is
                    // granted, the text becomes no_music and the settings button goes back to
                    // GONE. If permission is missing, the text becomes need_permission and the
                    // button stays visible.
                    if (songs.isEmpty()) {
                        val hasPermission = requireContext().hasAudioPermission
                        binding.tvEmpty.text = getString(if (hasPermission) R.string.no_music else R.string.need_permission)
                        binding.goToSetting.visibility = if (!hasPermission) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchQueryFlow.collect { query ->
                    musicAdapter.setSearchText(query)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The current song is selected again before the flag is applied, so the playing
                // mark stays on the right row.
                viewModel.playingFlow.collect { isPlaying ->
                    musicAdapter.selectItem(viewModel.currentMusic)
                    musicAdapter.setItemPlaying(isPlaying)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted item is not what gets highlighted. The adapter selects
                // viewModel.currentMusic and always marks it as playing.
                viewModel.currentItemFlow.collect { itemPlay ->
                    musicAdapter.selectItem(viewModel.currentMusic)
                    musicAdapter.setItemPlaying(true)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The selected song is kept apart from the playing one. refresh redraws the rows
                // so the new selection shows.
                viewModel.selectedSongFlow.collect { item ->
                    musicAdapter.selectedItem = item
                    musicAdapter.refresh()
                }
            }
        }
    }

}
