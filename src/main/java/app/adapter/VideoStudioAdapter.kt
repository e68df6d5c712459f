/*
 * Binds Video entries to rows showing a thumbnail of the local file, the title, and a "duration -
 * size" line. Behavior depends on selectionMode. In normal mode, a tap, a tap on the more icon and
 * a long press each go to their own callback. In selection mode a checkbox appears, and a tap
 * toggles isSelected on the Video object itself. Because selection lives on the items,
 * clearSelection and selectedVideos only walk itemList.
 */
package app.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.VideoItemBinding2 as ItemVideoStudioBinding
import app.media.setDebouncedClickListener
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.Video
import app.extension.formatDuration
import app.extension.formatSize
import java.io.File
import app.base.BaseListAdapter
import app.base.ItemViewHolder

class VideoStudioAdapter(
    private val onItemClick: (Video) -> Unit,
    @JvmField val onItemMoreClick: (Video, Int, View) -> Unit,
    private val onItemLongClick: (Video) -> Unit,
    @JvmField val onItemCheckClick: (Video) -> Unit,
) : BaseListAdapter<Video>() {

    /**
     * Read only during binding; changing it needs a rebind before rows switch mode.
     */
    var selectionMode: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoStudioBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as ItemViewHolder
        val item = itemList[position]
        val binding = holderItem.binding as ItemVideoStudioBinding
        // The same File gives the thumbnail Uri and the size on disk; java.io.File.length()
        // returns 0 for a missing file.
        val file = File(item.path)

        val imageUri = Uri.fromFile(file)

        Glide.with(binding.thumbnail.context)
            .load(imageUri)
            .placeholder(R.drawable.ic_holder)
            .into(binding.thumbnail)

        binding.nameText.text = item.title
        binding.durationText.text =
            "${item.duration.formatDuration()} - ${
                file.length().formatSize()
            }"

        binding.checkBox.isVisible = selectionMode
        // isInvisible keeps the more icon's space, so row layout does not shift. The checkbox
        // instead goes GONE when it is hidden.
        binding.moreIcon.isInvisible = selectionMode

        if (selectionMode) {
            binding.checkBox.isChecked = item.isSelected
            binding.contentLayout.apply {
                // Turning off long-clickability stops the long-press listener set in normal mode
                // from firing while items are being selected.
                isLongClickable = false
                setOnClickListener {
                    // The flag is changed on the Video object, so it survives rebinding and is
                    // what selectedVideos reads.
                    item.isSelected = !item.isSelected
                    binding.checkBox.isChecked = item.isSelected
                    onItemCheckClick.invoke(item)
                }
            }
        } else {
            // In normal mode a debounced listener replaces the plain toggle listener set in
            // selection mode.
            binding.contentLayout.apply {
                isLongClickable = true
                setDebouncedClickListener {
                    onItemClick.invoke(item)
                }
            }
            binding.moreIcon.apply {
                // The position passed on is the one captured at bind time.
                setDebouncedClickListener { view ->
                    onItemMoreClick.invoke(item, position, view)
                }
            }
            binding.contentLayout.apply {
                setOnLongClickListener {
                    onItemLongClick.invoke(item)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
        }
    }

    /**
     * Resets every item's flag and rebinds all rows, so their checkboxes show unchecked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        for (item in itemList) {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * A new list is built on each access, in adapter order; it is empty when nothing is selected.
     */
    val selectedVideos: ArrayList<Video> get() {
        val videos = ArrayList<Video>()
        for (item in itemList) {
            if (item.isSelected) {
                videos.add(item)
            }
        }
        return videos
    }
}
