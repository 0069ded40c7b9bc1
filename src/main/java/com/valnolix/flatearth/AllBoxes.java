/*
 * Keeps the set of crates for one area of the level, rebuilds them on request and turns touch
 * input into broken crates and collected keys. Taps and resets are only recorded by setTappedflag
 * and setResetBoxflag; update() applies them on its next call, so boxlist is rebuilt or hit-tested
 * inside the update step and not while draw() is walking it. The static SoundPool is shared by
 * every instance and must be created by the no-argument constructor before the full constructor
 * loads the crate sound. When a crate reports a collected key, update() copies that into the
 * public collectedkey flag.
 */
package com.valnolix.flatearth;

import android.content.Context;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Random;

public class AllBoxes {
//initialize variables
    public Context context = null;
    /**
     * Static, so every instance plays through one pool; only the no-argument constructor assigns
     * it.
     */
    public static SoundPool soundPool;
    public static int boxsound;
    private float boundleft = 0, boundright = 0, boundtop = 0, boundbottom = 0, dx = 1;
    private int numbox = 0;
    private int haskey = 0;
    public int collectedkey = 0;
    private ArrayList<Box> boxlist = new ArrayList<Box>();
    private Random myrand = new Random();
    private boolean resetboxflag= false;
    private boolean checktappedflag=false;
    private int myrow=0, mycol=0;
    private int[][] mycrates=null;
    private int[][] mykeys=null;
    private float myx=0, myy=0;
    private int worstcase = 0;
    private boolean overlap = true;
    private float tx=0, ty=0;
    public boolean soundloaded=false;

    //the shared sound pool is created here
    public AllBoxes() {
        soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
    }

