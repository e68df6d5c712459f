/*
 * Builder handed out by ActivityRetainedComponentImpl for each activity. It holds the shared
 * singleton and retained components and records the activity through a fluent setter. Its build()
 * returns a ViewModelComponentImpl, which acts as the activity-level component and injects
 * activity fields.
 */
package app.component;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentImpl implements ActivityComponentBuilder {
    public Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public final SingletonComponentImpl singletonC;

    public ActivityComponentImpl(
            SingletonComponentImpl singletonC,
            ActivityRetainedComponentImpl activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        return new ViewModelComponentImpl(singletonC, activityRetainedC);
    }
}
