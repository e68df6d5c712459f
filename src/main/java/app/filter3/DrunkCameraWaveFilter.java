/*
 * Builds a GlFilter from one of two raw shader resources, chosen by the position argument, and
 * names the filter to match. The static readSource turns the resource into a string before the
 * base constructor runs, so it cannot use instance state.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Drunk Camera or Wave 2
public final class DrunkCameraWaveFilter extends GlFilter {
    public final int mode;

    public DrunkCameraWaveFilter(Context context, int position) {
        // Only position 1 selects the vapor wave resource; 0, 2 or any other value loads the drunk
        // camera resource.
        super(position != 1 ? readSource(context, R.raw.drunk_camera_filter_timeable) : readSource(context, R.raw.vapor_wave_filter_timeable));
        this.filterName = position == 1 ? "Wave 2" : "Drunk Camera";
        mode = position;
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        // A null context skips the read, and the empty string becomes the shader source.
        if (context != null) {
            Resources resources = context.getResources();
            // A Scanner delimited by \A, which matches only at the start of input, returns the
            // whole stream from one next() call.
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
        // Both branches only call super.onDraw(), so mode changes nothing at draw time; it just
        // records which resource was loaded.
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
