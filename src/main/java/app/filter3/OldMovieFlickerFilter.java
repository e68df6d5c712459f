/*
 * Two constructors pick two effects. The Context one loads the old movie resource with mode 1, and
 * the no-arg one compiles an inline white flicker shader with mode 0. onDraw performs only the
 * base draw in either mode.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Old movie 3
public final class OldMovieFlickerFilter extends GlFilter {
    /**
     * Set once per constructor: 1 for the resource shader, 0 for the inline one.
     */
    public final int mode;


    public OldMovieFlickerFilter(Context context) {
        super(readSource(context, R.raw.old_movie_filter_timeable_2));
        mode = 1;
        this.filterName = "Old movie 3";
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        if (context != null) {
            Resources resources = context.getResources();
            // next() with the \A delimiter returns the entire resource; a null context leaves "".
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
        // Both branches make the same base call, so mode does not change drawing.
        switch (mode) {
            default:
                super.onDraw();
                break;
            case 0:
                super.onDraw();
                break;
        }
    }

    public OldMovieFlickerFilter() {
        // Same timing as a 0.2-cycle flicker, but progressBlack multiplies vec4(1.), so it adds
        // white to all four channels. At time 0.05, progress is 0.25 and becomes 0.3, while
        // progressBlack 0.75 is clamped to 0.7, giving 0.3·image + 0.7. At time 0.08, progress 0.4
        // still becomes 0.3, but progressBlack 0.6 drops to 0.01. At time 0.15, the result is
        // image + 0.01.
        super("\n" +
                "precision highp float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform sampler2D sTexture;\n" +
                "uniform float time;" +
                "void main()\n" +
                "{\n" +
                "    float duration = 0.2;\n" +
                "    float progress = mod(time, duration) / duration;\n" +
                "    \n" +
                "\n" +
                "    vec2 uv = vTextureCoord;\n" +
                "\n" +
                "    vec4 imageColor = texture2D(sTexture, uv);\n" +
                " float progressBlack = 1.0 - progress;" +
                "if(progressBlack > 0.7){progressBlack = 0.7;} else if(progressBlack < 0.8){progressBlack = 0.01;}" +
                "if(progress > 0.5){progress = 1.0;} else if(progress < 0.5){progress = 0.3;}" +

                "    vec4 finalColor = imageColor * progress + progressBlack * vec4(1.);\n" +
                "    gl_FragColor = finalColor;\n" +
                "}");
        this.filterName = "Flicker white";
        mode = 0;
    }
}
