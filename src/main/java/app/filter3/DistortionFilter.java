/*
 * Loads the fragment shader text from a raw resource at construction and hands it to the base
 * filter. Draw and resize add no work of their own.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class DistortionFilter extends app.filter.GlFilter {


    public DistortionFilter(Context context ) {
        super(DistortionFilter.readSource(context, R.raw.distortion_filter_timeable));



        filterName = "Distortion";


    }



    /**
     * Returns the whole raw resource as one string, or an empty string when the context is null or
     * the stream yields no token. The Scanner decodes with the platform default charset, and
     * closing it also closes the resource stream.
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
