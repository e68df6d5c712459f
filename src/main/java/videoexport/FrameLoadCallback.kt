package videoexport

import com.dorvetor.videoslideshow.videomaker.model.SlideData

/**
 * Given each slide the export's next frame needs (SlideList.loadFrame): renders its bitmap the
 * first time the slide comes up; loadedSlides keeps the indexes already done.
 */
class FrameLoadCallback(
    val exporter: ExportVideoViewModel_Exporter,
    private val loadedSlides: ArrayList<Int>
) : (Int, SlideData) -> Unit {
    override fun invoke(index: Int, slide: SlideData) {
        if (!loadedSlides.contains(index)) {
            slide.renderBitmap()
            loadedSlides.add(index)
        }
    }
}
