/*
 * Describes one slideshow slide: its image path, transition, duration (default 2000), canvas
 * layout, filter name and intensity. It also caches a rendered Bitmap built from these.
 * renderBitmap loads the image through BitmapLoader at the screen width captured at construction,
 * then composes it onto a canvas whose aspect comes from the CanvasInfo rw and rh. CanvasInfo's
 * canvas value and color pick one of three composition paths. The result stays in mBitmap until
 * recycleBitmap or setImagePath clears it. Parceling, equals and hashCode use only the descriptive
 * fields, so a slide rebuilt from a Parcel has no bitmap until it is rendered again.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import app.enums.AspectRatio;
import app.media.BitmapLoader;
import app.media.TransitionUtils;

import kotlin.text.StringsKt;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition;

import app.enums.SlideDirection;

import kotlin.jvm.internal.Intrinsics;

public final class SlideData implements Parcelable {

  private String mImagePath;
  private GSTransition mTransition;
  private int mImageDuration;

  /**
   * Holds the canvas mode, background color or radius, ratio sides rw and rh, and an optional
   * saved matrix; renderBitmap reads all of them.
   */
  private CanvasInfo canvasInfo;
  private String filterName;
  private float intensity;
  /**
   * Rendered-image cache; renderBitmap returns it as long as it is non-null and not recycled.
   */
  private Bitmap mBitmap;
  /**
   * Display width in pixels, read once at construction. It is the load target width and the base
   * from which the canvas size is derived.
   */
  private final int widthScreen;

  /**
   * Android's Parcel machinery looks up this public static field, by the name CREATOR, to rebuild
   * instances.
   */
  public static final Parcelable.Creator<SlideData> CREATOR = new Creator();

  @Override
  public final String toString() {
    return "SlideData(mImagePath=" + this.mImagePath + ", mTransition=" + this.mTransition + ", mImageDuration=" + this.mImageDuration + ", canvasInfo=" + this.canvasInfo + ", filterName=" + this.filterName + ", intensity=" + this.intensity + ')';
  }

  public SlideData(
      String imagePath, GSTransition transition, int imageDuration, CanvasInfo canvasInfo,
      String filterName, float intensity) {
    // Path, transition, canvas info and filter name must all be non-null; any null throws here,
    // before a field is set.
    Intrinsics.checkNotNullParameter(imagePath, "mImagePath");
    Intrinsics.checkNotNullParameter(transition, "mTransition");
    Intrinsics.checkNotNullParameter(canvasInfo, "canvasInfo");
    Intrinsics.checkNotNullParameter(filterName, "filterName");
    this.mImagePath = imagePath;
    this.mTransition = transition;
    this.mImageDuration = imageDuration;
    this.canvasInfo = canvasInfo;
    this.filterName = filterName;
    this.intensity = intensity;
    // Needs the MyApp instance to exist, because the screen width is taken from its display
    // metrics.
    this.widthScreen = MyApp.Companion.getInstance().getResources().getDisplayMetrics().widthPixels;
  }

  public final void setImagePath(String newPath) {
    Intrinsics.checkNotNullParameter(newPath, "newPath");
    // The old bitmap is freed before the path changes, and a new render is built at once on the
    // calling thread so the cache matches the new path.
    recycleBitmap();
    this.mImagePath = newPath;
    renderBitmap();
  }

  public final String getFilterName() {
    return this.filterName;
  }

  public final float getIntensity() {
    return this.intensity;
  }

  public final void setImageDuration(int imageDuration) {
    this.mImageDuration = imageDuration;
  }

  public final void setTransition(GSTransition transition){
    this.mTransition = transition;
  }

  public final int getImageDuration() {
    return this.mImageDuration;
  }

  public final CanvasInfo getCanvasInfo(){
    return this.canvasInfo;
  }

  public final String getImagePath() {
    return this.mImagePath;
  }

  public final GSTransition getTransition() {
    return this.mTransition;
  }

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public SlideData(
      String imagePath, GSTransition transition, int imageDuration, int defaultsMask) {
    // Bit 2 selects the default transition, 4 the duration 2000, 8 a new CanvasInfo, 16 the filter
    // name SlideDirection.NONE.name(), and 32 intensity 1.0f. With bit 8 or 16 clear, null is
    // passed on and the main constructor throws, while a clear bit 32 gives intensity 0.0f.
    this(imagePath, (defaultsMask & 2) != 0 ? TransitionUtils.getDefaultTransition() : transition,
        (defaultsMask & 4) != 0 ? 2000 : imageDuration, (defaultsMask & 8) != 0 ? new CanvasInfo() : null,
        (defaultsMask & 16) != 0 ? SlideDirection.NONE.name() : null, (defaultsMask & 32) != 0 ? 1.0f : 0.0f);
  }

  public SlideData(String imagePath, GSTransition transition, int imageDuration) {
    // Keeps the caller's transition and duration and defaults the canvas info, filter name and
    // intensity.
    this(imagePath, transition, imageDuration, 8 | 16 | 32);
  }

  public SlideData(String imagePath) {
    // The null transition and zero duration never reach the fields, because bits 2 and 4 replace
    // them with the default transition and 2000.
    this(imagePath, null, 0, 2 | 4 | 8 | 16 | 32);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SlideData)) {
      return false;
    }
    SlideData slideData = (SlideData) obj;
    if (!Intrinsics.areEqual(this.mImagePath, slideData.mImagePath)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.mTransition, slideData.mTransition)) {
      return false;
    }
    if (this.mImageDuration != slideData.mImageDuration) {
      return false;
    }
    if (!Intrinsics.areEqual(this.canvasInfo, slideData.canvasInfo)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.filterName, slideData.filterName)) {
      return false;
    }
    // Boxed Float comparison uses Float.equals, so NaN matches NaN while 0.0f and -0.0f differ.
    return Intrinsics.areEqual(Float.valueOf(this.intensity), Float.valueOf(slideData.intensity));
  }

  @Override
  public final int hashCode() {
    // Folds path, transition, duration and canvas info with factor 31, combines that with
    // filterName through HashUtil.combine, and then adds the raw bits of intensity. The bitmap and
    // screen width are left out, matching equals.
    return Float.floatToIntBits(this.intensity) + (HashUtil.combine(this.filterName,
        (this.canvasInfo.hashCode() + ((this.mTransition.hashCode()
            + (this.mImagePath.hashCode() * 31)) * 31 + this.mImageDuration) * 31
    ) * 31, 31));
  }

  public final boolean isBitmapValid() {
    Bitmap bitmap = this.mBitmap;
    // Reduces to: a bitmap exists and has not been recycled.
    return bitmap != null && (bitmap != null && bitmap.isRecycled() ? 1 : 0) == 0;
  }

  public final Bitmap renderBitmap() {
    Bitmap bitmap = null;
    // A live cached bitmap is returned without rebuilding, so changes to canvasInfo only show
    // after the cache is cleared.
    if (isBitmapValid()) {
      return this.mBitmap;
    }
    // Canvas value 0 delegates loading and drawing on the rw-by-rh canvas entirely to
    // BitmapLoader.
    if (this.canvasInfo.getCanvas() == 0) {
      BitmapLoader bitmapLoader = BitmapLoader.INSTANCE;
      String imagePath = this.mImagePath;
      int rw = this.canvasInfo.getRw();
      int rh = this.canvasInfo.getRh();
      int widthScreen = this.widthScreen;
      // The saved matrix is passed only when useMatrix is set; otherwise it is null.
      float[] saveMatrix = this.canvasInfo.getUseMatrix() ? this.canvasInfo.getSaveMatrix() : null;
      Intrinsics.checkNotNullParameter(imagePath, "path");
      Bitmap loadBitmap = bitmapLoader.loadBitmap(imagePath, widthScreen);
      if (loadBitmap != null) {
        bitmap = bitmapLoader.drawOnCanvas(loadBitmap, rw, rh, widthScreen, saveMatrix);
      }
    } else {
      // Any other canvas value with a color set draws the image over a solid background of that
      // color.
      if (this.canvasInfo.getColor() != null) {
        BitmapLoader bitmapLoader2 = BitmapLoader.INSTANCE;
        String imagePath = this.mImagePath;
        String color = this.canvasInfo.getColor();
        int rw2 = this.canvasInfo.getRw();
        int rh2 = this.canvasInfo.getRh();
        int widthScreen2 = this.widthScreen;
        float[] saveMatrix2 = this.canvasInfo.getUseMatrix() ? this.canvasInfo.getSaveMatrix() : null;
        Intrinsics.checkNotNullParameter(imagePath, "path");
        try {
          Bitmap loadBitmap2 = bitmapLoader2.loadBitmap(imagePath, widthScreen2);
          if (loadBitmap2 == null) {
            this.mBitmap = null;
            return null;
          }
          // The scale makes the longer ratio side equal the screen width. For example, width 1080
          // with rw 9 and rh 16 gives min(120, 67.5) = 67.5, so the canvas is 607 by 1080, since
          // 607.5 truncates.
          float min = Math.min(((float) widthScreen2) / ((float) rw2),
              ((float) widthScreen2) / ((float) rh2)
          );
          int width = (int) (((float) rw2) * min);
          int height = (int) (min * ((float) rh2));
          Bitmap scaleBitmap = bitmapLoader2.scaleBitmap(loadBitmap2, width, height);
          if (scaleBitmap == null) {
            this.mBitmap = null;
            return null;
          }
          Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(canvasBitmap);
          // Color.parseColor throws on an unrecognised color string; the catch below then leaves
          // the result null.
          canvas.drawColor(Color.parseColor(color));
          // A saved matrix positions the scaled image exactly; without one, the image is centred
          // by splitting the leftover space equally.
          if (saveMatrix2 != null) {
            Matrix matrix = new Matrix();
            matrix.setValues(saveMatrix2);
            canvas.drawBitmap(scaleBitmap, matrix, null);
          } else {
            canvas.drawBitmap(scaleBitmap, (((float) width) - ((float) scaleBitmap.getWidth())) / 2.0f,
                (((float) height) - ((float) scaleBitmap.getHeight())) / 2.0f, null
            );
          }
          // The intermediate bitmaps are freed once drawn, because the canvas bitmap holds its own
          // pixels.
          loadBitmap2.recycle();
          scaleBitmap.recycle();
          bitmap = canvasBitmap;
        } catch (Exception e) {
          // a failed render leaves the slide without a bitmap
        }
      } else {
        // With no color, the background is the image itself, scaled to cover the canvas and
        // processed by applyRadius with the CanvasInfo radius.
        BitmapLoader bitmapLoader3 = BitmapLoader.INSTANCE;
        String imagePath = this.mImagePath;
        Float radius = this.canvasInfo.getRadius();
        int rw3 = this.canvasInfo.getRw();
        int rh3 = this.canvasInfo.getRh();
        int widthScreen3 = this.widthScreen;
        float[] saveMatrix3 = this.canvasInfo.getUseMatrix() ? this.canvasInfo.getSaveMatrix() : null;
        Intrinsics.checkNotNullParameter(imagePath, "path");
        try {
          Bitmap loadBitmap3 = bitmapLoader3.loadBitmap(imagePath, widthScreen3);
          if (loadBitmap3 != null) {
            float min2 = Math.min(((float) widthScreen3) / ((float) rw3),
                ((float) widthScreen3) / ((float) rh3)
            );
            int width = (int) (((float) rw3) * min2);
            int height = (int) (min2 * ((float) rh3));
            // The larger of the two ratios makes the image cover both canvas sides. For example, a
            // 1080 by 720 image on a 607 by 1080 canvas gives max(0.56, 1.5) = 1.5, so it becomes
            // 1620 by 1080.
            float max = Math.max(((float) width) / ((float) loadBitmap3.getWidth()),
                ((float) height) / ((float) loadBitmap3.getHeight())
            );
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(loadBitmap3,
                (int) (((float) loadBitmap3.getWidth()) * max),
                (int) (((float) loadBitmap3.getHeight()) * max), true
            );
            Intrinsics.checkNotNullExpressionValue(createScaledBitmap,
                "createScaledBitmap(\n    \u2026           true\n        )"
            );
            Bitmap applyRadius = bitmapLoader3.applyRadius(createScaledBitmap, radius);
            if (applyRadius == null) {
              this.mBitmap = null;
              return null;
            }
            // This foreground copy is drawn over the radius-processed background.
            Bitmap scaleBitmap2 = bitmapLoader3.scaleBitmap(loadBitmap3, width, height);
            if (scaleBitmap2 == null) {
              this.mBitmap = null;
              return null;
            }
            // The scaled image already fills the canvas ratio, so no background is needed.
            if (((float) width) / ((float) height) == ((float) scaleBitmap2.getWidth()) / ((float) scaleBitmap2.getHeight())) {
              bitmap = scaleBitmap2;
            } else {
              Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
              Canvas canvas2 = new Canvas(canvasBitmap);
              canvas2.drawBitmap(applyRadius,
                  (((float) width) - ((float) applyRadius.getWidth())) / 2.0f,
                  (((float) height) - ((float) applyRadius.getHeight())) / 2.0f, null
              );
              if (saveMatrix3 != null) {
                Matrix matrix2 = new Matrix();
                matrix2.setValues(saveMatrix3);
                canvas2.drawBitmap(scaleBitmap2, matrix2, null);
              } else {
                canvas2.drawBitmap(scaleBitmap2,
                    (((float) width) - ((float) scaleBitmap2.getWidth())) / 2.0f,
                    (((float) height) - ((float) scaleBitmap2.getHeight())) / 2.0f,
                    null
                );
              }
              loadBitmap3.recycle();
              applyRadius.recycle();
              scaleBitmap2.recycle();
              bitmap = canvasBitmap;
            }
          }
        } catch (Exception e2) {
          // a failed render leaves the slide without a bitmap
        }
      }
    }
    // A failed render caches null, so the next call tries again.
    this.mBitmap = bitmap;
    return bitmap;
  }

  public final void recycleBitmap() {
    // Frees the pixels and drops the reference; a second call finds null and only reassigns null.
    Bitmap bitmap = this.mBitmap;
    if (bitmap != null) {
      bitmap.recycle();
    }
    this.mBitmap = null;
  }

  public final void reset() {
    // Restores the same defaults the mask constructor uses; the path and cached bitmap are kept.
    this.mTransition = TransitionUtils.getDefaultTransition();
    this.mImageDuration = 2000;
    this.canvasInfo = new CanvasInfo();
    this.filterName = SlideDirection.NONE.name();
    this.intensity = 1.0f;
  }

  public final void setCanvasSizeFromData(AspectRatio aspectRatio) {
    // Parses data of the form "W:H", so "16:9" gives rw 16 and rh 9. Text without a colon, or with
    // non-numeric parts, throws.
    int ratioWidth = Integer.parseInt(StringsKt.split(aspectRatio.getData(),
        new String[]{":"}, false, 0
    ).get(0));
    int ratioHeight = Integer.parseInt(StringsKt.split(aspectRatio.getData(),
        new String[]{":"}, false, 0
    ).get(1));
    CanvasInfo canvasInfo = this.canvasInfo;
    canvasInfo.setRw(ratioWidth);
    canvasInfo.setRh(ratioHeight);
    // The cached mBitmap is left as it is, so renderBitmap keeps returning it until recycleBitmap
    // runs.
    canvasInfo.clearUseMatrix();
  }

  public final void setBitmap(Bitmap bitmap) {
    // Replaces the cache without recycling the bitmap held before.
    this.mBitmap = bitmap;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.mImagePath);
    // The transition is written with its class name, so Creator can rebuild it through this
    // class's loader.
    parcel.writeParcelable(this.mTransition, flags);
    parcel.writeInt(this.mImageDuration);
    // CanvasInfo is written inline with no type header, so Creator must read it through
    // CanvasInfo.CREATOR at exactly this position.
    this.canvasInfo.writeToParcel(parcel, flags);
    parcel.writeString(this.filterName);
    parcel.writeFloat(this.intensity);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads in write order: path, transition, duration, canvas info, filter name, intensity. A
      // null path or filter name throws in the constructor.
      return new SlideData(parcel.readString(),
          (GSTransition) parcel.readParcelable(SlideData.class.getClassLoader()), parcel.readInt(),
          CanvasInfo.CREATOR.createFromParcel(parcel), parcel.readString(),
          parcel.readFloat()
      );
    }

    @Override
    public final Object[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new SlideData[size];
    }
  }
}
