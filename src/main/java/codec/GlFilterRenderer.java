/*
 * Builds the GL resources for drawing video frames through filters. These are an optional Lottie
 * animation, an optional per-filter PNG overlay, a black texture and a view matrix. The
 * constructor makes GLES calls directly, so it must run on a thread with a current GL context. A
 * producer renders frames into surface, which feeds the OES texture through a SurfaceTexture.
 * onFrameAvailable then raises frameAvailable under frameLock and wakes any thread waiting on it,
 * which has to clear the flag before the next frame arrives.
 */
package codec;

import app.util.FileUtils;
import com.airbnb.lottie.RenderMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import app.media.BitmapLoader;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import app.enums.AspectRatio;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.videoeffect.FillModeCustomItem;

import java.io.File;

import gl.ExternalTexture;
import gl.OverlayProgram;
import gl.Quad;

import texture.BitmapTexture;

import com.daasuu.gpuv.egl.filter.GlFilter;

/**
 * 图像滤镜显示
 */
public final class GlFilterRenderer implements SurfaceTexture.OnFrameAvailableListener {

    public Size outputSize;

    public Size inputSize;

    public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;

    public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;

    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    public int width;

    public int height;

    public ExternalTexture externalTexture;

    public int oesTextureId;

    public Surface surface;

    public OverlayProgram copyDrawer;

    public GlFilter sourceDrawer;

    public GlFilter targetDrawer;

    public Quad outputQuad;

    /**
     * The monitor that guards frameAvailable; onFrameAvailable notifies waiters on it.
     */
    public Object frameLock = new Object();

    /**
     * Must be reset to false before the next frame arrives, or onFrameAvailable throws.
     */
    public boolean frameAvailable;

    public Quad previewQuad;

    /**
     * These are 4x4 column-major matrices in the layout used by android.opengl.Matrix.
     */
    public float[] mvpMatrix = new float[16];

    public float[] modelMatrix = new float[16];

    public float[] textureMatrix = new float[16];

    public float[] viewMatrix = new float[16];

    public float[] stMatrix = new float[16];

    public Orientation orientation = Orientation.NORMAL;

    public FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;

    public FillModeCustomItem fillModeItem;

    public boolean initialized = false;

    public boolean released = false;

    public GlFilter frameDrawer;

    public GlFilter filterDrawer;

    public final String effectName;

    public final int filterId;

    public final float effectAlpha;

    public BitmapTexture blackTexture;

    public LottieDrawable lottieDrawable;

    public BitmapTexture filterBitmap;

    public float intensity = 0f;

    public GlFilterRenderer(
            GlFilter source,
            GlFilter target,
            String nameEffect,
            int filterId,
            float effectAlpha,
            int width,
            int height) {
        sourceDrawer = source;
        targetDrawer = target;

        this.effectName = nameEffect;
        this.filterId = filterId;
        this.effectAlpha = effectAlpha;
        this.width = width;
        this.height = height;

        // A null name skips both the black texture and the Lottie drawable. A blank name creates
        // the black texture but leaves lottieDrawable null.
        if (nameEffect != null) {
            blackTexture = new BitmapTexture();
            // A 10x10 opaque black bitmap, uploaded as a texture.
            Bitmap bmBlack = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmBlack);
            canvas.drawColor(Color.BLACK);
            blackTexture.load(bmBlack);

            if (StringsKt.isBlank(nameEffect)) {
                lottieDrawable = null;
            } else {
                // The name is parsed as Lottie JSON itself; the null cache key keeps the
                // composition out of Lottie's cache.
                LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonStringSync(nameEffect, null);

                LottieDrawable lottieDrawable = new LottieDrawable();
                lottieDrawable.setComposition(result.getValue());
                lottieDrawable.setRenderMode(RenderMode.AUTOMATIC);

                this.lottieDrawable = lottieDrawable;
            }
        }

        // A positive filterId turns on the PNG overlay lookup; if the file is absent, filterBitmap
        // stays null.
        if (filterId > 0) {
            BitmapTexture bitmapTexture = null;
            final float alpha = effectAlpha;
            Log.e("DEV123", "initFilterDrawer: " + this.width + "___" + this.height);

            // The ratio is derived from the output size, with 1:1 as the fallback when no ratio
            // matches. Its ':' becomes '_' to form a folder name.
            AspectRatio ratio = AspectRatio.fromSize(this.width, this.height);
            if (ratio == null) ratio = AspectRatio.RATIO_1_1;
            String realRatio = ratio.getData().replace(":", "_");
            StringBuilder builder = new StringBuilder();
            StringBuilder dump = new StringBuilder();
            String filePath = FileUtils.buildPath(MyApp.instance, null, dump, "/Filter");

            File destDir = new File(filePath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            String realDir = destDir.getAbsolutePath();
            // The path has the form <Filter dir>/F_<id>/<ratio>/F_<id>.png, for example filterId 3
            // and ratio 16_9 give .../F_3/16_9/F_3.png.
            String strAssets = builder
                    .append(realDir)
                    .append(File.separator)
                    .append("F_").append(filterId)
                    .append(File.separator)
                    .append(realRatio)
                    .append(File.separator)
                    .append("F_").append(filterId).append(".png").toString();

            File file = new File(strAssets);
            if (file.exists()) {

                BitmapLoader loadBitmap = BitmapLoader.INSTANCE;

                Bitmap bitmap = loadBitmap.loadBitmap(strAssets);
                // The alpha is scaled from 0..1 to 0..255 and rounded, for example 0.4 gives 102.
                float realAlpha = 255 * alpha;
                int alphaValue = MathKt.roundToInt(realAlpha);
                bitmap = loadBitmap.applyAlpha(bitmap, alphaValue);
                // The image is stretched to exactly width by height, ignoring its own aspect
                // ratio, with no filtering.
                bitmap = Bitmap.createScaledBitmap(bitmap, this.width, this.height, false);

                BitmapTexture texture = new BitmapTexture();
                texture.load(bitmap);
                bitmapTexture = texture;
            }
            filterBitmap = bitmapTexture;
        }

        previewQuad = new Quad();

        // OpenGL 绘制
        filterDrawer = new GlFilter();
        filterDrawer.setup();

        // oesTexture => surfaceTexture => surface
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        oesTextureId = textures[0];
        externalTexture = new ExternalTexture(oesTextureId);
        externalTexture.listener = this;
        // Frames rendered into this Surface reach the OES texture through the SurfaceTexture. The
        // listener set above receives onFrameAvailable.
        surface = new Surface(externalTexture.surfaceTexture);

        // 绑定 OES 纹理
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTextureId);
        // External OES textures allow no mipmaps or repeat wrapping. Hence the non-mipmap filters
        // and clamp-to-edge wrap.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        copyDrawer = new OverlayProgram();
        copyDrawer.init();
        outputQuad = new Quad();

        // opengl 视图矩阵，推近到5
        final float EYE_Z = 5;
        // The eye sits at z=5 looking at the origin, with +Y as up.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, EYE_Z, 0, 0, 0, 0, 1, 0);

        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, textures, 0);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Setting the flag and notifying happen under the same lock the waiter holds, so a wakeup
        // cannot be missed.
        synchronized (frameLock) {
            if (frameAvailable) {
                // A frame that arrives while the previous one is still flagged throws, rather than
                // being dropped without notice.
                throw new RuntimeException("frameAvailable already set, frame could be dropped");
            }
            frameAvailable = true;
            frameLock.notifyAll();
        }
    }
}
