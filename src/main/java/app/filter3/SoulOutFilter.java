/*
 * Loads one of two raw-resource fragment shaders by mode and names the filter after it. Draw and
 * resize add no per-mode work.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class SoulOutFilter extends app.filter.GlFilter {


    public final int mode;

    public SoulOutFilter(Context context, int mode) {
        super(readSource(context, mode));
        this.mode = mode;

        filterName=mode==1 ? "Soul out" : "Nine Screen 3" ;

    }


    private static String readSource(Context context, int mode) {

        String source = "";

        // Only mode 1 gives the soul-out shader. Every other value, 0 included, gives the moving
        // nine-screen shader, matching the name chosen in the constructor. A null context leaves
        // the source empty.
        int raw = mode==1 ? R.raw.soul_out_filter_timeable : R.raw.nine_screen_move_filter_timeable;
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

        // Both branches call the base onDraw the same way, so mode does not change drawing.
        switch(this.mode) {
            case 0:
                super.onDraw();
                break;
            default:
                super.onDraw();
        }

    }

    @Override

    public final void setFrameSize(int width, int height) {


    }
}
