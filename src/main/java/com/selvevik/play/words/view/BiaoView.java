/*
 * Draws a ring that splits a circle into arcs proportional to the given values, clockwise from the
 * top. setParts turns the values into angles, onSizeChanged creates the paints and sets the stroke
 * from the smaller side, and onDraw draws each arc with falling alpha, each followed by a gap arc.
 * The paints exist only after onSizeChanged has run.
 */
package com.selvevik.play.words.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BiaoView extends View {
    private Paint trackPaint;
    private Paint arcPaint;
    private RectF bounds;
    private int strokeWidth;

    private float gap = 1f;
    private int color = 0xFF009688;
    private int width, height;
    private int size;

    private float startAngle = -90;

    private float[] angles;
    private long[] parts;

    public BiaoView(Context context) {
        this(context, null);
    }

    public BiaoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BiaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the RGB bits and replaces the alpha; alpha 0.5 gives (int) 127.5 = 127 in the top
     * byte.
     */
    private int withAlpha(int color, float alpha) {
        int alphaInt = (int) (alpha * 255.f) << 24;
        return alphaInt | (0x00FFFFFF & color);
    }

    private void init() {
        initPaints();
    }

    private void drawGap(Canvas canvas) {
        canvas.drawArc(bounds, startAngle, gap, false, trackPaint);
        startAngle += gap;
    }

    private void drawPart(Canvas canvas, float angle, int color) {
        arcPaint.setColor(color);
        // Insets the oval by a full stroke width on every side, so the centred stroke stays inside
        // the view.
        bounds.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        canvas.drawArc(bounds, startAngle, angle, false, arcPaint);
        startAngle += angle;
    }

    private void initPaints() {
        bounds = new RectF();
        // One eighth of the smaller side; a 200x160 view gives 20 px.
        strokeWidth = (int) (1f * size / 8);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.WHITE);
    }

    private void computeAngles() {
        angles = new float[parts.length];

        long sum = 0;
        for (long part : parts) {
            sum += part;
        }

        // Every part is followed by one gap, so the gaps come off the circle first; parts {1,3}
        // with gap 1 leave 358 degrees, giving 89.5 and 268.5.
        float remaining = 360 - (parts.length * gap);
        for (int i = 0; i < angles.length; i++) {
            angles[i] = (1f * parts[i] / sum) * remaining;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (parts != null) {
            // Reset because drawPart and drawGap advance startAngle, which would otherwise carry
            // over from the last frame.
            startAngle = -90;
            float alpha = 1f;
            // Steps of 1/(n+1) keep the last arc visible; three parts get alpha 1, 0.75 and 0.5.
            float difference = 1f / (angles.length + 1);

            for (float angle : angles) {
                drawPart(canvas, angle, withAlpha(color, alpha));
                drawGap(canvas);
                alpha -= difference;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        size = Math.min(width, height);
        init();
    }

    public void setParts(long[] parts) {
        // An empty array becomes four equal parts.
        this.parts = (parts.length == 0) ? new long[]{1, 1, 1, 1} : parts;
        computeAngles();
        invalidate();
    }
}
