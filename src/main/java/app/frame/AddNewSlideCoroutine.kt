/*
 * Appends one slide per picked image to the current slideshow, choosing each slide's transition
 * from the slideshow's transition group. Then, on the IO dispatcher, it recomputes the total
 * duration, seeks to the end and refreshes the preview. The seek boundary flag is set at the start
 * and stays set here.
 */
package app.frame

import app.media.TransitionUtils
import com.dorvetor.videoslideshow.videomaker.model.ImageItem
import com.dorvetor.videoslideshow.videomaker.model.SlideData
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditVideoViewModel.addNewSlide(
    imageItems: ArrayList<ImageItem>,
) {
    isSeekBoundary.value = true
    
    // The duration before any slide is added; the new total is built on top of it.
    val lastDur = getTotalDuration()
    
    val slideShow = this.slideShow
    
    val pathList = ArrayList(imageItems.map { it.path })
    // This throws if the aspect ratio has not been set, and every new slide sizes its canvas from
    // it.
    val aspectRatio = this.aspectRatio.value!!
    
    val transitionGroup = slideShow.transitionId
    var transition: GSTransition
    
    // Groups above 100 cycle through a preset list, groups below 99 reuse the first slide's
    // transition, and 99 or 100 pick a random transition per image.
    when {
        transitionGroup > 100 -> {
            val transitionIds = TransitionUtils.getPresetList(transitionGroup)
            var index = -1
            for (path in pathList) {
                // The index wraps around the preset list: with 3 preset ids and 5 images, the
                // slides get the ids at 0, 1, 2, 0, 1.
                if (index < transitionIds.size - 1) {
                    index++
                }else{
                    index = 0
                }
                transition = TransitionUtils.createTransition(transitionIds[index])
                // Each new slide takes the first slide's image duration, so the slideshow must
                // already hold at least one slide.
                slideShow.slides.add(
                    SlideData(
                        path,
                        transition,
                        slideShow.slides[0].imageDuration,
                    ).apply {
                        setCanvasSizeFromData(aspectRatio)
                    }
                )
            }
        }
        transitionGroup < 99 -> {
            for (path in pathList) {
                // Every added slide shares the same transition object as the first slide.
                transition = slideShow.slides[0].transition
    
                slideShow.slides.add(
                    SlideData(
                        path,
                        transition,
                        slideShow.slides[0].imageDuration,
                    ).apply {
                        setCanvasSizeFromData(aspectRatio)
                    }
                )
            }
        }
        else -> {
            for (path in pathList) {
                transition = TransitionUtils.randomTransition()
    
                slideShow.slides.add(
                    SlideData(
                        path,
                        transition,
                        slideShow.slides[0].imageDuration,
                    ).apply {
                        setCanvasSizeFromData(aspectRatio)
                    }
                )
            }
        }
    }
    
    withContext(Dispatchers.IO) {
        updateTotalDuration(lastDur)
    
        // Each image adds a slide duration and a transition: lastDur 6000, slide 3000, transition
        // 1000, two images gives 6000 + 6000 + 2000 = 14000.
        val totalDur = lastDur +
            (slideDuration.value!! * imageItems.size) +
                (this@addNewSlide.slideShow.transitionDuration * imageItems.size)
    
        totalDurationState.value = totalDur
        this@addNewSlide.slideShow.totalDuration = totalDur
    
        // Seeks to the end of the extended slideshow before the preview is redrawn.
        seekToEnd()
    
        this@addNewSlide.refreshPreview()
    }
}
