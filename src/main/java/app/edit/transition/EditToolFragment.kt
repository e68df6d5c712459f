/*
 * Hosts the slide editing toolbar: a horizontal thumbnail strip plus buttons to change duration,
 * add, edit, reorder and delete slides, all acting on the activity-scoped EditVideoViewModel.
 * setupViews fills the strip from the view model's slide list and registers the activity-result
 * launchers. Because registration happens there, the launchers stay null until it runs, and the
 * click handlers reach them through safe calls. observerViewModel keeps the highlighted thumbnail
 * and the scroll position in step with the view model's current slide index. Most actions pause
 * playback first, so the preview is not running while a dialog or another screen takes over.
 */
package app.edit.transition

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThumbEditAdapter
import app.adjust.callbacks.ThumbnailSortFragment
import app.base.BaseFragment
import app.binding.FragmentToolEditBinding
import app.dialog.ChangeDurationDialog
import app.dialog.ConfirmDialog
import app.extension.setHeight
import app.extension.showToastRes
import app.listeners.NoOpUnitAction
import app.media.animateTranslationY
import app.media.collect
import app.media.setDebouncedClickListener
import app.media2.ActivityResultHandler
import app.media2.ListenerAdapter
import app.observers.ValueChangeObserver
import app.results.ResultCallback
import com.google.android.material.snackbar.Snackbar
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel

class EditToolFragment :
    BaseFragment<FragmentToolEditBinding>(FragmentToolEditBinding::inflate) {

    /**
     * Shared with the host activity and its other fragments through activityViewModels, so slide
     * changes made here are seen by them.
     */
    val viewModel: EditVideoViewModel by activityViewModels()

    private var editImageLauncher: ActivityResultLauncher<Intent>? = null
    private var pickPhotoLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created lazily on first access, which keeps the SeekAction(this) callback from being built
     * before the fragment exists.
     */
    val thumbAdapter by lazy {
        ThumbEditAdapter(SeekAction(this))
    }

    override fun setupViews() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        binding.thumbRv.apply {
            adapter = thumbAdapter
            layoutManager = linearLayoutManager
        }
        // Runs after the adapter is attached, so the strip shows the current slides and selection
        // as soon as the view is laid out.
        updateSlides()

        editImageLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ResultCallback(this)
            )

        pickPhotoLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(this)
            )

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ListenerAdapter(this, 5)
        )
    }

    override fun observerViewModel() {
        viewModel.currentSlideIndexState.collect(this) {
            thumbAdapter.setSelectedIndex(it)
            binding.apply {
                val layoutManager = thumbRv.layoutManager as LinearLayoutManager
                val itemCount = thumbAdapter.itemCount
                val first = layoutManager.findFirstVisibleItemPosition()
                // Shift the target by one so a neighbour of the selected thumbnail stays visible
                var pos = it
                // Moves the scroll target one step past the selection when it sits near either
                // edge. With first visible 3 and last visible 8, index 7 gives 7 >= 7, so the
                // target is 8. Index 4 gives 4 <= 4, so the target is 3.
                if (pos >= layoutManager.findLastVisibleItemPosition() - 1) {
                    pos++
                } else if (pos <= first + 1) {
                    pos--
                }
                // Clamps the shifted target into 0..itemCount-1. With no items it ends at -1, and
                // the range check below skips scrolling.
                if (pos < 0) {
                    pos = 0
                } else if (pos >= itemCount) {
                    pos = itemCount - 1
                }
                if (pos in 0 until thumbAdapter.itemCount) {
                    // Waits for the pre-draw pass so the scroll happens after the list has laid
                    // out its new items.
                    thumbRv.viewTreeObserver.addOnPreDrawListener(ScrollOnPreDrawListener(this@EditToolFragment, pos))
                }
            }
        }

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.loadingEvent.observe(this, ValueChangeObserver(this, 3))
    }

    override fun initClickListeners() {
        binding.tvEditDuration.setDebouncedClickListener {
            viewModel.pausePlayback()
            ChangeDurationDialog(
                requireActivity(),
                viewModel.getCurrentSlide().imageDuration,
                ItemProgressHandler(this),
                ProgressChangeHandler(this)
            ).show()
        }
        binding.tvAddImage.setDebouncedClickListener {
            // Caps the slideshow at 100 slides; at the limit only a toast is shown and the picker
            // is not opened.
            if (viewModel.slideShow.mSlides.size >= 100) {
                requireContext().showToastRes(R.string.cannot_select_more, 0)
            } else {
                cancelSelection()
                val intentPickImage = Intent(requireContext(), PickPhotoActivity::class.java)
                val bundle = Bundle().apply {
                    putInt(
                        "TYPE_CLICK_NEXT",
                        2
                    )
                    // Tells the picker how many slides exist before the addition, and both values
                    // travel inside the bundle under "key_bundle".
                    putInt(
                        "NUMBER_IMAGE_BEFORE_ADD",
                        viewModel.slideShow.mSlides.size
                    )
                }
                intentPickImage.putExtra("key_bundle", bundle)
                pickPhotoLauncher?.launch(intentPickImage)
            }
        }
        binding.tvEditImage.setDebouncedClickListener {
            val editIntent = Intent(requireContext(), EditImageActivity::class.java)
            editIntent.putExtra(
                "extra_image_path",
                viewModel.getCurrentSlidePath()
            )
            editImageLauncher?.launch(editIntent)
            cancelSelection()
        }
        binding.tvSortImage.setDebouncedClickListener {
            (activity as EditVideoActivity).let { activity ->
                activity.viewModel.pausePlayback()
                // Makes the overlay frame as tall as the panel before putting the sort fragment in
                // it and sliding it in.
                val height: Int = activity.binding.layoutPanel.height
                activity.binding.frameTwo.setHeight(height)

                val manager: FragmentManager = activity.supportFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(
                    activity.binding.frameTwo.id,
                    ThumbnailSortFragment()
                )
                transaction.commit()
                activity.binding.frameTwo.animateTranslationY(callback = NoOpUnitAction.INSTANCE)
            }
        }
        binding.tvDeleteImage.setDebouncedClickListener {
            cancelSelection()
            // Keeps at least two slides: with two or fewer, a snackbar replaces the confirm dialog
            // and nothing is removed.
            if (thumbAdapter.items.size <= 2){
                Snackbar.make(binding.root, requireContext().getString(R.string.can_t_delete_with_2_images), Snackbar.LENGTH_SHORT).show()
            }else{
                ConfirmDialog(
                    requireContext(),
                    requireContext().getString(R.string.tv_delete),
                    requireContext().getString(R.string.are_you_sure_you_want_to_delete),
                    onConfirm = RemoveItemAction(this)
                ).show()
            }
        }
    }

    fun updateSlides() {
        // Read before setItems replaces the list, then applied again, so the highlighted slide
        // matches the view model's index after a refresh.
        val currentSelected = viewModel.getCurrentSlideIndex()
        thumbAdapter.setItems(viewModel.slideShow.mSlides)
        thumbAdapter.setSelectedIndex(currentSelected)
    }

    private fun cancelSelection() {
        viewModel.pausePlayback()
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }
}
