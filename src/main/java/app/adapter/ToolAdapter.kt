/*
 * Holds a fixed list of editor tools, each built from a string resource, an icon and an EditorTool
 * value, and marks the first one selected. Binding tints the selected tool's text and icon with
 * primaryColor and all others white. A click only forwards the tool and position to onToolClick
 * and does not move the highlight. The highlight moves only if the caller changes the base
 * adapter's selection.
 */
package app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.binding.ItemFunctionBinding
import app.enums.EditorTool
import app.extension.setTextColorRes
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.ToolItem

/**
 * Adapter hiển thị danh sách tool.
 */
class ToolAdapter(
    private val context: Context,
    @JvmField val onToolClick: (tool: ToolItem, position: Int) -> Unit,
) : BaseListAdapter<ToolItem>() {

    /**
     * Primary constructor properties are assigned before init runs, so context is ready for the
     * getString calls.
     */
    init {
        // The list order is the display order, and the positions passed to onToolClick index into
        // it.
        val list = arrayListOf(
            createToolItem(this, R.string.label_tool_music, R.drawable.ic_tool_music, EditorTool.MUSIC),
        createToolItem(this, R.string.label_tool_transition, R.drawable.ic_tool_transition, EditorTool.TRANSITION),
        createToolItem(this, R.string.label_tool_effect, R.drawable.ic_tool_effect, EditorTool.EFFECT),
        createToolItem(this, R.string.tv_menu_duration, R.drawable.ic_menu_duration, EditorTool.DURATION),
        createToolItem(this, R.string.label_tool_frame, R.drawable.ic_tool_frame, EditorTool.FRAME),
        createToolItem(this, R.string.label_tool_ratio, R.drawable.ic_tool_ratio, EditorTool.RATIO),
        createToolItem(this, R.string.label_tool_sticker, R.drawable.ic_tool_sticker, EditorTool.STICKER),
        createToolItem(this, R.string.label_tool_text, R.drawable.ic_tool_text, EditorTool.TEXT),
        createToolItem(this, R.string.label_tool_photo, R.drawable.ic_tool_edit_image2, EditorTool.EDIT_CLIP)
        )
        setItems(list)
        // MUSIC, the first entry, is highlighted from the start.
        setSelectedItem(list[0])
    }

    /**
     * Labels are read from resources once here, so a later locale change is not reflected in this
     * adapter's items.
     */
    private fun createToolItem(
        adapter: ToolAdapter,
        strId: Int,
        iconRes: Int,
        type: EditorTool
    ): ToolItem {

        return ToolItem(
            adapter.context.getString(strId),
            iconRes,
            type
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tool = itemList[position]
        val binding = (holder as ItemViewHolder).viewBinding as ItemFunctionBinding
        // Selection is found by ToolItem equality with the base adapter's currentItem.
        if (tool == currentItem) {
            binding.txtFunction.apply {
                setTextColorRes(R.color.primaryColor)
            }
            // MULTIPLY scales each icon pixel by the color. White (255) leaves a pixel as it is,
            // while primaryColor darkens the icon toward that color.
            binding.imgFunction.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.primaryColor
                ),
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            binding.txtFunction.apply {
                setTextColorRes(R.color.white)
            }
            binding.imgFunction.setColorFilter(
                ContextCompat.getColor(context, R.color.white),
                PorterDuff.Mode.MULTIPLY
            )
        }
        binding.txtFunction.text = tool.name
        binding.imgFunction.setImageResource(tool.resourceIcon)
        // Clicking does not change currentItem here, so the tint stays put unless the callback
        // updates the selection.
        binding.root.setOnClickListener {
            onToolClick.invoke(tool, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_function, parent, false)
        return ItemViewHolder(
            ItemFunctionBinding.bind(
                view
            )
        )
    }
}
