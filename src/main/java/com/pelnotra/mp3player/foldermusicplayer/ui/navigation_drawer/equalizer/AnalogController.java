/*
 * Custom knob view that draws a ring of 19 dots, two filled discs and a pointer line, and turns
 * circular drags into a whole-number level. Touch events turn the finger's angle around the view
 * center into one of 24 sectors of 15 degrees each. Each sector moved while dragging raises or
 * lowers level by one, clamped to 3..21, and invalidate then repaints through onDraw. The center
 * used for angles is written only while drawing, so touches are measured from the last drawn
 * center. getProgress and setProgress expose level minus two.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnalogController extends View {
    public static final int accentColor = Color.parseColor("#00b4eb");
    public static final int innerRingColor = Color.parseColor("#4e5052");
    public static final int outerRingColor = Color.parseColor("#797e80");
    public static final int tickColor = Color.parseColor("#797e80");
    /**
     * View center in pixels. drawSector writes it and onTouchEvent reads it. It stays 0 until the
     * first draw.
     */
    public float centerX;
    public float centerY;
    public String label;
    /**
     * Sector index 0..23 of the previous touch point. The next move event is turned into a level
     * change relative to it.
     */
    public float lastSector;
    public int lineColor;
    public OnProgressChangedListener listener;
    /**
     * Knob position. Touch handling keeps it within 3..21, and each unit is one dot and one
     * 15-degree step.
     */
    public float level = 3.0f;
    public Paint linePaint;
    public int progressColor;
    public Paint ringPaint;
    /**
     * Sector index 0..23 of the current move event.
     */
    public float sector;
    public Paint textPaint;
    public Paint tickPaint;

    public interface OnProgressChangedListener {
        void onProgressChanged(int i);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        this.textPaint = paint;
        // -1 as an ARGB int is opaque white.
        paint.setColor(-1);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextSize(33.0f);
        this.textPaint.setFakeBoldText(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        Paint paint2 = new Paint();
        this.ringPaint = paint2;
        paint2.setColor(accentColor);
        this.ringPaint.setStyle(Paint.Style.FILL);
        Paint paint3 = new Paint();
        this.tickPaint = paint3;
        paint3.setColor(accentColor);
        this.tickPaint.setStyle(Paint.Style.FILL);
        Paint paint4 = new Paint();
        this.linePaint = paint4;
        paint4.setColor(accentColor);
        this.linePaint.setStrokeWidth(7.0f);
        this.label = "Label";
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        this.listener.onProgressChanged((int) (this.level - 2.0f));
        if (event.getAction() == 0) {
            // Touch angle around the center, counted in 15-degree sectors
            float degrees = ((float) (Math.atan2(event.getY() - this.centerY, event.getX() - this.centerX) * 180.0d / 3.141592653589793d)) - 90.0f;
            this.lastSector = degrees;
            // Negative angles wrap into 0..360 before dividing. Example: a touch directly right
            // gives 0 - 90 = -90, then +360 = 270, and floor(270/15) = 18.
            this.lastSector = (float) Math.floor((double) ((degrees < 0.0f ? 360.0f + degrees : degrees) / 15.0f));
            return true;
        } else if (event.getAction() == 2) {
            float degrees2 = (float) (Math.atan2(event.getY() - this.centerY, event.getX() - this.centerX) * 180.0d / 3.141592653589793d);
            this.sector = degrees2 - 90.0f;
            if (this.sector < 0.0f) {
                this.sector += 360.0f;
            }
            this.sector = (float) Math.floor((double) (this.sector / 15.0f));
            float currentSector = this.sector;
            // Crossing the bottom seam clockwise, from sector 23 to 0, counts as one step up
            // rather than a jump of -23.
            if (currentSector == 0.0f && this.lastSector == 23.0f) {
                this.level += 1.0f;
                if (this.level > 21.0f) {
                    this.level = 21.0f;
                }
                this.lastSector = currentSector;
            } else if (currentSector == 23.0f && this.lastSector == 0.0f) {
                this.level -= 1.0f;
                if (this.level < 3.0f) {
                    this.level = 3.0f;
                }
                this.lastSector = currentSector;
            } else {
                float previousLevel = this.level;
                // Otherwise level moves by the sector difference. Example: level 10, last sector
                // 10 and current sector 12 give 12 + 10 - 10 = 12. A fast move that skips sectors
                // applies the whole difference at once before clamping.
                float newLevel = (currentSector + previousLevel) - this.lastSector;
                this.level = newLevel;
                if (newLevel > 21.0f) {
                    this.level = 21.0f;
                }
                if (this.level < 3.0f) {
                    this.level = 3.0f;
                }
                this.lastSector = currentSector;
            }
            String.valueOf(this.level);
            // Schedules onDraw so the dots and the pointer show the new level.
            invalidate();
            return true;
        } else if (event.getAction() == 1 || super.onTouchEvent(event)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sizes everything from the canvas. The radius is 0.90625 of the smaller half-dimension, and
     * each dot has radius radius/15. Dot i sits at (1 - i/24) of a full turn, so i = 0 is straight
     * down and i = 6 straight left, matching the touch sectors. Draw order matters: dots first,
     * then the discs over the center, the label, and the pointer last so the discs do not cover
     * it.
     */
    private void drawSector(Canvas canvas) {
        Canvas canvas2 = canvas;
        float width = (float) (canvas.getWidth() / 2);
        this.centerX = width;
        this.centerY = (float) (canvas.getHeight() / 2);
        int radius = (int) (Math.min(width, this.centerY) * 0.90625f);
        // Keeps the loop bounds inside the 3..21 dot range whatever value level holds.
        float indexStart = Math.max(3.0f, this.level);
        float indexEnd = Math.min(this.level, 21.0f);
        // Dots for the levels above the current one
        int i = (int) indexStart;
        while (i < 22) {
            double degToRad = (1.0d - ((double) (((float) i) / 24.0f))) * 6.283185307179586d;
            float xEnd = this.centerX + ((float) (((double) radius) * Math.sin(degToRad)));
            float yEnd = this.centerY + ((float) (((double) radius) * Math.cos(degToRad)));
            // ringPaint is shared with the disc drawing below, so its color is set for the dots
            // here and reset before each disc.
            this.ringPaint.setColor(tickColor);
            canvas2.drawCircle(xEnd, yEnd, ((float) radius) / 15.0f, this.ringPaint);
            i++;
        }
        // Dots up to the current level
        for (int i2 = 3; i2 <= indexEnd; i2++) {
            double degToRad2 = (1.0d - ((double) (((float) i2) / 24.0f))) * 6.283185307179586d;
            float xEnd2 = this.centerX + ((float) (((double) radius) * Math.sin(degToRad2)));
            float yEnd2 = this.centerY + ((float) (((double) radius) * Math.cos(degToRad2)));
            canvas2.drawCircle(xEnd2, yEnd2, ((float) radius) / 15.0f, this.tickPaint);
        }
        // The pointer runs from 0.4 to 0.6 of the radius along the level's angle. It therefore
        // lies on the inner disc, at about 0.73 of the radius, and points at the current dot.
        double degToRad3 = (1.0d - ((double) (this.level / 24.0f))) * 6.283185307179586d;
        float xStart = this.centerX + ((float) (((double) (0.4f * radius)) * Math.sin(degToRad3)));
        float yStart = this.centerY + ((float) (((double) (0.4f * radius)) * Math.cos(degToRad3)));
        float xEnd3 = this.centerX + ((float) (((double) (0.6f * radius)) * Math.sin(degToRad3)));
        float yEnd3 = this.centerY + ((float) (((double) (0.6f * radius)) * Math.cos(degToRad3)));
        this.ringPaint.setColor(outerRingColor);
        // The outer disc at about 0.87 of the radius and the inner disc at about 0.73 leave a
        // visible rim between them, both inside the dot ring.
        canvas2.drawCircle((float) this.centerX, (float) this.centerY, ((float) radius) * 0.8666667f, this.ringPaint);
        this.ringPaint.setColor(innerRingColor);
        canvas2.drawCircle((float) this.centerX, (float) this.centerY, ((float) radius) * 0.73333335f, this.ringPaint);
        // The label is centered 1.1 radii below the center, under the knob.
        canvas2.drawText(this.label, (float) this.centerX, ((float) this.centerY) + ((float) (((double) radius) * 1.1d)), this.textPaint);
        canvas.drawLine(xStart, yStart, xEnd3, yEnd3, this.linePaint);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSector(canvas);
    }

    /**
     * Progress is level minus 2, so the touch range 3..21 maps to 1..19.
     */
    public int getProgress() {
        return (int) (this.level - 2.0f);
    }

    /**
     * Inverse of getProgress: for example, progress 5 sets level 7. No clamping or redraw happens
     * here.
     */
    public void setProgress(int progress) {
        this.level = (float) (progress + 2);
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label2) {
        this.label = label2;
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public void setLineColor(int lineColor2) {
        this.lineColor = lineColor2;
    }

    public int getProgressColor() {
        return this.progressColor;
    }

    public void setProgressColor(int progressColor2) {
        this.progressColor = progressColor2;
    }

    /**
     * onTouchEvent calls this listener on every event, so it must be set before the view receives
     * touches.
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listener2) {
        this.listener = listener2;
    }
}
