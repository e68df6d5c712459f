package app.edit.transition;

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

public final class ItemProgressHandler extends te.h_2 implements se.l_2 {
    public final EditToolFragment tool;

    @Override
    public final Object b(Object value) {
        int it = ((Number) value).intValue();
        EditToolFragment tool = this.tool;
        EditVideoViewModel vm = tool.getViewModel();
        // This is read before setDuration changes the slide, so updateTotalDuration receives the
        // total from before this change.
        int currentTotalDuration = vm.getTotalDuration();
        int currentSlideIndex = vm.getCurrentSlideIndex();
        vm.slideShow.slides.get(currentSlideIndex).setDuration(it);
        vm.updateTotalDuration(currentTotalDuration);
        // The thumbnails are rebuilt from the updated slide list before seeking.
        tool.getThumbAdapter().setItems(tool.getViewModel().slideShow.slides);
        tool.getViewModel().seekToEnd();
        return he.k_2.a;
    }

    public ItemProgressHandler(EditToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
