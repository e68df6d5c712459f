/*
 * Shows frame items as thumbnails, each with a download-state icon and a selection border.
 * submitList puts a placeholder item at position 0, so that row is drawn as a "none" entry with
 * ic_none and no download icon. Real frames start at position 1 and load from imageThumbnailUrl at
 * 120x120, with a spinning progress placeholder. The selected row is found by matching the
 * inherited selectedItem's id. A tap calls selectItem and then onItemClick.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import databinding.ItemDetailFrameBinding
import app.enums.DownloadState
import app.media.ViewExtensions
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.FrameItem
import app.base.BaseListAdapter
import app.base.ItemViewHolder

class FrameDetailAdapter(
    private val context: Context,
    @JvmField val onItemClick: (Int, FrameItem) -> Unit,
) : BaseListAdapter<FrameItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDetailFrameBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as ItemViewHolder
        val item = itemList[position]
        val binding = holderItem.binding as ItemDetailFrameBinding
        val selected = selectedItem
        var selectedPosition = -1
        if (selected != null) {
            // The match is by id, not by equality. For example, if selectedItem has id 7 and an
            // item with id 7 sits at index 3, selectedPosition becomes 3. When nothing matches, -1
            // equals no position, so no row gets the active border.
            selectedPosition = itemList.find { it.id == selected.id }?.let { itemList.indexOf(it) } ?: -1
        }
        // A new progress drawable is made and started for each bind, so it spins as the
        // placeholder until Glide replaces it with the loaded image.
        val drawable = CircularProgressDrawable(context)
        drawable.setStrokeWidth(5f)
        drawable.centerRadius = 15f
        drawable.setColorSchemeColors(Color.parseColor("#979797"))
        drawable.start()

        // Position 0 is always the placeholder added by submitList.
        if (position == 0) {
            Glide.with(binding.imgSticker)
                .load(R.drawable.ic_none)
                .into(binding.imgSticker)
        } else {
            // Removes any color filter left on a recycled view.
            binding.imgSticker.colorFilter = null
            // With DiskCacheStrategy.NONE, Glide stores nothing on disk, so a thumbnail not held
            // in memory is fetched again.
            Glide.with(binding.imgSticker)
                .load(item.imageThumbnailUrl)
                .placeholder(drawable)
                .apply(RequestOptions().override(120, 120))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.imgSticker)
        }

        // A recycled view may still be spinning from a DOWNLOADING item. Cancelling the animation
        // and resetting the rotation makes every state start upright. A cancelled
        // ViewPropertyAnimator does not run its end action, so this is also what stops the
        // self-repeating spin below.
        binding.imgDownload.animate().cancel()
        binding.imgDownload.rotation = 0f
        when (item.stateDownload) {
            DownloadState.DOWNLOADED -> {
                binding.imgDownload.setImageResource(R.drawable.ic_downloaded)
            }

            DownloadState.DOWNLOADING -> {
                binding.imgDownload.setImageResource(R.drawable.ic_downloading)
                // The runnable refers to itself so the spin keeps going after each turn.
                var r: Runnable? = null
                // Each pass turns the icon one full 360-degree turn over 2000 ms at a steady
                // speed.
                r = Runnable {
                    binding.imgDownload.animate()
                        .rotationBy(360f)
                        .setDuration(2000)
                        .setInterpolator(LinearInterpolator())
                        .withEndAction(r)
                        .start()
                }
                r.run()
            }

            else -> {
                binding.imgDownload.setImageResource(R.drawable.ic_download)
            }
        }
        // The icon is hidden for the placeholder row and for items that are already downloaded.
        binding.imgDownload.isVisible =
            item.stateDownload != DownloadState.DOWNLOADED && position > 0

        if (selectedPosition == position) {
            binding.imgBorder.setImageResource(R.drawable.border_bg_active)
        } else {
            binding.imgBorder.setImageResource(R.drawable.border_bg_black)
        }

        // The position and item passed to the callbacks are those captured at bind time.
        ViewExtensions.setBindingClickListener(binding) {
            selectItem(position, item)
            onItemClick.invoke(position, item)
        }
    }

    /**
     * Adds a placeholder FrameItem with id -1 and state DOWNLOADED ahead of the given frames.
     * Passing 5 frames gives 6 rows, with frame n at position n + 1. The argument must hold only
     * real frames, because each call adds one more placeholder to whatever it gets.
     */
    override fun submitList(arrayList: List<FrameItem>) {
        val itemList = ArrayList<FrameItem>()
        itemList.add(0,
            FrameItem(-1,
                "",
                "",
                0.0,
                0.0,
                "",
                DownloadState.DOWNLOADED))
        itemList.addAll(arrayList)
        super.submitList(itemList)
    }
}
