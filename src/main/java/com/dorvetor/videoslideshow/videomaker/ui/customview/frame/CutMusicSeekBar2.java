/*
 * Audio range picker: a grey line spans the track, a segment in the theme's primary colour joins
 * two bitmap thumbs, and each thumb gets a touch region padded beyond its bitmap. Times in
 * milliseconds map linearly onto a track as wide as the view minus one thumb. A press that lands
 * on a thumb fires startChangeListener. Each move step converts the finger's raw X offset to
 * milliseconds, clamps it to the track and to minDurationMs, fires the per-side listener and
 * redraws. Release or cancel after a move fires timeRangeListener once with both ends, and
 * setDurationTime resizes the window from code and reports through the same listener.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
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
import androidx.core.graphics.drawable.DrawableKt;

import kotlin.math.MathKt;

import androidx.core.content.ContextCompat;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Seek bar that displays a line with two draggable endpoints for selecting a time range.
 */
public final class CutMusicSeekBar2 extends View {
  // Paint objects
  public final Paint strokePaint;
  /**
   * Draws the selected segment, while strokePaint draws the full-width track under it.
   */
  public final Paint barPaint;
  
  // Layout values
  public final float halfStrokeWidth;
  /**
   * Thumb size is fixed at construction and is also the size the thumb bitmaps are scaled to.
   */
  public final int thumbWidth;
  public final int thumbHeight;
  public final float thumbHalfWidth;
  /**
   * Pixel length of the track; zero until the first draw sets it, and not recomputed after that.
   */
  public int barWidth;
  
  // Touch regions for hit detection
  public final Region leftThumbRegion;
  /**
   * Rewritten on every draw that gets past the duration check and read on the next press; empty
   * before the first such draw.
   */
  public final Region rightThumbRegion;
  
  // Bitmaps for left and right thumbs
  public final Bitmap leftThumbBitmap;
  public final Bitmap rightThumbBitmap;
  
  // State variables
  public int minDurationMs = 3000;
  /**
   * Divisor for every time-to-pixel mapping; when it is zero or negative, onDraw draws only the
   * grey track.
   */
  public long totalDurationMs;
  public long leftTimeMs;
  public long rightTimeMs;
  
  // Touch handling state
  public float lastTouchX;
  /**
   * At most one of draggingStart and draggingEnd is set by a press, and both are cleared on
   * release or cancel.
   */
  public boolean draggingStart;
  public boolean draggingEnd;
  public boolean dragging;
  
  // Listeners
  public Function2<? super Long, ? super Long, Unit> timeRangeListener;
  /**
   * Called with the new start on each move step, unlike timeRangeListener, which fires only at the
   * end of a drag.
   */
  public Function1<? super Long, Unit> changingStartListener;
  public Function1<? super Long, Unit> changingEndListener;
  /**
   * Called once per press that grabs a thumb, before any move is applied.
   */
  public Function0<Unit> startChangeListener;

