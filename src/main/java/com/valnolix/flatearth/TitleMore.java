/*
 * Draws a pulsing square icon. A dark square and a light square are offset diagonally so the dark
 * one shows as a shadow, and three small grey squares sit on top. update, called once per frame,
 * advances an angle and derives a scale s from its sine. It then recomputes every rectangle from s
 * around the fixed centre (x, y), so draw always shows the latest size. All sizes are multiples of
 * the unit dx, and getX and getY return that unchanging centre.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class TitleMore {
    private float x, y, dx;
    private RectF boundingbox;
    private RectF boxLight;
    private RectF boxDark;
    private RectF greybox1, greybox2, greybox3;
    private Paint moreColorLight,moreColorDark;
    private Paint moreColorGrey;
    private float theta;
    /**
     * s is the half-side in units of dx, s2 the fixed ratio of the shadow offset to s, and d =
     * s·s2 the offset itself.
     */
    private float s, s2, d;

    public TitleMore() {
        x = 0; y = 0; dx = 1;

        boundingbox = new RectF();
        boxLight = new RectF();
        boxDark = new RectF();
        greybox1 = new RectF();
        greybox2 = new RectF();
        greybox3 = new RectF();

        moreColorLight = new Paint();
        moreColorLight.setARGB(255, 200, 219, 254);
        moreColorDark = new Paint();
        moreColorDark.setARGB(255, 133, 145, 162);
        moreColorGrey = new Paint();
        moreColorGrey.setARGB(255, 95, 94, 95);
        theta = 90;
        s =0;
        s2 = 0; d = 0;
    }

    public TitleMore(float x, float y, float dx) {
        this.x = x; this.y = y; this.dx = dx;
        this.s = 0.975f;
        // 1.4 / 9.75 ≈ 0.1436, so at s = 0.975 the offset d is 0.14.
        this.s2 = 1.4f / 9.75f;
        this.d = s * s2;

        boundingbox = new RectF();
        boundingbox.set(x - s * dx, y - s * dx, x + s * dx, y + s * dx);

        boxLight = new RectF();
        // The light box loses d·dx on its left and bottom, and the dark box loses it on its right
        // and top. Each is therefore a square of side (2s − d)·dx, and the two differ only by a
        // diagonal step of d·dx.
        boxLight.set(boundingbox.left + d * dx, boundingbox.top,
                boundingbox.right, boundingbox.bottom - d * dx);
        boxDark = new RectF();
        boxDark.set(boundingbox.left, boundingbox.top + d * dx,
                boundingbox.right - d * dx, boundingbox.bottom);

        // small grey square centred on the light box
        greybox1 = new RectF();
        // The centre is the light box's centre: half its side (2s − d)·dx, measured in from the
        // right and down from the top; the half-side 0.14·dx equals d at the starting scale.
        greybox1.set(
                boundingbox.right - (boundingbox.right - boundingbox.left - d*dx) / 2f - 0.14f * dx,
                boundingbox.top + (boundingbox.right - boundingbox.left - d*dx) / 2f - 0.14f * dx,
                boundingbox.right - (boundingbox.right - boundingbox.left - d*dx) / 2f + 0.14f * dx,
                boundingbox.top + (boundingbox.right - boundingbox.left - d*dx) / 2f + 0.14f * dx
        );

        greybox2 = new RectF();
        // Sits above and to the right of greybox1, while greybox3 sits below and to its left, both
        // 0.28·dx square.
        greybox2.set(
                greybox1.left + 0.28f * dx, greybox1.top - 0.42f * dx,
                greybox1.left + 0.56f * dx, greybox1.top - 0.14f * dx
        );

        greybox3 = new RectF();
        greybox3.set(
                greybox1.left - 0.28f * dx, greybox1.top + 0.42f * dx,
                greybox1.left, greybox1.top + 0.7f * dx
        );

        moreColorLight = new Paint();
        moreColorLight.setARGB(255, 200, 219, 254);
        moreColorDark = new Paint();
        moreColorDark.setARGB(255, 133, 145, 162);
        moreColorGrey = new Paint();
        moreColorGrey.setARGB(255, 95, 94, 95);
        moreColorGrey.setStyle(Paint.Style.FILL);
        theta = 270;
    }

    public RectF getBoundingbox() { return this.boundingbox; }
    public float getX() { return this.x; }
    public float getY() { return this.y; }

    /**
     * Dark goes first so the light box covers all of it but the shadow strip; the grey squares go
     * last so they stay visible.
     */
    public void draw(Canvas canvas) {
        canvas.drawRect(boxDark, moreColorDark);

        canvas.drawRect(boxLight, moreColorLight);

        canvas.drawRect(greybox1, moreColorGrey);

        canvas.drawRect(greybox2, moreColorGrey);

        canvas.drawRect(greybox3, moreColorGrey);
    }

    public void update() {
        // theta is in degrees and wraps only after passing 360: 358.5, 360, 361.5 → 0, so one full
        // cycle from 0 takes 241 calls.
        theta += 1.5f;

        if (theta > 360) {
            theta = 0;
        }

        // s swings over 0.975 ± 0.084, that is 0.891 to 1.059, and is smallest near theta = 270,
        // where the constructor starts it.
        s = 0.975f + 0.84f * 0.1f * (float)Math.sin(theta*3.14159/180f);
        d = s * s2;

        boundingbox.set(x - s * dx, y - s * dx, x + s * dx, y + s * dx);

        boxLight.set(boundingbox.left + d * dx, boundingbox.top,
                boundingbox.right, boundingbox.bottom - d * dx);
        boxDark.set(boundingbox.left, boundingbox.top + d * dx,
                boundingbox.right - d * dx, boundingbox.bottom);

        // This is the constructor's layout with 0.14 replaced by d and its multiples (0.28 = 2d,
        // 0.42 = 3d, 0.56 = 4d, 0.7 = 5d). At d = 0.14 the two layouts match; otherwise the grey
        // squares scale with the pulse.
        greybox1.set(
                boundingbox.right - (boundingbox.right - boundingbox.left - d*dx) / 2f - d * dx,
                boundingbox.top + (boundingbox.right - boundingbox.left - d*dx) / 2f - d * dx,
                boundingbox.right - (boundingbox.right - boundingbox.left - d*dx) / 2f + d * dx,
                boundingbox.top + (boundingbox.right - boundingbox.left - d*dx) / 2f + d * dx
        );

        greybox2.set(
                greybox1.left + 2f * d * dx, greybox1.top - 3f * d * dx,
                greybox1.left + 4f * d * dx, greybox1.top - d * dx
        );

        greybox3.set(
                greybox1.left - 2f * d * dx, greybox1.top + 3f * d * dx,
                greybox1.left, greybox1.top + 5f * d * dx
        );
    }
}
