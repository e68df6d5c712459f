/*
 * Abstract fragment-level component type that joins the app's fragment injector interface with
 * Hilt's fragment component marker.
 */
package app.component;

import app.frame2.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentComponentBase
        implements FragmentComponent,
        dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent {
}
