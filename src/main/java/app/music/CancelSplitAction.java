/*
 * Runs when the user confirms abandoning an audio split: if a cut is still being applied it clears
 * the fragment's flag and closes the editor; otherwise it does nothing.
 */
package app.music;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CancelSplitAction extends Lambda implements Function0 {

    public final EditMusicBottomFragment fragment;

    public CancelSplitAction(EditMusicBottomFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (fragment.isApplyingCut) {
            fragment.isApplyingCut = false;
            fragment.dismissFragment();
        }
        return Unit.INSTANCE;
    }
}
