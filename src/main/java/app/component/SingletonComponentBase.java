package app.component;

import app.entrypoint.SingletonEntryPoint;
import app.generated.GeneratedComponent;

/**
 * Collects the application-level entry points that SingletonComponentImpl implements.
 */
public abstract class SingletonComponentBase
        implements ApplicationEntryPoint,
        SingletonEntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2,
        GeneratedComponent {
}
