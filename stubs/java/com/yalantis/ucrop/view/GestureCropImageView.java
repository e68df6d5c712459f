/*
 * Stand-in for uCrop's GestureCropImageView (uCrop is not served): the crop image view; the image
 * is moved by dragging (pinch and rotate gestures come from the wheels of the crop screen).
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GestureCropImageView extends CropImageView {
    private float lastX;
    private float lastY;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelAllAnimations();
                break;
            case MotionEvent.ACTION_MOVE:
                postTranslate(event.getX() - lastX, event.getY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds(true);
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
