/*
 * Pairs a fixed pass-through vertex shader with a fragment shader read from a raw resource and
 * hands both to the base constructor. The vertex shader needs attributes named aPosition and
 * aTextureCoord and feeds vTextureCoord to the fragment source. onDraw and setFrameSize are empty
 * overrides.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class StripeLinesFilter extends app.filter.GlFilter {


    public StripeLinesFilter(Context context) {
        super("attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "gl_Position = aPosition;\n" +
                        "vTextureCoord = aTextureCoord.xy;\n" +
                        "}\n",
                readSource(context, R.raw.tv_show_filter));
        filterName = "stripe lines";


    }
    /**
     * Reads the resource whole. A null context gives an empty fragment source, and closing the
     * Scanner closes the stream as well.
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

    }

    @Override

    public final void setFrameSize(int width, int height) {

    }
}
