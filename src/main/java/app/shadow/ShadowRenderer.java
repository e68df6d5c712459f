/*
 * Holds the paints, path and gradient tables for drawing a shadow in one color at three alphas.
 * setShadowColor derives the start, middle and end colors and applies the start color to
 * startPaint. The color and stop arrays are static, so every instance shares them.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorHelper;

public final class ShadowRenderer {
    private static final int START_ALPHA = 68;
    private static final int MIDDLE_ALPHA = 20;
    private static final int END_ALPHA = 0;
    public static final int[] startColors = new int[3];
    public static final float[] startStops = {0.0F, 0.5F, 1.0F};
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint startPaint;
    public final Paint blurPaint;
    public final Paint paddedPaint;
    public static final int[] shadowColors = new int[4];
    /**
     * The first two stops are both 0.0, so the first two colors meet with no blend between them.
     */
    public static final float[] shadowStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public int startColor;
    public int middleColor;
    public int endColor;

    public ShadowRenderer() {
        this.startPaint = new Paint();
        // This must follow the creation of startPaint, because setShadowColor writes to it.
        this.setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);

        // The copy constructor takes blurPaint's flags and FILL style, so the two paints start out
        // alike but change independently.
        this.paddedPaint = new Paint(this.blurPaint);
    }

    /**
     * Passes color with the alphas 68, 20 and 0 to ColorHelper.setAlpha; only startColor is pushed
     * to a paint here.
     */
    public final void setShadowColor(int color) {
        this.startColor = ColorHelper.setAlpha(color, START_ALPHA);
        this.middleColor = ColorHelper.setAlpha(color, MIDDLE_ALPHA);
        this.endColor = ColorHelper.setAlpha(color, END_ALPHA);
        this.startPaint.setColor(this.startColor);
    }
}
