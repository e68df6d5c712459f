/*
 * Abstract base that joins an activity to Hilt. The constructor registers a MusicActivityInjector
 * built on this instance, generatedComponent creates a single ActivityComponentManager on first
 * demand and returns its component, and ViewModel factory lookup goes through Hilt's
 * DefaultViewModelFactories.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.listeners.MusicActivityInjector;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MusicActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread that skips the lock still sees either null or a completely built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The inject listener goes to addOnContextAvailableListener during construction, ahead of any later setup.
     */
    public Hilt_MusicActivity() {
        addOnContextAvailableListener(new MusicActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The check is repeated under the lock, so a second racing thread reuses the first
                // thread's manager instead of replacing it.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt as the delegate for its activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
