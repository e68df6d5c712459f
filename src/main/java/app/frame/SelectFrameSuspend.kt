/*
 * Loads a frame's part images into the view model as collage slide data, and wraps that loader as
 * a suspend block. selectFrame records the frame folder in pendingPath and dataSave.framePath and
 * holds isSeekBoundary true while it works. It reads each part's size and decodes the part at a
 * width picked from available memory, then publishes pendingSlideData.
 */
package app.frame

import android.app.ActivityManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.util.Size
import app.collage.CollageRenderer
import app.collage.FrameCollageSelected
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.model.FrameItem
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.PathData
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import java.io.File
import kotlin.coroutines.Continuation

suspend fun EditVideoViewModel.selectFrame(
    folderPath: String,
    frameItem: FrameItem
) {
    val context = MyApp.instance
    val dir =
        context.getExternalFilesDir(null)?.absolutePath.toString() + "/Frame"
    val folder = File(dir)
    // Only the Frame root is created; if the folderPath/id subfolder is missing, listFiles returns
    // null and no parts are added.
    if (!folder.exists()) folder.mkdirs()
    pendingPath = StringBuilder(folder.absolutePath).append("/").append(folderPath).append("/")
        .append("${frameItem.id}").toString()
    this.dataSave.framePath = "${folderPath}/${frameItem.id}"
    this.isSeekBoundary.value = true
    val files = arrayListOf<PathData>()
    Log.d("devlog", "EditVideoViewModel_selectFrame_486: folder = $pendingPath")
    File(pendingPath).listFiles()?.forEach { file ->
        files.add(PathData(file.nameWithoutExtension, file.absolutePath))
    }
    val mSlideData = FrameCollageSelected(files, 11)
    for (index in mSlideData.listPartImage.indices) {
        val path = mSlideData.listPartImage[index]
        // inJustDecodeBounds reads only the header, so outWidth and outHeight give the original
        // size without allocating pixels; a failed decode leaves them at -1.
        val opts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(path.imageUrl, opts)
        val width: Int = opts.outWidth
        val height: Int = opts.outHeight
        val bitmapSize = Size(width, height)

        val ctx = MyApp.instance
        val m = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        m.getMemoryInfo(memInfo)
        // availMem is in bytes and is converted to GiB; for example, 805306368 bytes gives 0.75.
        val totalMemory = (memInfo.availMem.toFloat() / 1024 / 1024 / 1024).toDouble()
        // The when maps memory to a width, but minOf caps it at 1080: 2 GiB gives 1920 and then
        // 1080, and 0.4 GiB gives 720.
        val widthDecode = minOf(
            1080, when {
                totalMemory >= 1.5 -> 1920
                totalMemory >= 1 -> 1560
                totalMemory >= .75 -> 1280
                // HD
                totalMemory >= .5 -> 1080
                // HD
                else -> 720
                // SD
            }
        )
        val bitmap = CollageRenderer.INSTANCE.loadBitmap(
            MyApp.instance,
            path.imageUrl,
            widthDecode
        )
        val mBitmapData = Triple(
            path,
            bitmap,
            bitmapSize
        )
        mSlideData.listImage.add(mBitmapData)
    }
    pendingSlideData.value = mSlideData
    isSeekBoundary.value = false
}

/**
 * selectFrame as the block that FrameItemClickHandler runs through RunOnIoSuspend.
 */
class SelectFrameSuspend(
    private val viewModel: EditVideoViewModel,
    private val folderPath: String,
    private val frameItem: FrameItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {
    /**
     * Runs the loader with the captured view model, folder and item; the continuation argument is
     * never used.
     */
    override suspend fun invoke() = viewModel.selectFrame(folderPath, frameItem)
}
