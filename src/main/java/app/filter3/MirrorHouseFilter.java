package app.filter3;

import android.content.Context;
import android.util.Log;

import shaderres.FilterResourceIds;
import util.TimeFormatter;

public final class MirrorHouseFilter extends timedfilter.GlFilter {


    public MirrorHouseFilter(Context context) {
        super(TimeFormatter.readRawText(context, FilterResourceIds.mirrors_house_filter_timeable));



        // Reads the raw resource a second time only to log the whole shader source at error level.
        Log.e("hnv12345678", "GlTestTimer: " + TimeFormatter.readRawText(context, FilterResourceIds.mirrors_house_filter_timeable));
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
