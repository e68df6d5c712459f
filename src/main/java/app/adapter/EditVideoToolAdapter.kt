/*
 * Shows the four video-editing categories (magic, effect, filter and music) as a tool row, with
 * MAGIC highlighted from the start. init builds the list, hands it to the base adapter with
 * setData and then marks the first entry as selectedItem. onBindViewHolder reads items and
 * selectedItem to colour each row. A tap only calls onToolClick with the item and its bound
 * position, so moving the highlight is left to the caller.
 */
package app.adapter

import app.binding.ItemFunctionBinding as ItemFunctionEditVideoBinding
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.ToolItemEditVideo
import app.enums.EffectCategory
import app.extension.setTextColorRes
import app.base.BaseListAdapter
import app.base.ItemViewHolder

class EditVideoToolAdapter(
    private val context: Context,
    private val onToolClick: (ToolItemEditVideo, Int) -> Unit
) : BaseListAdapter<ToolItemEditVideo>() {
    init {
        // The order here is the display order, and it also decides which tool list[0] makes the
        // default.
        val list = arrayListOf(
            createTool(R.string.label_tool_magic, EffectCategory.MAGIC),
            createTool(R.string.label_tool_effect, EffectCategory.EFFECT),
            createTool(R.string.label_tool_filter, EffectCategory.FILTER),
            createTool(R.string.label_tool_music, EffectCategory.MUSIC)
        )
        setData(list)

        // This runs after setData so that list[0], the MAGIC tool, is already among the bound
        // items when it is passed to setSelectedItem.
        setSelectedItem(list[0])
    }

    /**
     * Looks up the label once through context when the tool is created and stores it as text.
     */
    private fun createTool(strId: Int, type: EffectCategory): ToolItemEditVideo {
        return ToolItemEditVideo(
            context.getString(strId),
            type
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemFunctionEditVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val item = items[position]
        with(viewHolder.binding as ItemFunctionEditVideoBinding) {
            // The selected tool gets primaryColor for both its text and its icon tint, and every
            // other tool gets white. The comparison uses ToolItemEditVideo equality.
            if (item == selectedItem) {
                txtFunction.setTextColorRes(R.color.primaryColor)
                imgFunction.setColorFilter(
                    ContextCompat.getColor(context, R.color.primaryColor),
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
            imgFunction.setImageResource(
                when (item.type) {
                    EffectCategory.MAGIC -> R.drawable.ic_magic
                    EffectCategory.FILTER -> R.drawable.ic_menu_filter
                    EffectCategory.EFFECT -> R.drawable.ic_tool_effect
                    EffectCategory.MUSIC -> R.drawable.ic_tool_music
                }
            )
            // Each bind replaces the listener, so it carries this row's current item and position.
            root.setOnClickListener {
                onToolClick.invoke(item, position)
            }
        }
    }
}
