/*
 * Loads the old-movie fragment shader text from a raw resource and passes it to the base filter.
 * onDraw only calls the base class, and setFrameSize ignores the size.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class OldMovieFilter2 extends app.filter.GlFilter {


    public OldMovieFilter2(Context context) {
        super(OldMovieFilter2.readSource(context, R.raw.old_movie_filter_timeable));


        filterName = "Old movie 2";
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
