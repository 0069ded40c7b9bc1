/*
 * Draws a cloud as seven overlapping circles inside a bounding box and bobs the box vertically
 * between the canvas top and a stop line. A cloud without a parent turns upward whenever its box
 * bottom reaches stopy. A cloud with a parent copies the parent's direction on each update. When
 * its own bottom rises above y = 0, it turns both itself and the parent downward, so a linked pair
 * moves together. Motion slows as the bottom nears stopy.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class TitleCloud {
    private float x, y, dx;
    /**
     * Lowest y the box bottom may reach; also the reference for the speed bands.
     */
    private float stopy;
    private RectF boundingbox;
    private Paint cloudColorLight,cloudColorDark;
    private float theta;
    private float s;
    /**
     * −1 moves the box up the canvas (smaller y), 1 moves it down.
     */
    private float dir;
    /**
     * Cloud whose direction this one follows; when null, this cloud turns itself at stopy.
     */
    private TitleCloud parentcloud;
    private float speed;

    public TitleCloud() {
        x = 0; y = 0; dx = 1; stopy = 1;

        boundingbox = new RectF();

        cloudColorLight = new Paint();
        cloudColorLight.setARGB(255, 255, 255, 255);
        cloudColorDark = new Paint();
        cloudColorDark.setARGB(255, 223, 225, 225);

        theta = 90;
        s =0;
        dir = -1;
        parentcloud = null;
        speed = 0.01f;
    }

    public TitleCloud(float x, float y, float s, float stopy, float dx, TitleCloud parentcloud) {
        this.x = x; this.y = y; this.dx = dx;
        this.s = s; this.stopy = stopy;

        boundingbox = new RectF();
        // The box is 1.9·s·dx wide and 2.8·s·dx tall, centred on (x, y); only the box moves, so
        // getX and getY keep returning the starting centre.
        boundingbox.set(x - s * 0.95f * dx, y - s * 1.4f * dx, x + 0.95f * s * dx, y + s * 1.4f * dx);

        cloudColorLight = new Paint();
        cloudColorLight.setARGB(255, 255, 255, 255);
        cloudColorDark = new Paint();
        cloudColorDark.setARGB(255, 223, 225, 225);

        theta = 270;
        dir = -1;
        speed = 0.01f;
        this.parentcloud = parentcloud;
    }

    public float getdir() { return this.dir; }

    public RectF getBoundingbox() { return this.boundingbox; }
    public float getX() { return this.x; }
    public float getY() { return this.y; }

    /**
     * Each circle has radius 0.65·s·dx and is placed from the box's right and top edges, so moving
     * the box carries all seven circles with it.
     */
    public void draw(Canvas canvas) {
        //darker circles, drawn first
        canvas.drawCircle(
                boundingbox.right - s * 1.22f * dx, boundingbox.top + s * 1.43f * dx,
                s * 0.65f * dx,
                cloudColorDark
        );
        canvas.drawCircle(
                boundingbox.right - s * 0.79f * dx, boundingbox.top + s * 1.78f * dx,
                s * 0.65f * dx,
                cloudColorDark
                );
        canvas.drawCircle(
                boundingbox.right - s * 1.22f * dx, boundingbox.top + s * 2.13f * dx,
                s * 0.65f * dx,
                cloudColorDark
                );

        //lighter circles, drawn over the darker ones
        canvas.drawCircle(
                boundingbox.right - s * 0.92f * dx, boundingbox.top + s * 0.67f * dx,
                s * 0.65f * dx,
                cloudColorLight
        );
        canvas.drawCircle(
                boundingbox.right - s * 1.09f * dx, boundingbox.top + s * 1.22f * dx,
                s * 0.65f * dx,
                cloudColorLight
        );
        canvas.drawCircle(
                boundingbox.right - s * 0.67f * dx, boundingbox.top + s * 1.54f * dx,
                s * 0.65f * dx,
                cloudColorLight
        );
        canvas.drawCircle(
                boundingbox.right - s * 1.14f * dx, boundingbox.top + s * 1.95f * dx,
                s * 0.65f * dx,
                cloudColorLight
        );
    }

    public void update() {
        if (parentcloud == null) {
            if (boundingbox.bottom >= stopy) {
                dir = -1;
            }
        }
        else {
            if (boundingbox.bottom < dx * 0) {
                dir = 1;
                // A parentless cloud has no rule that turns it downward, so this write is what
                // reverses the parent.
                parentcloud.dir = 1;
            }
            else {
                dir = parentcloud.getdir();
            }
        }

        // Bands are tested from the top down and the first match wins; with stopy = 600, a bottom
        // of 420 is not under 400 but is under 450, giving 0.005. At or below 6/7·stopy (about
        // 514.3), no band matches, and speed keeps its previous value.
        if (boundingbox.bottom < stopy * 2f / 3f) {
            speed = 0.006f;
        }
        else if (boundingbox.bottom < stopy * 3f / 4f) {
            speed = 0.005f;
        }
        else if (boundingbox.bottom < stopy * 0.80f) {
            speed = 0.0045f;
        }
        else if (boundingbox.bottom < stopy * 5f / 6f) {
            speed = 0.0035f;
        }
        else if (boundingbox.bottom < stopy * 6f / 7f) {
            speed = 0.0015f;
        }

        // The step is dir·speed·dx, so with dx = 100 and speed 0.005 the box moves 0.5 px per
        // call.
        boundingbox.offset(0, dir * speed * dx);
    }
}
