/*
 * Draws one crate at grid scale dx, optionally hiding a key, and runs the short animation when it
 * is broken. The full constructor lays out every rectangle and path once from (x, y, dx) and
 * publishes the crate's outer edges in Left, Right, Top and Bottom, which callers use for hit
 * tests and spacing. setClicked moves the crate from whole to broken and, on a later call, from
 * holding a key to having the key collected; update() then moves the four rubble pieces outward
 * for a few frames, and draw() picks what to paint from these flags.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class Box {
//define variables
    private float x=0, y=0, dx=1;
    private int type = 1;
    /**
     * 1 while the key is still in the crate; it drops to 0 once the key is taken.
     */
    public int haskey = 0;
    /**
     * Set to 1 when the key is taken; the owner reads it and clears it with setCollectedkey(0).
     */
    public int collectedkey=0;

    private Paint ColorLight = new Paint();
    private Paint ColorMed = new Paint();
    private Paint ColorDark = new Paint();
    private Paint ColorDarkFill = new Paint();
    private Paint ColorMedFill = new Paint();

    private RectF Box1 = new RectF();
    private RectF Box2 = new RectF();
    private RectF Box3 = new RectF();

    private RectF rubble1 = new RectF();
    private RectF rubble2 = new RectF();
    private RectF rubble3 = new RectF();
    private RectF rubble4 = new RectF();

    private Path Path1 = new Path();
    private Path Path2 = new Path();
    private Path Path3 = new Path();
    private Path Path4 = new Path();




    /**
     * Corner points of the edge lines and the two corner triangles.
     */
    private float p1x=0, p1y=0, p2x=0, p2y=0, p3x=0, p3y=0, p4x=0, p4y=0, p5x=0, p5y=0, p6x=0, p6y=0, p7x=0, p7y=0, p8x=0, p8y=0, p9x=0, p9y=0;

    /**
     * Outer edges of the whole drawing: Left = x, Top = y, and Right and Bottom are 1.04 cells
     * further on.
     */
    public float Left=0, Right=0, Bottom=0, Top=0;

    private boolean isclicked=false,isanim=false;
    /**
     * Counts the rubble frames; it is never reset, so a crate breaks only once.
     */
    private int animcounter=0;

    //key drawable
    private RectF key1 = new RectF();
    private RectF key2 = new RectF();
    private RectF key3 = new RectF();
    private RectF key4 = new RectF();
    private Paint gold1 = new Paint();
    private Paint gold2 = new Paint();
    private Paint white = new Paint();
    //end key drawable

