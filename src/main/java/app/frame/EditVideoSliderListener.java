package app.frame;

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

/**
 * Forwards each slider value to model.sliderValue as a float. Any Number is accepted.
 */
public final class EditVideoSliderListener extends te.h_2 implements se.l_2 {
    public final EditVideoViewModel model;

    public EditVideoSliderListener(EditVideoViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object b(Object o) {
        float value = ((Number) o).floatValue();
        this.model.sliderValue.setValue(value);
        return he.k_2.a;
    }
}
