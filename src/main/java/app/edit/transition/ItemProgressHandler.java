/*
 * Sets the current slide's image duration to the received value, then updates the total, reloads
 * the thumbnails from the slide list and seeks to the end.
 */
package app.edit.transition;

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

public final class ItemProgressHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final EditToolFragment tool;

    @Override
    public final kotlin.Unit invoke(Integer value) {
        int it = ((Number) value).intValue();
        EditToolFragment tool = this.tool;
        EditVideoViewModel vm = tool.getViewModel();
        // The total is read before the slide changes and passed to updateTotalDuration, so the
        // view model gets the old value.
        int currentTotalDuration = vm.getTotalDuration();
        int currentSlideIndex = vm.getCurrentSlideIndex();
        // The current slide index must be a valid position in slides, or this call fails before
        // anything else runs.
        vm.getSlideShow().slides.get(currentSlideIndex).setImageDuration(it);
        vm.updateTotalDuration(currentTotalDuration);
        tool.getThumbAdapter().setItems(tool.getViewModel().getSlideShow().slides);
        tool.getViewModel().seekToEnd();
        return kotlin.Unit.INSTANCE;
    }

    public ItemProgressHandler(EditToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
