/*
 * Draws one transition frame on each render pass. Callers push a FrameData and, if they choose, a
 * GSTransition through queueEvent. onDrawFrame uploads the frame's two bitmaps as textures only
 * when the bitmap objects change. It then fetches or builds the shader program for the
 * transition's resource, sets the two samplers, the progress and the aspect ratio, and draws the
 * quad. onSurfaceCreated resets every GL name, so textures and programs are built again in a new
 * context.
 */
package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import app.media.TransitionUtils;

import com.dorvetor.videoslideshow.videomaker.model.FrameData;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Scanner;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GLSurfaceView.Renderer of the slideshow preview (renderer/SlideSurfaceView). It draws the
 * current FrameData: the from and to bitmaps mixed by its GSTransition's fragment shader (res/raw,
 * uniforms uFrom, uTo, progress, ratio) over a full-screen quad, at the progress in params.alpha.
 */
public final class AspectRatio implements GLSurfaceView.Renderer {
   /**
    * Maps quad corners from clip space -1..1 to texture coordinates 0..1, so (-1,-1) samples (0,0)
    * and (1,1) samples (1,1).
    */
   private static final String VERTEX_SHADER =
         "attribute vec2 aPosition;\n"
         + "varying vec2 vTexCoord;\n"
         + "void main() {\n"
         + "  vTexCoord = aPosition * 0.5 + 0.5;\n"
         + "  gl_Position = vec4(aPosition, 0.0, 1.0);\n"
         + "}\n";
   /**
    * Corners in triangle strip order (bottom left, bottom right, top left, top right), which gives
    * two triangles that cover the viewport.
    */
   private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

   public final Context context;
   /** enabled false keeps the last drawn frame: new frames are not taken. */
   public final Controller controller = new Controller();
   /** params.alpha is the transition progress (0 to 1) from the frame's from image to its to image. */
   public final Params params = new Params();

   /**
    * Programs are cached by shader resource id; a failed build is stored as 0 and is not tried
    * again.
    */
   private final HashMap<Integer, Integer> programs = new HashMap<>();
   private FloatBuffer quad;
   private FrameData frame;
   private GSTransition transition;
   /**
    * The bitmaps last uploaded, compared by reference so a texture is rebuilt only when a
    * different Bitmap object arrives.
    */
   private Bitmap fromBitmap;
   private Bitmap toBitmap;
   /**
    * -1 means no texture exists yet, so replaceTexture has nothing to delete.
    */
   private int fromTexture = -1;
   private int toTexture = -1;
   /**
    * Starting at 1 keeps the ratio uniform finite if a draw happens before onSurfaceChanged.
    */
   private int width = 1;
   private int height = 1;

   public AspectRatio(Context context) {
      this.context = context;
   }

   /** Takes the frame to draw; call on the GL thread (queueEvent). */
   public final void setFrame(FrameData frameData) {
      if (!controller.enabled) {
         return;
      }
      this.frame = frameData;
      // The frame's own transition replaces any set by setTransition.
      this.transition = frameData.getGsTransition();
      this.params.alpha = frameData.getProgress();
   }

   /** Changes the transition of the frame on screen; call on the GL thread (queueEvent). */
   public final void setTransition(GSTransition gsTransition) {
      this.transition = gsTransition;
   }

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // glVertexAttribPointer reads a direct native-order buffer; this one holds 8 floats of 4
      // bytes each.
      quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
      quad.put(QUAD).position(0);
      // A new EGL context drops every program and texture made before.
      programs.clear();
      fromTexture = -1;
      toTexture = -1;
      fromBitmap = null;
      toBitmap = null;
   }

   @Override
   public void onSurfaceChanged(GL10 gl, int width, int height) {
      this.width = width;
      // Height is kept at 1 or more because it divides the ratio; 1080x1920 gives 0.5625.
      this.height = Math.max(height, 1);
      GLES20.glViewport(0, 0, width, height);
   }

   @Override
   public void onDrawFrame(GL10 gl) {
      GLES20.glClearColor(0f, 0f, 0f, 1f);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
      // Read once, so the checks and the drawing below use the same frame.
      FrameData current = frame;
      if (current == null || transition == null) {
         return;
      }
      Bitmap from = current.getFromBitmap();
      // With no to image, both samplers get the from image, so every progress shows that one
      // picture.
      Bitmap to = current.getToBitmap() != null ? current.getToBitmap() : from;
      // A missing or recycled bitmap cannot be uploaded, so the pass ends with only the black
      // clear.
      if (from == null || from.isRecycled() || to == null || to.isRecycled()) {
         return;
      }
      if (from != fromBitmap) {
         fromTexture = replaceTexture(fromTexture, from);
         fromBitmap = from;
      }
      if (to != toBitmap) {
         toTexture = replaceTexture(toTexture, to);
         toBitmap = to;
      }
      // A program of 0 means the build failed, and the frame stays black.
      int program = getProgram(transition.shaderResId);
      if (program == 0) {
         return;
      }
      GLES20.glUseProgram(program);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fromTexture);
      // Unit 0 carries the from texture and unit 1 the to texture, matching the two
      // glActiveTexture calls.
      GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uFrom"), 0);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, toTexture);
      GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTo"), 1);
      GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "progress"), params.alpha);
      GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "ratio"), (float) width / height);
      int position = GLES20.glGetAttribLocation(program, "aPosition");
      GLES20.glEnableVertexAttribArray(position);
      GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
      GLES20.glDisableVertexAttribArray(position);
   }

   private int replaceTexture(int texture, Bitmap bitmap) {
      if (texture != -1) {
         GLES20.glDeleteTextures(1, new int[]{texture}, 0);
      }
      int name = TransitionUtils.INSTANCE.loadTexture(bitmap, false);
      // Slide bitmaps are not powers of two, which GLES 2 only samples with clamped edges.
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      return name;
   }

   private int getProgram(int shaderResId) {
      Integer cached = programs.get(shaderResId);
      if (cached != null) {
         return cached;
      }
      int program = 0;
      int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
      int fragment = compile(GLES20.GL_FRAGMENT_SHADER, readShader(shaderResId));
      if (vertex != 0 && fragment != 0) {
         program = GLES20.glCreateProgram();
         GLES20.glAttachShader(program, vertex);
         GLES20.glAttachShader(program, fragment);
         GLES20.glLinkProgram(program);
         int[] status = new int[1];
         GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
         if (status[0] == 0) {
            Log.e("AspectRatio", "link: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
         }
      }
      programs.put(shaderResId, program);
      return program;
   }

   /**
    * Returns 0 after logging and deleting the shader when compilation fails, which getProgram
    * checks before linking.
    */
   private static int compile(int type, String source) {
      int shader = GLES20.glCreateShader(type);
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] status = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
      if (status[0] == 0) {
         Log.e("AspectRatio", "compile: " + GLES20.glGetShaderInfoLog(shader));
         GLES20.glDeleteShader(shader);
         return 0;
      }
      return shader;
   }

   private String readShader(int shaderResId) {
      InputStream input = context.getResources().openRawResource(shaderResId);
      // The \A delimiter matches only at the start of input, so the whole resource is read as one
      // token.
      Scanner scanner = new Scanner(input).useDelimiter("\\A");
      String source = scanner.hasNext() ? scanner.next() : "";
      scanner.close();
      return source;
   }

   public static final class Controller {
      public boolean enabled = true;
   }

   public static final class Params {
      public float alpha = 0.0f;
   }
}
