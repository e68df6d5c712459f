/*
 * Binds Album entries into RecyclerView rows: each row shows the album's first image as a Glide
 * thumbnail, its name, and an image count followed by the localized "images" label. Colors depend
 * on whether the album equals selectedAlbum, and tapping a row reports its bind-time position and
 * the album to onAlbumClick.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.binding.AlbumItemBinding
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.Album
import app.extension.setTextColorRes
import java.io.File
import app.base.BaseListAdapter
import app.base.ItemViewHolder

class AlbumAdapter(@JvmField val onAlbumClick: (Int, Album) -> Unit) :
    BaseListAdapter<Album>() {

    /**
     * Compared with == in onBindViewHolder; setting it redraws nothing here, so rows change color
     * only when they are bound again.
     */
    @JvmField
    var selectedAlbum: Album? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]

        // With no images there is nothing to show as a thumbnail, so binding stops before any view
        // is touched; the [0] access below depends on this check.
        if (item.listImage.isNullOrEmpty()) {
            return
        }

        val bindingHolder = holder as ItemViewHolder
        val binding = bindingHolder.binding as AlbumItemBinding

        val context = binding.thumbnail.context
        // Only the first image is used, turned into a file Uri from its local path.
        val imageUri = Uri.fromFile(File(item.listImage!![0].path))

        Glide.with(context)
            .load(imageUri).placeholder(R.drawable.ic_holder)
            .into(binding.thumbnail)

        // The selected album gets a fixed primaryColor; the others get color state lists, so their
        // text color can still follow the view's state.
        if (item == selectedAlbum) {
            binding.nameText.setTextColorRes(R.color.primaryColor)
            binding.countText.setTextColorRes(R.color.primaryColor)
        } else {
            binding.nameText.setTextColor(AppCompatResources.getColorStateList(context,
                R.drawable.state_color_white_green))
            binding.countText.setTextColor(AppCompatResources.getColorStateList(context,
                R.drawable.state_color_grey_green))
        }
        binding.nameText.text = item.name
        val listImage = item.listImage
        // For an album of 3 images this gives "3 " followed by the images string.
        binding.countText.text = buildString {
            if (listImage != null) {
                append(listImage.size)
            }
            append(" ").append(context.getString(R.string.images))
        }
        // The position is captured at bind time and passed as it was then.
        binding.layout.setOnClickListener { onAlbumClick.invoke(position, item) }
    }
}
