/*
 * Toggles the album list of the video picker screen on each click. When the activity reports the
 * list hidden, the listener marks it visible, paints the toolbar black, slides the album
 * RecyclerView in from the top over 200 ms and switches the arrow to the up icon. Otherwise it
 * leaves hiding to the activity's hideAlbumList. The visibility flag lives on the activity, so
 * this listener keeps no state of its own.
 */
package app.listeners;

import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;

import java.util.concurrent.TimeUnit;

import binding.ActivityPickVideoNewBinding;
import app.extension.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumToggleClickListener implements View.OnClickListener {
    public final PickVideoActivityNew activity;

    public AlbumToggleClickListener(PickVideoActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PickVideoActivityNew this$0 = activity;
        PickVideoActivityNew.Companion companion = PickVideoActivityNew.Companion;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (!this$0.getAlbumVisible()) {
            // The flag is set before the animation starts, so a second click during the 200 ms
            // slide already takes the hide branch.
            this$0.setAlbumVisible(true);
            ActivityPickVideoNewBinding pickBinding = (ActivityPickVideoNewBinding) this$0.binding;
            Intrinsics.checkNotNull(pickBinding);
            pickBinding.toolBar.getRoot().setBackgroundResource(R.color.black);

            Transition transition = new Slide(Gravity.TOP);
            transition.setDuration(TimeUnit.MILLISECONDS.toMillis(200));

            pickBinding = (ActivityPickVideoNewBinding) this$0.binding;
            Intrinsics.checkNotNull(pickBinding);
            // Targeting rvAlbum's id limits the slide to that one view, even though the transition
            // watches the whole groupAlbum.
            transition.addTarget(pickBinding.rvAlbum.getId());
            ActivityPickVideoNewBinding binding1 = (ActivityPickVideoNewBinding) this$0.binding;
            Intrinsics.checkNotNull(binding1);
            // beginDelayedTransition must run before rvAlbum is shown, so that the visibility
            // change inside groupAlbum is captured and animated instead of appearing at once.
            TransitionManager.beginDelayedTransition(binding1.groupAlbum, transition);

            ActivityPickVideoNewBinding binding2 = (ActivityPickVideoNewBinding) this$0.binding;
            Intrinsics.checkNotNull(binding2);
            RecyclerView rvAlbum = binding2.rvAlbum;
            Intrinsics.checkNotNullExpressionValue(rvAlbum, "binding.rvAlbum");

            ViewUtils.show(rvAlbum);

            this$0.setArrowIcon(R.drawable.ic_baseline_arrow_drop_up_24);
        } else {
            this$0.hideAlbumList();
        }
    }
}
