/*
 * Feeds a RecyclerView with video albums, each row showing a thumbnail of its first video's file,
 * the album name and how many videos it holds. The row whose item equals selectedAlbum gets the
 * primary color on both texts, while other rows use color state lists. Rows are inflated as
 * ItemAlbumBinding inside ItemViewHolder, which the cast in onBindViewHolder depends on. Clicks go
 * to an AlbumVideoClickListener built from the adapter, position and item.
 */
package app.adapter

import app.base.BaseListAdapter
import app.base.ItemViewHolder
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAlbumBinding
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo
import com.dorvetor.videoslideshow.videomaker.model.Video
import java.io.File

class AlbumAdapter2(
    val onAlbumSelected: (pos: Int, data: AlbumVideo) -> Unit) : BaseListAdapter<AlbumVideo>() {

    /**
     * Compared with equals during binding; while it is null, every row keeps the unselected
     * colors.
     */
    var selectedAlbum: AlbumVideo? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = itemList[position]
        // An album with a null or empty video list is left unbound, since the thumbnail below
        // reads index 0.
        if (item.listVideo.isNullOrEmpty()) return

        val viewBinding = (holder as ItemViewHolder).viewBinding as ItemAlbumBinding


        val context = viewBinding.thumbnail.context
        val uri = Uri.fromFile(File((item.listVideo[0] as Video).path))

        Glide.with(context)
            .load(uri)
            .placeholder(R.drawable.ic_holder)
            .into(viewBinding.thumbnail)

        if (item == selectedAlbum) {
            viewBinding.tvNameAlbum.setTextColor(context.getColor(R.color.primaryColor))
            viewBinding.tvCount.setTextColor(context.getColor(R.color.primaryColor))
        } else {
            viewBinding.tvNameAlbum.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.drawable.state_color_white_green
                ))
            viewBinding.tvCount.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.drawable.state_color_grey_green))
        }

        viewBinding.tvNameAlbum.text = item.name
        // For example, an album of 3 videos shows "3 " followed by the video string.
        viewBinding.tvCount.text = "${item.listVideo.size} ${context.getString(R.string.video)}"

        viewBinding.layout.setOnClickListener(AlbumVideoClickListener(this, position, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(viewBinding)
    }

}
