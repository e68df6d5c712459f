/*
 * Shows slide thumbnails, with an active border on the row at selectedIndex and a black border on
 * all others. A click first reports the position to onItemClick and then moves the selection,
 * which rebinds the whole list so both the old and new borders update.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.binding.ItemThumbEditImageBinding
import app.media.GlideImageLoader
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.SlideData

class ThumbEditAdapter(
    @JvmField val onItemClick: (position: Int) -> Unit
) : BaseListAdapter<SlideData>() {

    /**
     * This is 0 at start, so the first slide is active. No range check is done, and an index
     * outside the list leaves every row black.
     */
    private var selectedIndex = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        val binding = (holder as ItemViewHolder).viewBinding as ItemThumbEditImageBinding
        val border = if (position == selectedIndex) {
                R.drawable.border_bg_active
            } else R.drawable.border_bg_black
        binding.ivEditSelected.setBackgroundResource(border)

        holder.itemView.setOnClickListener {
            // The callback runs before selectedIndex changes and before the rebind.
            onItemClick.invoke(position)
            setSelectedIndex(position)
        }

        GlideImageLoader.loadImageFile(
            binding.ivImage.context,
            item.imagePath,
            binding.ivImage
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thumb_edit_image, parent, false)
        return ItemViewHolder(
            ItemThumbEditImageBinding.bind(view)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }
}
