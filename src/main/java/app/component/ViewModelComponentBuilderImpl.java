/*
 * Builder that Hilt's ViewModel factory uses before it creates a Hilt ViewModel.
 * ViewModelComponentImpl.getHiltInternalFactoryFactory creates it with the singleton and retained
 * components. It takes the SavedStateHandle and lifecycle through fluent setters, and build()
 * returns a new ViewModelFactoriesImpl.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedC;
    public SavedStateHandle viewModelStore;
    public final SingletonComponentImpl singletonC;

    public ViewModelComponentBuilderImpl(
            SingletonComponentImpl singletonC,
            ActivityRetainedComponentImpl activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.viewModelStore = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Each build() yields a separate factories object with its own providers, while the
        // objects those providers reach come from the shared singleton component.
        return new ViewModelFactoriesImpl(singletonC, activityRetainedC);
    }

}
