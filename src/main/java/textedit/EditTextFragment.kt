/*
 * A text-sticker editing panel whose row of buttons drives a four-page ViewPager (font, color,
 * template, adjust) and highlights the active button. Button indices run from 1, and page = index
 * - 1 inside selectTab. initEditor snapshots the selected sticker's text info into
 * oldTextStickerData, builds the pager and wires the duration seek bar. observeViewModel reopens
 * the font page whenever a non-null sticker is emitted. Apply pops the back stack and removes this
 * fragment, while Cancel is delegated to MultiActionClickListener.
 */
package textedit

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.binding.EditTextFragmentBinding
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import app.extension.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adapter.FragmentTitleCheckAdapter
import app.listeners.MultiActionClickListener
import app.base.BaseFragment

class EditTextFragment(
    @JvmField val keepOpen: Boolean = false,
    private var showDuration: Boolean = false,
) : BaseFragment<EditTextFragmentBinding>(EditTextFragmentBinding::inflate) {

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    /**
     * Button index rather than page index: starting at 1 highlights the font button and opens page
     * 0.
     */
    private var currentTab = INITIAL_TAB_INDEX + 1
    /**
     * Filled from the selected sticker in initEditor, then overwritten by each seek-bar drag.
     */
    private var trimStart: Int = 0
    private var trimEnd: Int = 0
    val viewModel by activityViewModels<EditVideoViewModel>()

    /**
     * Snapshot of the sticker's text style taken before any edits, so the saved style exists even
     * if the live sticker is changed afterwards.
     */
    @JvmField var oldTextStickerData: TextStickerData? = null

    /**
     * Keyboard and font both call selectTab(1), so both open the font page. The animation button
     * does nothing when clicked.
     */
    override fun setupClickListeners() = with(binding) {
        btnTextKeyboard.setOnClickListener { selectTab(1) }
        btnApply.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this@EditTextFragment)
                .commit()
        }
        btnTextColor.setOnClickListener { selectTab(2) }
        btnTextFont.setOnClickListener { selectTab(1) }
        btnAdjust.setOnClickListener { selectTab(4) }
        btnStickerText.setOnClickListener { selectTab(3) }
        btnTextAnimation.setOnClickListener { }
        // Cancel asks to discard the changes; discarding restores the saved style
        // (RestoreStickerStyle).
        btnCancel.setOnClickListener(MultiActionClickListener(this@EditTextFragment, 2))
    }

    override fun initEditor(): Unit = with(binding) {
        // Needs a selected sticker that has text info; otherwise the !! throws while the editor is
        // being built.
        oldTextStickerData = viewModel.getSelectedSticker()?.textInfo?.copy()!!

        // Pages are added in this order, which fixes the mapping: button 1 opens font, 2 color, 3
        // template and 4 adjust.
        val s =
            FragmentTitleCheckAdapter(childFragmentManager).apply {

                addFragment(
                    FontTextFragment(),
                    getString(R.string.tv_font)
                )

                addFragment(
                    TextColorFragment2(),
                    getString(R.string.tv_color)
                )

                addFragment(TextStickerFragment(), getString(R.string.tv_template))

                addFragment(TextEditFragment(), getString(R.string.tv_adjust))
            }
        viewPager.adapter = s
        // With four pages and a limit of 4, every page stays alive while the user switches between
        // them.
        viewPager.offscreenPageLimit = 4
        // All of these callbacks are empty, so swiping does not recolor the buttons. Only
        // selectTab and updateTabColors change the highlight.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        updateTabColors(currentTab)
        viewPager.currentItem = currentTab - 1
        // When the selected id is set but no longer matches any text sticker, setup stops here: no
        // range, no duration views and no thumbnails.
        if (viewModel.selectedStickerId.value >= 0) {
            val index =
                viewModel.textStickerList().indexOfFirst { it.id == viewModel.selectedStickerId.value }
            if (index == -1) return@with
        }
        val total = viewModel.getTotalDuration()
        viewModel.getSelectedSticker()?.let {
            trimStart = it.startTime
            trimEnd = it.endTime
        }
        // The seek bar starts at the sticker's current start and end inside the full duration.
        // Each drag pauses playback and stores the new bounds as Ints.
        durationSeekBar.setRange(trimStart.toLong(), trimEnd.toLong(), total.toLong()) { a, b ->
            viewModel.pausePlayback()
            trimStart = a.toInt()
            trimEnd = b.toInt()
        }

        // Only this constructor flag makes the duration controls visible.
        if (showDuration) {
            durationSeekBar.visible()
            tvTimeEnd.visible()
            tvTimeStart.visible()
        }

        // Returns false once the view is gone so no more thumbnails are delivered
        viewModel.getBitmapThumbDuration { bitmap ->
            val seekBar = _binding?.durationSeekBar
            if (seekBar != null) {
                // Adds the thumbnail on the Main dispatcher, because the seek bar is a view.
                CoroutineScope(Dispatchers.Main).launch {
                    seekBar.addThumbnail(bitmap)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Example: selectTab(3) highlights the template button and shows page 2. The try block catches
     * any exception thrown while the pager item is being set.
     */
    fun selectTab(index: Int) {
        updateTabColors(index)
        val count = (binding.viewPager.adapter as FragmentTitleCheckAdapter).count
        Log.d(
            "jdoe",
            "EditTextPanel_clickButtonOnTab_99: index = $index. count = $count"
        )
        try {
            binding.viewPager.currentItem = index - 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The collector runs until the view lifecycle ends. Each non-null sticker clicks the keyboard
     * button, which selects button 1 and shows the font page. A null emission is ignored.
     */
    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentSticker.collect {
                Log.e("rroe123", "observerViewModel:showDialogEditText " + it)
                when (it)  {
                    null -> {
                    }
                    else -> {
                        binding.btnTextKeyboard.performClick()
                    }
                }
            }
        }
    }

    /**
     * Every button is first reset to sonic_silver text and icon tint, then only the button
     * matching the index gets primaryColor. Index 0 marks the keyboard and 5 the animation button.
     * Any value outside 0..5 leaves all buttons grey.
     */
    fun updateTabColors(selectedTabIndex: Int): Unit = with(binding) {
        btnTextKeyboard.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.sonic_silver
            )
        )
        btnTextColor.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.sonic_silver
            )
        )
        btnTextFont.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.sonic_silver
            )
        )
        btnAdjust.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.sonic_silver
            )
        )
        btnTextAnimation.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.sonic_silver
            )
        )
        btnStickerText.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.sonic_silver
            )
        )

        btnTextKeyboard.tintCompoundDrawables(R.color.sonic_silver)
        btnTextColor.tintCompoundDrawables(R.color.sonic_silver)
        btnTextFont.tintCompoundDrawables(R.color.sonic_silver)
        btnAdjust.tintCompoundDrawables(R.color.sonic_silver)
        btnTextAnimation.tintCompoundDrawables(R.color.sonic_silver)
        btnStickerText.tintCompoundDrawables(R.color.sonic_silver)

        when (selectedTabIndex) {
            0 -> {
                btnTextKeyboard.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                btnTextKeyboard.tintCompoundDrawables(R.color.primaryColor)

            }

            1 -> {
                btnTextFont.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                btnTextFont.tintCompoundDrawables(R.color.primaryColor)
            }

            2 -> {
                btnTextColor.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                btnTextColor.tintCompoundDrawables(R.color.primaryColor)
            }

            3 -> {
                btnStickerText.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                btnStickerText.tintCompoundDrawables(R.color.primaryColor)
            }

            4 -> {
                btnAdjust.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                btnAdjust.tintCompoundDrawables(R.color.primaryColor)
            }

            5 -> {
                btnTextAnimation.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.primaryColor
                    )
                )
                btnTextAnimation.tintCompoundDrawables(R.color.primaryColor)
            }
        }
    }

    /**
     * SRC_IN replaces each drawable's own color with the resolved color while keeping its shape.
     * Empty left, top, right or bottom slots come back null and are skipped.
     */
    fun TextView.tintCompoundDrawables(colorRes: Int) {
        for (drawable in compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN
            )
        }
    }

}
