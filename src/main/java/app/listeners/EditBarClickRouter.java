/*
 * One click listener shared by three screens, chosen by the kind number given at construction: 0
 * for EditImageActivity, 1 for EffectVideoActivity, and any other value for RenameDialog. The
 * target is held as Object and cast inside each branch, so kind and target must match or the cast
 * throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.binding.EditorBinding;
import app.dialog.RenameDialog;
import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;

public final class EditBarClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public EditBarClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditImageActivity editImageActivity = (EditImageActivity) this.target;
                int flags = EditImageActivity.DEFAULT_FLAGS;
                boolean bottomOneVisible = true;
                boolean bottomTwoVisible = ((EditorBinding) editImageActivity.binding).frameBottomTwo.getVisibility() == 0;
                // With neither bottom panel open, clear the tool selection instead of going back
                if (!bottomTwoVisible) {
                    if (((EditorBinding) editImageActivity.binding).frameBottomOne.getVisibility() != 0) {
                        bottomOneVisible = false;
                    }
                    // Worked cases: with panel two visible the click goes straight to onAdLoaded.
                    // With panel two hidden and panel one visible it also reaches onAdLoaded. With
                    // both hidden the selected sticker id is reset to -1 and nothing else runs.
                    if (!bottomOneVisible) {
                        editImageActivity.getViewModel().setSelectedStickerId(-1);
                        return;
                    }
                }
                editImageActivity.onAdLoaded();
                return;
            case 1:
                EffectVideoActivity effectVideoActivity = (EffectVideoActivity) this.target;
                // Toggles playback: it pauses while the video plays and plays otherwise.
                if (effectVideoActivity.getVideoPlayer().isPlaying()) {
                    effectVideoActivity.setPlaying(false);
                    return;
                } else {
                    effectVideoActivity.setPlaying(true);
                    return;
                }
            default:
                // Every kind other than 0 and 1 lands here, so an unexpected kind paired with a
                // non-dialog target fails at this cast.
                RenameDialog renameDialog = (RenameDialog) this.target;
                int flag = RenameDialog.DEFAULT_FLAG;
                // Clears the entered name to an empty string.
                renameDialog.setName("");
                return;
        }
    }
}
