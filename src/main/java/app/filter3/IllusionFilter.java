/*
 * Picks one of three raw-resource fragment shaders by mode, loads it as text for the base filter
 * and records a matching display name. The mode is kept, but draw and resize behave the same for
 * every value.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;

public final class IllusionFilter extends app.filter.GlFilter {


    public final int mode;

    public IllusionFilter(Context context , int mode) {
        super(readSource(context,mode));
        this.mode = mode;

        filterName=mode==1 ? "Illusion" :
                mode==2 ? "Tv multiple" : "Classic 1" ;

    }


    /**
     * Mode 1 selects the illusion shader and 2 the TV-multiple one. Every other value, including 0
     * and negatives, falls through to the classic one, the same mapping the constructor uses for
     * filterName. A null context gives an empty source.
     */
    private static String readSource(Context context, int mode) {

        String source = "";

        int raw = mode==1 ? R.raw.illusion_filter_timeable :
                mode==2 ? R.raw.tv_multiple_filter_timeable : R.raw.classic_filter_timeable_1;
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

        // All three branches make the same call, so mode has no effect on drawing.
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
