/*
 * Selects one of three raw-resource fragment shaders by mode, loads its text for the base filter
 * and names the filter to match. Draw and resize act the same for every mode.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class MultiStyleFilter extends app.filter.GlFilter {


    public final int mode;

    public MultiStyleFilter(Context context, int mode) {
        super(readSource(context, mode));
        this.mode = mode;

        filterName=mode== 1?"Gradient" :mode==2 ? "TV Distortion" : "Camp fire" ;

    }


    private static String readSource(Context context, int mode) {

        String source = "";

        // Mode 1 gives the gradient shader and 2 the TV-distortion one. Every other value gives
        // camp fire, matching the names set in the constructor. With a null context the shader
        // text stays empty.
        int raw = mode== 1 ? R.raw.gradient_filter_timeable : mode==2 ? R.raw.tv_distortion_filter_timeable : R.raw.camp_fire_filter_timeable;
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

        // Each branch calls the base onDraw in the same way, so mode matters only at construction.
        switch(this.mode) {
            case 0:
                super.onDraw();
                break;
            case 1:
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
