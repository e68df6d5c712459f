/*
 * Fragment-level builder created by ViewModelComponentImpl.fragmentComponentBuilder. It carries
 * the singleton, retained and activity-level components and records the fragment through a fluent
 * setter. Its build() produces a ViewWithFragmentComponentImpl, which injects fragments.
 */
package app.component;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponentImpl implements FragmentComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedC;
    public Fragment fragment;
    public final SingletonComponentImpl singletonC;
    public final ViewModelComponentImpl viewModelC;

    public FragmentComponentImpl(
            SingletonComponentImpl singletonC,
            ActivityRetainedComponentImpl activityRetainedC,
            ViewModelComponentImpl viewModelC) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.viewModelC = viewModelC;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // Returns this so the call can be chained straight into build(), as Hilt's builder
        // interface expects.
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponent build() {
        return new ViewWithFragmentComponentImpl(singletonC, viewModelC);
    }

}
