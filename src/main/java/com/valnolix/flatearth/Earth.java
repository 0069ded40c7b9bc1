/*
 * Draws one square map tile on an Android Canvas and slides it against up to four neighbouring
 * Earth objects. Every rectangle is rebuilt by updateobjects from the current centre (x, y) and
 * the size unit dx. draw then paints the background, the two land layers, the path groups chosen
 * by dir and at most one roadblock chosen by blockernum. setanim starts a slide and passes it
 * along the partner in that direction. Each update call then moves this tile and that partner by
 * one step; once animdiv steps are done, the partner is placed at the screen centre and this tile
 * takes the partner's original x or y.
 */
package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Holds its own geometry, Paints and slide state, and keeps references to up to four other Earth
 * objects that it moves during a slide.
 */
public class Earth {

    private int Earthtype; //Color theme, 1-7

    private float origx, origy, x, y, dx; //Original position, current position and size unit

    private int dir, blockernum; //If there is a roadblock, this is 1-4 for which possible roadblock location.

    /**
     * A square 8.7 dx wide, centred on (x, y); every other rectangle is placed relative to it or
     * to landLight.
     */
    public RectF boundingbox;

    private RectF landLight, landDark,

    path1d, path2d, path3d, path4d, path1u, path2u, path3u, path4u, path1l, path2l, path3l, path4l, path1r, path2r, path3r, path4r,
    //Each path to a specific direction

    roadblock1, roadblock1a, roadblock1b, roadblock2, roadblock2a, roadblock2b, roadblock3, roadblock3a, roadblock3b, roadblock4, roadblock4a, roadblock4b;
    //Roadblock shapes for each of the four possible roadblock locations

    private Paint colorLandLight, colorLandDark, colorPath, colorBackground, colorBlocker, colorBlocker2;
    //colors!!

    private float totalheight, totalwidth, animdir; //Animdir is the direction of the current animation
    private boolean doanim; //If Earth is actively being moved to a respective location
    private int animcounter; //How many times update was called to properly move
    private Earth partner1, partner2, partner3, partner4; //If partner is null, then this does not have this direction to have a partner to display with
    private float animdx, animdy, animdiv; //Pixels moved per update while animating, and number of update steps

    /**
     * Leaves every rectangle empty and every partner null, with doanim false, so draw returns
     * without painting until real values arrive.
     */
    public Earth() {//Default values
        Earthtype = 1;

        origx = 1;
        origy = 1;
        x = 1;
        y = 1;
        dx = 1;

        dir = 1;
        blockernum = 0;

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

        roadblock1 = new RectF();
        roadblock1a = new RectF();
        roadblock1b = new RectF();
        roadblock2 = new RectF();
        roadblock2a = new RectF();
        roadblock2b = new RectF();
        roadblock3 = new RectF();
        roadblock3a = new RectF();
        roadblock3b = new RectF();
        roadblock4 = new RectF();
        roadblock4a = new RectF();
        roadblock4b = new RectF();

        colorLandLight = new Paint();
        colorLandDark = new Paint();
        colorPath = new Paint();
        colorBackground = new Paint();
        colorBlocker = new Paint();
        colorBlocker2 = new Paint();

        colorLandLight.setARGB(255,128,255,0);
        colorLandDark.setARGB(255,64,128,0);
        colorPath.setARGB(255,255,204,102);
        colorBackground.setARGB(255,164,121,17);
        colorBlocker.setARGB(255,0,0,0);
        colorBlocker2.setARGB(255,145,145,145);

        totalheight = 1;
        totalwidth = 1;

        animdir = 0; //no direction, do nothing

        doanim = false;

        animcounter = 0;

        partner1 = null;
        partner2 = null;
        partner3 = null;
        partner4 = null;

        animdx = 1;
        animdy = 1;
        animdiv = 5;
    }

