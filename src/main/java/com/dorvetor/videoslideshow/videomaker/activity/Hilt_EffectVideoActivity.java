package com.dorvetor.videoslideshow.videomaker.activity;

import androidx.lifecycle.q0_2;

import components.GeneratedComponentOwner;
import app.listeners.EffectInjector;
import viewbinding.ViewBinding;
import viewmodel.ViewModelFactories;

import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

public abstract class Hilt_EffectVideoActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentOwner {
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The inject listener goes to z0 during construction, ahead of any later setup.
     */
    public Hilt_EffectVideoActivity() {
        z0(new EffectInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    @Override
    public final q0_2.b_2 B0() {
        return ViewModelFactories.wrap(this, super.B0());
    }
}
