/*
 * Stand-in for uCrop's AspectRatioTextView (uCrop is not served): shows "x:y" (or the title of a
 * free ratio) and keeps the ratio; ClickListener swaps x and y and calls setTitle on a repeated tap.
 */
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AspectRatioTextView extends AppCompatTextView {
    public float mAspectRatio;
    public float mAspectRatioX;
    public float mAspectRatioY;
    private String mAspectRatioTitle;

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** x or y 0 means a free ratio (0), shown by its title. */
    public void setAspectRatio(String title, float x, float y) {
        mAspectRatioTitle = title;
        mAspectRatioX = x;
        mAspectRatioY = y;
        mAspectRatio = x == 0 || y == 0 ? 0F : x / y;
        setTitle();
    }

    public void setTitle() {
        if (mAspectRatioTitle != null && mAspectRatio == 0F) {
            setText(mAspectRatioTitle);
        } else {
            setText((int) mAspectRatioX + ":" + (int) mAspectRatioY);
        }
    }
}
