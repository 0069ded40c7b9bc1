/*
 * Paints an opening screen and then fades it out and switches it off. The screen is a red fill,
 * ten black circles each with a triangle attached, and a bitmap scaled into a centred rectangle.
 * All geometry is computed once in the constructor from the screen width, measured height and the
 * unit deltaW, so a size change needs a new instance. While the screen is showing, update counts
 * calls: from call 100 it lowers alpha for 20 calls, and at call 120 it clears both show flags,
 * after which draw paints nothing and getShowLogo returns false.
 */
package com.valnolix.flatearth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

public class ValnoLix {
    private float deltaW;
    private float screenWidth;
    private float measuredHeight;
    private float sTop;
    private float sBottom;
    private float sLeft;
    private float sRight;
    private Context context;
    private RectF melonRect;
    /**
     * Static, so all instances share one bitmap and each construction replaces it for every
     * instance.
     */
    static private Bitmap kevvappsBitmap;
    private Paint blackColor;
    private Paint alphaPaint;

    private boolean showlogo;
    private boolean showlogo2;
    /**
     * Alpha of the red fill, starting at 255. During the fade it is also copied into the black and
     * bitmap paints.
     */
    private int logoalpha2;
    /**
     * Counts update calls only while showlogo is true.
     */
    private int startcount;

    private Path seedPath1;
    private Path seedPath2;
    private Path seedPath3;
    private Path seedPath4;
    private Path seedPath5;
    private Path seedPath6;
    private Path seedPath7;
    private Path seedPath8;
    private Path seedPath9;
    private Path seedPath10;

    private Point point;
    private Point left;
    private Point right;

    public ValnoLix(Context context, float screenWidth, float deltaW, float measuredHeight, float sTop, float sBottom, float sLeft, float sRight, Bitmap kevvappsBitmap) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.deltaW = deltaW;
        this.measuredHeight = measuredHeight;
        this.sTop = sTop;
        this.sBottom = sBottom;
        this.sLeft = sLeft;
        this.sRight = sRight;
        showlogo = true;
        showlogo2 = true;
        logoalpha2 = 255;
        startcount = 0;

        ValnoLix.kevvappsBitmap = kevvappsBitmap;

        seedPath1 = new Path();
        seedPath2 = new Path();
        seedPath3 = new Path();
        seedPath4 = new Path();
        seedPath5 = new Path();
        seedPath6 = new Path();
        seedPath7 = new Path();
        seedPath8 = new Path();
        seedPath9 = new Path();
        seedPath10 = new Path();

        left = new Point();
        right = new Point();
        point = new Point();

        blackColor = new Paint();
        blackColor.setColor(Color.BLACK);

        alphaPaint = new Paint();
        alphaPaint.setAlpha(255);
        melonRect = new RectF();
        // Centres a 2.8*deltaW by 7.7*deltaW rectangle on the screen. For example, width 1080,
        // height 1920 and deltaW 100 give a 280 by 770 rectangle at x 400..680, y 575..1345.
        float x3 = (float) ((screenWidth - (2.8 * deltaW) )/2);
        float y3 = (float) ((measuredHeight - (7.7 * deltaW) )/2);
        melonRect.set(x3, y3, x3 + 2.8f*deltaW, y3 + 7.7f*deltaW);

        left.set(Math.round(0.36f*deltaW), Math.round(sTop));
        right.set(Math.round(sRight), Math.round(sTop));
        point.set(Math.round(sLeft), Math.round(sBottom));

        // Each triangle is placed by offsets from the same centre its circle uses in draw, here
        // (deltaW, deltaW), so moving a circle means editing both places. With deltaW=100 the
        // vertices are (123,121), (94,70) and (169,60): the first two lie just inside the
        // radius-32 circle at (100,100), and the third sticks out.
        seedPath1.setFillType(Path.FillType.EVEN_ODD);
        float x5 = (float) (deltaW+(0.23*deltaW));
        float y5 = (float) (deltaW+(0.21*deltaW));
        seedPath1.moveTo(x5,y5);
        seedPath1.lineTo((float) (deltaW+(0.69*deltaW)), (float) (deltaW-(0.4*deltaW)));
        seedPath1.lineTo((float) (deltaW-(0.06*deltaW)),(float) (deltaW-(0.3*deltaW)));
        seedPath1.lineTo(x5,y5);
        seedPath1.close();

