package app.component;

import android.app.Activity;

import app.builders.ActivityComponentBuilder;

public final class ActivityComponentImpl implements ActivityComponentBuilder {
    /**
     * Starts null and this class never assigns it, so whoever builds the component must set it.
     */
    public Activity activity;
    public final ActivityRetainedComponentImpl activityRetainedC;
    public final SingletonComponentImpl singletonC;

    public ActivityComponentImpl(
            SingletonComponentImpl singletonC,
            ActivityRetainedComponentImpl activityRetainedC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
    }
}
