/*
 * Shows filters as named thumbnails with a border on the row at selectedPosition; row 0 gets the
 * none-filter icon, and the other rows load item.pathThumb through Glide. A tap only reports the
 * position and item to onFilterClick, so the caller must change selectedPosition and refresh rows
 * for the border to move.
 */
package app.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.databinding.ItemFilterImageBinding
import com.dorvetor.videoslideshow.videomaker.model.Filter
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.extension.showIf

class FilterImageAdapter(
    @JvmField val onFilterClick: (index: Int, item: Filter) -> Unit
) : BaseListAdapter<Any>() {
    var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFilterImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        holder as ItemViewHolder
        val binding = holder.binding as ItemFilterImageBinding
        val item = items[position] as Filter

        binding.txtNameFilter.text = item.name
        if (position == 0) {
            Glide.with(binding.ivFilter.context)
                .load(R.drawable.ic_none_filter)
                .into(binding.ivFilter)
        } else {
            loadImageFromAsset(MyApp.instance, item.pathThumb, binding.ivFilter)
        }
        binding.imgBorder.showIf(selectedPosition == position, false)
        holder.itemView.setOnClickListener { onFilterClick(position, item) }
    }

    private fun loadImageFromAsset(context: Context, path: String, imageView: ImageView) {
        // pathThumb goes through Uri.parse, so it must be a full Uri string that Glide can
        // resolve; a plain file path gives a Uri with no scheme.
        Glide.with(context).load(Uri.parse(path)).into(imageView)
        Log.e("AAAAA", "loadImageFromAsset: $path")
    }
}
