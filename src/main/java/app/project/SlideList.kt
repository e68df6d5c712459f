package app.project

import app.enums.SlideDirection
import com.dorvetor.videoslideshow.videomaker.model.FrameData
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.model.SlideData

/**
 * The slideshow shared by the picker, the editor and the export: its slides and audios, the
 * transition settings and the timeline. Slide i shows for its own duration, then the transition
 * to slide i + 1 runs for transitionDuration; the last slide has no transition after it.
 */
class SlideList {

    @JvmField
    val slides = ArrayList<SlideData>()

    /** The same list as slides. */
    @JvmField
    val mSlides = slides

    /** The same list as slides. */
    @JvmField
    val items = slides

    @JvmField
    val audios = ArrayList<MusicItem>()

    var transitionDuration = TRANSITION_DURATION

    /** Id of the transition item chosen for the whole show: above 100 a group, 99 or 100 random. */
    var transitionId = 0

    var totalDuration = 0

    val duration: Int
        get() = totalDuration

    var currentIndex = 0

    var currentSlide: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }

    val size: Int
        get() = slides.size

    fun slideCount(): Int = slides.size

    fun lastIndex(): Int = slides.size - 1

    fun getSlideStartTime(index: Int): Int {
        var time = 0
        for (i in 0 until index) {
            time += slides[i].imageDuration + transitionDuration
        }
        return time
    }

    /** The end of the slide's transition, or of the slide itself for the last one. */
    fun getSlideEndTime(index: Int): Int {
        val end = getSlideStartTime(index) + slides[index].imageDuration
        return if (index < lastIndex()) end + transitionDuration else end
    }

    /** Index of the slide shown (or leaving in a transition) at time; past the end the last one. */
    fun indexAt(time: Int): Int {
        var end = 0
        for (i in slides.indices) {
            end += slides[i].imageDuration + transitionDuration
            if (time < end) return i
        }
        return lastIndex()
    }

    /** Gives onProgress the transition progress at time: 0 while a slide shows, up to 1 through the transition. */
    fun seekTo(time: Int, onProgress: (Float) -> Unit) {
        val index = indexAt(time)
        var progress = 0.0f
        if (index in 0 until lastIndex()) {
            val inTransition = time - getSlideStartTime(index) - slides[index].imageDuration
            if (inTransition > 0) progress = inTransition.toFloat() / transitionDuration
        }
        onProgress(progress)
    }

    /** Moves currentIndex to the slide at time; true when that is another slide. */
    fun isSlideChanged(time: Int): Boolean {
        val index = indexAt(time)
        val changed = index != currentIndex
        currentIndex = index
        return changed
    }

    /** The slide at index and the next one (itself for the last), with the slide's transition. */
    fun getFrameData(index: Int, progress: Float = 0.0f): FrameData {
        val from = slides[index]
        val to = if (index < lastIndex()) slides[index + 1] else from
        return FrameData(
            from.renderBitmap(), to.renderBitmap(), progress, from.transition,
            SlideDirection.valueOf(from.filterName), SlideDirection.valueOf(to.filterName),
            from.intensity, to.intensity
        )
    }

    /** Starts an export from the first slide. */
    fun prepare() {
        currentIndex = 0
    }

    /** Hands onLoad the slides the frame at time needs: the current one and the next. */
    fun loadFrame(time: Int, onLoad: (Int, SlideData) -> Unit) {
        val index = indexAt(time)
        if (index < 0) return
        onLoad(index, slides[index])
        if (index < lastIndex()) onLoad(index + 1, slides[index + 1])
    }

    /** Hands onDraw the frame at time, with its transition progress. */
    fun drawFrame(time: Int, onDraw: (FrameData) -> Unit) {
        val index = indexAt(time)
        if (index < 0) return
        currentIndex = index
        seekTo(time) { progress -> onDraw(getFrameData(index, progress)) }
    }

    companion object {
        const val TRANSITION_DURATION = 1000
    }
}
