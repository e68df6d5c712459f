/*
 * Lets the user pick a transition for the current slide of a slideshow. It loads the transition
 * catalogue from a JSON asset into one horizontal list and the slides into a thumbnail list. It
 * then collects the view model's current slide index to move the thumbnail selection, highlight
 * that slide's transition and scroll both lists. Picking a transition goes through
 * TransitionSelectListener, which writes a new transition into the slide, refreshes the slide data
 * and hands the transition to the activity's preview renderer. Both adapters are lateinit and set
 * in setupContent, so the click handlers that read them rely on it having run first.
 */
package ui.transition

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LargeEditorBinding
import app.binding.PanelTransitionBinding
import app.dialog.ConfirmDialog
import app.listeners.MultiActionClickListener
import app.extension.showToastRes
import app.media.AppUtils
import app.media.TransitionUtils
import app.media.setDebouncedClickListener
import app.adapter.EffectTransitionAdapter
import app.adapter.TransitionAdapter
import app.base.BaseFragment
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity
import com.dorvetor.videoslideshow.videomaker.model.TransitionItem
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransitionFragment : BaseFragment<PanelTransitionBinding>(PanelTransitionBinding::inflate) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private lateinit var adapterTransition: TransitionAdapter
    private lateinit var adapterThumbnail: EffectTransitionAdapter
    /**
     * Replaced by the asset catalogue in setupContent; getTransitionItemAtPosition falls back to
     * index 0, so the catalogue must not be empty.
     */
    private var transitionList = arrayListOf<TransitionItem>()

    /**
     * Mirrors the latest slide index from currentSlideIndexState; the select listener uses it as
     * the slide whose frame data it refreshes.
     */
    private var currentPosition: Int = DEFAULT_POSITION
    /**
     * Holds the transition of each slide as it was when setupContent last ran; it is cleared and
     * rebuilt on every call.
     */
    var slideTransitions = arrayListOf<GSTransition>()

    // Highlight span for the clip count, created once and reused
    private var selectedCountSpan: TextAppearanceSpan? = null

    /**
     * Cancelled before each relaunch, so repeated setupContent calls never leave two collectors
     * updating the same views.
     */
    private var slideIndexJob: Job? = null

    private val viewModelDelegate: EditVideoViewModel by activityViewModels()
    val viewModel get() = viewModelDelegate
    /**
     * Lazy, so the activity-scoped view model is first read once the fragment is attached; after
     * that the same list reference is reused.
     */
    private val slidesDelegate = lazy {
        viewModel.slideShow.slides
    }
    private val slides get() = slidesDelegate.value

    override fun setupListeners() {
        binding.ivApplyTransition.setOnClickListener {
            TransitionSaveAction(this).invoke()
        }
        binding.ivBack.setOnClickListener(MultiActionClickListener(this, 3))
        binding.ivApplyAll.setDebouncedClickListener {
            ConfirmDialog(
                requireContext(),
                getString(R.string.label_tool_transition),
                getString(R.string.tv_apply_transition) + " ''" + adapterTransition.getSelectedTransition()?.name + "'' " + getString(R.string.tv_apply_transition_to_all_image),
                onConfirm = {
                    applyToAll()
                },
                onCancel = {
                }
            ).apply {
                setButtonLabels(
                    this@TransitionFragment.getString(R.string.dialog_cancel),
                    this@TransitionFragment.getString(R.string.dialog_ok))
            }.show()
        }
    }

    private fun applyToAll() {
        // Does nothing when no transition is selected.
        adapterTransition.getSelectedTransition()?.let { viewModel.applyTransition(it) }
    }

    override fun setupContent() {
        adapterTransition = TransitionAdapter(TransitionSelectListener(this))
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTransition.apply {
            adapter = adapterTransition
            setLayoutManager(layoutManager)
        }
        transitionList = AppUtils.readAssetList(requireContext(), "transitions/transition_list_new.json", TransitionItem::class.java) as ArrayList<TransitionItem>
        adapterTransition.submitList(transitionList)
        // Highlights the transition of slide 0, which means at least one slide must exist, or the
        // slides lookup throws.
        adapterTransition.updateTransition(getTransitionItemAtPosition(DEFAULT_POSITION))

        // A tap only asks the view model to render that slide; the selection and scrolling update
        // later, when the new index comes back through currentSlideIndexState.
        adapterThumbnail = EffectTransitionAdapter { pos: Int ->
                viewModel.renderSlideAtPosition(pos)
        }
        binding.rvThumbnail.apply {
            adapter = adapterThumbnail
            this.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        adapterThumbnail.submitList(slides)

        slideTransitions.clear()
        slides.forEach {
            slideTransitions.add(it.transition)
            Log.e("hnv333333", "initView: " + it.transition)
        }

        val labelClip = slides.size.toString() + " " + getString(R.string.images)
        val labelClipsSplitted = slides.size.toString()
        val tvClips = binding.tvClips
        // Colours the count inside the label. For 12 slides the label starts with "12", the
        // uppercase search finds it at index 0, and the span covers characters 0 to 2.
        val spannableString = SpannableString(if (TextUtils.isEmpty(labelClip)) "" else labelClip)

        if (!TextUtils.isEmpty(labelClipsSplitted)) {
            val subTextIndex: Int =
                labelClip.uppercase(Locale.getDefault()).indexOf(labelClipsSplitted.uppercase(Locale.getDefault()))

            if (subTextIndex != -1) {
                // The span is built once and reused on later calls instead of being recreated.
                if (selectedCountSpan == null) {
                    selectedCountSpan = TextAppearanceSpan(
                        null,
                        Typeface.NORMAL,
                        -1,
                        ColorStateList(arrayOf(intArrayOf()), intArrayOf(ContextCompat.getColor(requireContext(), R.color.primaryColor))),
                        null
                    )
                }
                spannableString.setSpan(selectedCountSpan, subTextIndex, subTextIndex + labelClipsSplitted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tvClips.text = spannableString

        slideIndexJob?.cancel()
        // Runs in the view lifecycle scope, so collection stops when the fragment's view is
        // destroyed.
        slideIndexJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentSlideIndexState.collect {
                currentPosition = it
                adapterThumbnail.selectedPosition = currentPosition
                binding.rvThumbnail.post {
                }

                adapterTransition.updateTransition(getTransitionItemAtPosition(it))

                // The transition list is not scrolled while isSeekBoundary is true.
                if (!viewModel.isSeekBoundary.value) {
                    scrollToPosition(adapterTransition.items.indexOf(adapterTransition.getSelectedTransition()), adapterTransition.itemCount)
                }

                // Moves the target one item past the current slide when it nears either edge, so a
                // neighbour stays visible. With items 3 to 7 visible, current 6 targets 7, current
                // 4 targets 3 and current 5 stays 5. With nothing laid out, first and last are -1,
                // so the target moves forward and is then clamped to 0..itemCount-1.
                var box = currentPosition
                val childCount = adapterThumbnail.itemCount
                val layoutManager = binding.rvThumbnail.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()

                if (box >= last - 1) {
                    box++
                } else if (box <= first + 1) {
                    box--
                }
                if (box < 0) {
                    box = 0;
                } else if (box >= childCount) {
                    box = childCount - 1;
                }

                // Posted, so the scroll runs on a later pass of the main loop, after the selection
                // change has been handled.
                binding.rvThumbnail.post {
                    binding.rvThumbnail.smoothScrollToPosition(box)
                }
            }
        }
    }

    /**
     * Maps the slide's transition typeIndex to the catalogue entry with the same id; an unknown id
     * returns the first entry, and a pos outside the slides list throws.
     */
    private fun getTransitionItemAtPosition(pos: Int): TransitionItem {
        val transition = viewModel.slideShow.slides[pos].transition
        Log.e("HNV123", "getTransitionItemAtPosition: " + transition.typeIndex + "__" + pos)
        return transitionList.firstOrNull { it.id == transition.typeIndex } ?: transitionList[0]
    }

    /**
     * Uses the same edge nudge as the thumbnail list, then clamps the target to 0..countDefault-1
     * before scrolling the transition list.
     */
    private fun scrollToPosition(pos: Int, countDefault: Int) {
        val lm = binding.rvTransition.layoutManager as LinearLayoutManager

        var box = pos
        val size = countDefault
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        if (box >= last - 1) {
            box++
        } else if (box <= first + 1) {
            box--
        }
        if (box < 0) {
            box = 0
        } else if (box >= size) {
            box = size - 1
        }
        binding.rvTransition.smoothScrollToPosition(box)
    }

    /**
     * Called by TransitionAdapter on a pick; the third argument is passed on to scrollToPosition
     * as the clamp bound.
     */
    class TransitionSelectListener(private val fragment: TransitionFragment): (TransitionItem, Int, Int) -> Unit {

        override fun invoke(item: TransitionItem, currentIndex: Int, position: Int) {
            // The last slide has nothing after it to transition into, so the pick is refused and
            // the adapter's highlight is cleared.
            if (fragment.adapterThumbnail.selectedPosition >= fragment.adapterThumbnail.itemCount - 1) {
                fragment.requireContext().showToastRes(R.string.not_apply_transition_clips_last)
                fragment.adapterTransition.updateTransition(null)
                return
            }

            fragment.viewModel.clearCurrentSticker()

            // Builds a new transition object from the catalogue id on every pick rather than
            // sharing the catalogue item.
            val transition = TransitionUtils.createTransition(item.id)
            Log.e("HNV123", "initViewTransition: " + transition.typeIndex)
            // Update slide data
            fragment.viewModel.apply {
                slideShow.apply {
                    val index = fragment.currentPosition
                    // Stores the transition on the slide, then refreshes the current slide, its
                    // frame data and the sticker timing for the index held by the fragment.
                    slides[getCurrentSlideIndex()].transition = transition
                    setCurrentSlide(index)
                    currentSlideLive.value = getFrameData(index)
                    updateNextStickerTime(index)
                }
            }
            val activity = fragment.activity as EditVideoActivity
            activity.apply {
                // Inside activity.apply, binding is the activity's own binding, not the
                // fragment's; if there is no preview view, the renderer update is skipped.
                val rend = (binding as LargeEditorBinding?)?.previewView
                if (rend != null) {
                    // The setTransition and requestRender calls are handed to the preview's
                    // queueEvent to run, instead of being made directly from the click.
                    rend.queueEvent {
                        rend.renderer.setTransition(transition)
                        rend.requestRender()
                    }
                }
            }

            fragment.scrollToPosition(currentIndex, position)
            Log.e("HNV123", "initViewTransition: " + item.id)
        }
    }
}
