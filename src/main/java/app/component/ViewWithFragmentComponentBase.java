package app.component;

import app.frame2.FragmentComponent;
import app.generated.GeneratedComponent;

/**
 * Lets ViewWithFragmentComponentImpl act as the FragmentComponent that injects FrameListFragment.
 */
public abstract class ViewWithFragmentComponentBase
        implements FragmentComponent,
        GeneratedComponent {
}
