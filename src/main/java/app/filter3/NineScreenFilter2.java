/*
 * Pairs a fixed pass-through vertex shader with a fragment shader read from a raw resource, and
 * gives both to the base constructor. The vertex shader expects attributes named aPosition and
 * aTextureCoord and writes vTextureCoord, so the fragment source must declare that varying. onDraw
 * and setFrameSize are empty overrides.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class NineScreenFilter2 extends app.filter.GlFilter {



    public NineScreenFilter2(Context context) {
        super( "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "gl_Position = aPosition;\n" +
                        "vTextureCoord = aTextureCoord.xy;\n" +
                        "}\n",
                readSource(context, R.raw.nine_screen_filter_2));
        filterName = "Nine Screen 2";

    }



    /**
     * Reads the raw resource whole. A null context yields an empty fragment source, and closing
     * the Scanner closes the stream as well.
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
