/*
 * Binds MusicItem rows with album art, a wave animation driven by isPlaying, a title with the
 * search match highlighted, the duration and a download-state icon. Two markers are kept apart:
 * the base adapter's currentItem sets the highlight color, and selectedItem decides whether a
 * downloaded item shows its tick. setSearchText and setItemPlaying change adapter or item state
 * and then request rebinds. Row clicks are only forwarded to onItemAction with the item and its
 * position.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.binding.ItemMyMusicBinding
import app.enums.DownloadState
import app.extension.hide
import app.extension.setTextColorRes
import app.media.AudioArtLoader
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.MusicItem

/**
 * Adapter hiển thị danh sách bài hát.
 */
class MusicAdapter(
    private val context: Context,
    @JvmField val onItemAction: (action: MusicItem, position: Int) -> Unit,

) : BaseListAdapter<MusicItem>() {

    /**
     * The tick appears only when this equals a row's item and that item is DOWNLOADED.
     */
    var selectedItem: MusicItem? = null
    /**
     * An empty value turns highlighting off for every row.
     */
    private var searchText: String = ""
    /**
     * This is created on first use and then shared by every row's title, because it carries only a
     * color.
     */
    private var titleHighlightSpan: TextAppearanceSpan? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val item = itemList[position]
        val binding = viewHolder.viewBinding as ItemMyMusicBinding
        // Online items pass an empty string to the art loader, and local items pass their file
        // path.
        val idOrUrl = if (item.urlOnline.isNotEmpty()) "" else item.path

        AudioArtLoader.loadAlbumArt(
            binding.ivThumbnail,
            idOrUrl,
            position
        )
        Log.e("HNV123", "currentItem: ${currentItem?.path}")
        // This is set on every bind because a recycled view may still be animating for another
        // item.
        if (item.isPlaying) binding.animWave.playAnimation()
        else binding.animWave.pauseAnimation()

        val colorId = if (item == currentItem) R.color.primaryColor else R.color.white
        binding.tvMusicName.apply {
            setTextColorRes(colorId)
            val title = item.getDisplayName(/* context= */ context)
            val query = searchText
            val titleSpan = SpannableString(if (!TextUtils.isEmpty(title)) title else "")
            if (!TextUtils.isEmpty(query)) {
                // Tìm không phân biệt hoa thường để tô màu phần khớp với từ khóa
                val start = title.indexOf(query, ignoreCase = true)
                // The index is found by a case-insensitive search directly in the original title.
                // For example, "Summer Song" with query "song" gives start 7, and the span covers
                // 7 to 11.
                if (start != -1) {
                    // A ColorStateList with one empty state set matches every state, so it always
                    // yields the single orange color.
                    if (titleHighlightSpan == null) {
                        val colors = ColorStateList(
                            arrayOf(IntArray(0)),
                            intArrayOf(ContextCompat.getColor(this@MusicAdapter.context, R.color.orioles_orange))
                        )
                        // A null family, style 0 and size -1 leave the typeface and size
                        // unchanged, so only the text color is applied.
                        titleHighlightSpan = TextAppearanceSpan(null, 0, -1, colors, null)
                    }
                    // The end index is start plus the query length. This holds while the
                    // case-insensitive match has the same length as the query.
                    titleSpan.setSpan(
                        titleHighlightSpan,
                        start,
                        query.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            text = titleSpan
        }

        binding.tvTotalDuration.apply {
            text = item.formattedDuration
            setTextColorRes(colorId)
        }

        // A recycled row may still be spinning from a downloading item. Cancelling and resetting
        // rotation stops that, and cancel also keeps the pending end action from restarting the
        // loop.
        binding.icTick.animate().cancel()
        binding.icTick.rotation = 0f
        when (item.state) {
            DownloadState.DOWNLOADED -> {
                binding.run {
                    icTick.setImageResource(R.drawable.ic_downloaded)
                    // A downloaded item shows its tick only when it is the selectedItem.
                    icTick.visibility = if (item == selectedItem) View.VISIBLE else View.GONE
                }
            }

            DownloadState.NOT_DOWNLOAD -> {
                binding.icTick.run {
                    setImageResource(R.drawable.ic_download)
                    hide()
                }
            }

            else -> {
                binding.icTick.run {
                    setImageResource(R.drawable.ic_downloading)
                    visibility = View.VISIBLE
                }
                // Runnable tự lặp lại để xoay biểu tượng khi đang tải
                lateinit var spinner: Runnable
                // lateinit lets the Runnable refer to itself. Each finished 360-degree turn queues
                // the next one, until the animation is cancelled on the next bind.
                spinner = Runnable {
                    binding.icTick.animate().rotationBy(360f).withEndAction(spinner).start()
                }
                spinner.run()
            }
        }

        binding.root.setOnClickListener {
            onItemAction.invoke(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_my_music,
            parent,
            false
        )

        return ItemViewHolder(
            ItemMyMusicBinding.bind(view)
        )
    }

    /**
     * This returns true only for a non-null item found in itemList by equality. Any other input
     * clears the selection through the base setSelectedItem(null). It does not notify any rows
     * itself.
     */
    fun selectItem(item: MusicItem?): Boolean {
        if (item != null && itemList.contains(item)) {
            setSelectedItem(item)
            return true
        }
        setSelectedItem(null)
        return false
    }

    fun setItemPlaying(isPlaying: Boolean) {
        // Every flag is cleared first, but only currentItem's row is notified. Other rows show
        // their cleared flag on their next bind.
        itemList.forEach { musicItem -> musicItem.isPlaying = false }
        currentItem?.isPlaying = isPlaying
        currentItem?.apply {
            this.isPlaying = isPlaying
            notifyItemChanged(itemList.indexOf(this))
        }
    }

    /**
     * The full rebind reapplies or removes the highlight on every row, not only the current one.
     */
    fun setSearchText(text: String){
        searchText = text
        currentItem?.run{
            this.let {
                itemList.indexOf(it)
            }.takeIf { it >= 0 }?.let { notifyItemChanged(it) }
        }
        notifyDataSetChanged()
    }
}
