/*
 * Shows a fixed row of six image-editing tools, each a translated label plus a ClipTool type, and
 * reports taps back through onToolClick. The list is built once in init through setData from the
 * base adapter. onCreateViewHolder inflates one item layout per row, and onBindViewHolder reads
 * items and selectedItem from the base to set the label, tint, icon and click target. The adapter
 * never changes selectedItem itself, so any highlight depends on whatever code handles
 * onToolClick.
 */
package app.adapter

import app.binding.ItemFunctionEditImageBinding
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.ToolItemEditImage
import app.enums.ClipTool as ToolType
import app.extension.setTextColorRes
import app.base.BaseListAdapter
import app.base.ItemViewHolder

class EditImageToolAdapter(
    private val context: Context,
    @JvmField val onToolClick: (ToolItemEditImage, Int) -> Unit
) : BaseListAdapter<ToolItemEditImage>() {
    init {
        // The order of this list is the on-screen order, so CUT is at position 0 and FLIP at
        // position 5.
        setData(
            arrayListOf(
                createTool(R.string.label_tool_cut, ToolType.CUT),
                createTool(R.string.label_tool_filter, ToolType.FILTER),
                createTool(R.string.label_tool_adjust, ToolType.ADJUST),
                createTool(R.string.label_tool_sticker, ToolType.STICKER),
                createTool(R.string.label_tool_text, ToolType.TEXT),
                createTool(R.string.label_tool_flip, ToolType.FLIP)
            )
        )
    }

    /**
     * Looks up the label from the string resource when the tool is created, so the item stores
     * plain text rather than a resource id.
     */
    private fun createTool(strId: Int, type: ToolType): ToolItemEditImage {
        return ToolItemEditImage(
            context.getString(strId),
            type
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        return ItemViewHolder(
            ItemFunctionEditImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val item = items[position]
        with(viewHolder.binding as ItemFunctionEditImageBinding) {
            // The selection check uses ==, so it relies on ToolItemEditImage equality with the
            // item held by the base adapter.
            if (item == selectedItem) {
                txtFunction.setTextColorRes(R.color.white)
                imgFunction.setColorFilter(
                    ContextCompat.getColor(context, R.color.white),
                    PorterDuff.Mode.MULTIPLY
                )
            } else {
                txtFunction.setTextColorRes(R.color.white)
                imgFunction.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
            }

            txtFunction.text = item.name
            imgFunction.setImageResource(if (item == selectedItem){
                // This when is used as a value and has no else branch, so it has to list every
                // ClipTool value, ROTATION included, even though init never adds a rotation tool.
                when (item.type) {
                    ToolType.CUT -> R.drawable.ic_cut
                    ToolType.FILTER -> R.drawable.ic_menu_filter
                    ToolType.ADJUST -> R.drawable.ic_menu_adjust
                    ToolType.STICKER -> R.drawable.ic_tool_sticker
                    ToolType.TEXT -> R.drawable.ic_tool_text
                    ToolType.ROTATION -> R.drawable.ic_menu_rotate
                    ToolType.FLIP -> R.drawable.ic_menu_flip
                }
            } else {
                when (item.type) {
                    ToolType.CUT -> R.drawable.ic_cut
                    ToolType.FILTER -> R.drawable.ic_menu_filter
                    ToolType.ADJUST -> R.drawable.ic_menu_adjust
                    ToolType.STICKER -> R.drawable.ic_tool_sticker
                    ToolType.TEXT -> R.drawable.ic_tool_text
                    ToolType.ROTATION -> R.drawable.ic_menu_rotate
                    ToolType.FLIP -> R.drawable.ic_menu_flip
                }
            })
            // Each bind installs a new listener that carries this row's item and the position it
            // was bound at.
            root.setOnClickListener {
                onToolClick.invoke(item, position)
            }
        }
    }
}