    /**
     * Builds the same rectangles updateobjects would build from x, y and dx, because x and y start
     * at origxloc and origyloc. The Paints start with the theme 1 values; EarthAreatype reaches
     * the colours only when setEarthtype or setdir is called.
     */
    public Earth(int EarthAreatype, float origxloc, float origyloc, float totalh, float totalw, int direction, int blocker, float dxs, Earth Earthpartner1, Earth Earthpartner2, Earth Earthpartner3, Earth Earthpartner4) {
        Earthtype = EarthAreatype;

        origx = origxloc;
        origy = origyloc;
        x = origx;
        y = origy;
        totalheight = totalh;
        totalwidth = totalw;
        dx = dxs;

        dir = direction; //which paths are drawn
        blockernum = blocker; //0 = no roadblock, 1-4 = roadblock location

        partner1 = Earthpartner1;
        partner2 = Earthpartner2;
        partner3 = Earthpartner3;
        partner4 = Earthpartner4;

        //Fill these singlecolour spaces
        boundingbox = new RectF();
        // Half side is 4.35 dx: with dxs 20 and centre (540, 960), the box runs from 453 to 627
        // horizontally and from 873 to 1047 vertically.
        boundingbox.set(origxloc-dxs*4.35f,origyloc-4.35f*dxs,origxloc+4.35f*dxs,origyloc+4.35f*dxs);

        landLight = new RectF();
        // landLight is inset 0.2 dx from the left and bottom, and landDark from the top and right.
        // Because draw paints dark first, a 0.2 dx dark strip stays visible along the left and
        // bottom edges.
        landLight.set(boundingbox.left+0.2f*dxs,boundingbox.top,boundingbox.right,boundingbox.bottom-0.2f*dxs);

        landDark = new RectF();
        landDark.set(boundingbox.left,boundingbox.top+0.2f*dxs,boundingbox.right-0.2f*dxs,boundingbox.bottom);

        roadblock1 = new RectF();
        // Location 1 is a bar 0.6 dx wide against the right edge, running from 1.05 dx below the
        // top to 1.05 dx above landLight's bottom. The 1a part is a 0.5 dx square starting 4.1 dx
        // down, and 1b is a small mark inside that square.
        roadblock1.set(boundingbox.right-0.85f*dxs,boundingbox.top+1.05f*dxs,boundingbox.right-0.250f*dxs,landLight.bottom-1.05f*dxs);
        roadblock1a = new RectF();
        roadblock1a.set(boundingbox.right-0.8f*dxs,boundingbox.top+4.1f*dxs,boundingbox.right-0.3f*dxs,landLight.top+4.6f*dxs);
        roadblock1b = new RectF();
        roadblock1b.set(roadblock1a.left+0.1f*dxs,roadblock1a.top+0.21f*dxs,roadblock1a.left+0.22f*dxs,roadblock1a.top+0.28f*dxs);

        roadblock2 = new RectF();
        // Location 2 uses the same shapes as location 1, measured from landLight's left edge
        // instead of the right edge.
        roadblock2.set(landLight.left+0.25f*dxs,boundingbox.top+1.05f*dxs,landLight.left+0.85f*dxs,landLight.bottom-1.05f*dxs);
        roadblock2a = new RectF();
        roadblock2a.set(landLight.left+0.3f*dxs,boundingbox.top+4.1f*dxs,landLight.left+0.8f*dxs,landLight.top+4.6f*dxs);
        roadblock2b = new RectF();
        roadblock2b.set(roadblock2a.left+0.1f*dxs,roadblock2a.top+0.21f*dxs,roadblock2a.left+0.22f*dxs,roadblock2a.top+0.28f*dxs);

        roadblock3 = new RectF();
        // Location 3 turns the bar sideways, across the top between 1.05 dx in from each side,
        // with its square starting 4.1 dx from the left.
        roadblock3.set(boundingbox.left+1.05f*dxs,boundingbox.top+0.25f*dxs,boundingbox.right-1.05f*dxs,landLight.top+0.85f*dxs);
        roadblock3a = new RectF();
        roadblock3a.set(boundingbox.left+4.1f*dxs,boundingbox.top+0.3f*dxs,boundingbox.left+4.6f*dxs,landLight.top+0.8f*dxs);
        roadblock3b = new RectF();
        roadblock3b.set(roadblock3a.left+0.1f*dxs,roadblock3a.top+0.21f*dxs,roadblock3a.left+0.22f*dxs,roadblock3a.top+0.28f*dxs);

        roadblock4 = new RectF();
        // Location 4 is the sideways bar against landLight's bottom edge, with the same horizontal
        // placement as location 3.
        roadblock4.set(boundingbox.left+1.05f*dxs,landLight.bottom-0.85f*dxs,boundingbox.right-1.05f*dxs,landLight.bottom-0.25f*dxs);
        roadblock4a = new RectF();
        roadblock4a.set(boundingbox.left+4.1f*dxs,landLight.bottom-0.8f*dxs,boundingbox.left+4.6f*dxs,landLight.bottom-0.3f*dxs);
        roadblock4b = new RectF();
        roadblock4b.set(roadblock4a.left+0.1f*dxs,roadblock4a.top+0.21f*dxs,roadblock4a.left+0.22f*dxs,roadblock4a.top+0.28f*dxs);

        //Path segments for each direction
        path1d = new RectF();
        // Each segment is 1.67 dx wide and 4.4 dx tall, and each one after it moves 1.138 dx
        // right. The left edges run from L to L+6.828 dx, so path4u ends at L+8.498 dx, just
        // inside landLight's 8.5 dx width. The d group covers the left part of the land and the u
        // group the right part. Vertical offsets of ±0.3 dx make the band zigzag.
        path1d.set(landLight.left,landLight.top+1.9f*dxs,landLight.left+1.67f*dxs,landLight.top+1.9f*dxs+4.4f*dxs);
        path2d = new RectF();
        path2d.set(path1d);
        path2d.offset(1.138f*dxs,0.3f*dxs);
        path3d = new RectF();
        path3d.set(path2d);
        path3d.offset(1.138f*dxs,-0.3f*dxs);
        path4d = new RectF();
        path4d.set(path3d);
        path4d.offset(1.138f*dxs,0*dxs);
        // path4d keeps path3d's top (T+1.9 dx) and takes path2d's bottom (T+6.6 dx), so it spans
        // both the raised and the lowered position and joins the two halves.
        path4d.bottom = path2d.bottom;
        path1u = new RectF();
        // path1u is an exact copy of path4d, so the down and up groups share this segment and each
        // group reaches the middle on its own.
        path1u.set(path4d);
        path2u = new RectF();
        path2u.set(path1u);
        path2u.offset(1.138f*dxs,0*dxs);
        // Only the top moves up to T+2.2 dx. The bottom stays at T+6.6 dx, so path2u sits in the
        // lowered position and path3u's -0.3 dx offset lifts the band again.
        path2u.top = path2d.top;
        path3u = new RectF();
        path3u.set(path2u);
        path3u.offset(1.138f*dxs,-0.3f*dxs);
        path4u = new RectF();
        path4u.set(path3u);
        path4u.offset(1.138f*dxs,0.3f*dxs);

        path1l = new RectF();
        // The left and right groups use the same numbers with x and y swapped. They step down by
        // 1.138 dx, so the l group covers the upper part of the land and the r group the lower
        // part.
        path1l.set(landLight.left+1.9f*dxs,landLight.top,landLight.left+1.9f*dxs+4.4f*dxs,landLight.top+1.67f*dxs);
        path2l = new RectF();
        path2l.set(path1l);
        path2l.offset(0.3f*dxs,1.138f*dxs);
        path3l = new RectF();
        path3l.set(path2l);
        path3l.offset(-0.3f*dxs,1.138f*dxs);
        path4l = new RectF();
        path4l.set(path3l);
        path4l.offset(0*dxs,1.138f*dxs);
        // Widening path4l by 0.3 dx bridges the sideways jog in the same way as path4d, and path2r
        // below keeps to path2l's band as path2u keeps to path2d's.
        path4l.right = path2l.right;
        path1r = new RectF();
        path1r.set(path4l);
        path2r = new RectF();
        path2r.set(path1r);
        path2r.offset(0*dxs,1.138f*dxs);
        path2r.left = path2l.left;
        path3r = new RectF();
        path3r.set(path2r);
        path3r.offset(-0.3f*dxs,1.138f*dxs);
        path4r = new RectF();
        path4r.set(path3r);
        path4r.offset(0.3f*dxs,1.138f*dxs);

        // No slide is pending, so update does nothing until setanim sets a direction from 1 to 4.
        animdir = 0; //no direction, do nothing

        doanim = false;

        animcounter = 0;

        animdx = 1;
        animdy = 1;
        animdiv = 5;

        colorLandLight = new Paint();
        colorLandDark = new Paint();
        colorPath = new Paint();
        colorBackground = new Paint();
        colorBlocker = new Paint();
        colorBlocker2 = new Paint();

        colorLandLight.setARGB(255,128,255,0);
        colorLandDark.setARGB(255,64,128,0);
        colorPath.setARGB(255,255,204,102);
        colorBackground.setARGB(255,164,121,17);
        colorBlocker.setARGB(255,0,0,0);
        colorBlocker2.setARGB(255,145,145,145);
    }

