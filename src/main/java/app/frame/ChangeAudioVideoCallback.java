/*
 * Turns the callbacks of the CommandRunner pass run after the first export into status, progress
 * and output-path updates on the shared ExportVideoEditViewModel. Its progress fills the 90 to 100
 * band that follows the 0 to 90 band reported by ExportVideoCallback. On completion the result is
 * inserted into the media store and the intermediate file is deleted. On failure any partial
 * output is removed.
 */
package app.frame;

import android.util.Log;
import android.webkit.URLUtil;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel;

import java.io.File;

import app.media.StoragePaths;
import command.CommandRunner;

public final class ChangeAudioVideoCallback implements CommandRunner.Listener {
    public final ExportVideoEditViewModel model;
    public final String outputPath;

    public ChangeAudioVideoCallback(ExportVideoEditViewModel model, String outputPath) {
        this.model = model;
        this.outputPath = outputPath;
    }

    @Override
    public final void onCanceled() {
        Log.e("mroe", "onCanceled_changeAudioVideo: ");
        this.model.status.setValue(EditExportState.CANCEL);
    }

    @Override
    public final void onCompleted() {
        Log.e("mroe", "onCompleted_changeAudioVideo: ");
        this.model.setOutputPath(this.outputPath);
        this.model.insertVideoIntoMediaStore(MyApp.Companion.getInstance(), this.model.outputPath);
        this.model.status.setValue(EditExportState.SUCCESS);
        StoragePaths storagePaths = StoragePaths.INSTANCE;
        String videoEffectDir = StoragePaths.videoEffectDir;
        // Removes the intermediate file of the first export pass
        File effectDir = new File(videoEffectDir);
        // The intermediate file sits in videoEffectDir under the file name URLUtil derives from
        // model.videoPath. The result of delete is ignored, so a missing file is not an error.
        String fileName = URLUtil.guessFileName(this.model.videoPath, null, null);
        new File(effectDir, fileName).delete();
    }

    @Override
    public final void onFailed() {
        Log.e("mroe", "onFailed_changeAudioVideo: ");
        // Only an existing output at a non-empty path is deleted, so a failure before anything was
        // written just posts ERROR.
        if (this.outputPath.length() > 0 && new File(this.outputPath).exists()) {
            new File(this.outputPath).delete();
        }
        this.model.status.setValue(EditExportState.ERROR);
    }

    @Override
    public final void onProgress(double d) {
        Log.e("mroe", "onProgress_changeAudioVideo: " + d);
        // This pass covers the last ten percent of the export
        int i = 90 + kotlin.math.MathKt.roundToInt(d / ((double) 10));
        // d is taken as a percent of this pass. For d = 55, 55/10 = 5.5 rounds up to 6, giving 96.
        // Values outside 1 to 100 are not posted.
        if (1 <= i && i < 101) {
            this.model.progress.setValue(i);
        }
    }
}
