/*
 * Sets up a sticker picker with a horizontal category strip and a pager of thirteen sticker pages,
 * kept in step both ways. Tapping a category moves the pager to that page. Each page reports
 * download-state changes back to the strip and passes a picked sticker to StickerClickHandler.
 * Each category's starting download state is read from folders under the app's storage path. A
 * duration seek bar is filled with the total duration from the activity-scoped EditVideoViewModel.
 */
package app.edit.transition

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FragmentTitleCheckAdapter
import app.adapter.StickerAdapter
import app.binding.FragmentPickStickerBinding
import app.enums.DownloadState
import app.extension.ActivityNavigator
import app.extension.formatDuration
import app.extension.show
import app.media.setDebouncedClickListener
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import fragment.sticker.ListStickerFragment
import java.io.File
import app.base.BaseFragment

class PickStickerFragment(
    var attachToContainer: Boolean = false,
) : BaseFragment<FragmentPickStickerBinding>(FragmentPickStickerBinding::inflate) {

    /**
     * Shared with the hosting activity through activityViewModels, so the duration read below is
     * the one for the edit in progress.
     */
    val viewModel: EditVideoViewModel by activityViewModels()

    lateinit var adapterCategory: StickerAdapter

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun initView() {
        // The click callback's value is used directly as the pager page index, so strip positions
        // must line up with page positions.
        adapterCategory = StickerAdapter { data ->
            binding.stickerPager.setCurrentItem(data)
        }

        binding.categoryRV.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterCategory
        }
        // Index 0 is marked downloaded without touching disk, while every other category is
        // checked against its own folder.
        adapterCategory.items.forEachIndexed { index, _ ->
            when (index) {
                0 -> adapterCategory.setDownloadState(index, DownloadState.DOWNLOADED)
                else -> {
                    val stickerPath =
                        "${MyApp.Companion.instance!!.getStoragePath()}" + "/Stickers"
                    val items = File(stickerPath)
                    // Tạo thư mục nếu chưa tồn tại
                    if (!items.exists()) {
                        items.mkdirs()
                    }
                    // For index 3 this gives the storage path followed by /Stickers/S_3.
                    val path =
                        items.absolutePath + File.separator + "S_$index"
                    val directory = File(path)
                    directory.mkdirs()
                    // Kiểm tra xem thư mục đã tồn tại chưa
                    val isDownloaded =
                        if (DEFAULT_INDEX == index) true else (directory.exists() && directory.listFiles()
                            ?.isNotEmpty() == true)

                    // A category counts as downloaded only when its folder holds at least one
                    // file, so an empty folder or a null listFiles result gives NOT_DOWNLOAD.
                    if (isDownloaded) {
                        adapterCategory.setDownloadState(index, DownloadState.DOWNLOADED)
                    } else {
                        adapterCategory.setDownloadState(index, DownloadState.NOT_DOWNLOAD)
                    }
                }
            }
        }

        val adapter = FragmentTitleCheckAdapter(
            childFragmentManager
        )
        // Builds pages 0 through 12, each receiving its page number under "key_page".
        for (i in DEFAULT_INDEX..<13) {
            val fragment = ListStickerFragment()
            val data = Bundle()
            data.putInt("key_page", i)
            fragment.setArguments(data)

            // Each loop pass has its own i, so a page updates only its own category entry.
            fragment.onStateChanged = { state ->
                adapterCategory.setDownloadState(i, state)
            }

            // StickerClickHandler adds the sticker; the category strip only scrolls and highlights
            // for stickers of a downloaded page (those with a local path).
            fragment.onStickerSelected = { sticker ->
                StickerClickHandler(this, i, fragment).invoke(sticker)
                if (sticker.localPath.isNotEmpty()) {
                    // Brings the picked page's category into view and highlights it.
                    binding.categoryRV.scrollToPosition(i)
                    adapterCategory.setSelectedItem(adapterCategory.itemList[i])
                }
            }

            adapter.addFragment(fragment, "")
        }
        binding.stickerPager.adapter = adapter
        // Starts on the first page, matching the category that is always marked downloaded.
        binding.stickerPager.currentItem = DEFAULT_INDEX
        binding.groupChangeDuration.show()

        val duration = viewModel.getTotalDuration()
        Log.d("DevTag", "PickStickerFragment_initView_67: $duration")
        // The seek bar spans the whole timeline from 0 to the total duration, with the cursor at
        // the start.
        binding.durationSeekBar.apply {
            leftTime = 0L
            setCurrentTime(0L)
            rightTime = duration.toLong()
            durationMs = duration.toLong()
            invalidate()
        }
        // The labels are read back from the seek bar after it is set up, so they show its left and
        // right bounds.
        binding.tvTimeStart.text = binding.durationSeekBar.getLeftTimeMs().formatDuration()
        binding.tvTimeEnd.text = binding.durationSeekBar.getRightTimeMs().formatDuration()
    }

    override fun setupListeners() {
        binding.imgDone.setDebouncedClickListener {
            // If the fragment has no activity, the tap does nothing.
            activity?.let { ActivityNavigator.navigateBack(it) }
        }
    }
}