    /**
     * Rebuilds every rectangle in place with the constructor's formulas, using the current x, y
     * and dx. The land and path rectangles come first because the path and roadblock rectangles
     * read landLight's and boundingbox's new edges.
     */
    public void updateobjects() { //Update X Y position for bounding boxes
        boundingbox.set(x-4.35f*dx,y-4.35f*dx,x+4.35f*dx,y+4.35f*dx);
        landLight.set(boundingbox.left+0.2f*dx,boundingbox.top,boundingbox.right,boundingbox.bottom-0.2f*dx);
        landDark.set(boundingbox.left,boundingbox.top+0.2f*dx,boundingbox.right-0.2f*dx,boundingbox.bottom);

        path1d.set(landLight.left,landLight.top+1.9f*dx,landLight.left+1.67f*dx,landLight.top+1.9f*dx+4.4f*dx);
        path2d.set(path1d);
        path2d.offset(1.138f*dx,0.3f*dx);
        path3d.set(path2d);
        path3d.offset(1.138f*dx,-0.3f*dx);
        path4d.set(path3d);
        path4d.offset(1.138f*dx,0*dx);
        path4d.bottom = path2d.bottom;
        path1u.set(path4d);
        path2u.set(path1u);
        path2u.offset(1.138f*dx,0*dx);
        path2u.top = path2d.top;
        path3u.set(path2u);
        path3u.offset(1.138f*dx,-0.3f*dx);
        path4u.set(path3u);
        path4u.offset(1.138f*dx,0.3f*dx);

        path1l.set(landLight.left+1.9f*dx,landLight.top,landLight.left+1.9f*dx+4.4f*dx,landLight.top+1.67f*dx);
        path2l.set(path1l);
        path2l.offset(0.3f*dx,1.138f*dx);
        path3l.set(path2l);
        path3l.offset(-0.3f*dx,1.138f*dx);
        path4l.set(path3l);
        path4l.offset(0*dx,1.138f*dx);
        path4l.right = path2l.right;
        path1r.set(path4l);
        path2r.set(path1r);
        path2r.offset(0*dx,1.138f*dx);
        path2r.left = path2l.left;
        path3r.set(path2r);
        path3r.offset(-0.3f*dx,1.138f*dx);
        path4r.set(path3r);
        path4r.offset(0.3f*dx,1.138f*dx);

        roadblock1.set(boundingbox.right-0.85f*dx,boundingbox.top+1.05f*dx,boundingbox.right-0.250f*dx,landLight.bottom-1.05f*dx);
        roadblock1a.set(boundingbox.right-0.8f*dx,boundingbox.top+4.1f*dx,boundingbox.right-0.3f*dx,landLight.top+4.6f*dx);
        roadblock1b.set(roadblock1a.left+0.1f*dx,roadblock1a.top+0.21f*dx,roadblock1a.left+0.22f*dx,roadblock1a.top+0.28f*dx);

        roadblock2.set(landLight.left+0.25f*dx,boundingbox.top+1.05f*dx,landLight.left+0.85f*dx,landLight.bottom-1.05f*dx);
        roadblock2a.set(landLight.left+0.3f*dx,boundingbox.top+4.1f*dx,landLight.left+0.8f*dx,landLight.top+4.6f*dx);
        roadblock2b.set(roadblock2a.left+0.1f*dx,roadblock2a.top+0.21f*dx,roadblock2a.left+0.22f*dx,roadblock2a.top+0.28f*dx);

        roadblock3.set(boundingbox.left+1.05f*dx,boundingbox.top+0.25f*dx,boundingbox.right-1.05f*dx,landLight.top+0.85f*dx);
        roadblock3a.set(boundingbox.left+4.1f*dx,boundingbox.top+0.3f*dx,boundingbox.left+4.6f*dx,landLight.top+0.8f*dx);
        roadblock3b.set(roadblock3a.left+0.1f*dx,roadblock3a.top+0.21f*dx,roadblock3a.left+0.22f*dx,roadblock3a.top+0.28f*dx);

        roadblock4.set(boundingbox.left+1.05f*dx,landLight.bottom-0.85f*dx,boundingbox.right-1.05f*dx,landLight.bottom-0.25f*dx);
        roadblock4a.set(boundingbox.left+4.1f*dx,landLight.bottom-0.8f*dx,boundingbox.left+4.6f*dx,landLight.bottom-0.3f*dx);
        roadblock4b.set(roadblock4a.left+0.1f*dx,roadblock4a.top+0.21f*dx,roadblock4a.left+0.22f*dx,roadblock4a.top+0.28f*dx);
    }

