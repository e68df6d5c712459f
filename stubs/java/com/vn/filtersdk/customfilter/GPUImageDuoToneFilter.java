/*
 * Stand-in for the filter SDK's GPUImageDuoToneFilter (com.vn.filtersdk is not served): maps the
 * luminance of each pixel between two colours and mixes the result with the original by intensity.
 */
package com.vn.filtersdk.customfilter;

import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageDuoToneFilter extends GPUImageFilter {
    public static final String DUOTONE_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp vec3 firstColor;\n"
            + "uniform lowp vec3 secondColor;\n"
            + "uniform lowp float intensity;\n"
            + "void main() {\n"
            + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  lowp float lum = dot(color.rgb, vec3(0.2125, 0.7154, 0.0721));\n"
            + "  lowp vec3 tone = mix(firstColor, secondColor, lum);\n"
            + "  gl_FragColor = vec4(mix(color.rgb, tone, intensity), color.a);\n"
            + "}";

    private final int firstColor;
    private final int secondColor;
    private float intensity;
    private int firstColorLocation;
    private int secondColorLocation;
    private int intensityLocation;

    public GPUImageDuoToneFilter(int firstColor, int secondColor, float intensity) {
        super(NO_FILTER_VERTEX_SHADER, DUOTONE_FRAGMENT_SHADER);
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.intensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        firstColorLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "firstColor");
        secondColorLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "secondColor");
        intensityLocation = android.opengl.GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloatVec3(firstColorLocation, rgb(firstColor));
        setFloatVec3(secondColorLocation, rgb(secondColor));
        setIntensity(intensity);
    }

    private static float[] rgb(int color) {
        return new float[]{Color.red(color) / 255F, Color.green(color) / 255F, Color.blue(color) / 255F};
    }

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        setFloat(intensityLocation, intensity);
    }
}
