/*
 * Draws a square grid of coloured cells inside an inset panel over a black full-screen background,
 * with one cell highlighted, and passes draw and update on to the BagReturn held in br. The cell
 * values and the highlighted position come from the constructor or from setMapDraw, and draw reads
 * them again on every call. Each update call advances a counter that toggles the shared highlight
 * paint between yellow and dark grey, so calling update once per frame makes the highlighted cell
 * blink. Only the ten-argument constructor sets the bounds; the no-argument one leaves them zero
 * and the map null, so setMapDraw must supply a grid before the first draw.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class MyMap {
    private float width;
    private float height;
    private float dx;
    private float ax;
    private float ay;

    private int currentrow;
    private int currentcol;
    /**
     * Cell values indexed [row][col]. Draw runs both indices up to the outer length, so the grid
     * must be square.
     */
    private int[][] currentMap;
    private int blink;

    private RectF Background;
    private RectF Background2;
    private Paint ColorBack;
    private Paint ColorBack2;
    private Paint ColorGrey;
    private Paint ColorCurrent;
    private Paint ColorGreen;
    private Paint ColorRed;
    private Paint ColorBlue;
    private Paint ColorGrey2;
    private Paint ColorWhite;
    private Paint ColorBeige;
    private Paint ColorPurple;
    /**
     * Holds no colour of its own: it is pointed at the chosen paint for each cell.
     */
    private Paint ColorMAP;

    private float boundtop;
    private float boundleft;
    private float boundright;
    private float boundbottom;

    public BagReturn br;

    public MyMap() {
        width = 0f;
        height = 0f;
        dx = 1f;
        ax = 0f;
        ay = 0f;

        currentrow = 0;
        currentcol = 0;
        currentMap = null;
        blink = 0;

        boundbottom = 0f;
        boundleft = 0f;
        boundright = 0f;
        boundtop = 0f;

        Background = new RectF();
        Background2 = new RectF();

        ColorBack = new Paint();
        ColorBack.setARGB(255,0,0,0);

        ColorBack2 = new Paint();
        ColorBack2.setARGB(255,25,25,25);

        ColorGrey = new Paint();
        ColorGrey.setARGB(255,50,50,50);

        ColorCurrent = new Paint();
        ColorCurrent.setARGB(255,255,255,0);

        ColorGreen = new Paint();
        ColorGreen.setARGB(255,0,255,0);

        ColorRed = new Paint();
        ColorRed.setARGB(255,255,0,0);

        ColorBlue = new Paint();
        ColorBlue.setARGB(255,102,204,255);

        ColorGrey2 = new Paint();
        ColorGrey2.setARGB(255,179,179,179);

        ColorWhite = new Paint();
        ColorWhite.setARGB(255,255,255,255);

        ColorBeige = new Paint();
        ColorBeige.setARGB(255,242,203,116);

        ColorPurple = new Paint();
        ColorPurple.setARGB(255,255,64,255);

        ColorMAP = new Paint();

        br = new BagReturn();
    }

    /**
     * The grid bounds are inset by 0.2*delta on the left and bottom, while Background2 is inset on
     * the top and right. For example, with l=0, r=100, t=0, b=100 and delta=10, the grid spans x
     * 2..100 and y 0..98, and the panel spans x 0..98 and y 2..100.
     */
    public MyMap(float l, float r, float t, float b, float wd, float ht, float delta, int rw, int cl, int[][] mp) {
        width = wd;
        height = ht;
        dx = delta;
        currentMap = mp;
        currentrow = rw;
        currentcol = cl;
        boundbottom = b - 0.2f*dx;
        boundtop = t;
        boundright = r;
        boundleft = l + 0.2f*dx;
        blink = 0;

        ay = ((wd/2)+2*delta);
        ax = ((ht/2)-1*delta);

        Background = new RectF();
        Background2 = new RectF();

        ColorBack = new Paint();
        ColorBack.setARGB(255,0,0,0);

        ColorBack2 = new Paint();
        ColorBack2.setARGB(255,25,25,25);

        ColorGrey = new Paint();
        ColorGrey.setARGB(255,50,50,50);

        ColorCurrent = new Paint();
        ColorCurrent.setARGB(255,255,255,0);

        ColorGreen = new Paint();
        ColorGreen.setARGB(255,0,255,0);

        ColorRed = new Paint();
        ColorRed.setARGB(255,255,0,0);

        ColorBlue = new Paint();
        ColorBlue.setARGB(255,102,204,255);

        ColorGrey2 = new Paint();
        ColorGrey2.setARGB(255,179,179,179);

        ColorWhite = new Paint();
        ColorWhite.setARGB(255,255,255,255);

        ColorBeige = new Paint();
        ColorBeige.setARGB(255,242,203,116);

        ColorPurple = new Paint();
        ColorPurple.setARGB(255,255,64,255);

        ColorMAP = new Paint();

        Background.set(0,0,width,height);
        Background2.set(l,(t+0.2f*dx),(r-0.2f*dx),b);

        br = new BagReturn((width-1.2f*dx),((t)/2f),dx);
    }

    /**
     * Only the references are stored, so later changes to the caller's array show on the next
     * draw. The bounds stay as the constructor set them.
     */
    public void setMapDraw(int rw, int cl, int[][] mp) {
        currentrow = rw;
        currentcol = cl;
        currentMap = mp;
    }

    public void draw(Canvas aCanvas) {
        aCanvas.drawRect(Background,ColorBack);
        aCanvas.drawRect(Background2,ColorBack2);

        br.draw(aCanvas);

        for (int i = 0; i < currentMap.length; i++) {
            for (int j = 0; j < currentMap.length; j++) {
                if (i == currentrow && j == currentcol) {
                    // This assigns ColorCurrent itself rather than a copy, which is what lets
                    // update's setARGB calls make this cell blink.
                    ColorMAP = ColorCurrent;
                } else {
                    // A value outside 0..7 matches no branch, so the cell keeps the paint of the
                    // cell drawn before it.
                    if (currentMap[i][j] == 0) {
                        ColorMAP = ColorGrey;
                    } else if (currentMap[i][j] == 1) {
                        ColorMAP = ColorGreen;
                    } else if (currentMap[i][j] == 2) {
                        ColorMAP = ColorRed;
                    } else if (currentMap[i][j] == 3) {
                        ColorMAP = ColorBlue;
                    } else if (currentMap[i][j] == 4) {
                        ColorMAP = ColorGrey2;
                    } else if (currentMap[i][j] == 5) {
                        ColorMAP = ColorWhite;
                    } else if (currentMap[i][j] == 6) {
                        ColorMAP = ColorBeige;
                    } else if (currentMap[i][j] == 7) {
                        ColorMAP = ColorPurple;
                    }
                }

                // Row i counts leftward from boundright and column j downward from boundtop, one
                // cell size per step. With bounds 2..102 and 10 rows the cell width is 10, so row
                // 0 spans x 92..102 and row 9 spans x 2..12.
                float x1 = boundright + ((-i)) * ((boundright - boundleft)/currentMap.length);
                float y1 = boundtop + ((j + 1 )) * ((boundbottom-boundtop)/currentMap.length);
                float x2 = boundright-((i+1)) * ((boundright - boundleft)/currentMap.length);
                float y2 = boundtop + ((j)) * ((boundbottom-boundtop)/currentMap.length);

                aCanvas.drawRect(x1,y1,x2,y2,ColorMAP);
            }
        }

    }

    /**
     * The highlight is yellow while blink is 1..20 and dark grey (the empty-cell shade) for
     * 21..40. At 41 it turns yellow again and blink restarts at 0, which makes a cycle of 41
     * calls.
     */
    public void update() {
        br.update();

        blink++;

        if (blink > 20) {
            ColorCurrent.setARGB(255,50,50,50);
        }
        if (blink > 40) {
            ColorCurrent.setARGB(255,255,255,0);
            blink = 0;
        }
    }
}
