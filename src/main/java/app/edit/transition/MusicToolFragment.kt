/*
 * Shows the editor's music choices in a RecyclerView and keeps them in step with the
 * EditVideoViewModel it shares with the host activity. setupRecyclerView builds the adapter and
 * wires its click callbacks to ads, the music launcher and a bottom editor panel.
 * observerViewModel pushes play state and the selected track into that adapter. updateMusicList
 * rebuilds the list each time the fragment starts and each time the selection changes.
 * adapterMusic is lateinit, so any use before setupRecyclerView throws.
 */
package app.edit.transition

import ads.NoVideoInterstitialAdManager
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MusicAdapter2
import app.binding.FragmentToolMusicBinding
import app.binding.LargeEditorBinding
import app.extension.setHeight
import app.listeners.EditVideoMusicLauncher
import app.listeners.NoOpUnitSupplier
import androidx.lifecycle.lifecycleScope
import app.media.TranslateAnimations
import app.music.EditMusicBottomFragment
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.launch
import app.base.BaseFragment

class MusicToolFragment : BaseFragment<FragmentToolMusicBinding>(FragmentToolMusicBinding::inflate) {
    /**
     * Scoped to the activity, so this fragment and the activity see the same instance.
     */
    private val viewModel: EditVideoViewModel by activityViewModels()
    lateinit var adapterMusic: MusicAdapter2

    val editViewModel: EditVideoViewModel get() = viewModel
    override fun observerViewModel() {
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editViewModel.isPlaying.collect {
                    adapterMusic.isPlaying = it
                    adapterMusic.refresh()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editViewModel.selectedMusic.collect {
                    // The list is rebuilt first so the new selection sits at the top before it is
                    // marked current.
                    updateMusicList()
                    adapterMusic.setCurrentItem(it)
                }
            }
        }
    }

    override fun setupRecyclerView() {
        adapterMusic = MusicAdapter2(
            /* onSaveMoreClicked = */ {
                // The host must be EditVideoActivity, or this cast throws.
                val activity = getActivity() as EditVideoActivity
                NoVideoInterstitialAdManager.Holder.INSTANCE.showAd(
                    activity,
                    EditVideoMusicLauncher(activity, 0) as () -> Unit
                )
            },
            /* onMyAudiosItemClicked = */ {
                val activity = getActivity() as EditVideoActivity
                NoVideoInterstitialAdManager.Holder.INSTANCE.showAd(
                    activity,
                    EditVideoMusicLauncher(activity, 1) as () -> Unit
                )
            },
            /* onItemClickCallback = */ MusicSelectHandler(this) as (MusicItem) -> Unit,
            /* onSettingsClicked = */ {
                val activity = getActivity() as EditVideoActivity
                // Playback goes back to the start before the music editor panel opens.
                activity.viewModel.seekToStart()
                val binding = activity.binding as LargeEditorBinding
                // frameTwo takes the panel's current height so the editor fills the same space.
                binding.frameTwo.setHeight(binding.layoutPanel.height)
                activity.supportFragmentManager.beginTransaction()
                    .apply {
                        // replace drops whatever fragment is in frameTwo. commit runs later,
                        // not right away.
                        replace(binding.frameTwo.id, EditMusicBottomFragment())
                        commit()
                    }
                TranslateAnimations.animateTranslationY(binding.frameTwo, 0f, 0L, NoOpUnitSupplier.INSTANCE as () -> Unit, 2)
            }, /* onPlayPauseClicked = */ ResetMusicAction(this) as () -> Unit
        ).also {
            binding.recyclerView.apply {
                this.adapter = it
                this.layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    override fun initListeners() {
    }

    /**
     * Builds the list as header, then selected track, then library. With library [A, B] and
     * selection S the result is [header, S, A, B]. With no selection it is [header, A, B]. If S is
     * also in the library, it shows twice.
     */
    fun updateMusicList() {
        val musicListFinal = mutableListOf<MusicItem>()

        val musicList = editViewModel.getMusicList(requireContext())

        musicListFinal.addAll(musicList)

        editViewModel.selectedMusic.value?.let {
            // This insert runs before the header insert, so the header pushes it to index 1.
            musicListFinal.add(0, it)
        }

        musicListFinal?.add(
            0,
            MusicItem(
                /* type = "HEADER" */
            )
        )

        adapterMusic.submitList(musicListFinal)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


    override fun onStart() {
        super.onStart()
        Log.d("appdev", "MusicToolFragment_onStart_52: ")
        // Rebuilds the list on every start, so it can reflect changes made while the fragment was
        // stopped.
        updateMusicList()
    }


    override fun onResume() {
        super.onResume()
        Log.d("appdev", "MusicToolFragment_onResume_72: ${editViewModel.playerManager.musicItem.name}")
        // Marks the track held by playerManager, which can differ from selectedMusic.
        adapterMusic.setCurrentItem(editViewModel.playerManager.musicItem)

    }
}