//first constructor
    public Box(){
        // Leaves every rectangle and path empty, so this crate draws nothing with any size.
        x=0;
        y=0;
        dx=1;
        type=1;
        gold1.setARGB(255,145,145,145);
        gold2.setARGB(255,121,121,121);
        white.setARGB(255,255,255,255);
        haskey=0;
        collectedkey=0;

        ColorLight.setARGB(255,107,199,39);
        ColorMed.setARGB(255,107,199,39);
        ColorDark.setARGB(255,107,199,39);
        ColorDarkFill.setARGB(255,107,199,39);
        ColorMedFill.setARGB(255,107,199,39);

        Box1 = new RectF();
        Box2 = new RectF();
        Box3 = new RectF();

        rubble1 = new RectF();
        rubble2 = new RectF();
        rubble3 = new RectF();
        rubble4 = new RectF();

        Path1 = new Path();
        Path2 = new Path();
        Path3 = new Path();
        Path4 = new Path();




         p1x=0; p1y=0; p2x=0; p2y=0; p3x=0; p3y=0; p4x=0; p4y=0; p5x=0; p5y=0; p6x=0; p6y=0; p7x=0; p7y=0; p8x=0; p8y=0; p9x=0; p9y=0;

         Left=0; Right=0; Bottom=0; Top=0;

         isclicked=false;
        isanim=false;
        animcounter=0;

    }
    //alternate constructor
    public Box(float x, float y, float dx, int type,int key){
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.type = 1;
        haskey=key;
        collectedkey=0;
        ColorLight.setARGB(255,207,139,3);
        ColorMed.setARGB(255,148,82,0);
        ColorMedFill.setARGB(255,148,82,0);
        ColorMedFill.setStyle(Paint.Style.FILL);
        ColorDark.setARGB(255,113,69,1);
        ColorDark.setStrokeWidth(dx * 0.04f);
        ColorDark.setStyle(Paint.Style.STROKE);
        ColorDarkFill.setARGB(255,113,69,1);
        ColorDarkFill.setStyle(Paint.Style.FILL);

        Box1 = new RectF();
        Box2 = new RectF();
        Box3 = new RectF();

        rubble1 = new RectF();
        rubble2 = new RectF();
        rubble3 = new RectF();
        rubble4 = new RectF();

        Path1 = new Path();
        Path2 = new Path();
        Path3 = new Path();
        Path4 = new Path();

        //keyrectangles
        key1=new RectF();
        key2=new RectF();
        key3=new RectF();
        key4=new RectF();
        //key paints
        gold1 = new Paint();
        gold2 = new Paint();
        white = new Paint();
        gold1.setARGB(255,145,145,145);
        gold2.setARGB(255,121,121,121);
        white.setARGB(255,255,255,255);

        //End key paint 1

        Box1.set(x, y, x + dx * 0.91f, y + dx * 0.91f);
        Box2.set(x + dx * 0.10f, y + dx * 0.10f, x + dx * 1.04f, y + dx * 1.04f);
        Box3.set(x + dx * 0.14f, y + dx * 0.14f, x + dx * 1.00f, y + dx * 1.00f);
        //key rectangles
        key1.set(Box1.right-dx*0.87f,Box1.top+dx*0.44f,Box1.right-dx*0.40f,Box1.top+dx*0.59f);
        key2.set(Box1.right-dx*0.87f,Box1.top+dx*0.52f,Box1.right-dx*0.44f,Box1.top+dx*0.59f);
        key3.set(Box1.right-dx*0.83f,Box1.top+dx*0.33f,Box1.right-dx*0.74f,Box1.top+dx*0.59f);
        key4.set(Box1.right-dx*0.69f,Box1.top+dx*0.33f,Box1.right-dx*0.61f,Box1.top+dx*0.59f);
        //End key rectangles

        rubble1.set(Box1.left, Box2.bottom - (Box2.bottom - Box1.top) / 2, Box1.left + (Box2.right - Box1.left) / 2, Box2.bottom);
        rubble2.set(Box1.left, Box2.bottom - (Box2.bottom - Box1.top) / 2, Box1.left + (Box2.right - Box1.left) / 2, Box2.bottom);
        rubble3.set(Box1.left, Box2.bottom - (Box2.bottom - Box1.top) / 2, Box1.left + (Box2.right - Box1.left) / 2, Box2.bottom);
        rubble4.set(Box1.left, Box2.bottom - (Box2.bottom - Box1.top) / 2, Box1.left + (Box2.right - Box1.left) / 2, Box2.bottom);

        // The offsets move copies to the bottom-right, top-left and top-right quarters, so the
        // four pieces cover the crate.
        rubble2.offset((Box2.right - Box1.left) / 2, 0);
        rubble3.offset(0, -(Box2.right - Box1.left) / 2);
        rubble4.offset((Box2.right - Box1.left) / 2, -(Box2.right - Box1.left) / 2);


        // p4 to p6 and p7 to p9 form small triangles joining Box1's bottom-left and top-right
        // corners to Box2, giving the block its depth.
        p1x=x+0.14f*dx; p1y=y+0.96f*dx; p2x=x+0.96f*dx; p2y=y+0.96f*dx; p3x=x+0.96f*dx; p3y=y+0.16f*dx; p4x=Box1.left; p4y=Box1.bottom; p5x=Box2.left; p5y=Box2.bottom; p6x=Box3.left; p6y=Box1.bottom; p7x=Box1.right; p7y=Box1.top; p8x=Box2.right; p8y=Box2.top; p9x=Box1.right; p9y=Box3.top;

        // These two-point paths are drawn only as strokes, giving dark lines along the bottom and
        // right of the inner face.
        Path1.moveTo(p1x, p1y);
        Path1.lineTo(p2x+dx*0.02f, p2y);
        Path1.close();

        Path2.moveTo(p2x, p2y);
        Path2.lineTo(p3x, p3y);
        Path2.close();

        Path3.moveTo(p4x, p4y);
        Path3.lineTo(p5x, p5y);
        Path3.lineTo(p6x, p6y);
        Path3.lineTo(p4x, p4y);
        Path3.close();

        Path4.moveTo(p7x, p7y);
        Path4.lineTo(p8x, p8y);
        Path4.lineTo(p9x, p9y);
        Path4.lineTo(p7x, p7y);
        Path4.close();



        Left=Box1.left;
        Right=Box2.right;
        Bottom=Box2.bottom;
        Top=Box1.top;

        isclicked=false;
        isanim=false;
        animcounter=0;
    }
