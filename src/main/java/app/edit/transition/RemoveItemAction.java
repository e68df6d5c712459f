package app.edit.transition;

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

public final class RemoveItemAction extends te.h_2 implements se.a_2 {
    public final EditToolFragment tool;

    @Override
    public final Object c() {
        EditVideoViewModel vm = this.tool.getViewModel();
        int loc = vm.getCurrentSlideIndex();
        int locFinal = loc;
        if (loc >= vm.slideShow.getSlideCount() - 1) {
            locFinal = loc - 1;
        }

        vm.cancelPreviewJob();
        vm.slideShow.slides.remove(loc);
        vm.renderSlideAtPosition(locFinal);
        vm.updateTotalDuration(-1);
        vm.loadingEvent.k(Boolean.TRUE);
        return he.k_2.a;
    }

    public RemoveItemAction(EditToolFragment tool) {
        super(0);
        this.tool = tool;
    }
}
