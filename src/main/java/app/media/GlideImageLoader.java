/*
 * Offers two Glide entry points. One decodes a GIF from a path into an ImageView and logs
 * failures. The other loads a local image file centre-cropped, with ic_holder as placeholder.
 * Glide.with ties each request to the lifecycle of the given context.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorvetor.videoslideshow.videomaker.R;

import java.io.File;

public final class GlideImageLoader {

    /**
     * Load gif file into imageView
     */
    public static void loadGif(String gifPath, ImageView imageView) {
        // asGif forces decoding as a GifDrawable, so a source that is not a GIF ends in
        // onLoadFailed.
        Glide.with(imageView.getContext())
                .asGif()
                .load(gifPath)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        Log.e("gifloader", "onLoadFailed: " + e);
                        // Returning false after logging lets Glide run its default failure
                        // handling on the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Nothing to do once the gif is ready.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Load image file into imageView
     */
    public static void loadImageFile(Context context, String imagePath, ImageView imageView) {
        // Uri.fromFile builds a file Uri, so imagePath must be a filesystem path, not a content
        // Uri string.
        Uri uri = Uri.fromFile(new File(imagePath));
        Glide.with(context)
                .load(uri).centerCrop().placeholder(R.drawable.ic_holder).into(imageView);
    }
}
