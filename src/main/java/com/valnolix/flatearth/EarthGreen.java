package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A square land tile 8.7 dx wide with up to four road strips (87 px when dx is 10). It can slide
 * together with one of its four partner tiles.
 */
public class EarthGreen {

    //<editor-fold desc="private variables">
    private RectF boundingbox; //The object's bounding box, centred on the current position
    /**
     * x and y can be changed directly, but the rectangles only follow them after updateobjects().
     */
    public float origx, x, origy, y; //The original position of the square object, then its current position
    private float dx; //Size unit the whole object is scaled by
    private int dir; //The direction of the road on the square
    private RectF landLight, landDark; //The two land pieces
    private RectF path1d, path2d, path3d, path4d; //Path pieces of the downward road
    private RectF path1u, path2u, path3u, path4u; //Path pieces of the upward road
    private RectF path1l, path2l, path3l, path4l; //Path pieces of the left road
    private RectF path1r, path2r, path3r, path4r; //Path pieces of the right road
    private Paint colorLandLight; //Color of the land piece drawn over the other
    private Paint colorLandDark; //Color of the land piece drawn under the other
    private Paint colorPath; //Color of the path pieces
    private Paint colorBackground;
    private float totalheight, totalwidth;
    private float animdir;
    private boolean doanim;
    /**
     * After an animation ends this stays above zero, which tells update() that the positions still
     * need resetting.
     */
    private int animcounter; //Mostly used to store the state in update()
    private EarthGreen partner1, partner2, partner3, partner4;
    private float animdx, animdy, animdiv;
    //</editor-fold>

