/*
 * Creates the app's singleton component through a builder that stores the application context
 * module and passes it to SingletonComponentImpl.
 */
package com.dorvetor.videoslideshow.videomaker.app;

import app.component.SingletonComponentImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Builds the application component (app/component) from the application context module. */
public final class DaggerMyApp_HiltComponents_SingletonC {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        /**
         * Returns the same builder so calls can be chained; a later call replaces the stored
         * module.
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            this.applicationContextModule = module;
            return this;
        }

        public SingletonComponentImpl build() {
            return new SingletonComponentImpl(applicationContextModule);
        }
    }
}
