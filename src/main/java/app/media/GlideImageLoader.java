package app.media;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dorvetor.videoslideshow.videomaker.R;

import java.io.File;

/**
 * Loads images and GIFs into ImageViews through Glide.
 */
public final class GlideImageLoader {

    /**
     * Load gif file into imageView
     */
    public static void loadGif(String gifPath, ImageView imageView) {
        // The attached listener only logs failures under the tag "gifloader". The success callback
        // does nothing, so the result is still set on imageView.
        com.bumptech.glide.c_2.f(imageView.getContext())
                .n()
                .S(gifPath)
                .N(new n3.h_2<GifDrawable>() {
                    @Override
                    public void m(y2.r_2 e, Object model, o3.g_2 target) {
                        Log.e("gifloader", "onLoadFailed: " + e);
                    }

                    @Override
                    public void a(GifDrawable resource, Object model, o3.g_2 target, w2.a_2 dataSource) {
                        // Nothing to do once the gif is ready.
                    }
                })
                .M(imageView);
    }

    /**
     * Load image file into imageView
     */
    public static void loadImageFile(Context context, String imagePath, ImageView imageView) {
        Uri uri = Uri.fromFile(new File(imagePath));
        ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) com.bumptech.glide.c_2.c(context).f(context)
                .q(uri).f()).t(R.drawable.ic_holder)).M(imageView);
    }
}
