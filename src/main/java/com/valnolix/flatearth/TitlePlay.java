/*
 * Draws a pulsing play button: a square of two offset rectangles (dark below, light on top) and a
 * grey triangle inside. The three-argument constructor builds the base square of half-side 1.45dx
 * around (x, y) and the triangle path. Each update advances an angle, derives a new half-side from
 * its sine, scales a copy of the triangle around its own bounds centre, and resizes the
 * rectangles; draw paints the rectangles and that scaled copy.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class TitlePlay {

    private RectF boundingbox;
    private float x, y, dx;

    private RectF boxLight;
    private RectF boxDark;

    private RectF playbounds;

    private Path playpath;
    private Path playpath2;

    private Paint playColorLight;
    private Paint playColorDark;
    private Paint playColorGrey;

    private float p1x;
    private float p1y;
    private float p2x;
    private float p2y;
    private float p3x;
    private float p3y;

    private float theta;

    /**
     * s is the half-side in units of dx, s2 the offset-to-size ratio, and d = s2 * s the shift
     * between the two rectangles, which is 0.20 at the base size 1.45.
     */
    private float s;
    private float s2;
    private float d;

    private Matrix matrix;

    /**
     * Leaves all rectangles empty and both paths empty, so draw shows nothing until those are set.
     */
    public TitlePlay() {
        x = 0f;
        y = 0f;
        dx = 1f;
        boundingbox = new RectF();

        boxLight = new RectF();
        boxDark = new RectF();

        playbounds = new RectF();

        playpath = new Path();
        playpath2 = new Path();

        playColorLight = new Paint();
        playColorLight.setARGB(255, 255, 150, 152);
        playColorDark = new Paint();
        playColorDark.setARGB(255, 182, 109, 111);
        playColorGrey = new Paint();
        playColorGrey.setARGB(255, 95, 94, 95);

        p1x = 0f;
        p1y = 0f;
        p2x = 0f;
        p2y = 0f;
        p3x = 0f;
        p3y = 0f;

        theta = 90f;

        s = 0f;
        s2 = 0f;
        d = 0f;

        matrix = new Matrix();
    }

    public TitlePlay(float x, float y, float dx) {
        this.x = x;
        this.y = y;

        this.dx = dx;

        matrix = new Matrix();

        s = 1.45f;
        s2 = (0.20f / 1.45f);
        d = s2 * s;

        boundingbox = new RectF();
        boundingbox.set(x - (s * dx), y - (s * dx), x + (s * dx), y + (s * dx));

        boxLight = new RectF();
        // Light rectangle loses d*dx on its left and bottom, dark rectangle on its top and right,
        // so together they fill the bounding box with the light one raised up and right.
        boxLight.set(boundingbox.left + (d * this.dx), boundingbox.top, boundingbox.right, boundingbox.bottom - (d * dx));

        boxDark = new RectF();
        boxDark.set(boundingbox.left, boundingbox.top + (d * dx), boundingbox.right - (d * dx), boundingbox.bottom);

        playpath = new Path();
        playpath2 = new Path();

        playColorLight = new Paint();
        playColorLight.setARGB(255, 255, 150, 152);
        playColorDark = new Paint();
        playColorDark.setARGB(255, 182, 109, 111);
        playColorGrey = new Paint();
        playColorGrey.setARGB(255, 95, 94, 95);
        playColorGrey.setStyle(Paint.Style.FILL);

        // p1 and p2 share a y above centre and p3 lies below it, giving a triangle with a flat top
        // edge and its third corner below.
        p1x = x - (0.81f * dx);
        p1y = y - (0.77f * dx);
        p2x = x + (1.05f * dx);
        p2y = p1y;
        p3x = x + (0.12f * dx);
        p3y = y + (0.83f * dx);

        playpath.moveTo(p1x, p2y);
        playpath.lineTo(p2x, p2y);
        playpath.lineTo(p3x, p3y);
        playpath.lineTo(p1x, p1y);
        playpath.close();

        playbounds = new RectF();
        playpath.computeBounds(playbounds, true);

        theta = 90f;
    }

    public RectF getBoundingbox() {
        return boundingbox;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * playpath2 is only filled by update, so the triangle appears after the first update call.
     */
    public void draw(Canvas canvas) {
        canvas.drawRect(boxDark, playColorDark);
        canvas.drawRect(boxLight, playColorLight);
        canvas.drawPath(playpath2, playColorGrey);
    }

    /**
     * theta grows 1.75 degrees per call and wraps to 0 past 360, so one pulse lasts about 206
     * calls; it starts at 90, where the sine is 1.
     */
    public void update() {

        theta += 1.75f;
        if (theta > 360f) {
            theta = 0f;
        }

        // Pulse the button size with a sine wave
        s = 1.45f + (0.125f * (float)Math.sin(theta * 3.14159 / 180.0));
        // s swings between 1.325 and 1.575, so the scale factor s / 1.45 ranges from about 0.914
        // to 1.086.
        d = s2 * s;

        playpath.computeBounds(playbounds, true);

        matrix.setScale(s / 1.45f, s / 1.45f, playbounds.centerX(), playbounds.centerY());

        // playpath itself is never changed, so each frame scales from the base triangle into
        // playpath2 and the scaling never compounds.
        playpath.transform(matrix, playpath2);

        boundingbox.set(x - (s * dx), y - (s * dx), x + (s * dx), y + (s * dx));
        boxLight.set(boundingbox.left + (d * dx), boundingbox.top, boundingbox.right, boundingbox.bottom - (d * dx));
        boxDark.set(boundingbox.left, boundingbox.top + (d * dx), boundingbox.right - (d * dx), boundingbox.bottom);
    }

}
