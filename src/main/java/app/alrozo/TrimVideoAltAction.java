package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import he.k_2;
import k3.f_2;
import te.h_2;

public final class TrimVideoAltAction extends h_2 implements se.l_2 {
    public final MyVideoCreatedFragment $owner;
    public final PopupWindow $popupWindow;
    public final Video $video;

    public TrimVideoAltAction(MyVideoCreatedFragment myVideoCreatedFragment, Video video, PopupWindow popupWindow) {
        super(1);
        this.$owner = myVideoCreatedFragment;
        this.$video = video;
        this.$popupWindow = popupWindow;
    }

    @Override
    public final Object b(Object obj) {
        f_2.h((View) obj, "it");
        // Uses launchOld rather than launch; otherwise identical to TrimVideoAction, with the
        // popup dismissed only after the call returns normally.
        TrimVideoActivity.Companion.launchOld(this.$owner.V(), this.$video);
        this.$popupWindow.dismiss();
        return k_2.a;
    }
}
