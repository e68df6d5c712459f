/*
 * Shows each font as a "Hello world" sample in that typeface, drawing the row at selectedPosition
 * in green_main and the rest in white. A tap sets selectedPosition itself, redraws every row so
 * the old highlight clears, then passes the font's name to onFontClick.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.databinding.ItemFontsBinding
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import com.dorvetor.videoslideshow.videomaker.model.Font

/**
 * Items are Font entries whose path is an asset path. The font's name (its file under fonts/) is
 * passed to onFontClick, as the sticker stores fonts by name.
 */
class FontAdapter(var onFontClick: (String) -> Unit) : BaseListAdapter<Font>() {
    /**
     * Starts at 0, so the first font is highlighted before any tap.
     */
    @JvmField var selectedPosition = 0

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        holder as ItemViewHolder
        val binding = holder.binding as ItemFontsBinding

        // The typeface is built from the asset path on every bind, so path must name a font file
        // in the app's assets, or createFromAsset throws.
        binding.fontsPickerView.typeface = Typeface.createFromAsset(
            binding.fontsPickerView.context.assets, items[position].path
        )

        holder.itemView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            onFontClick(items[position].name)
        }

        binding.fontsPickerView.text = "Hello world"
        if (position == selectedPosition) {
            binding.fontsPickerView.setTextColor(
                ContextCompat.getColor(binding.fontsPickerView.context, R.color.green_main)
            )
        } else {
            binding.fontsPickerView.setTextColor(
                ContextCompat.getColor(binding.fontsPickerView.context, R.color.white)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = ItemFontsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        .let { ItemViewHolder(it) }
}
