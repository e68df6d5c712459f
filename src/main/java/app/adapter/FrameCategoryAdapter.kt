/*
 * Binds FrameCategory entries as text labels. The label whose item equals the inherited
 * selectedItem is tinted primaryColor and the others silver_sand. A tap first calls selectItem
 * with the position and item, then reports the position to onItemClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryFrameBinding
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.FrameCategory
import app.extension.setTextColorRes
import app.base.BaseListAdapter
import app.base.ItemViewHolder

class FrameCategoryAdapter(val onItemClick: (Int) -> Unit) : BaseListAdapter<FrameCategory>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryFrameBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as ItemViewHolder
        val item = itemList[position]
        val binding = bindingHolder.binding as ItemCategoryFrameBinding

        binding.labelView.apply {
            val selectedTextColor = if (selectedItem == item) R.color.primaryColor else R.color.silver_sand
            setTextColorRes(selectedTextColor)
            this.text = item.name

            // The position is the one captured at bind time, not looked up again when the tap
            // happens.
            setOnClickListener {
                selectItem(position, item)
                onItemClick.invoke(position)
            }

            // Clears all four compound drawables, so a recycled label never shows an icon.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
