/*
 * Draws an audio trim bar and lets the user drag it: a dark track, a waveform of rounded bars used
 * as a clip for a dim full-length tint and a brighter fill of the selected span, a bordered box
 * with two bitmap handles, and an optional current-time line with a rounded label above. All times
 * are milliseconds, mapped to pixels as time * trackWidth / durationMs + handleHalfWidth. onDraw
 * records hit regions for both handles and for the label. onTouchEvent checks those regions on
 * ACTION_DOWN to choose what to drag, so nothing can be grabbed before the first draw. ACTION_MOVE
 * turns raw-x deltas into time deltas and reports them through the changing callbacks, and
 * ACTION_UP or ACTION_CANCEL reports the final range and cursor.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import kotlin.collections.CollectionsKt;

import app.extension.ContextExKt;

import kotlin.Unit;

import java.util.ArrayList;

import app.util.TimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.math.MathKt;

import androidx.core.graphics.drawable.DrawableKt;

import androidx.core.content.ContextCompat;

public final class CutMusicSeekBar extends View {

    public CutMusicSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sixteen inset factors, cycled bar by bar in onDraw; a larger value gives a shorter bar.
        // Each inset is value * 2 * density + 6 * density from both top and bottom. At density 2,
        // the value 10 gives 40 + 12 = 52 px.
        this.arrPaddingWave = CollectionsKt.arrayListOf(
                new Float[]{
                        Float.valueOf(1.5f),
                        Float.valueOf(2.0f),
                        Float.valueOf(4.0f),
                        Float.valueOf(5.0f),
                        Float.valueOf(3.0f),
                        Float.valueOf(2.0f),
                        Float.valueOf(1.5f),
                        Float.valueOf(3.0f),
                        Float.valueOf(5.0f),
                        Float.valueOf(7.0f),
                        Float.valueOf(10.0f),
                        Float.valueOf(6.0f),
                        Float.valueOf(4.0f),
                        Float.valueOf(2.0f),
                        Float.valueOf(3.0f),
                        Float.valueOf(1.5f)
                }
        );

        int colorTrack = Color.parseColor("#272727");
        int colorSelected = Color.parseColor("#4D79F8");
        int colorBorder = Color.parseColor("#2DD38D");

        // Half the border stroke width, used to pull the box and line ends inward so the stroke
        // stays inside the selected span.
        this.halfStrokeWidth = ContextExKt.getDimensionPixel(context, R.dimen.dimen3) / 2;
        // Width of each waveform bar and of the gap after it, so bars repeat every 2 * waveStep
        // pixels.
        this.waveStep = 1.3f * MyApp.appContext.getResources().getDisplayMetrics().density;
        this.lineWidth = ContextExKt.getDimensionPixel(context, R.dimen.dimen2);
        this.handleWidth = (int) ContextExKt.getDimensionPixel(context, R.dimen.dimen16);
        this.handleHeight = (int) ContextExKt.getDimensionPixel(context, R.dimen.dimen22);
        this.handleHalfWidth = (float) handleWidth / 2;
        // Height reserved above the track for the time label; setShowTimeText sets it back to 0
        // when the label is hidden.
        topOffset = ContextExKt.getDimensionPixel(context, R.dimen.dimen30);

        timeTextRegion = new Region();
        leftHandleRegion = new Region();
        rightHandleRegion = new Region();
        // Handle drawables are rasterized once at handle size, and a missing drawable leaves the
        // bitmap null.
        leftHandleBitmap = loadBitmap(R.drawable.ic_btn_control_left);
        rightHandleBitmap = loadBitmap(R.drawable.ic_btn_control_right);

        // Default values that stand until a caller sets its own: a 3-minute track, a selection
        // from 1:00 to 2:00 and the cursor at 1:30.
        showTimeText = true;
        durationMs = 180000;
        leftTime = 60000;
        rightTime = 120000;
        currentTime = 90000;
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(colorTrack);
        rangePaint = new Paint();
        rangePaint.setColor(colorSelected);
        // Alpha 100 of 255 makes the waveform over the whole track a dim tint, so the selected
        // fill drawn over it stands out.
        rangePaint.setAlpha(100);
        rangePaint.setAntiAlias(true);
        this.selectedPaint = new Paint();
        selectedPaint.setColor(colorBorder);
        selectedPaint.setAntiAlias(true);
        this.borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(colorBorder);
        borderPaint.setStrokeWidth(halfStrokeWidth * 2);
        borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(lineWidth);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Context context2 = MyApp.appContext;
        // The size is 15 times density, so it scales with screen density but not with the user's
        // font scale.
        paint.setTextSize(context2.getResources().getDisplayMetrics().density * 15);
        paint.setColor(colorBorder);
        textPaint = paint;

        this.textBackgroundPaint = new Paint();
        textBackgroundPaint.setAntiAlias(true);
        textBackgroundPaint.setColor(Color.WHITE);
    }

    public ArrayList<Float> arrPaddingWave;
    /**
     * Smallest gap in ms that a handle drag keeps between leftTime and rightTime.
     */
    public final int minDuration = 3000;

    public final Paint trackPaint;
    public final Paint rangePaint;
    public final Paint selectedPaint;
    public final Paint borderPaint;
    public final Paint linePaint;
    public final Paint textPaint;
    public final Paint textBackgroundPaint;

    public final float halfStrokeWidth;

    public final float waveStep;
    public final float lineWidth;

    public final int handleWidth;
    public final int handleHeight;
    public final float handleHalfWidth;
    public float topOffset;

    public final Region timeTextRegion;
    public final Region leftHandleRegion;
    public final Region rightHandleRegion;

    public final Bitmap leftHandleBitmap;
    public final Bitmap rightHandleBitmap;

    public boolean showTimeText;
    public long durationMs;
    public long leftTime;
    public long rightTime;
    public long currentTime;
    public boolean dragging;
    public boolean draggingLeft;
    public boolean draggingRight;
    public boolean draggingMiddle;

    /**
     * Pixel length that spans 0..durationMs. It is set once in the first onDraw as the view width
     * minus one handle width, and is not recomputed afterwards.
     */
    public int trackWidth;
    /**
     * Raw screen x of the last handled event; each move computes its delta from it, then replaces
     * it.
     */
    public float lastTouchX;
    /**
     * Set when a drag moves the cursor, then reported and cleared on release.
     */
    public boolean currentTimeChanged;
    /**
     * Waveform clip built in the first onDraw and reused. Later changes to width, topOffset or
     * arrPaddingWave do not rebuild it.
     */
    public Path clipPath;

    /**
     * The changing* callbacks fire on every move with the new value, changeTimeRange and
     * changeTimeCurrent fire once on release, and startChange fires on a grabbing touch down.
     */
    public Function1<? super Long, Unit> changingStart;
    public Function1<? super Long, Unit> changingEnd;
    public Function1<? super Long, Unit> changingTime;
    public Function1<? super Long, Unit> changeTimeCurrent;
    public Function2<? super Long, ? super Long, Unit> changeTimeRange;
    public Function0<Unit> startChange;

    @Override
    public final void onDraw(Canvas canvas) {
        if (canvas == null) return;

        if (trackWidth == 0) {
            // For example, a 1080 px canvas with 48 px handles gives trackWidth 1032, so a
            // handle's centre sits 24 px in from each edge at time 0 and at durationMs.
            trackWidth = canvas.getWidth() - handleWidth;
        }

        float trackLeft = handleHalfWidth;
        float trackRight = (float) canvas.getWidth() - handleHalfWidth;
        canvas.drawRect(trackLeft, topOffset, trackRight, (float) canvas.getHeight(), trackPaint);
        // Waveform bars are built once and reused as a clip path
        if (clipPath == null) {
            Path path = new Path();
            int widthScreen = canvas.getWidth();
            // For example, a width of 1080 at density 3 gives waveStep 3.9, and 1080 / 7.8 =
            // 138.46 rounds to 138 bars.
            int numberBar = MathKt.roundToInt(widthScreen / (2 * waveStep));
            float cornerRadius = waveStep;
            Context context = MyApp.appContext;
            // scale / 10 equals 2 * density, which scales the inset factors from dp to pixels.
            float scale = context.getResources().getDisplayMetrics().density * 20;
            int arrSize = arrPaddingWave.size();
            for (int i = 0; i < numberBar; i++) {
                int temp = i % arrSize;
                float topMargin = arrPaddingWave.get(temp) * (scale / 10);
                context = MyApp.appContext;
                topMargin += 6 * context.getResources().getDisplayMetrics().density;
                // Bars start at x = 0 and ignore the handle offset, so bar i covers [2i *
                // waveStep, (2i + 1) * waveStep].
                float left = (float) i * 2 * waveStep;
                float top = topOffset + topMargin;
                float right = left + waveStep;
                float bottom = (float) canvas.getHeight() - topMargin;
                RectF rectF = new RectF(left, top, right, bottom);
                path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW);
            }

            clipPath = path;
        }

        // save and restore limit the waveform clip to the two fills; the border, line, label and
        // handles below draw unclipped.
        canvas.save();
        if (clipPath != null) {
            canvas.clipPath(clipPath);
        }
        float trackLeft1 = handleHalfWidth;
        float trackRight1 = (float) canvas.getWidth() - handleHalfWidth;
        canvas.drawRect(trackLeft1, topOffset, trackRight1, (float) canvas.getHeight(), rangePaint);

        if (durationMs > 0) {
            // With leftTime 60000, trackWidth 1032, durationMs 180000, halfStrokeWidth 4.5 and
            // handleHalfWidth 24, selectedLeft = 344 + 4.5 + 24 = 372.5.
            float selectedLeft = (float) leftTime * trackWidth / durationMs + halfStrokeWidth + handleHalfWidth;
            float selectedRight = (float) rightTime * trackWidth / durationMs - halfStrokeWidth + handleHalfWidth;
            canvas.drawRect(selectedLeft, topOffset, selectedRight, (float) canvas.getHeight(), selectedPaint);
        }
        canvas.restore();

        if (durationMs > 0) {
            // Draw current time line and label
            if (showTimeText) {
                // The two lineWidth / 2 terms cancel, so the line sits at time * trackWidth /
                // durationMs + handleHalfWidth; 90000 ms on the example track gives 516 + 24 =
                // 540.
                float currentX = lineWidth / 2 + (float) currentTime * trackWidth / durationMs + handleHalfWidth - lineWidth / 2;
                // The line is hidden when the cursor sits exactly on an edge, where the border
                // stroke already marks it.
                if (currentTime != leftTime && currentTime != rightTime) {
                    canvas.drawLine(currentX, topOffset + halfStrokeWidth, currentX, (float) canvas.getHeight() - halfStrokeWidth, linePaint);
                }

                String value = TimeFormatter.format(currentTime);
                Rect textBounds = new Rect();
                textPaint.getTextBounds(value, 0, value.length(), textBounds);
                int textWidth = textBounds.width();
                int textHeight = textBounds.height();
                // Starts the label box centred on the cursor line, with 30 px of padding on each
                // side of the text.
                float textLeft = currentX - textWidth / 2.0f - 30;

                Context context = MyApp.appContext;
                float cornerRadius = context.getResources().getDisplayMetrics().density * 15;
                float[] arrCorner = new float[8];
                for (int i = 0; i < 8; i++) {
                    // Same radius for every corner
                    arrCorner[i] = cornerRadius;
                }

                int textPadding = 30;
                Path path = new Path();
                float widthScreen = canvas.getWidth();
                float maxPadding = widthScreen - (textWidth + 2 * textPadding);
                // Clamps the box inside the view. A negative left becomes 0, and a box that would
                // pass the right edge is moved so its right side meets the view width.
                textLeft = textLeft < 0 ? 0f : Math.min(maxPadding, textLeft);
                // Centres the box vertically in the topOffset band, with 15 px added above and
                // below the text height.
                float top = (topOffset / 2) - textHeight / 2 - 15;
                float bottom = (topOffset / 2) + textHeight / 2 + 15;
                RectF rectF = new RectF(textLeft, top, textLeft + textWidth + 2 * textPadding, bottom);
                path.addRoundRect(rectF, arrCorner, Path.Direction.CW);
                canvas.drawPath(path, textBackgroundPaint);

                // The baseline at the band centre plus half the text height roughly centres the
                // glyphs vertically.
                canvas.drawText(value, textLeft + textPadding, textHeight / 2.0f + topOffset / 2, textPaint);
                Rect textRect = new Rect();
                rectF.roundOut(textRect);
                // The label's hit area is refreshed only while it is drawn; touch handling also
                // checks showTimeText, so a stale region is not used when the label is hidden.
                timeTextRegion.set(new Region(textRect));
            }

            // Draw box
            float leftX = (float) leftTime * trackWidth / durationMs + halfStrokeWidth + handleHalfWidth;
            float rightX = (float) rightTime * trackWidth / durationMs - halfStrokeWidth + handleHalfWidth;
            canvas.drawRect(leftX, topOffset + halfStrokeWidth, rightX, (float) canvas.getHeight() - halfStrokeWidth, borderPaint);

            // Draw handles
            float leftHandlePos = leftX - handleHalfWidth;
            float leftHandleTop = topOffset / 2 + (float) (canvas.getHeight() - handleHeight) / 2;
            if (leftHandleBitmap != null) {
                canvas.drawBitmap(leftHandleBitmap, leftHandlePos, leftHandleTop, null);
            }
            // The hit rectangle is 10 px larger than the bitmap on every side to ease grabbing, so
            // close handles can have overlapping regions.
            leftHandleRegion.set(
                    MathKt.roundToInt(leftHandlePos) - 10,
                    MathKt.roundToInt(leftHandleTop) - 10,
                    (int) (leftHandlePos + handleWidth) + 10,
                    (int) (leftHandleTop + handleHeight) + 10
            );

            float rightHandlePos = rightX - handleHalfWidth;
            if (rightHandleBitmap != null) {
                canvas.drawBitmap(rightHandleBitmap, rightHandlePos, leftHandleTop, null);
            }
            rightHandleRegion.set(
                    MathKt.roundToInt(rightHandlePos) - 10,
                    MathKt.roundToInt(leftHandleTop) - 10,
                    (int) (rightHandlePos + handleWidth) + 10,
                    (int) (leftHandleTop + handleHeight) + 10
            );
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean actionDown = event != null && event.getAction() == MotionEvent.ACTION_DOWN;
        if (actionDown) {
            // Raw screen x is used for deltas, so moving the view itself during a drag does not
            // disturb the measured movement.
            lastTouchX = event.getRawX();
            boolean touchHandleLeft = leftHandleRegion.contains((int) event.getX(), (int) event.getY());
            boolean touchHandleRight = rightHandleRegion.contains((int) event.getX(), (int) event.getY());
            // Both handles hit: take the one that can still move
            if (touchHandleLeft && touchHandleRight) {
                if (leftTime < durationMs / 2) {
                    touchHandleLeft = false;
                } else {
                    touchHandleRight = false;
                }
            }

            if (touchHandleLeft) {
                draggingLeft = true;
                draggingRight = false;
            } else if (touchHandleRight) {
                draggingRight = true;
                draggingLeft = false;
            } else {
                // A touch that hits neither handle nor the visible label starts no drag, and moves
                // are then ignored.
                draggingMiddle = showTimeText && timeTextRegion.contains((int) event.getX(), (int) event.getY());
            }

            // startChange fires at most once per touch down, and only when something was grabbed.
            if (draggingLeft || draggingRight || draggingMiddle) {
                Function0<Unit> l = startChange;
                if (l != null) {
                    l.invoke();
                }
            }
        } else {
            boolean actionMove = event != null && event.getAction() == MotionEvent.ACTION_MOVE;
            if (actionMove) {
                if (draggingLeft) {
                    dragging = true;
                    float currentTouchX = event.getRawX();
                    float deltaX = currentTouchX - lastTouchX;
                    // For example, a 10 px move with durationMs 180000 and trackWidth 1032 gives
                    // 1744.19, which the cast truncates toward zero to 1744 ms.
                    long deltaTimeLeft = (long) (deltaX * durationMs / trackWidth);
                    long newLeftTime = leftTime + deltaTimeLeft;
                    // A value below 0 is clamped to 0, and a value closer than minDuration to
                    // rightTime is pulled back. With rightTime 20000, a new left of 18500 becomes
                    // 17000.
                    if (newLeftTime < 0) {
                        newLeftTime = 0;
                    } else if (rightTime - newLeftTime < minDuration) {
                        newLeftTime = rightTime - minDuration;
                    }
                    leftTime = newLeftTime;
                    // Catches the case where rightTime - minDuration is itself negative.
                    if (leftTime <= 0) {
                        leftTime = 0;
                    }

                    // Pushes the cursor along so it never sits before the selection.
                    if (currentTime < leftTime) {
                        currentTime = leftTime;
                        currentTimeChanged = true;
                    }

                    Function1<? super Long, Unit> l = changingStart;
                    if (l != null) {
                        l.invoke(leftTime);
                    }

                    // Taking each delta from the previous event means movement past a clamp is
                    // dropped, and reversing direction moves the handle at once.
                    lastTouchX = currentTouchX;
                    invalidate();
                } else if (draggingRight) {
                    dragging = true;
                    float currentTouchX = event.getRawX();
                    float deltaX = currentTouchX - lastTouchX;
                    long deltaTimeRight = (long) (deltaX * durationMs / trackWidth);
                    long newRightTime = rightTime + deltaTimeRight;
                    // Mirrors the left-handle rules: capped at durationMs, and kept at least
                    // minDuration after leftTime.
                    if (newRightTime > durationMs) {
                        newRightTime = durationMs;
                    } else if (newRightTime - leftTime < minDuration) {
                        newRightTime = leftTime + minDuration;
                    }
                    rightTime = newRightTime;
                    if (rightTime > durationMs) {
                        rightTime = durationMs;
                    }

                    // Pulls the cursor back so it never sits after the selection.
                    if (currentTime > rightTime) {
                        currentTime = rightTime;
                        currentTimeChanged = true;
                    }

                    Function1<? super Long, Unit> l = changingEnd;
                    if (l != null) {
                        l.invoke(rightTime);
                    }

                    lastTouchX = currentTouchX;
                    invalidate();
                } else if (draggingMiddle) {
                    float currentTouchX = event.getRawX();
                    float deltaX = currentTouchX - lastTouchX;
                    long deltaTimeLeft = (long) (deltaX * durationMs / trackWidth);
                    // Moves the cursor, not a handle, clamped to [leftTime, rightTime]. dragging
                    // stays false, so releasing reports only the cursor.
                    long newLeftTime = currentTime + deltaTimeLeft;

                    if (newLeftTime > rightTime) {
                        newLeftTime = rightTime;
                    } else if (newLeftTime < leftTime) {
                        newLeftTime = leftTime;
                    }
                    currentTime = newLeftTime;
                    currentTimeChanged = true;

                    Function1<? super Long, Unit> l = changingTime;
                    if (l != null) {
                        l.invoke(newLeftTime);
                    }

                    lastTouchX = currentTouchX;
                    invalidate();
                }
            } else {
                boolean actionUp = event != null && event.getAction() == MotionEvent.ACTION_UP;
                if (actionUp || (event != null && event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    draggingLeft = false;
                    draggingRight = false;
                    draggingMiddle = false;

                    // The range is reported only after a handle actually moved. The cursor is
                    // reported if a handle pushed it or the label drag moved it.
                    if (dragging) {
                        dragging = false;
                        Log.d("devuser", "CutMusicSeekBar_onTouchEvent_243:  start:end = " + leftTime + ':' + rightTime);
                        Function2<? super Long, ? super Long, Unit> l = changeTimeRange;
                        if (l != null) {
                            l.invoke(leftTime, rightTime);
                        }
                    }

                    if (currentTimeChanged) {
                        currentTimeChanged = false;

                        Function1<? super Long, Unit> l = changeTimeCurrent;
                        if (l != null) {
                            l.invoke(currentTime);
                        }
                    }
                }
            }
        }

        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Sets the selected range and the track length, all in milliseconds.
     */
    public final void setStartAndEndPos(long start, long end, long duration) {
        // Stores the values without checks or callbacks and leaves currentTime unchanged; the
        // caller must keep 0 <= start <= end <= duration.
        leftTime = start;
        rightTime = end;
        durationMs = duration;
        invalidate();
    }

    /**
     * Clamps into the selected range and redraws without firing any callback.
     */
    public final void setCurrentTime(long time) {
        if (time < leftTime) {
            time = leftTime;
        } else if (time > rightTime) {
            time = rightTime;
        }

        currentTime = time;
        invalidate();
    }

    public final void setShowTimeText(boolean value) {
        showTimeText = value;
        // Removes the label band when hidden, so the track and handles move up to the top of the
        // view.
        topOffset = value ? ContextExKt.getDimensionPixel(getContext(), R.dimen.dimen30) : 0f;
        invalidate();
    }

    public final long getDurationTimeMs() {
        // Length of the selection, for example 120000 - 60000 = 60000 ms.
        return (long) (rightTime - leftTime);
    }

    public final Bitmap loadBitmap(int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        // Returns null when the drawable cannot be loaded; onDraw then skips the bitmap but still
        // sets its hit region.
        return drawable != null ? DrawableKt.toBitmap(drawable, handleWidth, handleHeight, null) : null;
    }

    public final ArrayList<Float> getArrPaddingWave() {
        return arrPaddingWave;
    }

    public final long getLeftTimeMs() {
        return leftTime;
    }

    public final Function1<Long, Unit> getChangeTimeCurrent() {
        // Unchecked casts from the stored wildcard types to the concrete parameter types.
        return (Function1<Long, Unit>) changeTimeCurrent;
    }

    public final Function2<Long, Long, Unit> getChangeTimeRange() {
        return (Function2<Long, Long, Unit>) changeTimeRange;
    }

    public final Function1<Long, Unit> getChangingEnd() {
        return (Function1<Long, Unit>) changingEnd;
    }

    public final Function1<Long, Unit> getChangingStart() {
        return (Function1<Long, Unit>) changingStart;
    }

    public final Function1<Long, Unit> getChangingTime() {
        return (Function1<Long, Unit>) changingTime;
    }

    public final long getRightTimeMs() {
        return rightTime;
    }

    public final Function0<Unit> getStartChange() {
        return startChange;
    }

    public final void setArrPaddingWave(ArrayList<Float> arrayList) {
        // The list must be non-empty because onDraw takes bar index modulo its size. It only takes
        // effect if set before the first draw, since the clip path is cached.
        this.arrPaddingWave = arrayList;
    }

    public final void setChangeTimeCurrent(Function1<? super Long, Unit> function1) {
        changeTimeCurrent = function1;
    }

    public final void setChangeTimeRange(Function2<? super Long, ? super Long, Unit> function2) {
        changeTimeRange = function2;
    }

    public final void setChangingEnd(Function1<? super Long, Unit> function1) {
        changingEnd = function1;
    }

    public final void setChangingStart(Function1<? super Long, Unit> function1) {
        changingStart = function1;
    }

    public final void setChangingTime(Function1<? super Long, Unit> function1) {
        changingTime = function1;
    }

    public final void setStartChange(Function0<Unit> function0) {
        startChange = function0;
    }
}