        seedPath2.setFillType(Path.FillType.EVEN_ODD);
        float x6 = (float) (screenWidth/2 - (0.21*deltaW));
        seedPath2.moveTo(x6, (float) (deltaW+(0.23*deltaW)));
        seedPath2.lineTo((float) (screenWidth/2 + (0.4*deltaW)), (float) (deltaW+(0.69*deltaW)));
        seedPath2.lineTo((float) ((screenWidth/2) + (0.31*deltaW)),(float) (deltaW-(0.06*deltaW)));
        seedPath2.lineTo(x6,(float) (deltaW+(0.23*deltaW)));
        seedPath2.close();

        seedPath3.setFillType(Path.FillType.EVEN_ODD);
        float x7 = (float) ((screenWidth-deltaW)+(0.14*deltaW));
        seedPath3.moveTo(x7, (float) (deltaW-(0.28*deltaW)));
        seedPath3.lineTo((float) ((screenWidth-deltaW)-(0.56*deltaW)), (float) (deltaW-(0.56*deltaW)));
        seedPath3.lineTo((float) ((screenWidth-deltaW)-(0.28*deltaW)),(float) (deltaW+(0.14*deltaW)));
        seedPath3.lineTo(x7,(float) (deltaW-(0.28*deltaW)));
        seedPath3.close();

        seedPath4.setFillType(Path.FillType.EVEN_ODD);
        float x8 = (float) ((0.25f*screenWidth) - (0.32*deltaW));
        float y8 = (0.35f*measuredHeight) + (0.0f*deltaW);
        seedPath4.moveTo(x8,y8);
        seedPath4.lineTo((float) ((0.25f*screenWidth) - (0.27*deltaW)), (float) (0.35f*measuredHeight+(0.75*deltaW)));
        seedPath4.lineTo((float) ((0.25f*screenWidth) + (0.25*deltaW)),(float) ((0.35f*measuredHeight)+(0.19*deltaW)));
        seedPath4.lineTo(x8,y8);
        seedPath4.close();

        seedPath5.setFillType(Path.FillType.EVEN_ODD);
        float x9 = (float) ((0.65f*screenWidth) - (0.09*deltaW));
        float y9 = (float) ((0.3f*measuredHeight) + (0.3*deltaW));
        seedPath5.moveTo(x9,y9);
        seedPath5.lineTo((float) ((0.65f*screenWidth) + (0.65*deltaW)), (float) (0.3f*measuredHeight+(0.46*deltaW)));
        seedPath5.lineTo((float) ((0.65f*screenWidth) + (0.25*deltaW)),(float) ((0.3f*measuredHeight)-(0.19*deltaW)));
        seedPath5.lineTo(x9,y9);
        seedPath5.close();

        seedPath6.setFillType(Path.FillType.EVEN_ODD);
        // x9 and y9 are reused as the start point of each remaining path. Each value is used by
        // moveTo and by the closing lineTo before the next assignment.
        x9 = (float) ((0.1f*screenWidth) + (0.14*deltaW));
        y9 = (float) ((0.65f*measuredHeight) - (0.28*deltaW));
        seedPath6.moveTo(x9,y9);
        seedPath6.lineTo((float) ((0.1f*screenWidth) - (0.57*deltaW)), (float) ((0.65f*measuredHeight)-(0.57*deltaW)));
        seedPath6.lineTo((float) ((0.1f*screenWidth) - (0.28*deltaW)),(float) ((0.65f*measuredHeight)+(0.14*deltaW)));
        seedPath6.lineTo(x9,y9);
        seedPath6.close();

        seedPath7.setFillType(Path.FillType.EVEN_ODD);
        x9 = (float) ((0.5f*screenWidth) - (0.28*deltaW));
        y9 = (float) ((0.7f*measuredHeight) - (0.14*deltaW));
        seedPath7.moveTo(x9,y9);
        seedPath7.lineTo((float) ((0.5f*screenWidth) - (0.56*deltaW)), (float) ((0.7f*measuredHeight)+(0.56*deltaW)));
        seedPath7.lineTo((float) ((0.5f*screenWidth) + (0.14*deltaW)),(float) ((0.7f*measuredHeight)+(0.28*deltaW)));
        seedPath7.lineTo(x9,y9);
        seedPath7.close();

        seedPath8.setFillType(Path.FillType.EVEN_ODD);
        x9 = (float) ((0.85f*screenWidth) + (0.31*deltaW));
        y9 = (float) ((0.75f*measuredHeight) - (0.04*deltaW));
        seedPath8.moveTo(x9,y9);
        seedPath8.lineTo((float) ((0.85f*screenWidth) + (0.14*deltaW)), (float) ((0.75f*measuredHeight)-(0.78*deltaW)));
        seedPath8.lineTo((float) ((0.85f*screenWidth) - (0.28*deltaW)),(float) ((0.75f*measuredHeight)-(0.15*deltaW)));
        seedPath8.lineTo(x9,y9);
        seedPath8.close();

