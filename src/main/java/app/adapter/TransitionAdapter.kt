/*
 * Lists transitions with a preview GIF from the app assets, a localized name, and markers for
 * shuffle, custom and selected entries. Selection is stored in each TransitionItem's isSelected
 * flag rather than in the base adapter. updateTransition moves the flag and refreshes only the
 * affected rows, getSelectedTransition reads the flag back, and onBindViewHolder draws the check
 * mark from it. Row clicks go to MusicTransitionClickListener along with this adapter and the row
 * position.
 */
package app.adapter

import app.binding.ItemTransitionBinding
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.media.GlideImageLoader
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.TransitionItem
import app.base.BaseListAdapter
import app.base.ItemViewHolder

class TransitionAdapter(val onTransitionSelected: (TransitionItem, Int, Int) -> Unit) : BaseListAdapter<TransitionItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTransitionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    fun getSelectedTransition(): TransitionItem? {
        // Returns the first flagged item, or null when none is selected.
        return items.find { it.isSelected }
    }

    fun updateTransition(transitionItem: TransitionItem?){
        Log.e("HNV123", "updateTransition: $transitionItem", )
        // Only the first flagged item is cleared before the new one is flagged. Passing null only
        // deselects, and passing the already selected item clears and then re-flags the same row.
        items.find { it.isSelected }?.let {
            it.isSelected = false
            val oldPosition = items.indexOf(it)
            notifyItemChanged(oldPosition) // Chỉ cập nhật item bỏ chọn
        }
        transitionItem?.let {
            it.isSelected = true
            val newPosition = items.indexOf(it)
            notifyItemChanged(newPosition) // Chỉ cập nhật item được chọn
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val context = viewHolder.binding.root.context
        val transition = items[position]
        with(viewHolder.binding as ItemTransitionBinding) {
            // Only the names random and custom, in any letter case, are replaced with string
            // resources; any other name is shown as stored.
            tvNameTransition.text = if (transition.name.lowercase() == "random") {
                context.getString(R.string.random)
            } else if (transition.name.lowercase() == "custom") {
                context.getString(R.string.tv_custom)
            } else {
                transition.name
            }

            val path = "file:///android_asset/transitions/" + transition.resource + ".gif"
            // An id of -1 shows the ic_none drawable instead of loading a GIF from the path built
            // above.
            if (transition.id==-1){
                ivTransition.setImageResource(R.drawable.ic_none)
            }else{
                GlideImageLoader.loadGif(
                    path,
                    ivTransition,
                )
            }
            // The name test here is case-sensitive. For example, id 101 shows the shuffle icon,
            // the name Custom with id 5 shows the custom icon, and the name custom in lowercase
            // with id 5 hides ivShuffle.
            ivShuffle.isVisible = if(transition.id > 100 || transition.name == "Custom") true else false
            if(transition.id > 100){
                ivShuffle.setImageResource(R.drawable.ic_shuffle_transition)
            }else if (transition.name=="Custom"){
                ivShuffle.setImageResource(R.drawable.ic_custom_transition)
            }
            ivTransitionSelected.isVisible = if(transition.isSelected) true else false
            viewHolder.itemView.setOnClickListener(MusicTransitionClickListener(transition, this@TransitionAdapter, position, 1))
        }
    }
}
