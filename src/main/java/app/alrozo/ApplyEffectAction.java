package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import he.k_2;
import k3.f_2;
import te.h_2;

public final class ApplyEffectAction extends h_2 implements se.l_2 {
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
    public final Object b(Object obj) {
        f_2.h((View) obj, "it");
        // Opens the effect screen for the captured video, then dismisses the popup; if start
        // throws, the popup stays open because dismiss is never reached.
        EffectVideoActivity.companion.start(this.$owner.V(), this.$video);
        this.$popupWindow.dismiss();
        return k_2.a;
    }
}
