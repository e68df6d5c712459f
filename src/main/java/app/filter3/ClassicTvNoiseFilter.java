/*
 * Bends the picture sideways in moving horizontal bands, adds fine per-row jitter and splits the
 * red and green channels apart. The output is the grey luminance of the result. Five public fields
 * hold the shader's tuning values. onDraw calls the base onDraw first and then copies each field
 * into its uniform, so a field changed between frames takes effect on the next draw.
 */
package app.filter3;

import android.opengl.GLES20;

public final class ClassicTvNoiseFilter extends app.filter.GlFilter {


    /**
     * Half-height of each bent band in texture units: with 0.05 a band spans 0.1 of the picture
     * height.
     */
    public float rangeValue = 0.05f;
    /**
     * Number of horizontal noise rows. 250 makes rows 0.004 tall, so uv.y 0.1234 becomes 30.85,
     * truncates to 30 and snaps to 30/250 = 0.12.
     */
    public float noiseQualityValue = 250;
    /**
     * Largest extra sideways shift added by the per-row noise, in texture units.
     */
    public float noiseIntensityValue = 0.0088f;
    /**
     * Scales the sin(1 − tan(…)) factor that sets each band's peak sideways shift.
     */
    public float offsetIntensityValue = 0.05f;
    /**
     * Scales the red and green channel displacement.
     */
    public float colorOffsetIntensityValue = 1.3f;

    public ClassicTvNoiseFilter() {



        // Six bars are applied, with i taking 0, 0.1313 … 0.6565 before passing 0.71. Each bar
        // sits at d = time × i mod 1.7, so at times it lies above 1 and outside the picture.
        // verticalBar gives a tent-shaped shift that peaks at offset when uv.y equals d and fades
        // to zero one range away on either side. The noise seed moves with time × 0.00001, so each
        // row's jitter changes very slowly. At the default 1.3, red and green shift by up to about
        // 0.0078 and 0.0095, and blue is not shifted.
        super("precision highp float;\n" +

                "uniform sampler2D uSampler;\n" +

                "uniform float time;\n" +
                "varying vec2 vTextureCoord;\n" +

                "uniform float range;\n" +
                "uniform float noiseQuality ;\n" +
                "uniform float noiseIntensity ;\n" +
                "uniform float offsetIntensity ;\n" +
                "uniform float colorOffsetIntensity ;\n" +

                "\n" +

                "float rand(vec2 co) {\n" +
                "    return fract(sin(dot(co.xy, vec2(12.9898, 78.233))) * 43758.5453);\n" +
                "}\n" +
                "\n" +

                "float verticalBar(float pos, float uvY, float offset) {\n" +
                "    float edge0 = (pos - range);\n" +
                "    float edge1 = (pos + range);\n" +
                "\n" +

                "    float x = smoothstep(edge0, pos, uvY) * offset;\n" +
                "    x -= smoothstep(pos, edge1, uvY) * offset;\n" +
                "    return x;\n" +
                "}\n" +
                "\n" +

                "void main() {\n" +
                "    vec2 uv = vTextureCoord;\n" +
                "\n" +

                "    for (float i = 0.0; i < 0.71; i += 0.1313) {\n" +
                "        float d = mod(time * i, 1.7);\n" +
                "        float o = sin(1.0 - tan(time * 0.24 * i));\n" +
                "        o *= offsetIntensity;\n" +
                "        uv.x += verticalBar(d, uv.y, o);\n" +
                "    }\n" +
                "\n" +

                "    float uvY = uv.y;\n" +
                "    uvY *= noiseQuality;\n" +
                "    uvY = float(int(uvY)) * (1.0 / noiseQuality);\n" +
                "    float noise = rand(vec2(time * 0.00001, uvY));\n" +
                "    uv.x += noise * noiseIntensity;\n" +
                "\n" +

                "    vec2 offsetR = vec2(0.006 * sin(time), 0.0) * colorOffsetIntensity;\n" +
                "    vec2 offsetG = vec2(0.0073 * cos(time * 0.97), 0.0) * colorOffsetIntensity;\n" +
                "\n" +

                "    float r = texture2D(uSampler, uv + offsetR).r;\n" +
                "    float g = texture2D(uSampler, uv + offsetG).g;\n" +
                "    float b = texture2D(uSampler, uv).b;\n" +
                "\n" +

                "    vec4 tex = vec4(r, g, b, 1.0);\n" +
                "float luminance = dot(tex.rgb, vec3(0.299, 0.587, 0.114));\n" +
                "vec4 result = vec4(luminance, luminance, luminance, 1.0);" +
                "    gl_FragColor = result;" +
                "}"


        );


        filterName = "Classic Tv2";
    }



    // sets the uniforms of the noise shader before drawing
    @Override
    public final void onDraw() {


        super.onDraw();
        // glUniform1f writes into the program that is current at the time of the call, so this
        // filter's program must be in use here. The names passed to getHandle match the uniforms
        // the shader declares.
        GLES20.glUniform1f(getHandle("range"), rangeValue);
        GLES20.glUniform1f(getHandle("noiseQuality"), noiseQualityValue);
        GLES20.glUniform1f(getHandle("noiseIntensity"), noiseIntensityValue);
        GLES20.glUniform1f(getHandle("offsetIntensity"), offsetIntensityValue);
        GLES20.glUniform1f(getHandle("colorOffsetIntensity"), colorOffsetIntensityValue);

    }

    @Override

    public final void setFrameSize(int width, int height) {

    }

}