  public CutMusicSeekBar2(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Initialize colors
    int strokeColor = Color.parseColor("#D9D9D9");
    int primaryColor = ContextExKt.getPrimaryColor(context);

    // Calculate dimensions
    float strokeWidth = ContextExKt.getDimensionPixel(context, R.dimen.dimen3);
    // The half stroke used for insets comes from the dimen3 resource, while both paints are given
    // the 2dp width computed on the next line.
    this.halfStrokeWidth = strokeWidth / 2f;
    // Rounds 2dp to the nearest whole pixel, e.g. density 2.75 gives 5.5 + 0.5 = 6 pixels.
    strokeWidth = (float) (int) (context.getResources().getDisplayMetrics().density * 2 + 0.5f);
    this.thumbWidth = (int) ContextExKt.getDimensionPixel(context, R.dimen.dimen20);
    this.thumbHeight = (int) ContextExKt.getDimensionPixel(context, R.dimen.dimen20);
    this.thumbHalfWidth = (float) thumbWidth / 2f;

    // Initialize region objects for touch handling
    this.leftThumbRegion = new Region();
    this.rightThumbRegion = new Region();

    // Load thumb bitmaps
    this.leftThumbBitmap = loadThumbBitmap(R.drawable.ic_btn_seekbar_cut_music_left);
    this.rightThumbBitmap = loadThumbBitmap(R.drawable.ic_btn_seekbar_cut_music_right);

    // Set default time values
    this.totalDurationMs = 180000; // 3 minutes
    this.leftTimeMs = 60000;
    this.rightTimeMs = 120000;

    // Initialize line paints
    this.strokePaint = new Paint();
    this.strokePaint.setAntiAlias(true);
    this.strokePaint.setColor(strokeColor);
    this.strokePaint.setStrokeWidth(strokeWidth);

    this.barPaint = new Paint();
    this.barPaint.setColor(primaryColor);
    this.barPaint.setAntiAlias(true);
    this.barPaint.setStrokeWidth(strokeWidth);


    // Read custom attributes
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CutMusicSeekBar2);
    // The finally block recycles the TypedArray even if reading the attribute throws.
    try {
      // Reads the first attribute of the CutMusicSeekBar2 styleable, keeping 3000 ms when the
      // layout does not set it.
      minDurationMs = ta.getInteger(0, 3000);
    } finally {
      ta.recycle(); // Recycle the TypedArray
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (canvas == null) {
      return;
    }

    // Lazily compute the usable track width
    if (barWidth == 0) {
      barWidth = canvas.getWidth() - thumbWidth;
    }

    // The grey track runs through the vertical centre, from the first thumb-centre position to the
    // last.
    canvas.drawLine(thumbHalfWidth, canvas.getHeight() / 2F, canvas.getWidth() - thumbHalfWidth, canvas.getHeight() / 2F, strokePaint);

    long totalMs = totalDurationMs;
    // Returning here skips the thumbs and leaves both regions as they were, so the time mapping
    // below never divides by zero.
    if (totalMs <= 0L) {
      return; // Nothing more to draw if no duration is set
    }

    // e.g. leftTimeMs 60000 of 180000 on a 300 px track gives 100 px, then the half stroke and
    // half thumb are added.
    float startX = (float) leftTimeMs * barWidth / totalMs + halfStrokeWidth + thumbHalfWidth;
    float endX = (float) rightTimeMs * barWidth / totalMs - halfStrokeWidth + thumbHalfWidth;


    canvas.drawLine(startX, canvas.getHeight() / 2F, endX, canvas.getHeight() / 2F, barPaint);

    // Touch area padding around each thumb
    int padding = 10;

    // Left thumb
    float startLineX = startX - thumbHalfWidth;
    float startLineY = (canvas.getHeight() - thumbHeight) / 2f;
    if (leftThumbBitmap != null) {
      canvas.drawBitmap(leftThumbBitmap, startLineX, startLineY, null);
    }
    // Each region reaches 10 px past the bitmap on every side, e.g. a 40 px thumb at x 100.4 hits
    // from 90 to 150.
    leftThumbRegion.set(
        MathKt.roundToInt(startLineX) - padding,
        MathKt.roundToInt(startLineY) - padding,
        (int) (startLineX + thumbWidth) + padding,
        (int) (startLineY + thumbHeight) + padding
    );

    // Right thumb
    float endLineX = endX - thumbHalfWidth;
    float endLineY = (canvas.getHeight() - thumbHeight) / 2f;
    if (rightThumbBitmap != null) {
      canvas.drawBitmap(rightThumbBitmap, endLineX, endLineY, null);
    }
    rightThumbRegion.set(
        MathKt.roundToInt(endLineX) - padding,
        MathKt.roundToInt(endLineY) - padding,
        (int) (endLineX + thumbWidth) + padding,
        (int) (endLineY + thumbHeight) + padding
    );
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
      // Raw screen X drives later drag offsets; view-local X and Y are used for the hit test
      // below.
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

      if (startTouched) {
        draggingStart = true;
        draggingEnd = false;

      } else if (endTouched) {
        draggingEnd = true;
        draggingStart = false;
      }

      // A press that misses both thumbs leaves both flags false, since release clears them, so no
      // start notification is sent.
      if (draggingStart || draggingEnd) {
        Function0<Unit> listener = startChangeListener;
        if (listener != null) {
          listener.invoke();
        }
      }

    } else if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {

      if (draggingStart) {
        // Move only the start thumb
        dragging = true;

        // e.g. total 180000 ms, track 300 px and a 15 px move to the left subtract 180000 * 15 /
        // 300 = 9000 ms.
        long newStart = leftTimeMs + (long) (totalDurationMs * (event.getRawX() - lastTouchX) / barWidth);

        if (newStart < 0) {
          newStart = 0;
        } else if (rightTimeMs - newStart < minDurationMs) {
          // Ensure minimum duration between start and end
          newStart = rightTimeMs - minDurationMs;
        }
        leftTimeMs = newStart;
        // Clamps again because rightTimeMs minus the minimum can be negative when the window is
        // shorter than minDurationMs from zero.
        if(leftTimeMs <= 0){
          leftTimeMs = 0;
        }
        Function1<? super Long, Unit> listener = changingStartListener;
        if (listener != null) {
          listener.invoke(leftTimeMs);
        }

        // lastTouchX advances only after the offset is applied, so the next move measures from
        // here.
        lastTouchX = event.getRawX();
        invalidate(); // Redraw the view
      } else if (draggingEnd) {
        // Move only the end thumb
        dragging = true;

        long newEnd = rightTimeMs + (long) (totalDurationMs * (event.getRawX() - lastTouchX) / barWidth);

        if (newEnd > totalDurationMs) {
          newEnd = totalDurationMs;
        } else if (newEnd - leftTimeMs < minDurationMs) {
          // Ensure minimum duration between start and end
          newEnd = leftTimeMs + minDurationMs;
        }

        rightTimeMs = newEnd;

        // Clamps again because leftTimeMs plus the minimum can pass the total near the end of the
        // track.
        if (rightTimeMs > totalDurationMs) {
          rightTimeMs = totalDurationMs;
        }
        Function1<? super Long, Unit> listener = changingEndListener;
        if (listener != null) {
          listener.invoke(rightTimeMs);
        }
        lastTouchX = event.getRawX();
        invalidate(); // Redraw the view
      }
    } else if ((event != null && event.getAction() == MotionEvent.ACTION_UP) ||
        (event != null && event.getAction() == MotionEvent.ACTION_CANCEL)) {
      // Reset dragging state
      draggingStart = false;
      draggingEnd = false;

      // A press released without moving does not fire timeRangeListener.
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
   * Keeps the start where it can and sets the window length: with a 180000 total, start 60000 and
   * length 30000 give 60000–90000, start 150000 and length 60000 shift to 120000–180000, and any
   * length of 180000 or more selects the whole track. minDurationMs is not applied here.
   */
  public final void setDurationTime(int duration) {
    long newDuration = (long) duration;
    if (newDuration >= totalDurationMs) {
      leftTimeMs = 0L;
      rightTimeMs = totalDurationMs;
    } else if (leftTimeMs + newDuration > totalDurationMs) {
      rightTimeMs = totalDurationMs;
      leftTimeMs = totalDurationMs - newDuration;
    } else {
      rightTimeMs = leftTimeMs + newDuration;
    }

    // Redraw is requested before the listener runs, so the listener sees the updated fields.
    invalidate(); // Redraw the view
    Function2<? super Long, ? super Long, Unit> listener = timeRangeListener;
    if (listener != null) {
      listener.invoke(leftTimeMs, rightTimeMs);
    }
  }

  /**
   * Returns null when the drawable cannot be loaded, and onDraw then skips that bitmap while still
   * setting its region.
   */
  public final Bitmap loadThumbBitmap(int drawableId) {
    Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
    return drawable != null ? DrawableKt.toBitmap(drawable, thumbWidth, thumbHeight, null) : null;
  }

  /**
   * The getters cast the stored listeners to their exact Long types without a check.
   */
  public final Function2<Long, Long, Unit> getChangeTimeRange() {
    return (Function2<Long, Long, Unit>) timeRangeListener;
  }

  public final Function1<Long, Unit> getChangingEnd() {
    return (Function1<Long, Unit>) changingEndListener;
  }

  public final Function1<Long, Unit> getChangingStart() {
    return (Function1<Long, Unit>) changingStartListener;
  }

  public final long getLeftTimeMs() {
    return leftTimeMs;
  }

  public final long getRightTimeMs() {
    return rightTimeMs;
  }

  public final Function0<Unit> getStartChange() {
    return startChangeListener;
  }

  public final void setChangeTimeRange(Function2<? super Long, ? super Long, Unit> listener) {
    timeRangeListener = listener;
  }

  public final void setChangingEnd(Function1<? super Long, Unit> listener) {
    changingEndListener = listener;
  }

  public final void setChangingStart(Function1<? super Long, Unit> listener) {
    changingStartListener = listener;
  }

  public final void setStartChange(Function0<Unit> listener) {
    this.startChangeListener = listener;
  }
}
