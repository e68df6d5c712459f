/*
 * Abstract root component type that combines the application injector, Hilt's singleton component
 * marker and the application-level entry points Hilt queries: the fragment getContext flag set,
 * and the builders for service and activity-retained components. SingletonComponentImpl supplies
 * the method bodies.
 */
package app.component;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import inject.MyApp_GeneratedInjector;

public abstract class SingletonComponentBase
        implements MyApp_GeneratedInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
}
