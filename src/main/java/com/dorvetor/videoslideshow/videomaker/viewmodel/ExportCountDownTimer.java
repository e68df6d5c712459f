/*
 * CountDownTimer that paces the progress shown during an export and, when it finishes, starts the
 * next step. Ticks arrive every 500 ms. Each tick pushes the smaller of a time-based percentage
 * and the view model's progressValue into its progress flow. onFinish sets the view model's
 * finished flag. It then either reports success for outputPath or hands over to
 * ExportVideoEditViewModel.changeAudioVideo to rebuild the audio.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel;

import android.os.CountDownTimer;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import app.frame.EditExportState;

public final class ExportCountDownTimer extends CountDownTimer {
    public final ExportVideoEditViewModel viewModel;
    public final boolean withAudio;

    public ExportCountDownTimer(long millisInFuture, ExportVideoEditViewModel exportVideoEditViewModel, boolean withAudio) {
        super(millisInFuture, 500);
        this.viewModel = exportVideoEditViewModel;
        this.withAudio = withAudio;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("DEV123", "onTick: " + millisUntilFinished);
        // Example: with 6000 ms left this gives 100 - 6000/100 = 40. A 10000 ms timer starts near
        // 0 and a 9000 ms one near 10.
        long percent = 100 - millisUntilFinished / 100;
        ExportVideoEditViewModel vm = viewModel;
        int current = vm.progressValue;
        // Shown progress follows the timer but never runs ahead of the real progress
        if (current < percent) {
            viewModel.progress.setValue(current);
        } else {
            viewModel.progress.setValue((int) percent);
        }
    }

    @Override
    public void onFinish() {
        ExportVideoEditViewModel vm = viewModel;
        // finished must be set before the checks below, because the command callbacks read it to
        // decide whether they may push progress and report success.
        vm.finished = true;
        if (withAudio) {
            MusicItem musicItem = vm.dataSave.musicItem;
            String audioPath = musicItem != null ? musicItem.getPath() : null;
            boolean hasMusic = audioPath != null && audioPath.length() > 0;
            // Audio is left as it is only when there is no music path and the video volume is
            // exactly 1.0; any other case rebuilds the audio.
            if (!hasMusic && vm.dataSave.videoVolume == 1.0f) {
                if (vm.outputPath.length() > 0) {
                    viewModel.scanMediaFile(MyApp.Companion.getInstance(), viewModel.outputPath);
                    viewModel.status.setValue(EditExportState.SUCCESS);
                }
                return;
            }
            ExportVideoEditViewModel.changeAudioVideo(viewModel);
        } else if (vm.outputPath.length() > 0) {
            viewModel.scanMediaFile(MyApp.Companion.getInstance(), viewModel.outputPath);
            viewModel.status.setValue(EditExportState.SUCCESS);
        }
    }
}
