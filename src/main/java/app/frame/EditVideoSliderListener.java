/*
 * Function of one argument that takes a slider's numeric value, converts it to float and stores it
 * in the view model's sliderValue, returning Unit.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditVideoSliderListener extends Lambda implements Function1 {
    public final EditVideoViewModel model;

    public EditVideoSliderListener(EditVideoViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        float value = ((Number) o).floatValue();
        this.model.sliderValue.setValue(value);
        return Unit.INSTANCE;
    }
}
