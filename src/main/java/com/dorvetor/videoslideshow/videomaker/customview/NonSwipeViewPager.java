/*
 * Pager that ignores all user touch, so pages never change by swiping, and whose page animations
 * run through a scroller that fixes each scroll's duration.
 */
package com.dorvetor.videoslideshow.videomaker.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public final class NonSwipeViewPager extends ViewPager {

    public static final class FixedSpeedScroller extends Scroller {

        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        // Every scroll runs for a fixed 100 ms, whatever duration is requested.
        @Override
        public final void startScroll(int i, int i2, int i3, int i4, int i5) {
            super.startScroll(i, i2, i3, i4, 100);
        }
    }

    public NonSwipeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // If the reflective lookup or assignment throws, the stack trace is printed and the pager
        // keeps the scroller it was built with.
        try {
            // Swap the pager's private scroller for one with a fixed duration.
            Field declaredField = ViewPager.class.getDeclaredField("I");
            declaredField.setAccessible(true);
            declaredField.set(this, new FixedSpeedScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always reports touch as disabled, matching the touch handlers below.
     */
    public final boolean getEnabledTouch() {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false here and in onTouchEvent means a drag is neither intercepted from
        // children nor consumed, so it never moves pages.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }
}
