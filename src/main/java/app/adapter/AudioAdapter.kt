/*
 * Binds each Audio to a row showing its title and a "duration - file size" line, and switches row
 * behavior by selectionMode. In normal mode, taps, the more icon and long presses go to the
 * constructor callbacks. In selection mode, a tap flips the item's isSelected flag and reports it
 * through toggleSelection. Selection lives on the Audio objects themselves, so clearSelection,
 * selectAll and getSelectedItems all work on those flags.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoItemBinding2 as ItemVideoStudioBinding
import com.dorvetor.videoslideshow.videomaker.model.Audio
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.extension.formatDuration
import app.extension.formatSize
import app.extension.resetPlayIcon
import app.media.setDebouncedClickListener
import java.io.File

class AudioAdapter(
    private val onAudioClick: (Audio) -> Unit,
    @JvmField val onMoreClick: (Audio, Int, View) -> Unit,
    @JvmField val onLongClick: (Audio) -> Unit,
    private val toggleSelection: (Audio) -> Unit,
) : BaseListAdapter<Audio>() {
    /**
     * Read on every bind, so a caller that changes it must rebind the rows for the checkboxes and
     * icons to switch.
     */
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
            // The size is read from disk at bind time; File.length() returns 0 when the path does
            // not exist, so a missing file shows a zero size instead of failing.
            durationText.text = "${audio.duration.formatDuration()} - ${fileExample.length().formatSize()}"

            checkBox.isVisible = selectionMode
            // isInvisible rather than isGone keeps the icon's space, so the row layout does not
            // shift when the mode changes.
            moreIcon.isInvisible = selectionMode
            playIcon.resetPlayIcon()

            if (selectionMode) {
                checkBox.isChecked = audio.isSelected
                // Long press is off while selecting; the normal branch turns it back on, since a
                // recycled row can be bound in either mode.
                contentLayout.isLongClickable = false
                // Toggles the model and checkbox in place without notifying the adapter, then
                // reports the toggle.
                contentLayout.setOnClickListener {
                    audio.isSelected = !audio.isSelected
                    checkBox.isChecked = audio.isSelected
                    toggleSelection(audio)
                }
            } else {
                contentLayout.isLongClickable = true

                contentLayout.setDebouncedClickListener { onAudioClick(audio) }
                moreIcon.setDebouncedClickListener { onMoreClick(audio, position, it) }
                // Returning true consumes the long click, so no tap follows it.
                contentLayout.setOnLongClickListener {
                    onLongClick(audio)
                    true
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemVideoStudioBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        items.forEach { (it as Audio).isSelected = false }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        items.forEach { it.isSelected = true }
        notifyDataSetChanged()
    }

    fun getSelectedItems(): ArrayList<Audio> {
        // Returns a new ArrayList, so the caller may change it without touching the adapter's
        // items.
        return items.filter { (it as Audio).isSelected }.mapNotNull { it as Audio }
            .let { ArrayList(it) }
    }
}