    /**
     * Only the drawing choice changes. Paths and roadblocks for every direction and location are
     * always kept up to date, so no geometry needs rebuilding here.
     */
    public void setdir(int dir, int EarthAreatype, int blocker) { //Update dir and Earthtype
        this.dir = dir;
        setEarthtype(EarthAreatype);
        blockernum = blocker;
    }

    public void setanim(int animD){ //Starts an animation in direction animD and passes it on to the partner in that direction
        // A slide still under way is finished first, so the new one starts from settled places.
        while (animcounter > 0 && doanim) {
            update();
        }
        animdir = animD;
        // The partner runs setanim too, so the slide is passed on to its own partner in the same
        // direction. This continues until an Earth has no partner in that direction.
        if(animdir == 1 && partner1 != null){
            partner1.setanim(animD);
        }else if(animdir == 2 && partner2 != null){
            partner2.setanim(animD);
        }else if(animdir == 3 && partner3 != null){
            partner3.setanim(animD);
        }else if(animdir == 4 && partner4 != null){
            partner4.setanim(animD);
        }
        doanim = true;
        animcounter = 0;
        // Each step covers half the screen plus 5.65 dx, split over animdiv steps. With totalwidth
        // 1080, dx 20 and animdiv 5: (540+113)/5 = 130.6 px per step, or 653 px in all. Both
        // values are computed for any direction; update uses animdx for directions 1 and 2 and
        // animdy for 3 and 4.
        animdx = ((totalwidth/2)+5.65f*dx)/animdiv;
        animdy = ((totalheight/2)+5.65f*dx)/animdiv;
    }

