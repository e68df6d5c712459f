/*
 * Shows a list of category name strings as clickable labels, each with an icon looked up from its
 * name. The row whose name equals the base adapter's currentItem is drawn in primaryColor, and
 * every other row is drawn in silver_sand. A click stores that name as currentItem, reports the
 * row position to onItemClick, and then redraws every row.
 */
package app.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.binding.ItemCategoryFrameBinding
import app.enums.EffectStyle
import app.extension.setTextColorRes
import com.dorvetor.videoslideshow.videomaker.R

class CategoryFrameAdapter(
    @JvmField val onItemClick: (position: Int) -> Unit
) : BaseListAdapter<String>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = itemList[position]
        val viewHolder = holder as ItemViewHolder
        val binding = viewHolder.viewBinding
                as ItemCategoryFrameBinding

        // Rows are matched by string equality, so two rows with the same name are highlighted
        // together.
        val color = if (currentItem == name) R.color.primaryColor else R.color.silver_sand
        binding.labelView.apply {
            setTextColorRes(color)
            text = name
                setOnClickListener {
                    currentItem = name
                    onItemClick.invoke(position)
                    // The previously selected row's position is not kept, so the whole list is
                    // rebound to clear its highlight.
                    notifyDataSetChanged()
                }
        }

        val icId = EffectStyle.Companion.resolveIconRes(name)
        binding.labelView.setCompoundDrawablesWithIntrinsicBounds(icId, 0, 0, 0)
        // compoundDrawables[0] is the left icon set on the line above. SRC_IN keeps the icon's
        // alpha shape but fills it with the label's color, so the icon and the text always share
        // one tint.
        binding.labelView.compoundDrawables[0].colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(binding.labelView.context, color),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryFrameBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent
        )
        return ItemViewHolder(
            /* viewBinding = */ binding
        )
    }
}
