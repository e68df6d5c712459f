/*
 * Lets the user pick a time window inside a total duration by dragging two bitmap thumbs along a
 * bar. onDraw maps millisecond times linearly onto a track as wide as the view minus one thumb,
 * shades the parts outside the window, outlines the window, and records each thumb's bounds in a
 * Region. onTouchEvent hit-tests a press against those regions, so a thumb can be grabbed only
 * after at least one draw. Moves turn the finger's raw X offset into milliseconds, clamp the
 * window to the track and to a minimum length, report the new range and redraw. Release or cancel
 * clears the drag state and reports the range once more if a move happened.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorvetor.videoslideshow.videomaker.R;

import app.extension.ContextExKt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import kotlin.math.MathKt;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StickerViewSeekBar extends View {
  /**
   * Smallest allowed gap between leftTimeMs and rightTimeMs; drags enforce it, the plain setters
   * do not.
   */
  public final int minDurationMs;
  public final Paint backgroundPaint;
  public final Paint shadePaint;
  public final Paint selectionPaint;

  /**
   * Half the selection stroke; the outline is inset by this amount so the stroke stays inside the
   * selected span.
   */
  public final float halfStrokeWidth;
  public final int thumbWidth;
  public final int thumbHeight;
  public final float thumbHalfWidth;

  /**
   * Both regions are rewritten on each draw and read on the next press; they stay empty until the
   * first draw.
   */
  public final Region leftThumbRegion;
  public final Bitmap leftThumbBitmap;
  public final Region rightThumbRegion;
  public final Bitmap rightThumbBitmap;

  /**
   * Used as the divisor when converting between times and pixels, so it should stay positive.
   */
  public long totalDurationMs;
  public long leftTimeMs;
  public long rightTimeMs;
  public Function2<? super Long, ? super Long, Unit> timeRangeListener;
  /**
   * Pixel length of the track that thumb centres move along; zero until the first draw sets it,
   * and not recomputed after that.
   */
  public int barWidth;
  /**
   * Raw screen X of the previous touch event; each move applies only the offset since this point.
   */
  public float lastTouchX;
  /**
   * At most one of draggingStart and draggingEnd is set by a press; both are cleared on release or
   * cancel.
   */
  public boolean draggingStart;
  public boolean draggingEnd;
  public boolean dragging;

  public StickerViewSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    minDurationMs = 1000; // Minimum selected range in ms
    int shadeColor = Color.parseColor("#272727");
    int selectionColor = Color.parseColor("#2DD38D");
    float strokeWidth = ContextExKt.getDimensionPixel(context, R.dimen.dimen3);
    this.halfStrokeWidth = strokeWidth / 2;
    ContextExKt.getDimensionPixel(context, R.dimen.dimen2);
    this.thumbWidth = (int) ContextExKt.getDimensionPixel(context, R.dimen.dimen16);
    this.thumbHeight = (int) ContextExKt.getDimensionPixel(context, R.dimen.dimen22);
    this.thumbHalfWidth = (float) thumbWidth / 2;
    this.leftThumbRegion = new Region();
    this.rightThumbRegion = new Region();

    leftThumbBitmap = loadThumbBitmap(R.drawable.ic_btn_control_left);
    rightThumbBitmap = loadThumbBitmap(R.drawable.ic_btn_control_right);

    // Defaults hold until a caller uses the setters.
    totalDurationMs = 180000; // 3 minutes
    leftTimeMs = 60000; // 1 minute
    rightTimeMs = 120000; // 2 minutes

    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setColor(Color.TRANSPARENT);

    shadePaint = new Paint();
    shadePaint.setColor(shadeColor);
    shadePaint.setAlpha(100);
    shadePaint.setAntiAlias(true);

    selectionPaint = new Paint();
    selectionPaint.setAntiAlias(true);
    selectionPaint.setStyle(Paint.Style.STROKE);
    selectionPaint.setColor(selectionColor);
    selectionPaint.setStrokeWidth(strokeWidth);
    selectionPaint.setStrokeCap(Paint.Cap.SQUARE);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (canvas == null) {
      return;
    }

    // Lazily compute the usable track width
    if (barWidth == 0) {
      // e.g. a 400 px canvas with 32 px thumbs gives a 368 px track, so thumb centres run from 16
      // to 384.
      barWidth = canvas.getWidth() - thumbWidth;
    }

    canvas.drawRect(thumbHalfWidth, 0, canvas.getWidth() - thumbHalfWidth, canvas.getHeight(),
        backgroundPaint);
    if (leftTimeMs != 0L) {
      // Shades from the left edge up to the inner edge of the selection outline; skipped when the
      // window starts at zero.
      canvas.drawRect(0, 0, (float) leftTimeMs * barWidth / totalDurationMs + halfStrokeWidth
          + thumbHalfWidth, canvas.getHeight(), shadePaint);
    }
    if (rightTimeMs != totalDurationMs) {
      // Shades from the selection's right edge to the view's right edge; skipped when the window
      // already ends at the total.
      canvas.drawRect((float) rightTimeMs * barWidth / totalDurationMs - halfStrokeWidth
          + thumbHalfWidth, 0, canvas.getWidth(), canvas.getHeight(), shadePaint);
    }
    // e.g. leftTimeMs 60000 of 180000 on a 368 px track gives 122.7 px, then the half stroke and
    // half thumb are added.
    float leftX = (float) leftTimeMs * barWidth / totalDurationMs + halfStrokeWidth + thumbHalfWidth;
    float rightX = (float) rightTimeMs * barWidth / totalDurationMs - halfStrokeWidth + thumbHalfWidth;
    canvas.drawRect(leftX, halfStrokeWidth, rightX, canvas.getHeight() - halfStrokeWidth,
        selectionPaint);
    // The thumb is centred on the selection edge, and both thumbs are centred vertically in the
    // view.
    float startLineX = leftX - thumbHalfWidth;
    float startLineY = (canvas.getHeight() - thumbHeight) / 2f;
    if (leftThumbBitmap != null) {
      canvas.drawBitmap(leftThumbBitmap, startLineX, startLineY, null);
    }
    // The left and top edges are rounded while the right and bottom edges are truncated;
    // coordinates are view-local, matching event.getX and getY.
    leftThumbRegion.set(
        MathKt.roundToInt(startLineX),
        MathKt.roundToInt(startLineY),
        (int) (startLineX + thumbWidth),
        (int) (startLineY + thumbHeight)
    );

    float endLineX = rightX - thumbHalfWidth;
    float endLineY = (canvas.getHeight() - thumbHeight) / 2f;
    if (rightThumbBitmap != null) {
      canvas.drawBitmap(rightThumbBitmap, endLineX, endLineY, null);
    }
    rightThumbRegion.set(
        MathKt.roundToInt(endLineX),
        MathKt.roundToInt(endLineY),
        (int) (endLineX + thumbWidth),
        (int) (endLineY + thumbHeight)
    );
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Raw screen X drives the drag offsets, while view-local X and Y are used for the hit test.
    if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
      lastTouchX = event.getRawX();
      boolean startTouched = leftThumbRegion.contains((int) event.getX(), (int) event.getY());
      boolean endTouched = rightThumbRegion.contains((int) event.getX(), (int) event.getY());
      // When both thumbs overlap, pick the one that still has room to move
      if (startTouched && endTouched) {
        // e.g. with a 180000 ms total, a window starting at 30000 picks the end thumb and one
        // starting at 100000 picks the start thumb.
        if (leftTimeMs < totalDurationMs / 2) {
          startTouched = false;
        } else {
          endTouched = false;
        }
      }
      // A press that misses both thumbs leaves the flags unchanged; after a release they are both
      // false, so no drag follows.
      if (startTouched) {
        draggingStart = true;
        draggingEnd = false;
      } else if (endTouched) {
        draggingEnd = true;
        draggingStart = false;
      }
    } else if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
      if (draggingStart) {
        dragging = true;
        // e.g. total 180000 ms, track 360 px and a 20 px move to the right add 180000 * 20 / 360 =
        // 10000 ms.
        long newStart = leftTimeMs + (long) (totalDurationMs * (event.getRawX() - lastTouchX) / barWidth);
        if (newStart < 0) {
          newStart = 0;
        } else if (rightTimeMs - newStart < minDurationMs) {
          newStart = rightTimeMs - minDurationMs;
        }
        leftTimeMs = newStart;
        // Clamps again because rightTimeMs minus the minimum can be negative when the window sits
        // near zero.
        if (leftTimeMs <= 0) {
          leftTimeMs = 0;
        }
        // The listener receives the full range on each move step, not only on release.
        Function2<? super Long, ? super Long, Unit> listener = timeRangeListener;
        if (listener != null) {
          listener.invoke(leftTimeMs, rightTimeMs);
        }
        // lastTouchX advances only after the offset is applied, so the next move measures from
        // here.
        lastTouchX = event.getRawX();
        invalidate();
      } else if (draggingEnd) {
        dragging = true;
        long newEnd = rightTimeMs + (long) (totalDurationMs * (event.getRawX() - lastTouchX) / barWidth);
        if (newEnd > totalDurationMs) {
          newEnd = totalDurationMs;
        } else if (newEnd - leftTimeMs < minDurationMs) {
          // Keeps the minimum gap by pushing the end forward from the current start.
          newEnd = leftTimeMs + minDurationMs;
        }
        rightTimeMs = newEnd;
        // Clamps again because leftTimeMs plus the minimum can pass the total near the end of the
        // track.
        if (rightTimeMs > totalDurationMs) {
          rightTimeMs = totalDurationMs;
        }
        Function2<? super Long, ? super Long, Unit> listener = timeRangeListener;
        if (listener != null) {
          listener.invoke(leftTimeMs, rightTimeMs);
        }
        lastTouchX = event.getRawX();
        invalidate();
      }
    } else if ((event != null && event.getAction() == MotionEvent.ACTION_UP) ||
        (event != null && event.getAction() == MotionEvent.ACTION_CANCEL)) {
      draggingStart = false;
      draggingEnd = false;
      // A press on a thumb released without moving does not notify the listener.
      if (dragging) {
        dragging = false;
        String message = "CutMusicSeekBar_onTouchEvent_243:  start:end = "
            + leftTimeMs + ':' + rightTimeMs;
        Log.d("devuser", message);
        Function2<? super Long, ? super Long, Unit> listener = timeRangeListener;
        if (listener != null) {
          listener.invoke(leftTimeMs, rightTimeMs);
        }
      }
    }

    // Returns true for every event, so the view keeps receiving the rest of each gesture.
    return true;
  }

  /**
   * Scales the drawable to thumbWidth by thumbHeight, so it must be called after both are set;
   * returns null when the drawable cannot be loaded, and onDraw then skips the bitmap but still
   * sets the region.
   */
  public final Bitmap loadThumbBitmap(int drawableId) {
    Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
    return drawable != null ? DrawableKt.toBitmap(drawable, thumbWidth, thumbHeight, null) : null;
  }

  /**
   * Unchecked cast of the stored listener to the exact Long types.
   */
  public final Function2<Long, Long, Unit> getChangeTimeRange() {
    return (Function2<Long, Long, Unit>) timeRangeListener;
  }

  public final long getLeftTimeMs() {
    return leftTimeMs;
  }

  public final long getRightTimeMs() {
    return rightTimeMs;
  }

  public final long getTotalTimeMs() {
    return totalDurationMs;
  }

  public final void setChangeTimeRange(Function2<? super Long, ? super Long, Unit> listener) {
    timeRangeListener = listener;
  }

  /**
   * The setters neither validate nor redraw; callers must keep 0 ≤ left ≤ right ≤ total and call
   * invalidate themselves.
   */
  public final void setLeftTimeMs(long value) {
    leftTimeMs = value;
  }

  public final void setRightTimeMs(long value) {
    rightTimeMs = value;
  }

  public final void setTotalTimeMs(long value) {
    totalDurationMs = value;
  }
}
