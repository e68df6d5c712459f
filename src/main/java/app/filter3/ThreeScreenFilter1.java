/*
 * Combines a fixed pass-through vertex shader with a three-screen fragment shader read from a raw
 * resource, both handed to the base constructor. The vertex shader expects aPosition and
 * aTextureCoord attributes and writes vTextureCoord for the fragment stage. onDraw and
 * setFrameSize have empty bodies.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class ThreeScreenFilter1 extends app.filter.GlFilter {



    public ThreeScreenFilter1(Context context) {
        super( "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "gl_Position = aPosition;\n" +
                        "vTextureCoord = aTextureCoord.xy;\n" +
                        "}\n",
                readSource(context, R.raw.three_screen_filter));
        filterName = "Three screen1";

    }



    /**
     * Reads the raw resource as one string. A null context yields an empty fragment source, and
     * closing the Scanner also closes the stream.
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
