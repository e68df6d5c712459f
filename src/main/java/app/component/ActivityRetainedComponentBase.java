package app.component;

import app.components.ActivityRetainedComponent;
import app.generated.GeneratedComponent;

/**
 * Collects the interfaces that ActivityRetainedComponentImpl must implement as the retained
 * component.
 */
public abstract class ActivityRetainedComponentBase
        implements ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponent {
}
