/*
 * Shows device songs from an activity-shared MusicViewModel and turns taps on rows into either a
 * download or playback. initViews builds the MusicAdapter, whose click callback branches on the
 * tapped item's DownloadState. observerViewModel then wires five view model flows into that
 * adapter while the view is at least STARTED. Row state is changed in place on the MusicItem and
 * only that position is redrawn. initViews must run before observerViewModel, because the
 * collectors use musicAdapter.
 */
package app.music

import android.util.Log
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MusicAdapter
import app.base.BaseFragment
import app.enums.DownloadState
import app.extension.hide
import app.extension.isNetworkAvailable
import app.media.EffectDownloader
import com.dorvetor.videoslideshow.videomaker.databinding.FragmentPopularMusicBinding
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PopularMusicFragment :
    BaseFragment<FragmentPopularMusicBinding>(FragmentPopularMusicBinding::inflate) {


    lateinit var musicAdapter: MusicAdapter
    /**
     * Scoped to the hosting activity, so playback and selection state are shared with other
     * fragments of that activity.
     */
    val viewModel: MusicViewModel by activityViewModels()

    override fun initViews() {

        val viewContext = requireContext()

        musicAdapter = MusicAdapter(viewContext) { item, position ->

            when (item.state) {

                // ERROR and NOT_DOWNLOAD both start a new download, while a tap on a DOWNLOADING
                // row falls to the empty branch and is ignored.
                DownloadState.ERROR,
                DownloadState.NOT_DOWNLOAD -> {

                    // Playback is paused before the download starts.
                    viewModel.pause()

                    // The row is marked DOWNLOADING and redrawn before any network work starts.
                    item.state = DownloadState.DOWNLOADING

                    musicAdapter.notifyItemChanged(position)

                    // context is null once the fragment is detached, and then no download is
                    // attempted.
                    context?.let { localContext ->

                        val requestAction = DownloadAudioAction(
                            item,
                            localContext,
                            this,
                            position
                        )

                        // Without a connection the download is reported as failed right away
                        if (!localContext.isNetworkAvailable()) {

                            requestAction.invoke(false)

                        } else {

                            val downloader = EffectDownloader(
                                context = localContext,
                                result = { requestAction.invoke(it) }
                            )

                            // Runs the download off the main thread in a scope of its own,
                            // separate from lifecycleScope.
                            CoroutineScope(Dispatchers.IO).launch {
                                downloader.invoke()
                            }

                        }
                    }
                }

                // Already-downloaded items play through the view model using the context captured
                // in initViews.
                DownloadState.DOWNLOADED -> {
                    viewModel.play(
                        context = viewContext,
                        musicItem = item,
                        position = position
                    )
                }

                else -> {}
            }

        }

        binding.rvPopularMusic.apply {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = musicAdapter
        }
    }

    override fun observerViewModel() {

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again, re-collecting,
            // when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deviceSongsFlow.collect { songs ->
                    binding.progressBar.hide()

                    musicAdapter.setItems(songs)

                    // The empty label shows only when the song list is empty.
                    binding.tvEmpty.isGone = songs.isNotEmpty()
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
                // The current song is reselected first so the play flag applies to the right row.
                viewModel.playingFlow.collect { isPlaying ->
                    musicAdapter.selectItem(viewModel.currentMusic)
                    musicAdapter.setItemPlaying(isPlaying)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted item is not used; the selection comes from viewModel.currentMusic,
                // and it is always shown as playing.
                viewModel.currentItemFlow.collect { item ->
                    musicAdapter.selectItem(viewModel.currentMusic)
                    musicAdapter.setItemPlaying(isPlaying = true)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedSongFlow.collect { song ->
                    musicAdapter.selectedItem = song
                    // A full refresh is used because both the old and the new selected rows can
                    // change.
                    musicAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun releaseResources() {
    }

    fun updateItemDownloadNotSuccess(
        item: MusicItem,
        position: Int
    ) {
        Log.d("devtag", "PopularMusicFragment_updateItemDownloadNotSuccess_84: $position")

        // Resetting to NOT_DOWNLOAD lets the next tap start the download again.
        item.state = DownloadState.NOT_DOWNLOAD
        musicAdapter.notifyItemChanged(position)
    }

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
