package videoexport

import com.dorvetor.videoslideshow.videomaker.model.FrameData

/** Hands the export's frame (SlideList.drawFrame: both slides, progress, transition) to its renderer. */
class FrameDrawCallback(private val exporter: ExportVideoViewModel_Exporter) : (FrameData) -> Unit {
    override fun invoke(frameData: FrameData) {
        exporter.renderer?.setFrame(frameData)
    }
}
