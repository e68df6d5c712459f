package app.filter;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.more_filter.FilterTimable;

/**
 * Base of the app's timed video effects (app/filter3): a GPUVideo filter whose shader reads the
 * uniform "time", which the preview advances through setTime.
 */
public class GlFilter extends com.daasuu.gpuv.egl.filter.GlFilter implements FilterTimable {
    public String filterName = "";
    public float time = 0f;
    // Strength and second parameter of the effect (size and speed in the magic effect tool)
    public float intensity = 1f;
    public float secondIntensity = 1f;

    public GlFilter() {
        super();
    }

    public GlFilter(String fragmentShaderSource) {
        super(DEFAULT_VERTEX_SHADER, fragmentShaderSource);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        super(vertexShaderSource, fragmentShaderSource);
    }

    @Override
    public void setTime(float time) {
        this.time = time;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setSecondIntensity(float secondIntensity) {
        this.secondIntensity = secondIntensity;
    }

    @Override
    public void onDraw() {
        GLES20.glUniform1f(getHandle("time"), time);
        GLES20.glUniform1f(getHandle("intensity"), intensity);
        GLES20.glUniform1f(getHandle("secondIntensity"), secondIntensity);
    }

    public void onOutputSizeChanged(int width, int height) {
    }
}
