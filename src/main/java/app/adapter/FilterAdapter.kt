/*
 * Builds the filter list once at construction from files on disk, shows a thumbnail and a download
 * badge for each row, and updates a row's download state after its files change. Downloaded images
 * live under the app's external files dir in Filter/F_<id>/<ratio>/F_<id>.png, with one folder for
 * each AspectRatio value. Row 0 is treated as the no-filter entry: it gets the none icon, never
 * shows a badge and is skipped by refreshDownloadState. Selection is a flag on each FilterItem,
 * set by selectItem and read by getSelectedIndex and the border drawing.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.databinding.ItemEffectBinding
import com.dorvetor.videoslideshow.videomaker.model.FilterItem
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper
import app.base.BaseListAdapter
import app.base.ItemViewHolder
import app.enums.AspectRatio
import app.enums.DownloadState
import app.extension.setTintRes
import app.media.ViewExtensions
import java.io.File

class FilterAdapter(
    val context: Context, private val onFilterSelected: (index: Int, item: FilterItem) -> Unit
) : BaseListAdapter<Any>() {

    init {
        // The same folder setup runs in onBindViewHolder and refreshDownloadState; all three
        // places must agree on this path.
        val pathFolderFilter = "${MyApp.instance.getExternalFilesDir(null)}/Filter"
        val fileFolderFilter = File(pathFolderFilter)
        if (!fileFolderFilter.exists()) {
            fileFolderFilter.mkdirs()
        }
        val folderPathFilter = fileFolderFilter.absolutePath

        val totalList = ArrayList<FilterItem>()
        val ids = arrayListOf(
            1, 2, 4, 9, 10, 13, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 40, 41, 42, 43, 44, 46, 47, 48, 49, 50, 51
        )
        // Walks 0 through 52 but keeps only values in ids, which gives 39 items; the entry added
        // at index 0 afterwards makes 40 rows, so row n+1 holds the n-th listed id, counting from
        // 0.
        for (i in 0..52) {
            if (!ids.contains(i)) continue

            val item = FilterItem(i, 14)
            // A filter counts as downloaded only when an image exists for every aspect ratio
            var isDownloaded = true
            var index = 0
            val path = folderPathFilter
            val types = AspectRatio.values()
            val count = types.size
            while (index < count) {
                val type = types[index]
                // For id 9 and a ratio whose data is "a:b", the folder is <Filter>/F_9/a_b and the
                // file checked is F_9.png inside it.
                val subFolder = path + File.separator + "F_$i" + File.separator + type.data.replace(":", "_")
                val file = File(subFolder, "F_$i.png")
                Log.e("ABC123", ": ${file.absolutePath}")
                if (!file.exists()) {
                    isDownloaded = false
                    break
                }
                index++
            }

            if (isDownloaded) {
                item.stateDownload = DownloadState.DOWNLOADED
            }
            totalList.add(item)
        }
        Log.d("jdoe", "totalList:  ${totalList.size}")
        // Added after the loop, so it is never checked for downloads and keeps its default state.
        totalList.add(0, FilterItem(0, 14))
        setItems(totalList)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        holder as ItemViewHolder
        val item = items[position] as FilterItem
        val pathFolderFilter = "${MyApp.instance.getExternalFilesDir(null)}/Filter"
        val fileFolderFilter = File(pathFolderFilter)
        if (!fileFolderFilter.exists()) {
            fileFolderFilter.mkdirs()
        }
        val folderPathFilter = fileFolderFilter.absolutePath

        val binding = holder.binding as ItemEffectBinding
        if (position == 0) {
            Glide.with(binding.imgEffect).load(R.drawable.ic_none_filter).into(binding.imgEffect)
            binding.imgEffect.setTintRes(if (item.isSelected) R.color.primaryColor else R.color.gray)
            binding.imgEffect.setBackgroundResource(R.color.black)

        } else {
            // Clears the tint that row 0 sets, since this view may have been recycled from that
            // row.
            binding.imgEffect.colorFilter = null
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 20f
            circularProgressDrawable.setColorSchemeColors(Color.parseColor("#979797"))
            circularProgressDrawable.start()
            val fileImage = File(folderPathFilter, "F_${item.index}.png")
            // A local thumbnail at <Filter>/F_<id>.png is used first; otherwise the image comes
            // from the resource URL, and DiskCacheStrategy.ALL keeps the fetched copy for later
            // binds. The spinner shows while the image loads, and the image is sized to 120 by
            // 120.
            val request = if (fileImage.exists()) {
                Glide.with(context).load(Uri.fromFile(fileImage))
            } else {
                Glide.with(context).load("${ApiHelper.instance.urlResource()}videomaker2023/effect_april/thumb/F_${item.index}.png")
            }
            request.apply(RequestOptions().override(120, 120))
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgEffect)
            binding.imgEffect.setBackgroundResource(R.color.black)
        }

        val res = when (item.stateDownload) {
            DownloadState.DOWNLOADED -> R.drawable.ic_downloaded
            DownloadState.DOWNLOADING -> R.drawable.ic_downloading
            else -> R.drawable.ic_download
        }
        // Stops any spin left from the item this view showed before and resets its angle, so only
        // DOWNLOADING rows rotate; cancel also ends the loop below, because an end action does not
        // run after a cancel.
        binding.imgDownload.clearAnimation()
        binding.imgDownload.animate().cancel()
        binding.imgDownload.rotation = 0f
        binding.imgDownload.setImageResource(res)
        if (item.stateDownload == DownloadState.DOWNLOADING) {
            // Keeps spinning the download icon by re-running itself after each turn
            var runnable: Runnable? = null
            // The lambda reads runnable when it runs, and by then it holds this Runnable, so each
            // 360-degree turn of 1000 ms starts the next one.
            runnable = Runnable {
                binding.imgDownload.animate().rotationBy(360f).setDuration(1000).withEndAction(runnable).start()
            }
            runnable.run()
        }

        val isNotVisible = item.stateDownload == DownloadState.DOWNLOADED || position == 0
        binding.imgDownload.isGone = isNotVisible

        val resBorder = if (item.isSelected) {
            R.drawable.border_bg_active
        } else R.drawable.border_bg_black
        binding.imgBorder.setBackgroundResource(resBorder)

        ViewExtensions.setBindingClickListener(binding) { onFilterSelected(position, item) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemEffectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * position is the row in items; index is the filter id used in folder and file names. The
     * check matches the one in init, but a missing file here also sets the item back to
     * NOT_DOWNLOAD, so a stale DOWNLOADED or DOWNLOADING state is replaced.
     */
    fun refreshDownloadState(position: Int, index: Int) {
        if (position == 0) return
        val pathFolderFilter = "${MyApp.instance.getExternalFilesDir(null)}/Filter"
        val fileFolderFilter = File(pathFolderFilter)
        if (!fileFolderFilter.exists()) {
            fileFolderFilter.mkdirs()
        }
        val folderPathFilter = fileFolderFilter.absolutePath
        var isDownloaded = true
        var index1 = 0
        val types = AspectRatio.values()
        val count = types.size
        while (index1 < count) {
            val type = types[index1]
            val subFolder =
                folderPathFilter + File.separator + "F_$index" + File.separator + type.data.replace(
                    ":", "_"
                )
            val file = File(subFolder, "F_$index.png")
            if (!file.exists()) {
                isDownloaded = false
                Log.d("jdoe", "FilterAdapter_checkItemDownload_136: ${file.absolutePath}")
                break
            }
            index1++
        }
        if (isDownloaded) {
            (items[position] as FilterItem).stateDownload = DownloadState.DOWNLOADED
        } else {
            (items[position] as FilterItem).stateDownload = DownloadState.NOT_DOWNLOAD
        }
        notifyItemChanged(position)
    }

    fun getSelectedIndex(): Int {
        // With selectItem leaving at most one flag set, this is the only selected row; -1 means
        // none is selected.
        return items.firstOrNull { (it as FilterItem).isSelected }?.let { items.indexOf(it) } ?: -1
    }

    fun selectItem(position: Int) {
        // Sets the flag only on the row equal to position and clears all others, so an
        // out-of-range position clears every selection; the full refresh redraws every border.
        items.forEachIndexed { index, item ->
            (item as FilterItem).isSelected = position == index
        }
        notifyDataSetChanged()
    }

    fun getFilterUrl(index: Int): String {
        // Builds the zip URL for filter id index; the thumbnail URL used when binding differs only
        // by the thumb folder and the png name.
        return "${ApiHelper.instance.urlResource()}videomaker2023/effect_april/F_$index.zip"
    }
}