//end of constructors
//methods for getting flags and setting flags
    public boolean IsClicked(){
        return isclicked;
    }
    public void setCollectedkey(int c){
        collectedkey=c;
    }
    public void setClicked(boolean c){
        // The first tap only breaks the crate; the key is taken only when setClicked is called
        // while the crate is already broken, so it takes two taps.
        if(isclicked&haskey==1) {
            haskey = 0;
            collectedkey = 1;
        }
        isclicked = c;
    }
//end flag get and set
//draw method
    public void draw(Canvas canvas){
        // The key is painted before the crate, so an unbroken crate hides it and it appears once
        // the crate is broken.
        if(haskey==1&&collectedkey==0){
            canvas.drawRect(key1,gold1);
            canvas.drawRect(key3,gold1);
            canvas.drawRect(key4,gold1);
            canvas.drawRect(key2,gold2);
            canvas.drawCircle(Box1.right-dx*0.22f,Box1.top+dx*0.50f,dx*0.23f,gold1);
            canvas.drawCircle(Box1.right-dx*0.22f,Box1.top+dx*0.50f,dx*0.10f,gold2);
        }
        if (!isclicked){
            canvas.drawPath(Path3,ColorMedFill);
            canvas.drawPath(Path4,ColorMedFill);
            canvas.drawRect(Box1,ColorMed);
            canvas.drawRect(Box2,ColorLight);
            canvas.drawRect(Box3,ColorMed);
            canvas.drawPath(Path1,ColorDark);
            canvas.drawPath(Path2,ColorDark);

        } else if(isanim){
            canvas.drawRect(rubble1,ColorDarkFill);
            canvas.drawRect(rubble2,ColorMedFill);
            canvas.drawRect(rubble3,ColorMedFill);
            canvas.drawRect(rubble4,ColorLight);
        }
    }
//update method
    public void update(){
        // Starts the break animation on the first update after the tap; a zero counter means it
        // has not yet run.
        if (isclicked&animcounter==0){
            isanim=true;
        }
        if (isanim){
            // Each piece moves 0.05 cells per frame away from the centre along its own diagonal.
            rubble1.offset(-0.05f*dx,0.05f*dx);
            rubble2.offset(0.05f*dx,0.05f*dx);
            rubble3.offset(-0.05f*dx,-0.05f*dx);
            rubble4.offset(0.05f*dx,-0.05f*dx);
            animcounter++;

        }
        // The counter reaches 6 on the sixth animated frame, so the pieces move 0.3 cells in all
        // before the rubble stops being drawn.
        if (animcounter>5){
            isanim=false;
        }
    }
}
