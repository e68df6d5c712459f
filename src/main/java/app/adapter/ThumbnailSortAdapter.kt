/*
 * Shows slide thumbnails for reordering. Each row loads its slide image and shows a selection mark
 * when its position equals selectedPosition. A long press starts a drag through the supplied
 * ItemTouchHelper.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.extension.gone
import app.extension.visible
import app.media.GlideImageLoader
import com.dorvetor.videoslideshow.videomaker.databinding.ItemThumbnailSortBinding
import com.dorvetor.videoslideshow.videomaker.model.SlideData

class ThumbnailSortAdapter(
    @JvmField var itemTouchHelper: ItemTouchHelper
) : BaseListAdapter<Any>() {

    /**
     * Starts at NO_POSITION, so no mark shows until the caller sets a position. Setting it does
     * not redraw any rows by itself.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemThumbnailSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ItemViewHolder) {
            val viewBinding = binding as ItemThumbnailSortBinding
            val item = itemList[position] as SlideData
            GlideImageLoader.loadImageFile(
                viewBinding.ivThumb.context,
                item.imagePath,
                viewBinding.ivThumb
            )
            // The mark is set both ways because holders are recycled and may still show the mark
            // from an earlier row.
            if (selectedPosition == position) {
                viewBinding.ivThumbSelected.visible()
            } else {
                viewBinding.ivThumbSelected.gone()
            }
            itemView.setOnLongClickListener {
                // Marks the thumbnail as selected for the drag. Returning true stops the long press
                // from also counting as a click.
                viewBinding.ivThumbSelected.visible()
                // The moves during the drag are handled by the ItemTouchHelper's callback, not by
                // this adapter.
                itemTouchHelper.startDrag(this)
                return@setOnLongClickListener true
            }
        }
    }
}
