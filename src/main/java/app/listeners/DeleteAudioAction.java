/*
 * A no-argument callback that deletes the audio file at a path if the file exists. It then asks
 * the media scanner to rescan that path as audio through AudioScanListener, and finishes the audio
 * player activity. It returns Unit, so it fits wherever a Kotlin Function0 is expected.
 */
package app.listeners;

import android.media.MediaScannerConnection;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import app.media.AudioScanListener;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.io.File;

public final class DeleteAudioAction extends Lambda implements Function0 {

    public final String path;
    public final AudioPlayerActivity activity;

    public DeleteAudioAction(String path, AudioPlayerActivity activity) {
        super(0);
        this.path = path;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        File audioFile = new File(path);
        // If the file is already gone, nothing is deleted, but the scan and the finish still run.
        if (audioFile.exists()) audioFile.delete();
        File tmppath = new File(audioFile, "");
        MediaScannerConnection.scanFile(MyApp.Companion.getInstance(), new String[]{tmppath.toString()}, new String[]{"audio/*"}, AudioScanListener.INSTANCE);
        activity.finish();
        return Unit.INSTANCE;
    }
}
