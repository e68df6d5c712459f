/*
 * Lists 13 sticker categories whose thumbnails come from the app's assets, underlining the
 * selected one and showing a download-state icon on each row. init builds the list and passes the
 * first item to setSelectedItem, so a selection exists before the first bind. downloadStates is
 * indexed by adapter position alongside itemList; setDownloadState changes one slot and then
 * redraws the whole list. Row clicks go to a CategoryClickListener2 built from the adapter, item,
 * position and 1.
 */
package app.adapter

import app.base.BaseListAdapter
import app.base.ItemViewHolder
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryStickerBinding
import app.enums.DownloadState
import app.extension.hide
import app.extension.show
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.CategoryStickerItem

class StickerAdapter(
    val onStickerSelected: (Int) -> Unit
) :
    BaseListAdapter<CategoryStickerItem>() {

    /**
     * Sized to match the 13 categories built in init, and every slot starts as NOT_DOWNLOAD; a
     * position outside 0 to 12 throws.
     */
    val downloadStates = Array(13) { DownloadState.NOT_DOWNLOAD }

    init {
        val stickerList = mutableListOf<CategoryStickerItem>()
        for (i in 0 until 13) {
            // The asset path is formed from the index, so i = 4 loads S_4.png.
            val sticker = CategoryStickerItem(i, "file:///android_asset/stickers/thumb/S_$i.png", 26)
            stickerList.add(sticker)
        }
        setItems(stickerList)
        setSelectedItem(itemList[0])
        Log.d("devlog", "initStickerList: ${itemList.size}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        val viewBinding = (holder as ItemViewHolder).viewBinding as ItemCategoryStickerBinding

        Glide.with(viewBinding.imgSticker)
            .load(item.logoUrlThumbnail)
            .apply(RequestOptions().override(120, 120))
            .into(viewBinding.imgSticker)

        viewBinding.lineSelected.isVisible = (item == selectedItem)

        // ERROR and NOT_DOWNLOAD share the plain download icon.
        val resId: Int = when(downloadStates[position]) {
            DownloadState.DOWNLOADED -> R.drawable.ic_downloaded
            DownloadState.DOWNLOADING -> R.drawable.ic_downloading
            DownloadState.NOT_DOWNLOAD, DownloadState.ERROR -> R.drawable.ic_download
        }

        // A finished download hides the icon rather than showing ic_downloaded.
        if (resId == R.drawable.ic_downloaded) {
            viewBinding.imgDownload.hide()
        } else {
            viewBinding.imgDownload.setImageResource(resId)
            viewBinding.imgDownload.show()
        }

        viewBinding.layout.setOnClickListener(
            CategoryClickListener2(this, item, position, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_category_sticker, parent, false)
        return ItemViewHolder(ItemCategoryStickerBinding.bind(v))
    }

    fun setDownloadState(position : Int, newStateDownload: DownloadState) {
        downloadStates[position] = newStateDownload
        // Every row rebinds after a single state change, not only the changed position.
        notifyDataSetChanged()
    }
}
