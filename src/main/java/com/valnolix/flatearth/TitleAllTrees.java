/*
 * Places twelve trees at fixed offsets from a start corner and draws them as one group. Every
 * offset is a multiple of the unit length dx, so the whole group scales with it. Positions are
 * computed once in the constructor, so dx must be final when the group is built. draw paints the
 * trees back to front, and update, called once per frame, slides one tree after a short delay.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;

public class TitleAllTrees {

    private float sLeft, sTop;
    private float dx;
    private TitleTree titletree1, titletree2, titletree3, titletree4, titletree5, titletree6, titletree7, titletree8,
            titletree9, titletree10, titletree11, titletree12;
    /**
     * Number of update calls so far; nothing resets it.
     */
    private int counter;

    /**
     * Every tree keeps TitleTree's no-argument defaults; no offsets from sLeft or sTop are
     * applied.
     */
    public TitleAllTrees() {
        this.sLeft = 0;
        this.sTop = 0;
        this.dx = 1;

        titletree1 = new TitleTree();
        titletree2 = new TitleTree();
        titletree3 = new TitleTree();
        titletree4 = new TitleTree();
        titletree5 = new TitleTree();
        titletree6 = new TitleTree();
        titletree7 = new TitleTree();
        titletree8 = new TitleTree();
        titletree9 = new TitleTree();
        titletree10 = new TitleTree();
        titletree11 = new TitleTree();
        titletree12 = new TitleTree();

        counter = 0;
    }

    public TitleAllTrees(float sLeft, float sTop, float dx) {
        this.sLeft = sLeft;
        this.sTop = sTop;
        this.dx = dx;

        // Each y is a base multiple of dx minus a lift of 0.5·dx (0.2·dx for trees 9 and 11); with
        // dx = 100 and sTop = 0, tree 1 sits at y = 634 − 50 = 584.
        titletree1 = new TitleTree(sLeft + 0.43f * dx, sTop + 6.34f * dx - 0.5f * dx, 1f, 0f,
                this.dx);
        titletree2 = new TitleTree(sLeft + 1.12f * dx, sTop + 5.74f * dx - 0.5f * dx, 1f, 0f,
                this.dx);
        titletree3 = new TitleTree(sLeft + 1.39f * dx, sTop + 6.98f * dx - 0.5f * dx, 1f, 0f,
                this.dx);
        titletree4 = new TitleTree(sLeft + 1.69f * dx, sTop + 5.03f * dx - 0.5f * dx, 0.80f, 0f, this.dx);
        titletree5 = new TitleTree(sLeft + 2.12f * dx, sTop + 6.11f * dx - 0.5f * dx, 0.80f, 0f, this.dx);
        titletree6 = new TitleTree(sLeft + 3.61f * dx, sTop + 5.44f * dx - 0.5f * dx, 0.70f, 0f, this.dx);
        titletree7 = new TitleTree(sLeft + 3.90f * dx, sTop + 5.10f * dx - 0.5f * dx, 0.60f, 0f, this.dx);
        titletree8 = new TitleTree(sLeft + 4.00f * dx, sTop + 4.65f * dx - 0.5f * dx, 0.60f, 0f, this.dx);

        titletree9 = new TitleTree(sLeft + 0.39f * dx, sTop + 8.99f * dx - 0.2f * dx, 1f, 30f,
                this.dx);
        titletree10 = new TitleTree(sLeft + 0.93f * dx, sTop + 8.48f * dx - 0.5f * dx, 0.95f, 10f,
                this.dx);
        titletree11 = new TitleTree(sLeft + 1.99f * dx, sTop + 9.06f * dx - 0.2f * dx, 0.90f, 50f,
                this.dx);
        titletree12 = new TitleTree(sLeft + 2.55f * dx, sTop + 8.88f * dx - 0.5f * dx, 0.80f, 25f,
                this.dx);

        counter = 0;
    }

    /**
     * Higher-numbered trees in each row are painted first, so trees 1 and 9 end up over anything
     * they overlap, and the lower row covers the upper one.
     */
    public void draw(Canvas canvas) {
        titletree8.draw(canvas);
        titletree7.draw(canvas);
        titletree6.draw(canvas);
        titletree5.draw(canvas);
        titletree4.draw(canvas);
        titletree3.draw(canvas);
        titletree2.draw(canvas);
        titletree1.draw(canvas);

        titletree12.draw(canvas);
        titletree11.draw(canvas);
        titletree10.draw(canvas);
        titletree9.draw(canvas);
    }

    public void update() {
        counter += 1;
        // The shift starts on the 26th call and repeats on every later call, by (−0.003·dx,
        // +0.003·dx) each time.
        if (counter > 25) {
            titletree11.offsetxy(-0.003f * dx, 0.003f * dx);
        }
    }

}
