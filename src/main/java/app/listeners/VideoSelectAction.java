/*
 * Opens the next screen for a video chosen in the picker, selected by the activity's video type.
 * Types 1 and 0 need a duration above 2000: type 1 then starts trimming and type 0 opens the
 * effect screen, while shorter videos get a short toast. Type 2 starts audio extraction only when
 * hasAudio finds an audio track, and otherwise shows a WarningDialog. The audio check opens the
 * file with MediaMetadataRetriever and always releases it.
 */
package app.listeners;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.widget.Toast;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;
import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import app.dialog.WarningDialog;
import app.extension.ContextExKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoSelectAction extends Lambda implements Function0 {
    public final PickVideoActivityNew activity;
    public final Video video;

    @Override
    public final Object invoke() {
        // videoType picks the screen that opens the selected video; other values do nothing
        switch (activity.getVideoType()) {
            case 1:
                // The test is strict: a duration of exactly 2000 counts as too short and gets the
                // toast.
                if (video.getDuration() > 2000L) {
                    TrimVideoActivity.Companion.launchTrim(activity, video);
                    break;
                } else {
                    // The toast is shown with the context held by TedPermissionProvider, while its
                    // text comes from the activity's resources.
                    Context context = TedPermissionProvider.context;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    String message = activity.getString(R.string.tv_duration_too_short);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.tv_duration_too_short)");
                    ContextExKt.toast(context, message, Toast.LENGTH_SHORT);
                    break;
                }
            case 0:
                if (video.getDuration() > 2000L) {
                    EffectVideoActivity.Companion.start(activity, video);
                    break;
                } else {
                    Context context = TedPermissionProvider.context;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    String message = activity.getString(R.string.tv_duration_too_short);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.tv_duration_too_short)");
                    ContextExKt.toast(context, message, Toast.LENGTH_SHORT);
                    break;
                }
            case 2:
                // hasAudio runs twice, once for this log line and once for the branch, so the file
                // is opened twice per selection.
                Log.e("AppTrace", "initListImage: " + hasAudio(video.getPath()));

                if (hasAudio(video.getPath())) {
                    TrimVideoActivity.Companion.launchExtract(activity, video);
                } else {
                    new WarningDialog(activity).show();
                }
                break;
        }

        return Unit.INSTANCE;
    }

    // true when the file reports an audio track; any read error counts as none
    private boolean hasAudio(String path) {
        boolean hasAudio = false;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);

            // METADATA_KEY_HAS_AUDIO returns a value only when the source reports an audio track,
            // so any non-null result counts as true.
            if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) != null)
                hasAudio = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release sits in finally, so the retriever is freed even when setDataSource
                // throws. A failure in release itself is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hasAudio;
    }

    public VideoSelectAction(PickVideoActivityNew activity, Video video) {
        super(0);
        this.activity = activity;
        this.video = video;
    }
}
