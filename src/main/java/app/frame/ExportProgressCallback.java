/*
 * Maps an ExportEngine run straight onto the view model: progress as a percent, the input
 * videoPath as the final output, and the media store insert plus SUCCESS on completion. Both the
 * insert and the progress posts happen only while model.finished is true. Status is set to
 * EXPORTING on every progress call, whatever that flag holds.
 */
package app.frame;

import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel;

import codec.ExportEngine;

public final class ExportProgressCallback implements ExportEngine.Listener {
    public final ExportVideoEditViewModel model;

    public ExportProgressCallback(ExportVideoEditViewModel model) {
        this.model = model;
    }

    @Override
    public final void onCompleted() {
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
        this.model.status.setValue(EditExportState.EXPORTING);
        Log.e("mroe", "onProgress: " + d);
        // d is a fraction: 0.425 becomes 42.5, which rounds to 43. progressValue is stored even
        // when it is not posted.
        this.model.progressValue = kotlin.math.MathKt.roundToInt(d * ((double) 100));
        int i = this.model.progressValue;
        if (1 <= i && i < 101 && this.model.finished) {
            this.model.progress.setValue(Integer.valueOf(i));
        }
    }
}
