/*
 * Text view that marks itself selected when a click is released inside its on-screen bounds and a
 * click listener would handle it; each new press clears the selection first.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TabImageButton extends AppCompatTextView {
  public TabImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNull(context);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      // Clearing at every press means the selection survives only after a completed click.
      setSelected(false);
    } else if (action == MotionEvent.ACTION_UP) {
      boolean canClick = isEnabled() && isClickable() && hasOnClickListeners();
      // With no enabled, clickable listener the selection stays cleared and normal touch handling
      // runs.
      if (!canClick) {
        return super.onTouchEvent(motionEvent);
      }
      int x = (int) motionEvent.getRawX();
      int y = (int) motionEvent.getRawY();
      int[] location = new int[2];
      // Raw event coordinates are screen-relative, so they are compared with the view's on-screen
      // location; all four bounds are inclusive.
      getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      int right = left + getMeasuredWidth();
      int bottom = top + getMeasuredHeight();
      boolean doesSelected = ((top <= y) && (y <= bottom)) && ((left <= x) && (x <= right));
      if (doesSelected) {
        setSelected(true);
      }
    }
    // Selection is decided before super handles the event, so a click listener fired by this
    // release already sees the new selected state.
    return super.onTouchEvent(motionEvent);
  }
}
