/*
 * Draws a download progress bar as ten equal tiles with fixed gaps between them, filling one tile
 * for each whole ten percent and outlining the rest in white. Tile width comes from the view's
 * current width at each draw. setCurrentPercent accepts only 0 to 100 and requests a redraw, while
 * setCurrentPercentDownload only stores the value.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.R;

public final class ProgressDownloadView extends View {
  public final int tileCount = 10;
  public final float tileSpacing;
  public final Paint strokePaint;
  public final Paint fillPaint;
  public int currentPercent;

  public ProgressDownloadView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Stroke width and tile gap are resolved to pixels once, so later resource or density changes
    // are not picked up by this instance.
    float strokeWidth = ContextExKt.getDimensionPixel(context, R.dimen.dimen1);
    this.tileSpacing = ContextExKt.getDimensionPixel(context, R.dimen.dimen5);
    this.strokePaint = new Paint();
    this.strokePaint.setAntiAlias(true);
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setColor(Color.WHITE);
    this.strokePaint.setStrokeWidth(strokeWidth);
    this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
    this.fillPaint = new Paint();
    this.fillPaint.setAntiAlias(true);
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setColor(Color.WHITE);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (canvas != null) {
      // Integer division drops the remainder, so 57 percent fills 5 tiles and only 100 percent
      // fills all 10.
      int numberOfTilesFilled = currentPercent / 10;

      for (int i = 0; i < tileCount; i++) {
        // Each tile starts after i tiles and i gaps, e.g. tile width 82 and gap 20 put tile 3 at
        // 306 and end it at 388.
        float left = getWidthOfTile() * i + tileSpacing * i;
        float right = getWidthOfTile() * i + tileSpacing * i + getWidthOfTile();
        if (i < numberOfTilesFilled) {
          canvas.drawRect(left, 0f, right, canvas.getHeight(), fillPaint);
        } else {
          canvas.drawRect(left, 0f, right, canvas.getHeight(), strokePaint);
        }
      }
    }
  }

  public final int getCurrentPercentDownload() {
    return this.currentPercent;
  }

  public final void setCurrentPercent(int percent) {
    // Out-of-range values are ignored and the previous percent stays shown.
    if (percent < 0 || percent > 100) {
      return;
    }
    this.currentPercent = percent;
    invalidate();
  }

  /**
   * Stores without a range check or invalidate, so the new value appears only on the next redraw
   * triggered elsewhere.
   */
  public final void setCurrentPercentDownload(int value) {
    this.currentPercent = value;
  }

  private final float getWidthOfTile() {
    // Ten tiles share the width left after nine gaps, e.g. width 1000 and gap 20 give (1000 - 180)
    // / 10 = 82 pixels per tile.
    return (getWidth() - tileSpacing * (tileCount - 1)) / tileCount;
  }

}
