/*
 * Runs export jobs as ffmpeg-style argument arrays through CommandRunner. An ExportCountDownTimer
 * paces the progress flow, and the status flow reports the outcome. extractAudioFromVideo starts
 * the timer and runs a command that saves the trimmed audio as MP3. Success is reported by
 * whichever finishes second, the timer's onFinish or the command's onCompleted, using the finished
 * flag and outputPath they share. changeAudioVideo rewrites the audio of videoPath, either only
 * changing its volume or mixing in the music item. cleanUp stops the worker, timer and task and
 * deletes the files at outputPath and videoPath.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.media.StoragePaths;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import codec.ExportWorker;

import app.frame.ChangeAudioVideoCallback;
import app.frame.EditExportState;
import app.frame.MediaScanLogger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import command.CommandRunner;

import kotlin.collections.ArraysKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.project.ExportConfig;

public final class ExportVideoEditViewModel extends ViewModel {
    public final ExportConfig dataSave;
    public final MutableStateFlow<Integer> progress;
    public final MutableStateFlow<EditExportState> status;
    /**
     * Path of the finished file; it stays empty until a command completes, which the timer reads
     * as a sign that the command is not done.
     */
    public String outputPath;
    public CountDownTimer countDownTimer;
    /**
     * Set true by the timer's onFinish and reset by startCountDown; gates whether command
     * callbacks push progress and report success.
     */
    public boolean finished;
    public CommandRunner task;
    /**
     * Latest command progress, rounded; the timer never shows more than this value.
     */
    public int progressValue;

    public String audioPath;
    public ExportWorker worker;
    public String videoPath;

    public ExportVideoEditViewModel(ExportConfig exportConfig) {
        Intrinsics.checkNotNullParameter(exportConfig, "dataSave");
        this.dataSave = exportConfig;
        this.progress = StateFlowKt.MutableStateFlow(0);
        this.status = StateFlowKt.MutableStateFlow(EditExportState.READY);
        this.outputPath = "";
        this.videoPath = "";
        this.audioPath = "";
    }

    /**
     * Static so the timer can call it; it builds the output path in StoragePaths.videoEffectDir
     * before choosing the command.
     */
    public static final void changeAudioVideo(ExportVideoEditViewModel exportVideoEditViewModel) {
        Objects.requireNonNull(exportVideoEditViewModel);
        String buildOutputPath = exportVideoEditViewModel.buildOutputPath(StoragePaths.videoEffectDir);
        String[] strArr;
        MusicItem musicItem = exportVideoEditViewModel.dataSave.musicItem;
        String path = musicItem != null ? musicItem.getPath() : null;
        // Taken when there is no music item or its path is null or empty; otherwise the music is
        // mixed in.
        if (path == null || path.length() == 0) {
            // No background music: only the video's own volume is applied
            float videoVolume = exportVideoEditViewModel.dataSave.videoVolume;
            String inputPath = exportVideoEditViewModel.videoPath;
            Intrinsics.checkNotNullParameter(inputPath, "videoPath");
            Intrinsics.checkNotNullParameter(buildOutputPath, "output");
            // Only the audio passes through the volume filter while the video stream is copied; a
            // volume of 0.5 gives "volume=0.5".
            strArr = new String[]{"-i", inputPath, "-af", "volume=" + videoVolume, "-c:v", "copy", buildOutputPath};
        } else {
            MusicItem musicItem2 = exportVideoEditViewModel.dataSave.musicItem;
            String musicPath = musicItem2 != null ? musicItem2.getPath() : null;
            if (musicPath == null) {
                musicPath = "";
            }
            float musicVolume = exportVideoEditViewModel.dataSave.musicVolume;
            String inputPath = exportVideoEditViewModel.videoPath;
            float videoVolume = exportVideoEditViewModel.dataSave.videoVolume;
            Intrinsics.checkNotNullParameter(inputPath, "videoPath");
            Intrinsics.checkNotNullParameter(buildOutputPath, "output");
            // Both volumes are doubled, so 0.5 becomes 1.0 and 1.0 becomes 2.0. The music input
            // loops endlessly, and amix with duration=first ends the mix with the video's audio.
            // -shortest ends the output with the shorter stream.
            strArr = new String[]{"-i", inputPath, "-stream_loop", "-1", "-i", musicPath, "-filter_complex", "[0:a]volume=" + (((double) videoVolume) * 2.0d) + "[video] ; [1:a]volume=" + (((double) musicVolume) * 2.0d) + "[audio],[video][audio]amix=inputs=2:duration=first:dropout_transition=0", "-c:a", "aac", "-vsync", "2", "-q:a", "5", "-c:v", "copy", "-shortest", buildOutputPath};
        }
        Log.e("dev123", "changeAudioVideo: cmd = " + ArraysKt.toList(strArr));
        CommandRunner.Builder builder = new CommandRunner.Builder();
        // The command's timeout is the video's duration.
        builder.timeoutMillis = exportVideoEditViewModel.dataSave.getVideo().getDuration();
        builder.command = strArr;
        // ChangeAudioVideoCallback receives the view model and the new output path.
        builder.listener = new ChangeAudioVideoCallback(exportVideoEditViewModel, buildOutputPath);
        exportVideoEditViewModel.task = builder.build();
        exportVideoEditViewModel.task.execute();
    }
    public final void cleanUp() {
        ExportWorker exportWorker = this.worker;
        if (exportWorker != null) {
            // If the worker has no executor, one is created so shutdownNow can still be called on
            // it.
            if (exportWorker.executor == null) {
                exportWorker.executor = Executors.newSingleThreadExecutor();
            }
            exportWorker.executor.shutdownNow();
        }
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CommandRunner commandTask = this.task;
        if (commandTask != null) {
            // The running command is only flagged as cancelled; this method does not wait for it
            // to stop.
            commandTask.cancelled = true;
        }
        // Removes the partial output file and the intermediate video file, when each path is set
        // and the file exists.
        if (this.outputPath.length() > 0 && new File(this.outputPath).exists()) {
            new File(this.outputPath).delete();
        }
        if (this.videoPath.length() > 0 && new File(this.videoPath).exists()) {
            new File(this.videoPath).delete();
        }
        if (this.videoPath.length() > 0 && new File(this.videoPath).exists()) {
            new File(this.videoPath).delete();
        }
    }

    public final void extractAudioFromVideo() {
        // The timer starts before the command, so on-screen progress begins at once; false gives a
        // 10000 ms timer.
        startCountDown(false);
        status.setValue(EditExportState.EXPORTING);

        File file = new File(StoragePaths.musicVideoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name carries a timestamp in the pattern yyyyMM_dd-HHmmss, so exports made in
        // different seconds get different names.
        this.audioPath = StoragePaths.musicVideoDir + "/Audio_" + new SimpleDateFormat("yyyyMM_dd-HHmmss").format(new Date()) + ".mp3";
        String sourcePath = dataSave.getVideo().getPath();
        Intrinsics.checkNotNull(sourcePath);
        long startMillis = dataSave.startTime;
        long endMillis = dataSave.endTime;
        String targetPath = audioPath;
        Intrinsics.checkNotNullParameter(targetPath, "outputPath");
        // Trim bounds are passed in milliseconds: startTime 2000 and endTime 7000 give "-ss 2000ms
        // -to 7000ms". -vn drops the video, and libmp3lame encodes the MP3.
        String[] strArr = new String[]{"-i", sourcePath, "-ss", startMillis + "ms", "-to", endMillis + "ms", "-vn", "-acodec", "libmp3lame", targetPath};
        Log.e("dev123", "extractAudioFromVideo: cmd = " + ArraysKt.toList(strArr));
        CommandRunner.Builder builder = new CommandRunner.Builder();
        // The timeout is the trimmed length, 5000 in that example.
        builder.timeoutMillis = dataSave.endTime - dataSave.startTime;
        builder.command = strArr;
        builder.listener = new CommandRunner.Listener() {
            @Override
            public final void onProgress(double value) {
                Log.e("DEV123", "onProgress_extractAudioFromVideo: " + value);
                ExportVideoEditViewModel model = ExportVideoEditViewModel.this;
                // Until the timer finishes, only the timer writes progress, capped by this value.
                // Afterwards this callback writes it directly while it is 100 or less.
                model.progressValue = MathKt.roundToInt(value);
                int percent = model.progressValue;
                if (percent <= 100 && model.finished) {
                    model.progress.setValue(Integer.valueOf(percent));
                }
            }

            @Override
            public final void onCanceled() {
                Log.e("DEV123", "onCanceled_extractAudioFromVideo: ");
                ExportVideoEditViewModel model = ExportVideoEditViewModel.this;
                model.status.setValue(EditExportState.CANCEL);
            }

            @Override
            public final void onFailed() {
                Log.e("DEV123", "onFailed_extractAudioFromVideo: ");
                // A failed run deletes the partial MP3 before reporting ERROR.
                if (ExportVideoEditViewModel.this.audioPath.length() > 0
                        && new File(ExportVideoEditViewModel.this.audioPath).exists()) {
                    new File(ExportVideoEditViewModel.this.audioPath).delete();
                }
                ExportVideoEditViewModel model = ExportVideoEditViewModel.this;
                model.status.setValue(EditExportState.ERROR);
            }

            @Override
            public final void onCompleted() {
                Log.e("DEV123", "onCompleted_extractAudioFromVideo: ");
                ExportVideoEditViewModel model = ExportVideoEditViewModel.this;
                // Setting outputPath first lets a later timer onFinish find it non-empty and
                // report success when the timer has not finished yet.
                model.setOutputPath(model.audioPath);
                if (model.finished) {
                    model.scanMediaFile(MyApp.Companion.getInstance(), ExportVideoEditViewModel.this.audioPath);
                    model.status.setValue(EditExportState.SUCCESS);
                }
            }
        };
        this.task = new CommandRunner(builder);
        this.task.execute();
    }

    @SuppressLint("SimpleDateFormat")
    public final String buildOutputPath(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String sourcePath = dataSave.getVideo().getPath();
        Intrinsics.checkNotNull(sourcePath);
        String pathForSlash = dataSave.getVideo().getPath();
        Intrinsics.checkNotNull(pathForSlash);
        int start = pathForSlash.lastIndexOf("/");
        String pathForDot = dataSave.getVideo().getPath();
        Intrinsics.checkNotNull(pathForDot);
        String substring = sourcePath.substring(start, pathForDot.lastIndexOf("."));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return dir + substring + "_" + new SimpleDateFormat("yyyyMM_dd-HHmmss").format(new Date()) + ".mp4";
    }

    public final void scanMediaFile(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "filePath");
        // Passes null MIME types, so the scanner infers them from the file; MediaScanLogger
        // receives the scan result.
        MediaScannerConnection.scanFile(context, new String[]{str}, null, MediaScanLogger.INSTANCE);
    }

    public final void insertVideoIntoMediaStore(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "filePath");
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("mime_type", "video/mp4");
        contentValues.put("_data", str);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + str));
        context.sendBroadcast(intent);
    }

    public final void setOutputPath(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.outputPath = str;
    }
    /**
     * The timer runs 9000 ms with audio and 10000 ms without. Any earlier timer is cancelled
     * first, so only one timer writes progress.
     */
    public final void startCountDown(boolean withAudio) {
        long duration;
        if (withAudio) {
            duration = 9000;
        } else {
            duration = 10000;
        }
        this.finished = false;
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = new ExportCountDownTimer(duration, this, withAudio).start();
    }
}
