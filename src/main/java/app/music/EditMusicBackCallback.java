/*
 * Handles back presses in the music editor and is enabled from construction. It first pauses
 * playback. If a cut is still being applied, it asks for confirmation through a ConfirmDialog that
 * carries a CancelSplitAction. Otherwise it puts back the volumes and speed saved in
 * originDataMusic, resets the item's audio range and closes the editor.
 */
package app.music;

import android.content.Context;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import app.dialog.ConfirmDialog;

public final class EditMusicBackCallback extends OnBackPressedCallback {

    public final EditMusicBottomFragment fragment;

    public EditMusicBackCallback(EditMusicBottomFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        EditVideoViewModel viewModel = fragment.getViewModel();
        viewModel.getPlayerManager().pause();
        // isPlaying is set by hand as well, so its observers see the stop even though pause is
        // called directly on the player.
        viewModel.isPlaying().setValue(Boolean.FALSE);
        Log.d("MusicLog", "EditMusicBottomFragment_handleOnBackPressed_55: isSplitting = " + fragment.isApplyingCut);
        if (fragment.isApplyingCut) {
            // A split is still running: ask before leaving
            Context context = fragment.requireContext();
            CancelSplitAction onConfirm = new CancelSplitAction(fragment);
            String title = context.getString(R.string.noti_warning);
            String message = context.getString(R.string.cancel_split_audio_message);
            // CancelSplitAction checks isApplyingCut again when it runs, so if the cut finishes
            // while the dialog is open it leaves the editor alone.
            ConfirmDialog dialog = new ConfirmDialog(context, title, message, null, onConfirm);
            dialog.setButtonLabels(fragment.getString(R.string.tv_no), fragment.getString(R.string.tv_yes));
            dialog.show();
        } else {
            // Restore the music settings that were active when the editor opened
            MusicItem music = fragment.getViewModel().getPlayerManager().getMusicItem();
            music.resetAudioRange();
            fragment.getViewModel().setMusicVolume(fragment.originDataMusic.musicVolume);
            fragment.getViewModel().setVideoVolume(fragment.originDataMusic.videoVolume);
            fragment.getViewModel().setPlaybackSpeed(fragment.originDataMusic.getSpeed());
            fragment.dismissFragment();
        }
    }
}
