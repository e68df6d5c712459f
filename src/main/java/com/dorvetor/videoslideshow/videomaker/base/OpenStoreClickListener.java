/*
 * Kotlin one-argument function that opens the store listing for the package name held in the
 * package_name_photo string resource, using the activity it was built with.
 */
package com.dorvetor.videoslideshow.videomaker.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

import app.extension.ContextExKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenStoreClickListener extends Lambda implements Function1 {
    public final BaseActivity<ViewBinding> activity;

    public OpenStoreClickListener(BaseActivity<ViewBinding> baseActivity) {
        // Arity 1 tells the Kotlin lambda base class that this function takes a single argument.
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        BaseActivity<ViewBinding> baseActivity = this.activity;
        String string = baseActivity.getString(R.string.package_name_photo);
        ContextExKt.openPlayStore(baseActivity, string);
        return Unit.INSTANCE;
    }
}
