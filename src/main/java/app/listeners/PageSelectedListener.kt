package app.listeners

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.enums.EditorTool
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity
import com.dorvetor.videoslideshow.videomaker.model.ToolItem
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView

/**
 * Takes the chosen tool and its adapter position: saves the position, scrolls the tool list,
 * switches the pager page and resets which stickers are enabled.
 */
class PageSelectedListener( val editVideoActivity: EditVideoActivity) : Function2<ToolItem, Int, Unit> {
    override fun invoke( item: ToolItem,  index: Int) {
        // Lưu vị trí công cụ đang chọn
        editVideoActivity.lastSeekPosition = index

               val layoutManager = editVideoActivity.binding.recyclerView.layoutManager as LinearLayoutManager
               val adapter = editVideoActivity.toolAdapter
               val itemCount = adapter.itemCount

               val currentIndex = index // Lấy vị trí của mục được chọn
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() // Mục đầu tiên hiển thị
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition() // Mục cuối cùng hiển thị

               // Hiện tại, vị trí của mục được chọn
                var targetIndex = index // Khởi tạo với vị trí hiện tại

               // Xác định vị trí cuộn tiếp theo dựa trên vị trí đang chọn
             if(currentIndex >= lastVisiblePosition - 1) {
                 // Nếu đang ở mục cuối, cuộn sang mục tiếp theo
                 targetIndex = currentIndex + 1
             } else if (currentIndex <= firstVisiblePosition + 1) {
               // Nếu đang ở mục đầu, cuộn lên mục trước đó
                 targetIndex = currentIndex - 1
             }

        // Đảm bảo vị trí cuộn không vượt quá giới hạn
        if (targetIndex < 0) {
            // With itemCount 10, a target of -1 becomes 0 and 10 becomes 9.
            targetIndex = 0
        } else if (targetIndex >= itemCount) {
            targetIndex = itemCount - 1
        }

        // Thực hiện cuộn đến vị trí mới
        editVideoActivity.binding.recyclerView.smoothScrollToPosition(targetIndex)

               // bỏ chọn trong viewpager vì đang chon công cụ khác true - false
               editVideoActivity.viewModel.setSelectedStickerId(-1)
               // The when is exhaustive over EditorTool, so a new tool will not compile until it
               // gets a page here.
               editVideoActivity.binding.viewPager.setCurrentItem(
                   when (item.type) {
                       EditorTool.MUSIC -> 0
                       EditorTool.TRANSITION -> 1
                       EditorTool.EFFECT -> 2
                       EditorTool.DURATION -> 3
                       EditorTool.FRAME -> 4
                       EditorTool.RATIO -> 5
                       EditorTool.STICKER -> 6
                       EditorTool.TEXT -> 7
                       EditorTool.BACKGROUND -> -1
                       EditorTool.SORT -> -1
                       EditorTool.EDIT_CLIP -> 8
                   }
               )
        // Kiểm tra và vô hiệu hóa tất cả các sticker trong stickerContainer
        val stickerContainer = editVideoActivity.binding.frameFour
        val stickers = sequence {
            for (i in 0 until stickerContainer.childCount) {
                // Every child must be a StickerView; any other child throws ClassCastException
                // when the sequence is iterated.
                yield(stickerContainer.getChildAt(i) as StickerView)
            }
        }

        // All stickers are disabled first, so only the STICKER branch below turns any back on.
        stickers.forEach { it.isEnabled = false }

        // Chỉ kích hoạt sticker nếu công cụ được chọn là STICKER
        when {

            // Compares the position with enum ordinals, not item.type, so adapter order must match
            // EditorTool declaration order.
            index == EditorTool.STICKER.ordinal -> EditVideoActivity.enableStickersWithInfo(editVideoActivity)
            index == EditorTool.TEXT.ordinal -> EditVideoActivity.disableStickersWithInfo(editVideoActivity)
            else -> {
                // Không làm gì nếu tool không phải là STICKER
            }
        }
        Log.e("hnv1212112", "onPageSelected: " + index)
    }
}
