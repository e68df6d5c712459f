/*
 * Shows a row of duration choices held in milliseconds and labels each one in whole seconds. The
 * row equal to the adapter's selected item is checked, and a tap hands that row's millisecond
 * value to the callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import com.dorvetor.videoslideshow.videomaker.databinding.ItemDurationBinding

class DurationAdapter(
    private val onDurationSelected: (Int) -> Unit
) : BaseListAdapter<Any>() {

     val durations = arrayListOf(2000, 3000, 4000, 5000, 6000, 7000)

    fun updateDurations(list: List<Int>) {
        setItems(ArrayList<Any>(list))
    }

    /** Checks the choice of this many whole seconds. */
    fun setSelectedSeconds(seconds: Int) {
        // Items are stored in milliseconds, so the seconds are scaled to match before the bind
        // step compares them: 3 becomes 3000.
        setSelectedItem(seconds * 1000)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemDurationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ItemViewHolder) {
            val dur = itemList[position] as Int
            val viewBinding = binding as ItemDurationBinding

            // Integer division drops any remainder, so 2500 would show as 2s.
            viewBinding.radioDuration.text = (dur / 1000).toString() + "s"
            viewBinding.radioDuration.isChecked = (selectedItem as Int?) == dur
            viewBinding.radioDuration.setOnClickListener {
                onDurationSelected(dur)
            }
        }
    }
}
