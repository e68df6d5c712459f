/*
 * Builds a GlFilter from one of two raw shader resources, wobbly for intent 1 and spot light
 * otherwise, and names it to match. The static readSource supplies the whole resource text before
 * the base constructor runs.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Spot light or Wobbly
public final class SpotLightWobblyFilter extends GlFilter {
    public final int mode;

    public SpotLightWobblyFilter(Context context, int intent){
        // Only intent 1 selects wobbly; every other value loads the spot light resource.
        super(intent != 1 ? readSource(context, R.raw.spot_light_filter_timeable) : readSource(context, R.raw.wobbly_filter_timeable));
        this.filterName = intent == 1 ? "Wobbly" : "Spot light";
        mode = intent;
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        // A null context produces an empty shader source.
        if (context != null) {
            Resources resources = context.getResources();
            // The \A delimiter makes one next() read the entire resource.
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
        // Both branches just call super.onDraw(), so mode does not change drawing.
        switch (mode){
            default:
                super.onDraw();
                break;
            case 0:
                super.onDraw();
                break;
        }
    }
}
