/*
 * Draws and animates a title graphic built from squares that slowly fall away down and to the
 * left. Each of eight base positions gets a dark square and a light square drawn offset from each
 * other, and six more loose squares sit between their row and the ground line. The second
 * constructor lays out all positions from the row and ground coordinates and the unit size dx.
 * Each update call advances a frame counter and moves squares diagonally, with most squares only
 * starting once the counter passes their own fraction of timetot; draw paints the current
 * positions.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TitlePixels {
    /**
     * Base points of the dark squares, two per row: pos1 and pos2 on row1 through pos7 and pos8 on
     * row4.
     */
    private float pos1x;
    private float pos1y;
    private float pos2x;
    private float pos2y;
    private float pos3x;
    private float pos3y;
    private float pos4x;
    private float pos4y;
    private float pos5x;
    private float pos5y;
    private float pos6x;
    private float pos6y;
    private float pos7x;
    private float pos7y;
    private float pos8x;
    private float pos8y;
    /**
     * pos9 to pos16 start at the same points as pos1 to pos8, so each light square begins paired
     * with a dark one but can drift away from it on its own schedule.
     */
    private float pos9x;
    private float pos9y;
    private float pos10x;
    private float pos10y;
    private float pos11x;
    private float pos11y;
    private float pos12x;
    private float pos12y;
    private float pos13x;
    private float pos13y;
    private float pos14x;
    private float pos14y;
    private float pos15x;
    private float pos15y;
    private float pos16x;
    private float pos16y;

    /**
     * Loose squares that start below the rows and move from the first update on.
     */
    private float pos1px;
    private float pos1py;
    private float pos2px;
    private float pos2py;
    private float pos3px;
    private float pos3py;
    private float pos4px;
    private float pos4py;
    private float pos5px;
    private float pos5py;
    private float pos6px;
    private float pos6py;

    private Paint blueColorLight;
    private Paint blueColorDark;
    private Paint greenColorLight;
    private Paint greenColorDark;

    /**
     * counter counts update calls; timetot is the frame span that the per-square start fractions
     * in update are scaled by.
     */
    private float counter;
    private float timetot;

    /**
     * Unit length that every size, spacing and per-frame step is a multiple of.
     */
    private float dx;

    /**
     * Puts every point at the origin with dx 1, so draw stacks all squares near (0, 0) until
     * positions are set some other way.
     */
    public TitlePixels() {
        dx = 1f;
        blueColorLight = new Paint();
        blueColorLight.setARGB(255, 0, 255, 255);
        blueColorDark = new Paint();
        blueColorDark.setARGB(255, 29, 138, 141);
        greenColorLight = new Paint();
        greenColorLight.setARGB(255, 128, 255, 0);
        greenColorDark = new Paint();
        greenColorDark.setARGB(255, 77, 136, 0);
        pos1x = 0f;
        pos1y = 0f;
        pos2x = 0f;
        pos2y = 0f;
        pos3x = 0f;
        pos3y = 0f;
        pos4x = 0f;
        pos4y = 0f;
        pos5x = 0f;
        pos5y = 0f;
        pos6x = 0f;
        pos6y = 0f;
        pos7x = 0f;
        pos7y = 0f;
        pos8x = 0f;
        pos8y = 0f;
        pos9x = 0f;
        pos9y = 0f;
        pos10x = 0f;
        pos10y = 0f;
        pos11x = 0f;
        pos11y = 0f;
        pos12x = 0f;
        pos12y = 0f;
        pos13x = 0f;
        pos13y = 0f;
        pos14x = 0f;
        pos14y = 0f;
        pos15x = 0f;
        pos15y = 0f;
        pos16x = 0f;
        pos16y = 0f;

        pos1px = 0f;
        pos1py = 0f;
        pos2px = 0f;
        pos2py = 0f;
        pos3px = 0f;
        pos3py = 0f;
        pos4px = 0f;
        pos4py = 0f;
        pos5px = 0f;
        pos5py = 0f;
        pos6px = 0f;
        pos6py = 0f;
        counter = 0f;

        timetot = 1500f;
    }

    /**
     * row1 to row4 and ground are y coordinates and dx is the unit size; the loose squares are
     * placed by how far ground lies below their row.
     */
    public TitlePixels(float ground, float row1, float row2, float row3, float row4, float dx) {
        blueColorLight = new Paint();
        blueColorLight.setARGB(255, 0, 255, 255);
        blueColorDark = new Paint();
        blueColorDark.setARGB(255, 29, 138, 141);
        greenColorLight = new Paint();
        greenColorLight.setARGB(255, 128, 255, 0);
        greenColorDark = new Paint();
        greenColorDark.setARGB(255, 77, 136, 0);

        this.dx = dx;

        // x offsets step across the width in units of dx, e.g. with dx 40 pos1x is 20 and pos8x is
        // 330.
        pos1x = 0.5f * dx;
        pos1y = row1;
        pos2x = 1.2f * dx;
        pos2y = row1;
        pos3x = 2.25f * dx;
        pos3y = row2;
        pos4x = 3.75f * dx;
        pos4y = row2;
        pos5x = 4.5f * dx;
        pos5y = row3;
        pos6x = 6.0f * dx;
        pos6y = row3;
        pos7x = 7.25f * dx;
        pos7y = row4;
        pos8x = 8.25f * dx;
        pos8y = row4;

        pos9x = pos1x;
        pos9y = row1;
        pos10x = pos2x;
        pos10y = row1;
        pos11x = pos3x;
        pos11y = row2;
        pos12x = pos4x;
        pos12y = row2;
        pos13x = pos5x;
        pos13y = row3;
        pos14x = pos6x;
        pos14y = row3;
        pos15x = pos7x;
        pos15y = row4;
        pos16x = pos8x;
        pos16y = row4;

        // Each loose square sits a fixed fraction of the way from its row to the ground, e.g. row1
        // 100 and ground 300 give pos1py = 100 + 0.42 * 200 = 184.
        pos1px = 1.10f * dx;
        pos1py = row1 + 0.42f * (ground - row1);
        pos2px = 1.90f * dx;
        pos2py = row1 + 0.84f * (ground - row1);
        pos3px = 3.50f * dx;
        pos3py = row2 + 0.56f * (ground - row2);
        pos4px = 4.20f * dx;
        pos4py = row3 + 0.70f * (ground - row3);
        pos5px = 7.00f * dx;
        pos5py = row4 + 0.30f * (ground - row4);
        pos6px = 7.90f * dx;
        pos6py = row4 + 0.50f * (ground - row4);

        counter = 0f;

        timetot = 1500f;
    }

    public void draw(Canvas canvas) {
        // Dark squares are 0.45dx wide, shifted 0.2dx down from their point; the first four are
        // green and the last four blue.
        canvas.drawRect(pos1x, pos1y + 0.2f * dx, pos1x + 0.45f * dx, pos1y + 0.65f * dx, greenColorDark);
        canvas.drawRect(pos2x, pos2y + 0.2f * dx, pos2x + 0.45f * dx, pos2y + 0.65f * dx, greenColorDark);
        canvas.drawRect(pos3x, pos3y + 0.2f * dx, pos3x + 0.45f * dx, pos3y + 0.65f * dx, greenColorDark);
        canvas.drawRect(pos4x, pos4y + 0.2f * dx, pos4x + 0.45f * dx, pos4y + 0.65f * dx, greenColorDark);
        canvas.drawRect(pos5x, pos5y + 0.2f * dx, pos5x + 0.45f * dx, pos5y + 0.65f * dx, blueColorDark);
        canvas.drawRect(pos6x, pos6y + 0.2f * dx, pos6x + 0.45f * dx, pos6y + 0.65f * dx, blueColorDark);
        canvas.drawRect(pos7x, pos7y + 0.2f * dx, pos7x + 0.45f * dx, pos7y + 0.65f * dx, blueColorDark);
        canvas.drawRect(pos8x, pos8y + 0.2f * dx, pos8x + 0.45f * dx, pos8y + 0.65f * dx, blueColorDark);

        // Light squares are shifted 0.2dx right instead, so over a paired dark square they overlap
        // in a 0.25dx band and, being painted later, cover it there.
        canvas.drawRect(pos9x + 0.2f * dx, pos9y, pos9x + 0.65f * dx, pos9y + 0.45f * dx, greenColorLight);
        canvas.drawRect(pos10x + 0.2f * dx, pos10y, pos10x + 0.65f * dx, pos10y + 0.45f * dx, greenColorLight);
        canvas.drawRect(pos11x + 0.2f * dx, pos11y, pos11x + 0.65f * dx, pos11y + 0.45f * dx, greenColorLight);
        canvas.drawRect(pos12x + 0.2f * dx, pos12y, pos12x + 0.65f * dx, pos12y + 0.45f * dx, greenColorLight);
        canvas.drawRect(pos13x + 0.2f * dx, pos13y, pos13x + 0.65f * dx, pos13y + 0.45f * dx, blueColorLight);
        canvas.drawRect(pos14x + 0.2f * dx, pos14y, pos14x + 0.65f * dx, pos14y + 0.45f * dx, blueColorLight);
        canvas.drawRect(pos15x + 0.2f * dx, pos15y, pos15x + 0.65f * dx, pos15y + 0.45f * dx, blueColorLight);
        canvas.drawRect(pos16x + 0.2f * dx, pos16y, pos16x + 0.65f * dx, pos16y + 0.45f * dx, blueColorLight);

        // Loose squares have no offset and mix both colours in both shades.
        canvas.drawRect(pos1px, pos1py, pos1px + 0.45f * dx, pos1py + 0.45f * dx, greenColorDark);
        canvas.drawRect(pos2px, pos2py, pos2px + 0.45f * dx, pos2py + 0.45f * dx, blueColorLight);
        canvas.drawRect(pos3px, pos3py, pos3px + 0.45f * dx, pos3py + 0.45f * dx, greenColorLight);
        canvas.drawRect(pos4px, pos4py, pos4px + 0.45f * dx, pos4py + 0.45f * dx, greenColorDark);
        canvas.drawRect(pos5px, pos5py, pos5px + 0.45f * dx, pos5py + 0.45f * dx, blueColorDark);
        canvas.drawRect(pos6px, pos6py, pos6px + 0.45f * dx, pos6py + 0.45f * dx, blueColorLight);

    }

    /**
     * Each call is one frame: every moving square steps 0.003dx left and 0.003dx down, so after
     * 100 moving frames it has shifted 0.3dx on each axis.
     */
    public void update() {
        // The counter only grows, so once a square has started it keeps moving on every later
        // call.
        counter += 1f;

        // Each pixel starts drifting once the counter passes its share of timetot

        if (counter >= Math.round(timetot * 0.76)) {
            // With timetot 1500 the threshold is round(1140) = 1140, so pos1 first moves on the
            // 1140th call; its partner pos9 starts at 885, so by then the light square has already
            // moved 255 * 0.003dx = 0.765dx.
            pos1x -= .003f * dx;
            pos1y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.24)) {
            pos2x -= .003f * dx;
            pos2y += .003f * dx;
        }
        // A threshold of 0 is met on the first call, since counter is already 1 there.
        if (counter >= Math.round(timetot * 0.00)) {
            pos3x -= .003f * dx;
            pos3y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.54)) {
            pos4x -= .003f * dx;
            pos4y += .003f * dx;
        }
        // The last square to start, on the 1500th call.
        if (counter >= Math.round(timetot * 1.00)) {
            pos5x -= .003f * dx;
            pos5y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.64)) {
            pos6x -= .003f * dx;
            pos6y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.33)) {
            pos7x -= .003f * dx;
            pos7y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.92)) {
            pos8x -= .003f * dx;
            pos8y += .003f * dx;
        }

        if (counter >= Math.round(timetot * 0.59)) {
            pos9x -= .003f * dx;
            pos9y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.90)) {
            pos10x -= .003f * dx;
            pos10y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.68)) {
            pos11x -= .003f * dx;
            pos11y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.15)) {
            pos12x -= .003f * dx;
            pos12y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.82)) {
            pos13x -= .003f * dx;
            pos13y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.10)) {
            pos14x -= .003f * dx;
            pos14y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.32)) {
            pos15x -= .003f * dx;
            pos15y += .003f * dx;
        }
        if (counter >= Math.round(timetot * 0.71)) {
            pos16x -= .003f * dx;
            pos16y += .003f * dx;
        }

        // Loose squares have no threshold and move on every call.
        pos1px -= 0.003f * dx;
        pos1py += 0.003f * dx;
        pos2px -= 0.003f * dx;
        pos2py += 0.003f * dx;
        pos3px -= 0.003f * dx;
        pos3py += 0.003f * dx;
        pos4px -= 0.003f * dx;
        pos4py += 0.003f * dx;
        pos5px -= 0.003f * dx;
        pos5py += 0.003f * dx;
        pos6px -= 0.003f * dx;
        pos6py += 0.003f * dx;
    }

}
