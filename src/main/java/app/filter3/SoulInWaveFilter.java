/*
 * Two constructors select two effects. The Context one reads the soul-in shader resource and sets
 * mode 0. The no-arg one compiles an inline ripple shader named Wave with mode 1. onDraw runs only
 * the base draw in both modes, so mode merely records which constructor built the filter.
 */
package app.filter3;

import android.content.Context;
import android.content.res.Resources;

import java.util.Scanner;

import com.dorvetor.videoslideshow.videomaker.R;
import app.filter.GlFilter;

//Soul in
public final class SoulInWaveFilter extends GlFilter {
    /**
     * 0 means the resource shader and 1 the inline ripple shader.
     */
    public final int mode;
    public SoulInWaveFilter(Context context){
        super(readSource(context, R.raw.soul_in_filter_timeable));
        mode = 0;
        this.filterName = "Soul in";
    }

    static String readSource(Context context, int i) {
        Scanner useDelimiter;
        String next = "";
        if (context != null) {
            Resources resources = context.getResources();
            // The \A delimiter makes next() return the full resource; a null context leaves "".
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
        // The branches are identical base calls.
        switch (mode){
            default:
                super.onDraw();
                break;
            case 0:
                super.onDraw();
                break;
        }
    }

    /**
     * The inline shader samples uSampler rather than sTexture. With DOUBLE_HASH at 0, each cell
     * index is hashed once, by hash22 for the ring centre and hash12 for the phase offset.
     */
    public SoulInWaveFilter() {
        // For each of the 5×5 cells around floor(uv), with MAX_RADIUS 2 giving −2..2 and 25 in
        // all, a ring grows from a hashed point. Its radius is 3·t, where t = fract(0.3·time +
        // hash), so one cycle lasts about 3.33 time units. The wave is nonzero only for d in
        // (−0.6, 0), just inside the ring front. Its slope is taken by a central difference with h
        // = 0.001, weighted by (1 − t)² so fading rings count less, and pushed along the direction
        // to the point. The sum is divided by 25 and becomes a normal, and a highlight of 5·max(0,
        // n·light)^6 is added on top of the texture color.
        super("precision highp float;\n" +
                "uniform sampler2D uSampler;\n" +
                "uniform float time;\n" +
                "varying vec2 vTextureCoord;\n" +
                "#define MAX_RADIUS 2\n" +
                "\n" +
                "// Set to 1 to hash twice. Slower, but less patterns.\n" +
                "#define DOUBLE_HASH 0\n" +
                "\n" +
                "// Hash functions shamefully stolen from:\n" +
                "// https://www.shadertoy.com/view/4djSRW\n" +
                "#define HASHSCALE1 .1031\n" +
                "#define HASHSCALE3 vec3(.1031, .1030, .0973)\n" +
                "\n" +
                "float hash12(vec2 p)\n" +
                "{\n" +
                "vec3 p3  = fract(vec3(p.xyx) * HASHSCALE1);\n" +
                "    p3 += dot(p3, p3.yzx + 19.19);\n" +
                "    return fract((p3.x + p3.y) * p3.z);\n" +
                "}\n" +
                "\n" +
                "vec2 hash22(vec2 p)\n" +
                "{\n" +
                "vec3 p3 = fract(vec3(p.xyx) * HASHSCALE3);\n" +
                "    p3 += dot(p3, p3.yzx+19.19);\n" +
                "    return fract((p3.xx+p3.yz)*p3.zy);\n" +
                "\n" +
                "}\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    float resolution = 10. * exp2(-3.*5.0/vTextureCoord.x);\n" +
                "\tvec2 uv = vTextureCoord  ;\n" +
                "    vec2 p0 = floor(uv);\n" +
                "\n" +
                "    vec2 circles = vec2(0.);\n" +
                "    for (int j = -MAX_RADIUS; j <= MAX_RADIUS; ++j)\n" +
                "    {\n" +
                "        for (int i = -MAX_RADIUS; i <= MAX_RADIUS; ++i)\n" +
                "        {\n" +
                " vec2 pi = p0 + vec2(i, j);\n" +
                "            #if DOUBLE_HASH\n" +
                "            vec2 hsh = hash22(pi);\n" +
                "            #else\n" +
                "            vec2 hsh = pi;\n" +
                "            #endif\n" +
                "            vec2 p = pi + hash22(hsh);\n" +
                "\n" +
                "            float t = fract(0.3*time + hash12(hsh));\n" +
                "            vec2 v = p - uv;\n" +
                "            float d = length(v) - (float(MAX_RADIUS) + 1.)*t;\n" +
                "\n" +
                "            float h = 1e-3;\n" +
                "            float d1 = d - h;\n" +
                "            float d2 = d + h;\n" +
                "            float p1 = sin(31.*d1) * smoothstep(-0.6, -0.3, d1) * smoothstep(0., -0.3, d1);\n" +
                "            float p2 = sin(31.*d2) * smoothstep(-0.6, -0.3, d2) * smoothstep(0., -0.3, d2);\n" +
                "            circles += 0.5 * normalize(v) * ((p2 - p1) / (2. * h) * (1. - t) * (1. - t));\n" +
                "        }\n" +
                "    }\n" +
                "    circles /= float((MAX_RADIUS*2+1)*(MAX_RADIUS*2+1));\n" +
                "\n" +
                "    float intensity = mix(0.01, 0.15, smoothstep(0.1, 0.6, abs(fract(0.05*time + 0.5)*2.-1.)));\n" +
                "    vec3 n = vec3(circles, sqrt(1. - dot(circles, circles)));\n" +
                "    vec3 color = texture2D(uSampler, vTextureCoord).rgb + 5.*pow(clamp(dot(n, normalize(vec3(1., 0.7, 0.5))), 0., 1.), 6.);\n" +
                "gl_FragColor = vec4(color, 1.0);\n" +
                "}\n");
        this.filterName = "Wave";
        mode = 1;
    }
}
