/*
 * Sets up an OpenGL ES 2.0 surface that draws through an AspectRatio renderer only on request.
 * renderFrame gives the renderer new frame data and then asks for a redraw.
 */
package com.dorvetor.videoslideshow.videomaker.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import com.dorvetor.videoslideshow.videomaker.model.FrameData;

import render.AspectRatio;

public final class SlideSurfaceView extends GLSurfaceView {
   public static final int DEFAULT_FLAG = 0;
   public AspectRatio renderer;

   public SlideSurfaceView(Context context, AttributeSet attributes) {
      super(context, attributes);
      // The attribute set must be non-null, so this constructor suits layout inflation.
      Intrinsics.checkNotNullParameter(attributes, "attributes");
      // The client version and the config chooser must be set before setRenderer, as GLSurfaceView
      // requires.
      this.setEGLContextClientVersion(2);
      Context viewContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(viewContext, "context");
      this.renderer = new AspectRatio(viewContext);
      // This asks for 8 bits per red, green, blue and alpha channel, a 16-bit depth buffer and no
      // stencil buffer.
      this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
      this.setRenderer(this.renderer);
      // Mode 0 is RENDERMODE_WHEN_DIRTY, so nothing is drawn until requestRender is called.
      this.setRenderMode(0);
   }

   /** Hands the frame to the renderer and draws it; call on the GL thread (queueEvent). */
   public final void renderFrame(FrameData frameData) {
      this.renderer.setFrame(frameData);
      this.requestRender();
   }
}
