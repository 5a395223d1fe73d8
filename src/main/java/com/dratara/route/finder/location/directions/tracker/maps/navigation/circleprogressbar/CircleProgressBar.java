/*
 * Draws a circular progress ring in the largest square that fits inside the padding. A stroked
 * background track sits under a clockwise arc coloured by a sweep gradient. The setters only store
 * state and call invalidate. Changes to colour or size mark the gradient stale, and onDraw
 * rebuilds it before drawing the arc. Bounds start empty and are set in onSizeChanged, so the ring
 * only has a real size after layout.
 */
package com.dratara.route.finder.location.directions.tracker.maps.navigation.circleprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the speedometer's "0" mark (lower left, 138.5 degrees clockwise
 * from 3 o'clock) as progress goes from 0 to max, shaded from the start
 * colour to the end colour. The background ring is drawn either whole, under the progress, or
 * only on the part that progress has not reached (setDrawBackgroundOutsideProgress).
 */
public class CircleProgressBar extends View {

    /**
     * The arc and the gradient rotation both use this angle, so the gradient's start colour sits
     * where the arc begins.
     */
    private static final float START_ANGLE = 138.5f;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Matrix gradientRotation = new Matrix();

    private int max = 100;
    private int progress;
    private boolean drawBackgroundOutsideProgress;
    private int progressStartColor = Color.parseColor("#2ab4f6");
    private int progressEndColor = Color.parseColor("#2ab4f6");
    /**
     * Starts true so the first draw builds the gradient.
     */
    private boolean shaderStale = true;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 10 dp stroke is converted to pixels: at density 2 it is 20 px, on both paints.
        float strokeWidth = 10 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{progressPaint, backgroundPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        backgroundPaint.setColor(Color.LTGRAY);
    }

    public void setMax(int max) {
        // A max of zero or less is not rejected; onDraw then uses a sweep of 0 instead of dividing
        // by it.
        this.max = max;
        invalidate();
    }

    /**
     * Values outside 0..max are drawn as 0 or max.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setDrawBackgroundOutsideProgress(boolean outsideOnly) {
        drawBackgroundOutsideProgress = outsideOnly;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressStartColor(int color) {
        progressStartColor = color;
        shaderStale = true;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        progressEndColor = color;
        shaderStale = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Arcs are stroked on their centre line, so the rect is inset by half the stroke to keep
        // the whole ring inside the square. With w=200, h=300, no padding and a 20 px stroke: size
        // 200, top 50, bounds (10, 60, 190, 240).
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        shaderStale = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress 30 of max 120 gives 90 degrees; progress 150 is clamped to 120, giving 360; a
        // negative value gives 0.
        float sweep = max <= 0 ? 0 : 360f * Math.max(0, Math.min(progress, max)) / max;
        if (drawBackgroundOutsideProgress) {
            // The track starts where progress ends and covers the rest: with sweep 90 it runs from
            // 228.5 degrees over 270.
            canvas.drawArc(bounds, START_ANGLE + sweep, 360 - sweep, false, backgroundPaint);
        } else {
            canvas.drawArc(bounds, 0, 360, false, backgroundPaint);
        }
        if (shaderStale) {
            // The gradient spans the full circle, so the end colour shows only as the arc nears
            // 360 degrees.
            SweepGradient gradient = new SweepGradient(bounds.centerX(), bounds.centerY(),
                    progressStartColor, progressEndColor);
            // A SweepGradient begins at 3 o'clock, so it is turned by START_ANGLE to line its
            // start colour up with the arc start.
            gradientRotation.setRotate(START_ANGLE, bounds.centerX(), bounds.centerY());
            gradient.setLocalMatrix(gradientRotation);
            progressPaint.setShader(gradient);
            shaderStale = false;
        }
        canvas.drawArc(bounds, START_ANGLE, sweep, false, progressPaint);
    }
}
