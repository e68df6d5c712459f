/*
 * Component that outlives an activity's configuration changes, created by the builder from
 * SingletonComponentImpl.retainedComponentBuilder. It hands out activity builders that carry
 * itself and the singleton component. It also exposes one retained lifecycle object per instance.
 */
package app.component;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl
        extends ActivityRetainedComponentBase {
    public Provider activityRetainedLifecycleProvider;
    public final ActivityRetainedComponentImpl activityRetained = this;
    public final SingletonComponentImpl singletonC;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonC) {
        this.singletonC = singletonC;
        // DoubleCheck memoizes the provider, so every getActivityRetainedLifecycle() call on this
        // instance returns the same RetainedLifecycleImpl.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentImpl(this.singletonC, this.activityRetained);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Builds a fresh lifecycle on each call; only the DoubleCheck wrapper in the
            // constructor makes it one per component.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
