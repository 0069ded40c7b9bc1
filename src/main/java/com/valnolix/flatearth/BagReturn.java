/*
 * Draws a square button with a drop-shadow look and a triangle on it, and makes it pulse by
 * resizing the square and the triangle on every update() call. The full constructor lays out the
 * geometry around the centre (x, y) at a scale of dx; update() then recomputes the sizes from an
 * angle that advances each frame. draw() must follow at least one update(), because the triangle
 * it paints is the scaled copy that update() builds.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class BagReturn {
    //Variables
    private float x = 0, y = 0, dx = 1;
    private RectF boundingbox = new RectF();
    private RectF boxLight = new RectF();
    private RectF boxDark = new RectF();
    private RectF playbounds = new RectF();
    private Path playpath = new Path();
    private Path playpath2 = new Path();
    private Paint playColorLight = new Paint();
    private Paint playColorDark = new Paint();
    private Paint playColorGrey = new Paint();
    /**
     * Corners of the triangle, built once in the constructor.
     */
    private float p1x = 0, p1y = 0, p2x = 0, p2y = 0, p3x = 0, p3y = 0;
    /**
     * theta is the pulse angle in degrees; s is the half-side of the square in cells; d is the
     * shadow offset.
     */
    private float theta = 90, s = 0, s2 = 0, d = 0;
    private Matrix matrix = new Matrix();
    //method that gets boundingbox
    public RectF getBoundingbox () {
        // Returns the live rectangle, which update() keeps resizing.
        return boundingbox;
    }

    /**
     * Sets only the paints, leaving the geometry empty.
     */
    public BagReturn () {
        playColorLight.setARGB(255, 255, 150, 152);
        playColorDark.setARGB(255, 182, 109, 111);
        playColorGrey.setARGB(255, 95, 94, 95);
    }

    public BagReturn (float xpass, float ypass, float dxpass) {
        //set x,y,dx for object as passed in
        x = xpass;
        y = ypass;
        dx = dxpass;
        matrix = new Matrix();
        s = 0.7f;
        s2 = 1.0f/7.0f;
        // d = 0.7 / 7 = 0.1, so at the start the two squares are offset by a tenth of a cell.
        d = s * s2;
        boundingbox = new RectF();
        // A square 1.4 cells across, centred on (x, y).
        boundingbox.set(x-s*dx, y-s*dx, x+s*dx, y+s*dx);
        boxLight = new RectF();
        // The light square is pulled in from the left and bottom and the dark one from the right
        // and top, so the dark one shows as a shadow at the lower left.
        boxLight.set(boundingbox.left + d*dx, boundingbox.top, boundingbox.right, boundingbox.bottom - d*dx);
        boxDark = new RectF();
        boxDark.set(boundingbox.left, boundingbox.top + d*dx, boundingbox.right - d*dx, boundingbox.bottom);
        //define playbutton
        playpath = new Path();
        playpath2 = new Path();
        playColorLight = new Paint();
        playColorLight.setARGB(255, 255, 150, 152);
        playColorDark = new Paint();
        playColorDark.setARGB(255, 182, 109, 111);
        playColorGrey = new Paint();
        playColorGrey.setARGB(255, 95, 94, 95);
        playColorGrey.setStyle(Paint.Style.FILL);
        p1x = x - 0.40f*dx;
        p1y = y + 0.24f*dx;
        p2x = x + 0.50f*dx;
        p2y = p1y;
        p3x = x + 0.05f*dx;
        p3y = y - 0.53f*dx;
        // p2y equals p1y, so the path starts at p1; the triangle's base sits 0.24 cells below
        // centre with its tip 0.53 cells above.
        playpath.moveTo(p1x, p2y);
        playpath.lineTo(p2x, p2y);
        playpath.lineTo(p3x, p3y);
        playpath.lineTo(p1x, p1y);
        playpath.close();
        playbounds = new RectF();
        playpath.computeBounds(playbounds, true);
        theta = 90;
    }
    //methods to get x and y
    public float getX () {
        return x;
    }

    public float getY () {
        return y;
    }
    //Draw object
    public void draw (Canvas canvas) {
        canvas.drawRect(boxDark, playColorDark);
        canvas.drawRect(boxLight, playColorLight);
        // playpath2 stays empty until update() has run once.
        canvas.drawPath(playpath2, playColorGrey);
    }
    //Update object
    public void update () {
        // At 1.75 degrees per call a full pulse takes about 206 updates; the angle restarts at 0
        // once it passes 360.
        theta = theta + 1.75f;
        if (theta>360) {
            theta = 0;
        }
        // s swings between 0.65 and 0.75, so the square's width varies by about 14 percent.
        s = 0.7f + 0.05f*(float) Math.sin((theta*3.14159 / 180.0));
        d = s * s2;
        playpath.computeBounds(playbounds, true);
        // Scales relative to the starting size 0.7 about the triangle's own centre, and writes
        // into playpath2, so playpath never changes and the scaling does not compound from frame
        // to frame.
        matrix.setScale (s/0.7f, s/0.7f, playbounds.centerX(), playbounds.centerY());
        playpath.transform(matrix, playpath2);
        boundingbox.set(x-s*dx, y-s*dx, x+s*dx, y+s*dx);
        boxLight.set(boundingbox.left + d*dx, boundingbox.top, boundingbox.right, boundingbox.bottom - d*dx);
        boxDark.set(boundingbox.left, boundingbox.top + d*dx, boundingbox.right - d*dx, boundingbox.bottom);
    }
}
