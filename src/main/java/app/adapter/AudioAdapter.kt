package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.videoslideshow.videomaker.databinding.ItemVideoStudioBinding
import com.dorvetor.videoslideshow.videomaker.model.Audio
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.extension.formatDuration
import app.extension.formatSize
import app.extension.resetPlayIcon
import app.media.setDebouncedClickListener
import java.io.File

/**
 * Rows show title, duration and file size. In selection mode a tap toggles the audio instead of
 * opening it.
 */
class AudioAdapter(
    private val onAudioClick: (Audio) -> Unit,
    private val onMoreClick: (Audio, Int, View) -> Unit,
    private val onLongClick: (Audio) -> Unit,
    private val onPlayClick: (Audio) -> Unit,
) : BaseListAdapter() {
    var selectionMode = false

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        holder as ItemViewHolder
        val audio = items[position] as Audio
        val binding = holder.binding as ItemVideoStudioBinding
        val fileExample = File(audio.path)

        with (binding) {
            nameText.text = audio.title
            // Size is read from the file on every bind; File.length() gives 0 when the file is
            // absent.
            durationText.text = "${audio.duration.formatDuration()} - ${fileExample.length().formatSize()}"

            ivCheckBox.isVisible = selectionMode
            // Invisible rather than gone, so the row keeps its layout width.
            ivMore.isInvisible = selectionMode
            ivPlay.resetPlayIcon()

            if (selectionMode) {
                ivCheckBox.isChecked = audio.selected
                container.isLongClickable = false
                // Toggles the model and checkbox in place without notifying the adapter.
                container.setOnClickListener {
                    audio.selected = !audio.selected
                    ivCheckBox.isChecked = audio.selected
                }
            } else {
                container.isLongClickable = true

                container.setDebouncedClickListener { onAudioClick(audio) }
                ivMore.setDebouncedClickListener { onMoreClick(audio, position, it) }
                // Returning false leaves the long click unconsumed.
                container.setOnLongClickListener {
                    onLongClick(audio)
                    false
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemVideoStudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        items.forEach { (it as Audio).selected = false }
        notifyDataSetChanged()
    }

    /**
     * Returns a new list in adapter order.
     */
    fun getSelectedAudios(): ArrayList<Audio> {
        return items.filter { (it as Audio).selected }.mapNotNull { it as Audio }
            .let { ArrayList(it) }
    }
}
