package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A tree sprite. Its paths are built and transformed once in the constructor; after that they are
 * only shifted by offsetxy.
 */
public class TitleTree {

    private float x;
    private float y;
    private float dx;
    private Paint ColorlightGreen;
    private Paint ColordarkGreen;
    private Paint Colorbrown;
    private Path trunkpath;
    private Path gpath1;
    private Path gpath2;
    private Path trunkpathb;
    private Path gpath1b;
    private Path gpath2b;
    private float p1x;
    private float p1y;
    private float p2x;
    private float p2y;
    private float p3x;
    private float p3y;
    private float p4x;
    private float p4y;
    private float p5x;
    private float p5y;
    private float p6x;
    private float p6y;
    private float p7x;
    private float p7y;
    private float p8x;
    private float p8y;
    private float scale;
    private Matrix matrix;

    /**
     * Leaves every path empty, so draw paints nothing.
     */
    public TitleTree() {
        x = 0;
        y = 0;
        dx = 1;
        ColorlightGreen = new Paint();
        ColorlightGreen.setARGB(255, 107, 199, 39);
        ColordarkGreen = new Paint();
        ColordarkGreen.setARGB(255, 88, 146, 37);
        Colorbrown = new Paint();
        Colorbrown.setARGB(255, 128, 64, 0);
        trunkpath = new Path();
        gpath1 = new Path();
        gpath2 = new Path();
        trunkpathb = new Path();
        gpath1b = new Path();
        gpath2b = new Path();
        p1x = 0;
        p1y = 0;
        p2x = 0;
        p2y = 0;
        p3x = 0;
        p3y = 0;
        p4x = 0;
        p4y = 0;
        p5x = 0;
        p5y = 0;
        p6x = 0;
        p6y = 0;
        p7x = 0;
        p7y = 0;
        p8x = 0;
        p8y = 0;
        scale = 1.0F;
        matrix = new Matrix();
    }

    /**
     * Creates a simple new sprite of a tree, with a trunk and two shaded halves of foliage.
     *
     * @param x The x value of the top left of the tree before transformation
     * @param y The y value of the top left of the tree before transformation
     * @param scale The scale of the tree (on x and y axes)
     * @param rotation The number of degrees the tree should be rotated by
     * @param dx The dx/dy of the tree, used as a multiplier for giving absolute coordinates to the tree's co-ordinates
     */
    public TitleTree(float x, float y, float scale, float rotation, float dx) {
        this.x = x;
        this.y = y;
        // dx is the unit length, and every point is a multiple of it. With x=0, y=0 and dx=100,
        // the trunk spans x 0..52 and y 37..64, and the foliage is a triangle from (52,0) to
        // (52,100) with its tip at (146,50).
        this.dx = dx;
        this.scale = scale;
        matrix = new Matrix();


        ColorlightGreen = new Paint();
        ColorlightGreen.setARGB(255, 107, 199, 39);
        ColordarkGreen = new Paint();
        ColordarkGreen.setARGB(255, 88, 146, 37);
        Colorbrown = new Paint();
        Colorbrown.setARGB(255, 128, 64, 0);
        trunkpath = new Path();
        gpath1 = new Path();
        gpath2 = new Path();
        trunkpathb = new Path();
        gpath1b = new Path();
        gpath2b = new Path();
        p1x = x;
        p1y = y + 0.37F * dx;
        p2x = x;
        p2y = y + 0.64F * dx;
        p3x = x + 0.52F * dx;
        p3y = y + 0.64F * dx;
        p4x = x + 0.52F * dx;
        p4y = y + 0.37F * dx;
        p5x = x + 0.52F * dx;
        p5y = y;
        p6x = x + 0.52F * dx;
        p6y = y + 0.5F * dx;
        p7x = x + 0.52F * dx;
        p7y = y + 1.0F * dx;
        p8x = x + 1.46F * dx;
        p8y = y + 0.5F * dx;

        // p4y equals p1y, so this starts at the trunk's top-left corner.
        trunkpath.moveTo(p1x, p4y);
        trunkpath.lineTo(p2x, p2y);
        trunkpath.lineTo(p3x, p3y);
        trunkpath.lineTo(p4x, p4y);
        trunkpath.lineTo(p1x, p1y);
        trunkpath.close();
        // gpath1 is the upper half of the foliage triangle and gpath2 the lower half. They share
        // the edge from p6 to p8.
        gpath1.moveTo(p5x, p5y);
        gpath1.lineTo(p6x, p6y);
        gpath1.lineTo(p8x, p8y);
        gpath1.lineTo(p5x, p5y);
        gpath1.close();
        gpath2.moveTo(p6x, p6y);
        gpath2.lineTo(p7x, p7y);
        gpath2.lineTo(p8x, p8y);
        gpath2.lineTo(p6x, p6y);
        gpath2.close();

        // Scaling and rotation use the same pivot, so that point stays fixed. For dx=100 at the
        // origin, the pivot is (50,73).
        float px = x + 0.5F * dx;
        float py = y + 0.73F * dx;
        matrix.setScale(this.scale, this.scale, px, py);
        matrix.postRotate(rotation, px, py);
        // Only these transformed copies are drawn and offset. The originals are left
        // untransformed.
        trunkpathb.addPath(trunkpath, matrix);
        gpath1b.addPath(gpath1, matrix);
        gpath2b.addPath(gpath2, matrix);

    }

    /**
     * Does nothing; the tree never changes by itself.
     */
    public void update() {

    }

    public void draw(Canvas canvas) {
        // The trunk is drawn first so the foliage covers it where they overlap.
        canvas.drawPath(trunkpathb, Colorbrown);
        canvas.drawPath(gpath1b, ColorlightGreen);
        canvas.drawPath(gpath2b, ColordarkGreen);
    }

    /**
     * Returns the constructor's x. offsetxy does not change it.
     */
    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    /**
     * The shift is relative and adds up over calls. Only the drawn paths move, not x and y.
     */
    public void offsetxy(float changex, float changey) {
        trunkpathb.offset(changex, changey);
        gpath1b.offset(changex, changey);
        gpath2b.offset(changex, changey);
    }

}
