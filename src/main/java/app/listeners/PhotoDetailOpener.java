package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dorvetor.videoslideshow.videomaker.activity.DetailImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;

/** Opens the tapped photo in DetailImageActivity with a shared-element transition, one at a time. */
public final class PhotoDetailOpener extends te.h_2 implements se.p_2 {
    public final PickPhotoActivity activity;

    public PhotoDetailOpener(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object k(Object p1, Object p2) {
        View view = (View) p1;
        String path = (String) p2;
        Log.d("devtag", "path = " + path);
        final PickPhotoActivity activity = this.activity;
        // Ignores taps while a detail screen is opening. The flag stays true after this call, so
        // later taps are dropped until something clears it.
        if (activity.detailOpening) {
            return he.k_2.a;
        }
        activity.detailOpening = true;
        // "extra_image" is passed with the tapped view here and is also the extra key that carries
        // the path.
        ActivityOptions options = a0.c_2.a(activity, view, "extra_image");
        Intent intent = new Intent(activity, DetailImageActivity.class);
        intent.putExtra("extra_image", path);
        Bundle bundle = options.toBundle();
        Object lock = b0.a_2.a;
        b0.a_2.a_3.b(activity, intent, bundle);
        return he.k_2.a;
    }
}