    public boolean isanim(){ //Whether this Earth is animating
        return this.doanim;
    }

    /**
     * The rectangles stay where they were until updateobjects runs; update and reset make that
     * call themselves.
     */
    public void setXY(float x, float y) { //Must use in pair with updateobjects
        this.x = x;
        this.y = y;
    }

    /**
     * The Paints are changed at once, so the next draw already uses the new theme.
     */
    public void setEarthtype(int EarthAreatype){ //Sets the color theme
        Earthtype = EarthAreatype;
        updateColors();
    }

    /**
     * Only values 1 to 7 are handled; any other value leaves the Paints as they were. colorBlocker
     * and colorBlocker2 never change with the theme.
     */
    private void updateColors(){
        if(Earthtype == 1){//Normal map green
            colorLandLight.setARGB(255,128,255,0);
            colorLandDark.setARGB(255,64,128,0);
            colorPath.setARGB(255,255,204,102);
            colorBackground.setARGB(255,164,121,17);
        }else if(Earthtype == 2){
            // Light and dark use the same value here, so the dark edge strip cannot be seen in
            // this theme.
            colorLandLight.setARGB(255,255,0,0);
            colorLandDark.setARGB(255,255,0,0);
            colorPath.setARGB(255,255,204,102);
            colorBackground.setARGB(255,0,0,0);
        }else if(Earthtype == 3){
            colorLandLight.setARGB(255,255,204,102);
            colorLandDark.setARGB(255,177,150,86);
            colorPath.setARGB(255,254,240,146);
            colorBackground.setARGB(255,102,204,255);
        }else if(Earthtype == 4){
            colorLandLight.setARGB(255,179,179,179);
            colorLandDark.setARGB(255,51,52,52);
            colorPath.setARGB(255,230,230,230);
            colorBackground.setARGB(255,76,76,76);
        }else if(Earthtype == 5){
            colorLandLight.setARGB(255,255,255,255);
            colorLandDark.setARGB(255,115,169,169);
            colorPath.setARGB(255,211,255,254);
            colorBackground.setARGB(255,230,253,248);
        }else if(Earthtype == 6){
            colorLandLight.setARGB(255,254,220,142);
            colorLandDark.setARGB(255,177,150,86);
            colorPath.setARGB(255,242,203,116);
            colorBackground.setARGB(255,242,203,116);
        }else if(Earthtype == 7){
            colorLandLight.setARGB(255,255,251,0);
            colorLandDark.setARGB(255,189,186,1);
            colorPath.setARGB(255,131,129,250);
            colorBackground.setARGB(255,255,64,255); // Hot pink
        }
    }

