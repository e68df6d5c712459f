/*
 * Loads the third old-movie fragment shader from a raw resource for the base filter. It adds
 * nothing at draw time beyond the base call and ignores frame size changes.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class OldMovieFilter4 extends app.filter.GlFilter {


    public OldMovieFilter4(Context context ) {
        super(OldMovieFilter4.readSource(context, R.raw.old_movie_filter_timeable_3));



        filterName = "Old movie 4";


    }



    /**
     * Returns the resource as one string, or an empty string for a null context or a stream with
     * no token. Closing the Scanner also closes the resource stream.
     */
    private static String readSource(Context context, int raw) {

        String source = "";

        if (context != null) {
            Resources resources = context.getResources();
            InputStream data = resources != null ? resources.openRawResource(raw) : null;

            // the \A delimiter makes next() return the whole stream
            Scanner s = ScannerFactory.openScanner(data, "\\A");
            source = s.hasNext() ? s.next() : "";
            s.close();

        }

        return source;
    }


    @Override
    public final void onDraw() {

        super.onDraw();

    }

    @Override

    public final void setFrameSize(int width, int height) {


    }
}
