/*
 * Wraps the text of the warp shader resource in a GlFilter. The static readSource runs inside the
 * super call, and onDraw defers to the base.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Wrap 2
public final class Wrap2Filter extends GlFilter {
    public Wrap2Filter(Context context) {
        super(readSource(context, R.raw.warp_filter_timeable));
        this.filterName = "Wrap 2";
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        // With no context, "" is used as the source.
        if (context != null) {
            Resources resources = context.getResources();
            // \A as the delimiter lets a single next() return the full resource; an empty one
            // leaves "".
            useDelimiter = ScannerFactory.openScanner(resources != null ? resources.openRawResource(i) : null, "\\A");
            if (useDelimiter.hasNext()) {
                next = useDelimiter.next();
            }
            useDelimiter.close();
        }
        return next;
    }

    /**
     * The empty body means size changes are not forwarded to the base.
     */
    @Override
    public final void onOutputSizeChanged(int i, int i2) {
    }

    @Override
    public final void onDraw() {
        super.onDraw();
    }
}