    //<editor-fold desc="CONSTRUCTORS">
    public EarthGreen(){
        origx = 1f;
        origy = 1f;
        x = 1f;
        y = 1f;
        dx = 1f;
        dir = 1;
        boundingbox = new RectF();
        landLight = new RectF();
        landDark = new RectF();
        path1d = new RectF();
        path2d = new RectF();
        path3d = new RectF();
        path4d = new RectF();
        path1u = new RectF();
        path2u = new RectF();
        path3u = new RectF();
        path4u = new RectF();
        path1l = new RectF();
        path2l = new RectF();
        path3l = new RectF();
        path4l = new RectF();
        path1r = new RectF();
        path2r = new RectF();
        path3r = new RectF();
        path4r = new RectF();
        colorLandLight = new Paint();//Light green color of the top land piece
        colorLandDark = new Paint();//Dark green color of the bottom land piece
        colorPath = new Paint();//Color of the brown path pieces
        colorBackground = new Paint();
        colorLandLight.setARGB(255, 128, 255, 0); //Color of the top land piece
        colorLandDark.setARGB(255, 64, 128, 0); //Color of the bottom land piece
        colorPath.setARGB(255, 255, 204, 102); //Color of the brown path pieces
        colorBackground.setARGB(255, 164, 121, 17);

        totalheight = 1f;
        totalwidth = 1f;
        animdir = 0;
        doanim = false;
        animcounter = 0;
        partner1 = null;
        partner2 = null;
        partner3 = null;
        partner4 = null;
        animdx = 1f;
        animdy = 1f;
        // This tile has no partners and doanim is false, so draw() paints nothing until setanim()
        // runs. An animation here lasts five frames, against 105 in the full constructor.
        animdiv = 5f;
    }
    public EarthGreen(float cx, float cy, float tempheight, float tempwidth, int tempdir, float tempdx, EarthGreen P1, EarthGreen P2, EarthGreen P3, EarthGreen P4){
        origx = cx;
        origy = cy;
        x = cx;
        y = cy;
        totalheight = tempheight;
        totalwidth = tempwidth;
        dx = tempdx;
        dir = tempdir;
        partner1 = P1;
        partner2 = P2;
        partner3 = P3;
        partner4 = P4;
        //The bounding box reaches 4.35 units from the centre on every side
        boundingbox = new RectF();
        boundingbox.set(cx - 4.35f * tempdx,
                cy - 4.35f * tempdx,
                cx + 4.35f * tempdx,
                cy + 4.35f * tempdx);
        //The two land pieces are shifted 0.2 units against each other
        landLight = new RectF();
        // The light piece sits 0.2 units right of and above the dark one, so the dark piece shows
        // as a strip along the left and bottom edges.
        landLight.set(boundingbox.left + 0.2f * tempdx, boundingbox.top, boundingbox.right, boundingbox.bottom - 0.2f * tempdx);
        landDark = new RectF();
        landDark.set(boundingbox.left, boundingbox.top + 0.2f * tempdx, boundingbox.right - 0.2f * tempdx, boundingbox.bottom);
        //The downward road is made of four pieces placed side by side with small vertical offsets
        path1d = new RectF();
        // Each piece is 1.67 units wide but placed 1.138 apart, so neighbours overlap by 0.532
        // units and form one strip.
        path1d.set(landLight.left, landLight.top + 1.9f * tempdx, landLight.left + 1.67f * tempdx, landLight.top + 1.9f * tempdx + 4.4f * tempdx);
        path2d = new RectF();
        path2d.set(path1d);
        path2d.offset(1.138f * tempdx, 0.3f * tempdx);
        path3d = new RectF();
        path3d.set(path2d);
        path3d.offset(1.138f * tempdx, -0.3f * tempdx);
        path4d = new RectF();
        path4d.set(path3d);
        path4d.offset(1.138f * tempdx, 0f * tempdx);
        // path4d keeps path3d's top but takes path2d's lower bottom, so it is 4.7 units tall.
        path4d.bottom = path2d.bottom;
        //The other roads are built the same way, continuing from the previous pieces
        path1u = new RectF();
        // The upward road starts where path4d is. Its last piece ends 1.67 + 6 × 1.138 = 8.498
        // units from the land's left edge, just inside the 8.5-unit land piece.
        path1u.set(path4d);
        path2u = new RectF();
        path2u.set(path1u);
        path2u.offset(1.138f * tempdx, 0f * tempdx);
        path2u.top = path2d.top;
        path3u = new RectF();
        path3u.set(path2u);
        path3u.offset(1.138f * tempdx, -0.3f * tempdx);
        path4u = new RectF();
        path4u.set(path3u);
        path4u.offset(1.138f * tempdx, 0.3f * tempdx);
        path1l = new RectF();
        // The left and right roads repeat the downward and upward ones with x and y swapped.
        path1l.set(landLight.left + 1.9f * tempdx, landLight.top,
                landLight.left + 1.9f * tempdx + 4.4f * tempdx, landLight.top + 1.67f * tempdx);
        path2l = new RectF();
        path2l.set(path1l);
        path2l.offset(0.3f * tempdx, 1.138f * tempdx);
        path3l = new RectF();
        path3l.set(path2l);
        path3l.offset(-0.3f * tempdx, 1.138f * tempdx);
        path4l = new RectF();
        path4l.set(path3l);
        path4l.offset(0f * tempdx, 1.138f * tempdx);
        path4l.left = path2l.left;
        path1r = new RectF();
        path1r.set(path4l);
        path2r = new RectF();
        path2r.set(path1r);
        path2r.offset(0 * tempdx, 1.138f * tempdx);
        path2r.right = path2l.right;
        path3r = new RectF();
        path3r.set(path2r);
        path3r.offset(-0.3f * tempdx, 1.138f * tempdx);
        path4r = new RectF();
        path4r.set(path3r);
        path4r.offset(0.3f * tempdx, 1.138f * tempdx);
        colorLandLight = new Paint();//Light green color of the top land piece
        colorLandDark = new Paint();//Dark green color of the bottom land piece
        colorPath = new Paint();//Color of the brown path pieces
        colorBackground = new Paint();
        colorLandLight.setARGB(255, 128, 255, 0); //Color of the top land piece
        colorLandDark.setARGB(255, 64, 128, 0); //Color of the bottom land piece
        colorPath.setARGB(255, 255, 204, 102); //Color of the brown path pieces
        colorBackground.setARGB(255, 164, 121, 17);

        animdir = 0;
        doanim = false;
        animcounter = 0;
        animdx = 1f;
        animdy = 1f;
        animdiv = 105f;
    }
    //</editor-fold>

    //<editor-fold desc="methods">
    public void updateobjects(){
        // Rebuilds every rectangle from x, y and dx. Call it after any change to those, because
        // draw() reads only the rectangles.
        boundingbox.set(x - 4.35f * dx,
                y - 4.35f * dx,
                x + 4.35f * dx,
                y + 4.35f * dx);
        landLight.set(boundingbox.left + 0.2f * dx, boundingbox.top, boundingbox.right, boundingbox.bottom - 0.2f * dx);
        landDark.set(boundingbox.left, boundingbox.top + 0.2f * dx, boundingbox.right - 0.2f * dx, boundingbox.bottom);
        path1d.set(landLight.left, landLight.top + 1.9f * dx, landLight.left + 1.67f * dx, landLight.top + 1.9f * dx + 4.4f * dx);
        path2d.set(path1d);
        path2d.offset(1.138f * dx, 0.3f * dx);
        path3d.set(path2d);
        path3d.offset(1.138f * dx, -0.3f * dx);
        path4d.set(path3d);
        path4d.offset(1.138f * dx, 0f * dx);
        path4d.bottom = path2d.bottom;
        path1u.set(path4d);
        path2u.set(path1u);
        path2u.offset(1.138f * dx, 0f * dx);
        path2u.top = path2d.top;
        path3u.set(path2u);
        path3u.offset(1.138f * dx, -0.3f * dx);
        path4u.set(path3u);
        path4u.offset(1.138f * dx, 0.3f * dx);
        path1l.set(landLight.left + 1.9f * dx, landLight.top,
                landLight.left + 1.9f * dx + 4.4f * dx, landLight.top + 1.67f * dx);
        path2l.set(path1l);
        path2l.offset(0.3f * dx, 1.138f * dx);
        path3l.set(path2l);
        path3l.offset(-0.3f * dx, 1.138f * dx);
        path4l.set(path3l);
        path4l.offset(0f * dx, 1.138f * dx);
        path4l.left = path2l.left;
        path1r.set(path4l);
        path2r.set(path1r);
        path2r.offset(0 * dx, 1.138f * dx);
        path2r.right = path2l.right;
        path3r.set(path2r);
        path3r.offset(-0.3f * dx, 1.138f * dx);
        path4r.set(path3r);
        path4r.offset(0.3f * dx, 1.138f * dx);
    }

