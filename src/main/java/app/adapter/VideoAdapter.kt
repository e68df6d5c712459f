/*
 * Binds a list of Video items to RecyclerView rows, each showing a Glide thumbnail loaded from the
 * video's file path and its formatted duration. Rows are inflated from ItemVideoBinding and
 * wrapped in ItemViewHolder, and a tap calls onVideoClick with the row's position and video.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.databinding.ItemVideoBinding
import com.dorvetor.videoslideshow.videomaker.model.Video
import app.extension.formatDuration
import java.io.File

class VideoAdapter(
    private val onVideoClick: (index: Int, video: Video) -> Unit
) : BaseListAdapter<Any>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position] as Video

                 val binding: ItemVideoBinding = (holder as ItemViewHolder).binding as ItemVideoBinding
                    binding.run {

                        // The thumbnail comes from a file URI built from the stored path;
                        // ic_holder shows until it loads.
                        Glide.with(imgThumbnail).load(Uri.fromFile(File(item.path)))
                            .placeholder(R.drawable.ic_holder).into(imgThumbnail)
                        tvDuration.text = item.duration.formatDuration()
                        // The position captured at bind time is what the callback receives.
                        root.setOnClickListener {
                            onVideoClick(position, item)
                        }
                    }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return ItemViewHolder(binding)

    }
}
