/*
 * A click handler bound to a fragment, a video and the popup it was opened from. On click it calls
 * EffectVideoActivity.Companion.start with the fragment's context and the video, then dismisses
 * the popup, so choosing this menu entry both opens the next screen and closes the menu.
 */
package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyEffectAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final MyVideoCreatedFragment $owner;
    public final PopupWindow $popupWindow;
    public final Video $video;

    public ApplyEffectAction(MyVideoCreatedFragment myVideoCreatedFragment, Video video, PopupWindow popupWindow) {
        super(1);
        this.$owner = myVideoCreatedFragment;
        this.$video = video;
        this.$popupWindow = popupWindow;
    }

    @Override
    public final Unit invoke(View obj) {
        // The clicked view is not used; only its null check runs, throwing if the view is null.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // requireContext() throws if the fragment is no longer attached, and the popup is then
        // left open because dismiss() is never reached.
        EffectVideoActivity.Companion.start(this.$owner.requireContext(), this.$video);
        this.$popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
