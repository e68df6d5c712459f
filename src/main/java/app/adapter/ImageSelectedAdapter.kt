/*
 * Lists the chosen images as thumbnails loaded from their file paths. Each row has a remove
 * control that reports its position to the caller, and a long press starts a drag through the
 * supplied ItemTouchHelper.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.databinding.ItemImageSelectedBinding
import com.dorvetor.videoslideshow.videomaker.model.ImageItem
import java.io.File

class ImageSelectedAdapter(
    private val onPositionClick: (Int) -> Unit,
    @JvmField var itemTouchHelper: ItemTouchHelper
) : BaseListAdapter<ImageItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemImageSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ItemViewHolder) {
            val item = itemList[position] as ImageItem
            val viewBinding = binding as ItemImageSelectedBinding

            // item.path is taken as a local file path, so it is wrapped in a file URI before Glide
            // loads it.
            val uri = Uri.fromFile(File(item.path))
            Glide.with(viewBinding.imgThumbnail.context)
                .load(uri)
                .placeholder(R.drawable.ic_holder)
                .into(viewBinding.imgThumbnail)

            viewBinding.imgRemove.setOnClickListener {
                // Only the bound position is reported; removing the item and refreshing the list
                // are left to the caller.
                onPositionClick(position)
            }
            itemView.setOnLongClickListener {
                // The remove control is hidden before the drag starts. Returning true consumes the
                // long press, so it is not also taken as a click.
                viewBinding.imgRemove.isGone = true
                itemTouchHelper.startDrag(this)
                return@setOnLongClickListener true
            }
        }
    }
}
