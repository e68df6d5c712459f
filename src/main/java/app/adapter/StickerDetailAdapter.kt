/*
 * Builds the whole sticker grid for one page when constructed, and shows each image from app
 * storage when the file is there or from the online resource address otherwise. Page 0 comes from
 * bundled assets. Other pages come from a Stickers/S_<page> folder under the external files
 * directory. Files are named s_1.png through s_<total>.png, and a tap hands the StickerItem to
 * onStickerSelected.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.media.MediaFileUtils
import app.media.ViewExtensions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.databinding.ItemDetailStickerBinding
import com.dorvetor.videoslideshow.videomaker.model.StickerItem
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper
import java.io.File

class StickerDetailAdapter(
    private val context: Context,
    page: Int,
    total: Int,
    @JvmField val onStickerSelected: (StickerItem) -> Unit
) : BaseListAdapter<Any>() {

    init {
        val newList = mutableListOf<StickerItem>()

        // Built for every page but used only for pages other than 0; for page 3 it ends in
        // sticker/S_3/.
        val baseUrl =
            ApiHelper.instance.urlResource() + "sticker/S_" + page.toString() + "/"

        // Page 0 is the bundled emoji set; other pages live in app storage with an online fallback
        if (page == 0) {
            // 1..total is empty when total is 0 or less, which leaves the list empty.
            for (i in 1..total) {
                val imageName = "s_" + i.toString() + ".png"
                val localUrl = "file:///android_asset/stickers/emoji/$imageName"
                val stickerItem = StickerItem(
                    /* localPath = */ "",
                    /* imageUrl = */ localUrl,
                    /* imageThumbnailUrl = */ localUrl
                )
                newList.add(stickerItem)
            }
        } else {
            // Creates the Stickers folder if it does not exist. The per-page S_ folders are not
            // created here.
            val stickerDir = File("${MyApp.instance.getExternalFilesDir(null)}/Stickers")
            if (!stickerDir.exists()) {
                stickerDir.mkdirs()
            }
            val path =
                stickerDir.absolutePath + File.separator + "S_" + page.toString() + File.separator
            for (i in 1..total) {
                val imageName = "s_" + i.toString() + ".png"
                // For page 2, item 5 the local path is <external files>/Stickers/S_2/s_5.png and
                // the online one is <resource url>sticker/S_2/s_5.png.
                val localUrl = path + imageName
                val onlineUrl = baseUrl + imageName
                val stickerItem = StickerItem(
                    /* localPath = */ localUrl,
                    /* imageUrl = */ onlineUrl,
                    /* imageThumbnailUrl = */ onlineUrl
                )
                newList.add(stickerItem)
            }
        }
        Log.d("dev_log", "StickerDetailAdapter_page_" + page.toString() + ": size = " + newList.size)
        // The list is submitted from the constructor, so the adapter already holds its items when
        // it is attached.
        submitList(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemDetailStickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ItemViewHolder) {
            val item = itemList[position] as StickerItem
            val viewBinding = binding as ItemDetailStickerBinding

            // The file check runs on every bind, so a sticker saved later switches from the online
            // URL to the local file the next time its row is bound.
            val url = if (MediaFileUtils.fileExists(item.localPath)) item.localPath else
                item.imageThumbnailUrl

            val progress = CircularProgressDrawable(context)
            progress.setStrokeWidth(5f)
            progress.setCenterRadius(20f)
            progress.setColorSchemeColors(Color.parseColor("#979797"))
            progress.start()

            Glide.with(viewBinding.imgSticker)
                .load(url)
                .placeholder(progress)
                .apply(RequestOptions().override(120, 120))
                .into(viewBinding.imgSticker)

            ViewExtensions.setBindingClickListener(viewBinding) {
                onStickerSelected(item)
            }
        }
    }
}