    public void draw(Canvas canvas) { //Draw all content of this Earth using the colors for stuff

        // An Earth with no partners draws only while its own slide is active.
        if(partner1 == null && partner2 == null && partner3 == null && partner4 == null && !doanim) {//No drawing without partners unless animating
            return;
        }

        //Draw Background if there is partner
        if(partner1 != null || partner2 != null || partner3 != null || partner4 != null) {
            // Fills the whole 0..totalwidth by 0..totalheight area, covering anything drawn there
            // earlier on the canvas. An animating Earth with no partners skips this and paints
            // only its land over what is already there.
            canvas.drawRect(0,0,totalwidth,totalheight,colorBackground);
        }

        //Draw base land
        canvas.drawRect(landDark, colorLandDark);
        canvas.drawRect(landLight, colorLandLight);

        //Draw paths
        if (dir == 3 || dir == 6 || dir == 7 || dir == 9 || dir == 10 || dir == 11 || dir == 13 || dir == 14) { //Routes going down due to dir value
            canvas.drawRect(path1d, colorPath);
            canvas.drawRect(path2d, colorPath);
            canvas.drawRect(path3d, colorPath);
            canvas.drawRect(path4d, colorPath);
        }
        if (dir == 1 || dir == 5 || dir == 8 || dir == 9 || dir == 11 || dir == 12 || dir == 13 || dir == 14) { //Routes going up due to dir value
            canvas.drawRect(path1u, colorPath);
            canvas.drawRect(path2u, colorPath);
            canvas.drawRect(path3u, colorPath);
            canvas.drawRect(path4u, colorPath);
        }
        if (dir == 4 || dir == 7 || dir == 8 || dir == 10 || dir == 11 || dir == 12 || dir == 13 || dir == 15) { //Routes going left due to dir value
            canvas.drawRect(path1l, colorPath);
            canvas.drawRect(path2l, colorPath);
            canvas.drawRect(path3l, colorPath);
            canvas.drawRect(path4l, colorPath);
        }
        if (dir == 2 || dir == 5 || dir == 6 || dir == 9 || dir == 10 || dir == 12 || dir == 13 || dir == 15) {
            canvas.drawRect(path1r, colorPath);
            canvas.drawRect(path2r, colorPath);
            canvas.drawRect(path3r, colorPath);
            canvas.drawRect(path4r, colorPath);
        }

        //Draw blockers if needed
        if (blockernum == 1) {
            canvas.drawRect(roadblock1, colorBlocker);
            canvas.drawRect(roadblock1a, colorBlocker2);
            canvas.drawRect(roadblock1b, colorBlocker);
            // The circle has radius 0.1 dx and its centre is 0.29 dx right and 0.25 dx down from
            // the square's corner. It is drawn last, so it sits on top of the square and the small
            // mark.
            canvas.drawCircle(roadblock1a.left + 0.29f * dx, roadblock1a.top + 0.25f * dx, 0.1f * dx, colorBlocker);
        }
        if (blockernum == 2) {
            canvas.drawRect(roadblock2, colorBlocker);
            canvas.drawRect(roadblock2a, colorBlocker2);
            canvas.drawRect(roadblock2b, colorBlocker);
            canvas.drawCircle(roadblock2a.left + 0.29f * dx, roadblock2a.top + 0.25f * dx, 0.1f * dx, colorBlocker);
        }
        if (blockernum == 3) {
            canvas.drawRect(roadblock3, colorBlocker);
            canvas.drawRect(roadblock3a, colorBlocker2);
            canvas.drawRect(roadblock3b, colorBlocker);
            canvas.drawCircle(roadblock3a.left + 0.29f * dx, roadblock3a.top + 0.25f * dx, 0.1f * dx, colorBlocker);
        }
        if (blockernum == 4) {
            canvas.drawRect(roadblock4, colorBlocker);
            canvas.drawRect(roadblock4a, colorBlocker2);
            canvas.drawRect(roadblock4b, colorBlocker);
            canvas.drawCircle(roadblock4a.left + 0.29f * dx, roadblock4a.top + 0.25f * dx, 0.1f * dx, colorBlocker);
        }
    }

