/*
 * Fragment-level component returned by FragmentComponentImpl.build(). It injects FrameListFragment
 * with the singleton's shared HomeViewModelHolder, the same instance the activities receive as
 * configApp.
 */
package app.component;

import app.frame2.FrameListFragment;

public final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
    public final SingletonComponentImpl singletonC;
    public final ViewModelComponentImpl viewModelC;

    public ViewWithFragmentComponentImpl(
            SingletonComponentImpl singletonC, ViewModelComponentImpl viewModelC) {
        this.singletonC = singletonC;
        this.viewModelC = viewModelC;
    }

    @Override
    public final void inject(FrameListFragment frameListFragment) {
        frameListFragment.configApp = singletonC.providePreferenceHelperProvider.get();
    }
}
