package app.component;

import androidx.lifecycle.h0_2;

import app.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedC;
    /**
     * Starts null and nothing in this class assigns it, so the caller must set it before use.
     */
    public h0_2 viewModelStore;
    public final SingletonComponentImpl singletonC;

    public ViewModelComponentBuilderImpl(
            SingletonComponentImpl singletonC,
            ActivityRetainedComponentImpl activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

}
