/*
 * Shows the items already placed, each either an image sticker loaded by Glide or a text item
 * showing its text. A border marks the item equal to the adapter's selected item. A tap passes
 * that StickerInfo to the callback, and the selection is not changed here.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.extension.gone
import app.extension.invisible
import app.extension.visible
import app.media.ViewExtensions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videoslideshow.videomaker.databinding.ItemSelectedStickerBinding
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo

class SelectedStickerAdapter(
    private val context: Context,
    private val onStickerClick: (StickerInfo) -> Unit
) : BaseListAdapter<Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            ItemSelectedStickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ItemViewHolder) {
            val sticker = itemList[position] as StickerInfo
            with(binding as ItemSelectedStickerBinding) {
                viewAdd.gone()
                if (sticker.isSticker) {
                    imgSticker.visible()
                    tvText.gone()

                    val url = sticker.path

                    // Each bind builds a new spinning grey ring that serves as the placeholder
                    // until the image arrives. It uses the context passed to the constructor, not
                    // the parent's.
                    val progress = CircularProgressDrawable(context)
                    progress.setStrokeWidth(5f)
                    progress.setCenterRadius(20f)
                    progress.setColorSchemeColors(Color.parseColor("#979797"))
                    progress.start()

                    // The request is sized to 120 by 120 pixels whatever the size of the view.
                    Glide.with(imgSticker)
                        .load(url)
                        .placeholder(progress)
                        .apply(RequestOptions().override(120, 120))
                        .into(imgSticker)
                } else {
                    imgSticker.invisible()
                    tvText.visible()
                    tvText.text = sticker.textInfo?.text
                }
                // == calls StickerInfo's equals, so the border follows whatever equality that
                // class defines.
                imgBorder.isVisible = sticker == selectedItem
                ViewExtensions.setBindingClickListener(this) {
                    onStickerClick(sticker)
                }
            }
        }
    }

}
