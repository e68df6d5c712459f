/*
 * A popup menu action that removes one audio item through MyAlroZoFragment.deleteAudios and then
 * closes the menu.
 */
package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

/**
 * Deletes the single audio this menu was opened for. It is passed to deleteAudios as a one-element
 * array through arrayListOf.
 */
public final class AudioAddClickListener implements View.OnClickListener {
    public final MyAlroZoFragment fragment;
    public final Audio audio;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        MyAlroZoFragment fragment = this.fragment;
        Audio audio = this.audio;
        PopupWindow popupWindow = this.popupWindow;
        int i = MyAlroZoFragment.placeholder;
        // Each check reports a Kotlin parameter name; a null field throws here, before anything is
        // deleted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audio, "$videoModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // deleteAudios takes a list, so the single audio is wrapped in a one-element ArrayList,
        // e.g. [audio].
        fragment.deleteAudios(kotlin.collections.CollectionsKt.arrayListOf(new Audio[]{audio}));
        // The popup is dismissed only after deleteAudios returns; dismissing it runs any dismiss
        // listener registered on the popup.
        popupWindow.dismiss();
    }

    public AudioAddClickListener(MyAlroZoFragment alroZoFragment, Audio audio, PopupWindow popupWindow) {
        this.fragment = alroZoFragment;
        this.audio = audio;
        this.popupWindow = popupWindow;
    }
}
