/*
 * Lets the user pick a text style template for the selected sticker from four categories.
 * loadMenuAndTemplates reads the sticker's text data from the activity-shared view model, builds a
 * row of equal-width category tabs, creates the picker adapter and loads the first category.
 * selectMenuItem fills the adapter from that category's JSON asset list and re-marks the template
 * the sticker already uses. applyTemplate copies a template's style onto the sticker data, or
 * clears it, then rebuilds the preview on the IO dispatcher. The none button only works after
 * loadMenuAndTemplates has set the sticker data.
 */
package textedit

import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.adapter.PickerAdapter
import app.binding.FragmentTextStickerBinding
import app.enums.TextStyleCategory
import app.frame.LoadStickerTextPreviewJob
import app.media.AppUtils
import app.media.setDebouncedClickListener
import app.base.BaseFragment
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.HeaderTemplateItem
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData
import com.dorvetor.videoslideshow.videomaker.model.TextTemplateInfo
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import app.event.UpdateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TextStickerFragment :
    BaseFragment<FragmentTextStickerBinding>(FragmentTextStickerBinding::inflate) {

    companion object {
        /**
         * Tab that is highlighted and loaded first; index 0 is the bubble category.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so the selected sticker is shared with the other screens of that
     * activity.
     */
    private val viewModel by activityViewModels<EditVideoViewModel>()

    /**
     * Replaced on each category switch; its indices match the adapter positions that
     * selectMenuItem marks.
     */
    private var templateInfos = arrayListOf<TextTemplateInfo>()
    var headerItems = arrayListOf<HeaderTemplateItem>()

    private lateinit var adapterTemplate: PickerAdapter

    /**
     * Set only when a sticker with text info is selected; otherwise it, and adapterTemplate, stay
     * uninitialized.
     */
    private lateinit var textStickerData: TextStickerData

    override fun setupListeners() {
        binding.ivNone.setDebouncedClickListener {
            // Reading the uninitialized lateinit would throw, so taps before a sticker is loaded
            // are ignored.
            if (!::textStickerData.isInitialized) return@setDebouncedClickListener
            applyTemplate(null)
            // Position -1 leaves no template row marked.
            adapterTemplate.setSelectedPositionAndRefresh(-1)
            EventBus.getDefault().post(UpdateEvent(true))
        }
    }

    override fun loadMenuAndTemplates() {
        // With no sticker or no text info, the method stops before any tab or adapter is built.
        val sticker = viewModel.getSelectedSticker() ?: return
        textStickerData = sticker.textInfo ?: return

        headerItems = arrayListOf(
            HeaderTemplateItem(getString(R.string.tv_bubble), TextStyleCategory.BUBBLE),
            HeaderTemplateItem(getString(R.string.tv_social), TextStyleCategory.SOCIAL),
            HeaderTemplateItem(getString(R.string.tv_note), TextStyleCategory.NOTE),
            HeaderTemplateItem(getString(R.string.tv_paper), TextStyleCategory.PAPER),
        )

        // Clearing first keeps repeated calls from stacking duplicate tabs.
        binding.linearMenuTemplate.removeAllViews()
        for (index in headerItems.indices) {
            val textView = TextView(requireContext())
            // Zero width plus weight 1 splits the row evenly, so the four tabs each take a
            // quarter.
            val textViewLP = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            textViewLP.gravity = Gravity.CENTER
            textViewLP.weight = 1f
            textView.layoutParams = textViewLP
            textView.gravity = Gravity.CENTER
            textView.text = headerItems[index].nameTemplate
            textView.setOnClickListener(HeaderItemClickListener(this, index))
            binding.linearMenuTemplate.addView(textView)
        }
        highlightMenuItem(DEFAULT_INDEX)

        val listener = TextTemplateSelectListener(this)
        adapterTemplate = PickerAdapter(listener as (TextTemplateInfo) -> Unit)
        binding.rvTemplate.adapter = adapterTemplate
        // Must run after the adapter is assigned, because selectMenuItem calls setItems on it.
        selectMenuItem(headerItems[DEFAULT_INDEX])
    }

    fun selectMenuItem(headerTemplateItem: HeaderTemplateItem) {
        when (headerTemplateItem.templateType) {
            TextStyleCategory.BUBBLE -> {
                // Each branch reads a different asset file of the same item type and casts the
                // result to ArrayList.
                templateInfos = AppUtils.readAssetList(
                    requireContext(),
                    "template_text/text_info_bubble.json",
                    TextTemplateInfo::class.java
                ) as ArrayList<TextTemplateInfo>
            }

            TextStyleCategory.SOCIAL -> {
                templateInfos = AppUtils.readAssetList(
                    requireContext(),
                    "template_text/text_info_social.json",
                    TextTemplateInfo::class.java
                ) as ArrayList<TextTemplateInfo>
            }

            TextStyleCategory.NOTE -> {
                templateInfos = AppUtils.readAssetList(
                    requireContext(),
                    "template_text/text_info_note.json",
                    TextTemplateInfo::class.java
                ) as ArrayList<TextTemplateInfo>
            }

            TextStyleCategory.PAPER -> {
                templateInfos = AppUtils.readAssetList(
                    requireContext(),
                    "template_text/text_info_paper.json",
                    TextTemplateInfo::class.java
                ) as ArrayList<TextTemplateInfo>
            }
        }

        adapterTemplate.setItems(templateInfos)
        val animation = AnimationUtils.loadLayoutAnimation(
            requireContext(),
            R.anim.layout_animation_template
        )
        binding.rvTemplate.layoutAnimation = animation
        binding.rvTemplate.scheduleLayoutAnimation()
        binding.rvTemplate.scrollToPosition(0)
        // Clears the mark left from the previous category before searching this one.
        adapterTemplate.setSelectedPositionAndRefresh(-1)
        // Mark the template currently applied to the sticker, if it is in this category
        if (textStickerData.textTemplateInfo != null) {
            for (i in templateInfos.indices) {
                // Templates match by path and the first match wins; if the sticker's template
                // belongs to another category, the mark stays at -1.
                if (templateInfos[i].path == textStickerData.textTemplateInfo?.path) {
                    adapterTemplate.setSelectedPositionAndRefresh(i)
                    break
                }
            }
        }
    }

    fun applyTemplate(item: TextTemplateInfo?) {
        if (item == null) {
            textStickerData.textTemplateInfo = null
            textStickerData.resetStyle()
        } else {
            textStickerData.textTemplateInfo = item
            // resetStyle runs before the copies below, so the five fields set here end with the
            // template's values.
            textStickerData.resetStyle()
            textStickerData.textColor = item.color
            textStickerData.font = item.font
            // The template's textSize is converted to Float for the sticker data.
            textStickerData.textSize = item.textSize.toFloat()
            textStickerData.strokeWidth = item.strokeWidth
            textStickerData.borderColor = item.strokeColor
        }
        // If no sticker is selected now, the data is still changed but no preview is rebuilt.
        val sticker = viewModel.getSelectedSticker() ?: return
        // Launched in the view model's scope rather than the fragment's, and on the IO dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadStickerTextPreviewJob(sticker, viewModel, null).invokeSuspend(Unit)
        }
    }

    fun highlightMenuItem(index: Int) {
        // Only the tab at index gets the primary color; an index outside the tab count leaves
        // every tab gray.
        for (i in 0 until binding.linearMenuTemplate.childCount) {
            val v = binding.linearMenuTemplate.getChildAt(i) as TextView
            if (i == index) {
                v.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryColor))
            } else {
                v.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            }
        }
    }

}
