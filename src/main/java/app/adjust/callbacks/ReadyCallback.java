/*
 * No-argument callback for a ThumbnailSortFragment. It posts work to the fragment's sort sheet
 * content view so that the work runs on the view's message queue after the current pass. If the
 * binding or its content view is not available yet, it returns without posting anything.
 */
package app.adjust.callbacks;

import android.view.View;

import app.binding.BottomSheetSortBinding;

import app.media2.FragmentRunnable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReadyCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ThumbnailSortFragment host;

    public ReadyCallback(ThumbnailSortFragment host) {
        super(0);
        this.host = host;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        BottomSheetSortBinding binding;
        ThumbnailSortFragment fragment = this.host;
        binding = (BottomSheetSortBinding) fragment.binding;
        // A null binding means the sheet's views are gone or not yet inflated, so there is nothing
        // to post to.
        if(binding==null)return Unit.INSTANCE;
            View contentView = binding.contentView;
            if(contentView==null)return Unit.INSTANCE;
        contentView.post(new FragmentRunnable(fragment, 6));

        return Unit.INSTANCE;
    }
}