    public void setdir(int newdir){
        dir = newdir;
    }

    public void setanim(int newdir){
        //A finished animation that has not been reset yet is reset before the new one starts
        if(animcounter > 0 && !doanim) update();
        // update() must run before animdir changes, because it restores only the partner of the
        // current animdir.
        animdir = newdir;
        if(animdir == 1){
            // The animation is passed on to the partner in the same direction, which passes it on
            // again. Partners linked in a loop in one direction would recurse without end.
            if(partner1 != null) partner1.setanim(newdir);
        } else if(animdir == 2) {
            if(partner2 != null) partner2.setanim(newdir);
        } else if(animdir == 3) {
            if(partner3 != null) partner3.setanim(newdir);
        } else if(animdir == 4) {
            if(partner4 != null) partner4.setanim(newdir);
        }
        doanim = true;
        animcounter = 0;
        // The travel distance is half the screen plus 5.65 units, which is more than the 4.35-unit
        // half-size. For example, width 1080, dx 10 and animdiv 105 give (540 + 56.5) / 105 ≈ 5.68
        // px per frame.
        animdx = (totalwidth / 2f + 5.65f * dx) / animdiv;
        animdy = (totalheight / 2f + 5.65f * dx) / animdiv;
    }

    public boolean isanim(){
        return doanim;
    }

    public void setXY(float newx, float newy){
        x = newx;
        y = newy;
    }

    public void draw(Canvas canvas){
        //Without partners and without a running animation nothing is drawn
        if(partner1 != null || partner2 != null || partner3 != null || partner4 != null || partner1 == null && partner2 == null && partner3 == null && partner4 == null && doanim) {
            // The background fills the whole canvas and covers anything drawn before it, so only a
            // tile with partners clears the screen.
            if(partner1 != null || partner2 != null || partner3 != null || partner4 != null) canvas.drawRect(0, 0, totalwidth, totalheight, colorBackground);
            //The dark land piece is drawn first
            canvas.drawRect(landDark, colorLandDark);
            //The light land piece is drawn over it
            canvas.drawRect(landLight, colorLandLight);
            // dir selects the roads: 1 up, 2 right, 3 down, 4 left, 13 all four, 14 up and down,
            // 15 left and right. Values outside 1..15 draw no road.
            if (dir == 3 || dir == 6 || dir == 7 || dir == 9 || dir == 10 || dir == 11 || dir == 13 || dir == 14)//If the path is supposed to go down
            {
                //Draw path
                canvas.drawRect(path1d, colorPath);
                canvas.drawRect(path2d, colorPath);
                canvas.drawRect(path3d, colorPath);
                canvas.drawRect(path4d, colorPath);
            }
            if (dir == 1 || dir == 5 || dir == 8 || dir == 9 || dir == 11 || dir == 12 || dir == 13 || dir == 14)//If the path is supposed to go up
            {
                //Draw path
                canvas.drawRect(path1u, colorPath);
                canvas.drawRect(path2u, colorPath);
                canvas.drawRect(path3u, colorPath);
                canvas.drawRect(path4u, colorPath);
            }
            if (dir == 4 || dir == 7 || dir == 8 || dir == 10 || dir == 11 || dir == 12 || dir == 13 || dir == 15)//If the path is supposed to go left
            {
                //Draw path
                canvas.drawRect(path1l, colorPath);
                canvas.drawRect(path2l, colorPath);
                canvas.drawRect(path3l, colorPath);
                canvas.drawRect(path4l, colorPath);
            }
            if (dir == 2 || dir == 5 || dir == 6 || dir == 9 || dir == 10 || dir == 12 || dir == 13 || dir == 15)//If the path is supposed to go right
            {
                //Draw path
                canvas.drawRect(path1r, colorPath);
                canvas.drawRect(path2r, colorPath);
                canvas.drawRect(path3r, colorPath);
                canvas.drawRect(path4r, colorPath);
            }
        }
    }

