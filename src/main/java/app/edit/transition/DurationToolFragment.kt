/*
 * Lets the user pick a per-slide duration and shows slide and total durations on a label. Picks
 * from the time sticker view go to the activity-scoped view model. Two collectors, active while
 * the fragment is started, push the slide duration and the total duration state back into the
 * picker and the label. Both collectors write the same label, so the last one to emit sets it.
 */
package app.edit.transition

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import app.binding.StickerBinding
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.launch

class DurationToolFragment : BaseFragment<StickerBinding>(StickerBinding::inflate) {

  /**
   * Scoped to the activity, so other fragments of that activity share this view model and its
   * state.
   */
  private val viewModel by activityViewModels<EditVideoViewModel>()
  override fun initViews() {
  }

  override fun setupListeners() {
    binding.timeStickerView.setSelectItem { time ->
      viewModel.setSlideDuration(time)
    }
  }

  override fun observeViewModel() {
    // Collect while the fragment is at least STARTED
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.slideDuration.collect { time ->
          binding.timeStickerView.setTime(time)
          // Both values are divided by 1000 before formatting, so a value of 3000 shows as 3.
          val durationSlide = time.div(1000)
          val durationTotal = viewModel.getTotalDuration().div(1000)
          binding.textView.text =
            String.format(getString(R.string.info_duration_format), durationSlide, durationTotal)
        }
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The emitted value is ignored; the total is read through getTotalDuration() and the slide
        // duration through its current value, giving the same text as the first collector.
        viewModel.totalDurationState.collect { _ ->
          val totalDuration = viewModel.getTotalDuration().div(1000)
          val durationCurrent = viewModel.slideDuration.value.div(1000)
          binding.textView.text =
            String.format(getString(R.string.info_duration_format), durationCurrent, totalDuration)
        }
      }
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
