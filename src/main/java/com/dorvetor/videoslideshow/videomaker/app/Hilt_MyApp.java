/*
 * Wires dependency injection into the application object. A component manager builds the singleton
 * component from the application context, and onCreate injects the application through that
 * component once, before the superclass's onCreate runs.
 */
package com.dorvetor.videoslideshow.videomaker.app;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import inject.MyApp_GeneratedInjector;

public abstract class Hilt_MyApp extends MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * Guards injection so it happens only once; onCreate sets it before injecting.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Called by the manager to build the component; the application itself is the context
            // handed to the context module.
            return DaggerMyApp_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(Hilt_MyApp.this))
                .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((MyApp_GeneratedInjector) generatedComponent()).injectMyApp();
        }
        super.onCreate();
    }
}
