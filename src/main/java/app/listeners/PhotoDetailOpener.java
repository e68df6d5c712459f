/*
 * Callback given the tapped view and the image path. It ignores taps while the activity's
 * awaiting-resume flag is set. Otherwise it sets the flag and launches DetailImageActivity with
 * the path as an extra and a scene transition from the tapped view. The same string names both the
 * shared element and the extra key, so the detail screen must use that name for its shared
 * element.
 */
package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorvetor.videoslideshow.videomaker.activity.DetailImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Opens the tapped photo in DetailImageActivity with a shared-element transition, one at a time. */
public final class PhotoDetailOpener extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final PickPhotoActivity activity;

    public PhotoDetailOpener(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        View view = (View) p1;
        String path = (String) p2;
        Log.d("devtag", "path = " + path);
        final PickPhotoActivity activity = this.activity;
        // A tap while the flag is set is dropped. The flag is set here and must be cleared
        // elsewhere, or no further photo can be opened.
        if (activity.isAwaitingResume()) {
            return Unit.INSTANCE;
        }
        activity.setAwaitingResume(true);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, "extra_image");
        Intent intent = new Intent(activity, DetailImageActivity.class);
        intent.putExtra("extra_image", path);
        Bundle bundle = options.toBundle();
        // ContextCompat passes the options bundle so that the shared-element transition plays.
        ContextCompat.startActivity(activity, intent, bundle);
        return Unit.INSTANCE;
    }
}
