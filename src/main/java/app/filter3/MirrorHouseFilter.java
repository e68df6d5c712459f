/*
 * Builds a filter from the mirror-house raw shader, read through Glitch2Filter.readSource, with no
 * extra draw or resize work.
 */
package app.filter3;

import android.content.Context;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.R;

public final class MirrorHouseFilter extends app.filter.GlFilter {


    public MirrorHouseFilter(Context context) {
        super(Glitch2Filter.readSource(context, R.raw.mirrors_house_filter_timeable));



        // Reads the resource a second time only to print its text to the error log.
        Log.e("hnv12345678", "GlTestTimer: " + Glitch2Filter.readSource(context, R.raw.mirrors_house_filter_timeable));
        filterName = "Mirror House";


    }


    @Override
    public final void onDraw() {

        super.onDraw();

    }

    @Override

    public final void setFrameSize(int width, int height) {

    }
}
