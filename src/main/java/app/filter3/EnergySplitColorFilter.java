/*
 * Wraps one of two raw shader resources in a GlFilter, split color for position 1 and the dazzling
 * resource named Energy for all other values. The static readSource reads the whole resource as
 * text before the base constructor is called.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Energy
public final class EnergySplitColorFilter extends GlFilter {
    public final int mode;

    public EnergySplitColorFilter(Context context, int position) {
        // Position 1 is the only value that picks split color.
        super(position != 1 ? readSource(context, R.raw.dazzling_filter_timeable) : readSource(context, R.raw.split_color_filter_timeable));
        this.filterName = position == 1 ? "Split color" : "Energy";
        mode = position;
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        // With no context the shader source is "".
        if (context != null) {
            Resources resources = context.getResources();
            // Delimiting on \A, the start of input, lets a single next() return the full resource.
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

    @Override
    public final void onDraw() {
        // Each branch makes the same base call, so mode has no effect on drawing.
        switch (mode) {
            default:
                super.onDraw();
                break;
            case 0:
                super.onDraw();
                break;
        }
    }
}