        seedPath9.setFillType(Path.FillType.EVEN_ODD);
        x9 = (float) ((0.2f*screenWidth) - (0.27*deltaW));
        y9 = (float) ((0.9f*measuredHeight) + (0.15*deltaW));
        seedPath9.moveTo(x9,y9);
        seedPath9.lineTo((float) ((0.2f*screenWidth) + (0.14*deltaW)), (float) ((0.9f*measuredHeight)+(0.78*deltaW)));
        seedPath9.lineTo((float) ((0.2f*screenWidth) + (0.3*deltaW)),(float) ((0.9f*measuredHeight)+(0.05*deltaW)));
        seedPath9.lineTo(x9,y9);
        seedPath9.close();

        seedPath10.setFillType(Path.FillType.EVEN_ODD);
        x9 = (float) ((0.72f*screenWidth) - (0.3*deltaW));
        y9 = (float) ((0.9f*measuredHeight) + (0.13*deltaW));
        seedPath10.moveTo(x9,y9);
        seedPath10.lineTo(0.72f*screenWidth, (float) ((0.9f*measuredHeight)+(0.92*deltaW)));
        seedPath10.lineTo((float) ((0.72f*screenWidth) + (0.3*deltaW)),(float) ((0.9f*measuredHeight)+(0.13*deltaW)));
        seedPath10.lineTo(x9,y9);
        seedPath10.close();
    }

    public void draw(Canvas aCanvas) {
        if (showlogo) {
            // Drawn with the current logoalpha2, so the red fill blends over the canvas more
            // faintly as update lowers it.
            aCanvas.drawARGB(logoalpha2, 248,32,53);
        }
        if (showlogo2) {
            // The centres and the radius 0.32*deltaW here must match the centres used to build the
            // matching seed paths in the constructor.
            aCanvas.drawCircle(deltaW, deltaW, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath1,blackColor);

            aCanvas.drawCircle(screenWidth/2, deltaW, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath2,blackColor);

            aCanvas.drawCircle(screenWidth - deltaW, deltaW, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath3,blackColor);

            aCanvas.drawCircle(0.25f * screenWidth,measuredHeight * 0.35f, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath4,blackColor);

            aCanvas.drawCircle(0.65f * screenWidth,measuredHeight * 0.3f, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath5,blackColor);

            aCanvas.drawCircle(0.1f * screenWidth,measuredHeight * 0.65f, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath6,blackColor);

            aCanvas.drawCircle(0.5f * screenWidth,measuredHeight * 0.7f, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath7,blackColor);

            aCanvas.drawCircle(0.85f * screenWidth,measuredHeight * 0.75f, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath8,blackColor);

            aCanvas.drawCircle(0.2f * screenWidth,measuredHeight * 0.9f, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath9,blackColor);

            aCanvas.drawCircle(0.72f * screenWidth,measuredHeight * 0.9f, deltaW * 0.32f, blackColor);
            aCanvas.drawPath(seedPath10,blackColor);

            // A null source rectangle scales the whole bitmap into melonRect. Drawing it with
            // alphaPaint makes it fade together with the circles.
            aCanvas.drawBitmap(kevvappsBitmap,null,melonRect,alphaPaint);
            aCanvas.drawARGB(0,248,32,53);
        }
    }

    /**
     * Turns false on the 120th update, at the same time as showlogo2.
     */
    public boolean getShowLogo() {
        return showlogo;
    }

    /**
     * Alpha is copied into the paints before the decrement, so the paints lag the red fill by one
     * step. Over calls 100..119 the paints take 255, 243, ... down to 27, while logoalpha2 ends at
     * 15, so twenty steps of 12 never push it below zero. At call 120 everything is hidden at once
     * instead of fading to zero.
     */
    public void update() {
        if (showlogo) {
            startcount++;
            if (startcount >= 100 && startcount < 120) {
                alphaPaint.setAlpha(logoalpha2);
                blackColor.setAlpha(logoalpha2);
                logoalpha2 -= 12;
            }
            if (startcount >= 120) {
                logoalpha2 = 0;
                // These are the only places where either flag changes, and both drop together, so
                // draw stops painting anything from here on.
                showlogo = false;
                showlogo2 = false;
            }
        }
    }
}
