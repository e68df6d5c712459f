/*
 * One click handler serves four screens, chosen by type, with target cast to the matching class.
 * Type 0 opens or closes the album list on the photo picker. Type 1 toggles video playback. Type 2
 * shows a ConfirmDialog about discarding text edits. Any other value shows a save-or-exit
 * ConfirmDialog on the transition screen. This class holds no state of its own beyond type and
 * target.
 */
package app.listeners;

import android.content.Context;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.VideoPlayerActivity;

import app.binding.ActivityPickPhotoBinding;
import app.dialog.ConfirmDialog;
import app.extension.ViewUtils;
import androidx.viewbinding.ViewBinding;
import textedit.EditTextFragment;
import textedit.RestoreStickerStyle;
import ui.transition.TransitionFragment;
import ui.transition.TransitionExitAction;
import ui.transition.TransitionSaveAction;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public void onClick(View paramView) {
        switch (type) {
            case 0 :
                final PickPhotoActivity activity1 = (PickPhotoActivity) target;
                PickPhotoActivity.Companion variable = PickPhotoActivity.Companion;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // Expanding marks the album open, darkens the toolbar and then slides the album
                // list in; collapsing is left entirely to hideAlbum.
                if(!activity1.isAlbumExpanded()){
                    activity1.setAlbumExpanded(true);
                    ViewBinding binding = activity1.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ActivityPickPhotoBinding) binding).toolBar.getRoot().setBackgroundResource(R.color.black);
                    // 48 is Gravity.TOP, so the list slides in from the top edge over 200 ms.
                    Transition transition = new Slide(48);
                    transition.setDuration(200);
                    ViewBinding binding1 = activity1.binding;
                    Intrinsics.checkNotNull(binding1);
                    // addTarget limits the slide to rvAlbum, so other children of groupAlbum
                    // change without this animation.
                    transition.addTarget(((ActivityPickPhotoBinding) binding1).rvAlbum.getId());
                    ViewBinding binding2 = activity1.binding;
                    Intrinsics.checkNotNull(binding2);
                    // beginDelayedTransition must run before the list is shown, so that the
                    // visibility change below is what gets animated.
                    TransitionManager.beginDelayedTransition(((ActivityPickPhotoBinding) binding2).groupAlbum, transition);
                    ViewBinding binding3 = activity1.binding;
                    Intrinsics.checkNotNull(binding3);
                    RecyclerView j = ((ActivityPickPhotoBinding) binding3).rvAlbum;
                    Intrinsics.checkNotNullExpressionValue(j, "binding.rvAlbum");
                    ViewUtils.show(j);
                    // The arrow icon switches to the up-pointing drawable while the list is open.
                    activity1.setArrowIcon(R.drawable.ic_baseline_arrow_drop_up_24);
                }else{
                    activity1.hideAlbum();
                }
                break;

            case 1 :
                final VideoPlayerActivity activity2 = (VideoPlayerActivity) target;
                VideoPlayerActivity.Companion companion = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Flips playback. The auto-hide timer for the controls is scheduled only when
                // playback ends up running.
                if (activity2.isPlaying()) activity2.setPlaying(false);
                else activity2.setPlaying(true);
                if(activity2.isPlaying()) activity2.scheduleHideControls();
                break;

            case 2 :
                final EditTextFragment fragment1 = (EditTextFragment) target;
                int integer = EditTextFragment.INITIAL_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this branch relies on the fragment still being attached.
                Context context = fragment1.requireContext();
                String string = fragment1.requireContext().getString(R.string.noti_discard_changes);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri…ing.noti_discard_changes)");
                RestoreStickerStyle restoreStickerStyle = new RestoreStickerStyle(fragment1);
                // Only the last slot gets an action, RestoreStickerStyle, while the third and
                // fourth arguments are an empty string and null, unlike the save-or-exit dialog
                // below.
                ConfirmDialog dialog = new ConfirmDialog(context,string,"",null,restoreStickerStyle);
                dialog.show();
                break;

            default :
                final TransitionFragment fragment6 = (TransitionFragment) target;
                int i = TransitionFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                Context context2 = fragment6.requireContext();
                String string2 = fragment6.getString(R.string.noti_warning);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.noti_warning)");
                String string3 = fragment6.getString(R.string.noti_save_exit);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.noti_save_exit)");
                TransitionExitAction exitAction = new TransitionExitAction(fragment6);
                TransitionSaveAction saveAction = new TransitionSaveAction(fragment6);
                // The exit action is passed before the save action, and setButtonLabels below
                // gives the labels from tv_exit and tv_save in that same order.
                ConfirmDialog dialog2 = new ConfirmDialog(context2, string2, string3, exitAction, saveAction);
                dialog2.setButtonLabels(fragment6.getString(R.string.tv_exit), fragment6.getString(R.string.tv_save));
                dialog2.show();
                break;
        }
    }

    /**
     * target's class must match type: 0 is PickPhotoActivity, 1 is VideoPlayerActivity, 2 is
     * EditTextFragment, and any other value is TransitionFragment. A mismatch only throws when
     * clicked.
     */
    public MultiActionClickListener(final Object a1, final int type) {
        this.type = type;
        target = a1;
    }
}