    /**
     * Advances the running animation by one frame. Steps run while animcounter < animdiv, so
     * animdiv 105 gives 105 moving frames, and the 106th puts both tiles in their final places.
     * With animdir outside 1..4, or no partner in that direction, nothing changes and doanim stays
     * true.
     */
    public void update(){
        if(animdir == 1){
            if(doanim){
                if(partner1 != null){
                    //Move the pieces
                    if(animcounter < animdiv){
                        //Add to the current x
                        x = x + animdx;
                        updateobjects();
                        partner1.setXY(partner1.x + animdx, partner1.y);
                        partner1.updateobjects();
                    } else {
                        //If the animation is complete
                        x = partner1.origx;
                        updateobjects();
                        partner1.setXY(totalwidth / 2f, totalheight / 2f);
                        partner1.updateobjects();
                        //Set doanim to false
                        doanim = false;
                        //Reset animcounter
                        animcounter = 0;
                    }
                    animcounter = animcounter + 1;
                }
            } else {
                // A finished animation leaves animcounter above zero, so the next call with doanim
                // false puts both tiles back at their original positions.
                if(animcounter > 0)
                {
                    x = origx;
                    y = origy;
                    updateobjects();
                    if(partner1 != null){
                        partner1.x = partner1.origx;
                        partner1.y = partner1.origy;
                        partner1.updateobjects();
                    }
                    animcounter = 0;
                }
            }
        } else if (animdir == 2){
            // Same steps as direction 1, but both tiles move left.
            if(doanim){
            if(partner2 != null){
                //Move the pieces
                if(animcounter < animdiv){
                    //Subtract from the current x
                    x = x - animdx;
                    updateobjects();
                    partner2.setXY(partner2.x - animdx, partner2.y);
                    partner2.updateobjects();
                }else {
                    //If the animation is complete
                    x = partner2.origx;
                    updateobjects();
                    partner2.setXY(totalwidth / 2f, totalheight / 2f);
                    partner2.updateobjects();
                    //Set doanim to false
                    doanim = false;
                }
                animcounter = animcounter + 1;
            }
            } else {
                if(animcounter > 0)
                {
                    x = origx;
                    y = origy;
                    updateobjects();
                    if(partner2 != null){
                        partner2.x = partner2.origx;
                        partner2.y = partner2.origy;
                        partner2.updateobjects();
                    }
                    animcounter = 0;
                }
            }
        } else if (animdir == 3){
            // Same steps as direction 1, but both tiles move up, with y decreasing by animdy.
            if(doanim){
            if(partner3 != null){
                //Move the pieces
                if(animcounter < animdiv){
                    //Subtract from the current y
                    y = y - animdy;
                    updateobjects();
                    partner3.setXY(partner3.x, partner3.y - animdy);
                    partner3.updateobjects();
                }else {
                    //If the animation is complete
                    y = partner3.origy;
                    updateobjects();
                    partner3.setXY(totalwidth / 2f, totalheight / 2f);
                    partner3.updateobjects();
                    //Set doanim to false
                    doanim = false;
                }
                animcounter = animcounter + 1;
            }
            } else {
                if(animcounter > 0)
                {
                    x = origx;
                    y = origy;
                    updateobjects();
                    if(partner3 != null){
                        partner3.x = partner3.origx;
                        partner3.y = partner3.origy;
                        partner3.updateobjects();
                    }
                    animcounter = 0;
                }
            }
        } else if (animdir == 4){
            // Same steps as direction 1, but both tiles move down, with y increasing by animdy.
            if(doanim){
            if(partner4 != null){
                //Move the pieces
                if(animcounter < animdiv){
                    //Add to the current y
                    y = y + animdy;
                    updateobjects();
                    partner4.setXY(partner4.x, partner4.y + animdy);
                    partner4.updateobjects();
                }else {
                    //If the animation is complete
                    y = partner4.origy;
                    partner4.setXY(totalwidth / 2f, totalheight / 2f);
                    updateobjects();
                    partner4.updateobjects();
                    //Set doanim to false
                    doanim = false;
                }
                animcounter = animcounter + 1;
            }
            } else {
                if(animcounter > 0)
                {
                    x = origx;
                    y = origy;
                    updateobjects();
                    if(partner4 != null){
                        partner4.x = partner4.origx;
                        partner4.y = partner4.origy;
                        partner4.updateobjects();
                    }
                    animcounter = 0;
                }
            }
        }
    }
    //</editor-fold>


}
