/*
 * Pairs an inline pass-through vertex shader with a fragment shader read from a raw resource:
 * three screen for position 1 and outstanding otherwise. Unlike its siblings it keeps no mode
 * field, and both of its draw hooks are empty overrides.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Outstanding
public final class OutstandingFilter extends GlFilter {

    public OutstandingFilter(Context context, int position) {
        // The inline vertex stage copies aPosition and the xy of aTextureCoord unchanged. Only
        // position 1 picks the three screen fragment resource.
        super("attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "gl_Position = aPosition;\n" +
                "vTextureCoord = aTextureCoord.xy;\n" +
                "}\n", position != 1 ? readSource(context, R.raw.outstanding_filter) : readSource(context, R.raw.three_screen_filter_3));
        filterName = position == 1 ? "Three screen3" : "Outstanding";
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        // A null context gives an empty fragment source.
        if (context != null) {
            Resources resources = context.getResources();
            // Delimiting on \A returns the full resource text from one next() call.
            useDelimiter = ScannerFactory.openScanner(resources != null ? resources.openRawResource(i) : null, "\\A");
            if (useDelimiter.hasNext()) {
                next = useDelimiter.next();
            }
            useDelimiter.close();
        }
        return next;
    }

    @Override
    public final void onOutputSizeChanged(int i, int i2) {
    }

    /**
     * Because the body is empty, the base onDraw is not called from here.
     */
    @Override
    public final void onDraw() {
    }
}
