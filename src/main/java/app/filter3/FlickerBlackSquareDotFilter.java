/*
 * Two constructors give two effects. The Context one loads a square-dot shader resource with mode
 * 1 and frequency 3. The no-arg one compiles an inline flicker shader with mode 0 and frequency
 * 40. onDraw branches on mode, and only mode 0 uploads frequency as a uniform after the base draw.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLES20;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Flicker black
public final class FlickerBlackSquareDotFilter extends GlFilter {
    /**
     * Pushed to the "frequency" uniform only in mode 0, the inline flicker path.
     */
    public float frequency;
    public final int mode;

    /**
     * Mode 1 here means onDraw takes the default branch and sends no extra uniform.
     */
    public FlickerBlackSquareDotFilter(Context context) {
        super(readSource(context, R.raw.square_dot_filter_timeable));
        this.filterName = "Square dot";
        mode = 1;
        frequency = 3;
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        if (context != null) {
            Resources resources = context.getResources();
            // The \A delimiter means next() returns the whole resource; a null context leaves "".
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

    public FlickerBlackSquareDotFilter() {
        // progress = mod(time, 0.2) / 0.2 runs from 0 to 1 in each 0.2 time cycle. Values below
        // 0.5 become 0.3 and values above become 1.0, so the image shows at 30% for the first half
        // of the cycle and at full brightness for the second. For example, time 0.05 gives 0.25,
        // which becomes 0.3, and time 0.15 gives 0.75, which becomes 1.0. progressBlack multiplies
        // vec4(0.), so it adds nothing. At exactly 0.5, progress stays 0.5.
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

                "    vec4 finalColor = imageColor * progress + progressBlack * vec4(0.);\n" +
                "    gl_FragColor = finalColor;\n" +
                "}");
        this.filterName = "Flicker black";
        mode = 0;
        frequency = 40;
    }

    @Override
    public final void onDraw() {
        switch (mode) {
            default:
                super.onDraw();
                break;
            case 0:
                super.onDraw();
                // The square-dot path draws with the base call alone, so only this branch sends
                // frequency.
                GLES20.glUniform1f(getHandle("frequency"), frequency);
                break;
        }
    }
}