    /**
     * Relies on soundPool already existing, since it loads the crate sound into the static pool at
     * once.
     */
    public AllBoxes(Context context, float left,float right,float top, float bottom, float dx1, int numbox, int key) {
        this.context = context;
        boundleft = left;
        boundright = right;
        boundtop = top;
        boundbottom = bottom;
        dx = dx1;
        this.numbox = numbox;
        haskey=key;
        collectedkey = 0;
        myrand = new Random();
        
        boxlist = new ArrayList<Box>();
        resetboxflag = false;
        checktappedflag = false;
        myrow = 0;
        mycol = 0;
        mycrates = null;
        mykeys = null;
        myx = 0;
        myy = 0;
        worstcase = 0;
        overlap = true;
        tx = 0;
        ty = 0;
        soundloaded=false;
        // The sample id also goes into a static field, so the last instance built decides which id
        // every instance plays.
        boxsound = soundPool.load(context,R.raw.boxsound, 1);
        // The pool holds one load listener, so this replaces the one set by any earlier instance;
        // taps before loading completes still break crates but play no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
           soundloaded=true;
         }
        });

    }

    /**
     * Only records the touch; the hit test runs on the next update().
     */
    public void setTappedflag(float px, float py){
        checktappedflag=true;
        myx=px;
        myy=py;
    }
    //This method determines how the boxes react to touch input
    public void CheckBoxesTapped(float px, float py){
        for (int i =0; i<boxlist.size();i++){
            // The hit area is each crate's bounds widened by half a cell on every side: with dx =
            // 100 and Left = 200, a touch at px = 160 still hits.
            if ( (py> boxlist.get(i).Top - 0.5f*dx && py< boxlist.get(i).Bottom +0.5f*dx) && (px> boxlist.get(i).Left - 0.5f*dx && px< boxlist.get(i).Right + 0.5f*dx) ) {
                // The sound plays only on the tap that first breaks a crate.
                if(soundloaded&!boxlist.get(i).IsClicked()){
                    soundPool.play(boxsound, 0.7f,0.7f, 1, 0,1f);
                }
                // This is called again on later taps of a broken crate, which is how
                // Box.setClicked hands over a key on the second tap.
                boxlist.get(i).setClicked(true);
            }
        }
    }
    /**
     * Like taps, the reset waits for update(). row and col index both matrices.
     */
    public void setResetBoxflag(int row, int col, int[][] crates, int[][] keys){
        resetboxflag=true;
        mycrates=crates;
        mykeys=keys;
        myrow=row;
        mycol=col;
    }
    //reinitialize float boxes
    public void ResetBoxes(int row, int col, int[][] crates, int[][] keys){
        // Both matrices must hold [row][col]; a count of 0 leaves the area empty.
        numbox = crates[row][col];
        haskey = keys[row][col];

        boxlist.clear();
        worstcase = 0;
        //create key box
        if (numbox!=0) {

            if(haskey == 1) {
                // x falls in [left + 0.15dx, right - 0.95dx) and y in [top, bottom - 1.25dx); with
                // left = 0, right = 1000 and dx = 100, x lies between 15 and 905.
                boxlist.add(new Box(myrand.nextFloat() * (boundright - dx * 1.1f - boundleft) + boundleft + dx * 0.15f, myrand.nextFloat() * (boundbottom - boundtop - dx * 1.1f - dx * 0.15f) + boundtop, dx, 1, 1));
            } else {
                boxlist.add(new Box(myrand.nextFloat() * (boundright - dx * 1.1f - boundleft) + boundleft + dx * 0.15f, myrand.nextFloat() * (boundbottom - boundtop - dx * 1.1f - dx * 0.15f) + boundtop, dx, 1, 0));
            }
            //spawn other boxes
            for (int i = 1; i < numbox; i++) {
                overlap=true;
                tx=0;
                ty=0;
                // Draws random spots until one clears every crate placed so far; the first crate
                // is always present, so the inner loop has at least one crate to test.
                while(overlap) {
                    //avoid super long loop
                    if (worstcase>200){
                        worstcase=0;
                        return;
                    }
                    tx = myrand.nextFloat() * (boundright - dx * 1.1f - boundleft) + boundleft + dx * 0.15f;
                    ty = myrand.nextFloat() * (boundbottom - boundtop - dx * 1.1f - dx * 0.15f) + boundtop;
                    //checks that all current boxes do not overlap new box
                    for (int j = 0; j < boxlist.size(); j++) {
                        // A spot is rejected when it lies within 1.1 cells above or left of an
                        // existing crate, or inside it; crates are 1.04 cells wide, so accepted
                        // crates leave a small gap.
                        if ((ty > boxlist.get(j).Top - dx * 1.1f && ty < boxlist.get(j).Bottom) && (tx > boxlist.get(j).Left - dx * 1.1f && tx < boxlist.get(j).Right)) {
                            break;
                        } else {
                            // Only a crate tested last without a break marks the spot free.
                            if (j==boxlist.size()-1) {
                                overlap = false;
                            }

                        }
                    }
                    worstcase++;
                }
                boxlist.add(new Box(tx, ty, dx, 1, 0));
            }
        }
    }


    public void draw(Canvas canvas){
        // Nothing is drawn while TitlePanel.land1.isanim() returns true, or while a reset is
        // pending, so stale crates are never shown.
        if (!TitlePanel.land1.isanim()){
            if (!resetboxflag ) {
                for (int i = 0; i < boxlist.size(); i++) {
                    boxlist.get(i).draw(canvas);
                }
            }
        }
    }



    public void update() {
        if (!resetboxflag) {
            for (int i = 0; i < boxlist.size(); i++) {
                boxlist.get(i).update();
            }
        }
        // A tap stored in the same frame as a reset is tested against the old crates, before the
        // rebuild below replaces them.
        if (checktappedflag){
            CheckBoxesTapped(myx,myy);
            checktappedflag=false;
        }
        if (resetboxflag){
           ResetBoxes(myrow,mycol,mycrates, mykeys);
            resetboxflag=false;
        }
        //check for collected key and do something
        for (int i = 0; i < boxlist.size(); i++) {
            // The crate's own flag is cleared after copying, so each key is reported once;
            // clearing the area-level flag is left to callers.
            if(boxlist.get(i).collectedkey==1){
                collectedkey=1;
                boxlist.get(i).setCollectedkey(0);
            }
        }
    }





}
