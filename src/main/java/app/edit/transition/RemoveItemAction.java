/*
 * Removes the current slide and renders a neighbouring one in its place.
 */
package app.edit.transition;

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

public final class RemoveItemAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final EditToolFragment tool;

    @Override
    public final kotlin.Unit invoke() {
        EditVideoViewModel vm = this.tool.getViewModel();
        int loc = vm.getCurrentSlideIndex();
        int locFinal = loc;
        // With 3 slides at index 2, 2 >= 2, so index 1 is rendered after removal; at index 1 the
        // index stays 1, which now holds the former third slide.
        if (loc >= vm.getSlideShow().slideCount() - 1) {
            locFinal = loc - 1;
        }

        // The preview job is cancelled before the list changes.
        vm.cancelPreviewJob();
        vm.getSlideShow().slides.remove(loc);
        vm.renderSlideAtPosition(locFinal);
        // Passes -1 rather than a real total.
        vm.updateTotalDuration(-1);
        vm.getLoadingEvent().postValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }

    public RemoveItemAction(EditToolFragment tool) {
        super(0);
        this.tool = tool;
    }
}
