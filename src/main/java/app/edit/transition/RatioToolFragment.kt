/*
 * Lets the user pick an aspect ratio from five cards and marks the chosen card with a border.
 * Cards and borders sit in parallel lists whose positions match AspectRatio ordinals. A click
 * writes the ratio to the activity-scoped view model, and the aspectRatio collector shows the
 * matching border. Only cards already in the list get a listener, so the lists must be filled
 * first.
 */
package app.edit.transition

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.binding.FragmentToolRatioBinding
import app.enums.AspectRatio
import app.media.launchAndCollectIn
import app.media.setDebouncedClickListener
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import app.base.BaseFragment

class RatioToolFragment : BaseFragment<FragmentToolRatioBinding>(FragmentToolRatioBinding::inflate) {

    /**
     * Scoped to the host activity, so other fragments there share the same selected ratio.
     */
    val viewModel: EditVideoViewModel by activityViewModels()
    val ratioLayouts = ArrayList<ConstraintLayout>()
    val ratioImages = ArrayList<ImageView>()

    override fun setupClickListeners() {
        // Each card selects the ratio with the same ordinal as its position.
        ratioLayouts.forEachIndexed { index, cardView ->
            cardView.setDebouncedClickListener {
                // For example, tapping cardView3 (index 2) selects AspectRatio.values()[2], so
                // AspectRatio needs at least five constants for every card to resolve.
                viewModel.setAspectRatio(AspectRatio.values()[index])
            }
        }
    }

    override fun collectRatioViews() {
        // Both lists are only appended to, and their order here sets the index-to-ratio mapping.
        ratioLayouts.addAll(
            listOf(
                binding.cardView1,
                binding.cardView2,
                binding.cardView3,
                binding.cardView4,
                binding.cardView5
            )
        )

        ratioImages.addAll(
            listOf(
                binding.imgBorder1,
                binding.imgBorder2,
                binding.imgBorder3,
                binding.imgBorder4,
                binding.imgBorder5
            )
        )
    }

    override fun observeViewModel() {
        // A null ratio leaves every border as it was.
        viewModel.aspectRatio.launchAndCollectIn(this) { orientation ->
            // Only the border of the selected ratio is shown.
            if (orientation != null) {
                // After the cardView3 tap, only imgBorder3 at index 2 is made visible.
                ratioImages.forEachIndexed { index, imageView ->
                    imageView.isVisible = AspectRatio.values()[index] == orientation
                }
            }
        }
    }
}