    /**
     * Only the positions and animcounter are reset; doanim and animdir are kept. A slide still
     * active starts counting its steps again from the original places on the next update.
     */
    public void reset(){ //Moves this Earth and its partners back to their original positions
        if(partner1 != null){
            partner1.x = partner1.origx;
            partner1.y = partner1.origy;
            partner1.updateobjects();
        }
        if(partner2 != null){
            partner2.x = partner2.origx;
            partner2.y = partner2.origy;
            partner2.updateobjects();
        }
        if(partner3 != null){
            partner3.x = partner3.origx;
            partner3.y = partner3.origy;
            partner3.updateobjects();
        }
        if(partner4 != null){
            partner4.x = partner4.origx;
            partner4.y = partner4.origy;
            partner4.updateobjects();
        }
        this.x = origx;
        this.y = origy;
        this.updateobjects();

        animcounter = 0;
    }

    /**
     * Acts only when doanim is set and a partner exists in animdir. Otherwise nothing changes,
     * animcounter included.
     */
    public void update(){ //Advances the animation by one step, finishing it after animdiv steps
        if(animdir == 1){ //Right
            if(doanim && partner1 != null){
                // animcounter is an int compared with the float animdiv. With animdiv 5, moving
                // steps happen at counts 0 to 4, and the sixth call finishes the slide.
                if(animcounter < animdiv){
                    x += animdx;
                    this.updateobjects();
                    // The partner moves by the same amount in the same direction, so the two tiles
                    // keep their distance while they slide.
                    partner1.setXY(partner1.x+animdx,partner1.y);
                    partner1.updateobjects();
                    ++animcounter;
                }else{
                    // The step sizes are not used to find the final place. This Earth jumps to the
                    // partner's original x, keeping its current y, and the partner is centred in
                    // both coordinates.
                    x = partner1.origx;
                    this.updateobjects();
                    partner1.setXY(totalwidth/2,totalheight/2);
                    partner1.updateobjects();
                    animcounter = 0;
                    doanim = false;
                }
            }
        }else if(animdir == 2){ // left
            if(doanim && partner2 != null){
                if(animcounter < animdiv){
                    x -= animdx;
                    this.updateobjects();
                    partner2.setXY(partner2.x-animdx,partner2.y);
                    partner2.updateobjects();
                    ++animcounter;
                }else{
                    x = partner2.origx;
                    this.updateobjects();
                    partner2.setXY(totalwidth/2,totalheight/2);
                    partner2.updateobjects();
                    animcounter = 0;
                    doanim = false;
                }
            }
        }else if(animdir == 3){ //up
            if(doanim && partner3 != null){
                if(animcounter < animdiv){
                    // Directions 3 and 4 move along y using animdy. Their finishing branch sets
                    // only y on this Earth.
                    y -= animdy;
                    this.updateobjects();
                    partner3.setXY(partner3.x,partner3.y-animdy);
                    partner3.updateobjects();
                    ++animcounter;
                }else{
                    y = partner3.origy;
                    this.updateobjects();
                    partner3.setXY(totalwidth/2,totalheight/2);
                    partner3.updateobjects();
                    animcounter = 0;
                    doanim = false;
                }
            }
        }else if(animdir == 4){ //down
            if(doanim && partner4 != null){
                if(animcounter < animdiv){
                    y += animdy;
                    this.updateobjects();
                    partner4.setXY(partner4.x,partner4.y+animdy);
                    partner4.updateobjects();
                    ++animcounter;
                }else{
                    y = partner4.origy;
                    // The two objects hold separate rectangles, so updating the partner before
                    // this Earth gives the same result as in the other directions.
                    partner4.setXY(totalwidth/2,totalheight/2);
                    this.updateobjects();
                    partner4.updateobjects();
                    animcounter = 0;
                    doanim = false;
                }
            }
        }
    }
}
