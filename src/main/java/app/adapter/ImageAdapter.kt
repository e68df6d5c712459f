/*
 * Shows a grid of image files, each with a count of how many times it is selected, so one image
 * can be chosen more than once. updateSelection copies every item, sets each copy's countSelected
 * from the given list, lets DiffUtil compare the old and new lists, and only then swaps the copies
 * into itemList. The payload overload refreshes just the overlay and number when it receives a
 * Bundle with a "count" key, and falls back to a full bind when there are no payloads.
 */
package app.adapter

import app.base.BaseListAdapter
import app.base.ItemViewHolder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageBinding
import app.media.ImageItemDiffCallback
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.ImageItem
import java.io.File

class ImageAdapter(
    val onPreviewClick: (View, String) -> Unit,
    val onSelectToggle: (pos: Int, data: ImageItem) -> Unit
) : BaseListAdapter<ImageItem>() {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = itemList[position]
        val viewBinding = (holder as ItemViewHolder).viewBinding as ItemImageBinding

        Glide.with(viewBinding.imgThumbnail)
            .load(Uri.fromFile(File(item.path)))
            .placeholder(R.drawable.ic_holder)
            .into(viewBinding.imgThumbnail)

        // The expand icon has its own listener, separate from the row click set at the end of this
        // method.
        viewBinding.imgExtend.setOnClickListener(
            ImageClickListener(this, viewBinding, item)
        )

        val count = item.countSelected
        // The overlay marks any image chosen at least once.
        if (count > 0) {
            viewBinding.viewOverlay.isVisible = true
        } else {
            viewBinding.viewOverlay.isVisible = false
        }

        // Zero-padded to two digits, so a count of 3 shows as 03 and a count of 0 as 00.
        viewBinding.txtNumberChoose.text = "%02d".format(count)

        viewBinding.layout.setOnClickListener(CategoryClickListener(this, position, item))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // An empty payload list asks for a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and it must be a Bundle or the cast throws; keys
            // other than "count" are ignored.
            val bundle = payloads[0] as Bundle
            for (key in bundle.keySet()) {
                if (key == "count") {
                    val item = itemList[position]
                    val viewBinding = (holder as ItemViewHolder).viewBinding as ItemImageBinding

                    val count = item.countSelected
                    if (count > 0) {
                        viewBinding.viewOverlay.isVisible = true
                    } else {
                        viewBinding.viewOverlay.isVisible = false
                    }

                    viewBinding.txtNumberChoose.text = "%02d".format(count)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ItemViewHolder(ItemImageBinding.bind(v))
    }

    // Recounts how often each image is selected and dispatches the resulting diff.
    fun updateSelection(listSelected: ArrayList<ImageItem>) {

        val newList = arrayListOf<ImageItem>()
        // Items are copied so that itemList still holds the old counts when DiffUtil compares the
        // two lists.
        itemList.forEach { image -> newList.add(image.copy())
        }

        newList.forEach { image ->
            val selectedImages = listSelected.filter { it.path == image.path }
            image.countSelected = selectedImages.size
        }

        val diffCallback = ImageItemDiffCallback(itemList, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)

        // itemList is replaced only after the diff has been computed against it.
        itemList.clear()
        itemList.addAll(newList)
    }
}
