/*
 * Receives a Boolean result. On false it shows a network error and marks the item as failed. On
 * true it makes an Audio folder under the app's files directory and downloads the item's online
 * URL into it. Completion and errors go to a DownloadCallback built from the same item, fragment,
 * position and context.
 */
package app.music;

import android.content.Context;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import app.extension.ContextExKt;

import kotlin.Unit;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DownloadAudioAction extends Lambda implements Function1 {

    public final MusicItem musicItem;

    public final Context context;

    public final PopularMusicFragment fragment;

    public final int position;

    public DownloadAudioAction(MusicItem musicItem, Context context, PopularMusicFragment fragment, int position) {
        super(1);
        this.musicItem = musicItem;
        this.context = context;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast straight to Boolean, so a null or non-Boolean value throws here.
        if (!((Boolean) p1)) {
            ContextExKt.showNetworkError(context);
            fragment.updateItemDownloadNotSuccess(musicItem, position);
            return Unit.INSTANCE;
        }

        File file = new File(
                MyApp.companion.getAppContext().getFilesDir() + "/Audio"
        );
        if (!file.exists()) {
            file.mkdirs();
        }
        String folder = file.getAbsolutePath();

        boolean exists = new File(folder).exists();
        Log.d("MusicLog", "audio existed = " + exists);
        Log.e("DownloadLog", "downloadFile: " + musicItem.getUrlOnline() + "___" + folder + "___" + musicItem.getName());

        DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(
                musicItem.getUrlOnline(),
                folder,
                musicItem.getName() + ".mp3"
        );
        DownloadRequest downloader = requestBuilder.build();
        // These three listeners do nothing; only the callback passed to start reacts to the
        // download.
        downloader.setOnStartOrResumeListener(() -> { });
        downloader.setOnPauseListener(() -> { });
        downloader.setOnCancelListener(() -> { });
        downloader.start(new DownloadCallback(musicItem, fragment, position, context));
        return Unit.INSTANCE;
    }
}
