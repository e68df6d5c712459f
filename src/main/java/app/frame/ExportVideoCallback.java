/*
 * Handles the first ExportEngine pass of an export, whose progress fills 0 to 90 of the bar. On
 * completion, a music track or a speed other than 1 hands off to changeAudioVideo for a second
 * pass. Otherwise the exported videoPath becomes the output and SUCCESS is posted. Steps that
 * touch the model's results run only while model.finished is true.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel;

import codec.ExportEngine;
import app.project.ExportConfig;

public final class ExportVideoCallback implements ExportEngine.Listener {
    public final ExportVideoEditViewModel model;
    public final ExportConfig config;

    public ExportVideoCallback(ExportVideoEditViewModel model, ExportConfig config) {
        this.model = model;
        this.config = config;
    }

    @Override
    public final void onCompleted() {
        MusicItem musicItem = this.config.musicItem;
        boolean hasMusic = false;
        if (musicItem != null) {
            String path = musicItem.getPath();
            if (path != null && path.length() > 0) {
                hasMusic = true;
            }
        }
        // Music or a speed change needs a second pass over the exported video
        if (hasMusic || !(this.config.speed == 1.0F)) {
            // This branch sets neither the output path nor SUCCESS. For example, speed 1.5F with
            // no music still goes through changeAudioVideo, because the speed is compared exactly.
            if (this.model.finished) {
                ExportVideoEditViewModel.changeAudioVideo(this.model);
            }
            return;
        }
        this.model.setOutputPath(this.model.videoPath);
        if (this.model.finished) {
            this.model.insertVideoIntoMediaStore(MyApp.Companion.getInstance(), this.model.outputPath);
            this.model.status.setValue(EditExportState.SUCCESS);
        }
    }

    @Override
    public final void onFailed() {
        this.model.status.setValue(EditExportState.ERROR);
    }

    @Override
    public final void onProgress(double d) {
        // d = 0.5 gives 45, and d = 1 gives 90, the top of this pass's band.
        this.model.progressValue = kotlin.math.MathKt.roundToInt(d * ((double) 90));
        int i = this.model.progressValue;
        if (1 <= i && i < 91 && this.model.finished) {
            this.model.progress.setValue(Integer.valueOf(i));
        }
    }
}
