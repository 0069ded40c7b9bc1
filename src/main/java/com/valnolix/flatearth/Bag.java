/*
 * Draws a panel of stacked horizontal bands, two rows of fifty small grey rectangles, a BagReturn
 * element and three rotated lines of stats, and tracks how much of a shared integer grid is
 * nonzero. The sized constructor computes every rectangle once from width, height and dx, and draw
 * only paints them in a fixed back-to-front order. update advances br, recomputes the explored
 * percentage and the count of distinct nonzero values through calcnum, and plays an applause
 * sample once when the grid is fully nonzero. The SoundPool and sample id are static and shared by
 * all instances. The two-argument constructor creates the pool, so it has to run before any sized
 * Bag is built. A load-complete listener sets soundloaded asynchronously, and update waits on that
 * flag before playing.
 */
package com.valnolix.flatearth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;

import androidx.core.content.res.ResourcesCompat;

/**
 * Geometry and paints are fixed at construction and nothing recomputes them, so a new size needs a
 * new sized Bag.
 */
public class Bag {
    /**
     * Shared by every Bag. Only the two-argument constructor creates it, and each run of that
     * constructor replaces it, so samples loaded into an earlier pool are not in the new one.
     */
    public static SoundPool soundPool;
    /**
     * Sample id from the most recent sized constructor's load; update plays it from the shared
     * pool.
     */
    public static int boxsound;
    // Bag without layout; also creates the shared sound pool used by the sized constructor.
    public Bag(Context context, int[][] map) {
        this.context = context;
        // With zero size, no rectangle is laid out below, so each RectF stays at all zeros and
        // draw paints nothing visible for them, though the text is still drawn.
        width = 0;
        height = 0;
        dx = 1;
        currentmap = map;
        dz = 1.0f * 0.05f;
        ColorLight = new Paint();
        ColorMed1 = new Paint();
        ColorMed2 = new Paint();
        ColorDark = new Paint();
        ColorB = new Paint();
        ColorS = new Paint();
        // draw reads all six paints, so this constructor must create them even though it lays
        // nothing out.
        ColorLight.setARGB(255, 0, 131, 223);
        ColorMed1.setARGB(255, 0, 102, 174);
        ColorMed2.setARGB(255, 19, 104, 159);
        ColorDark.setARGB(255, 0, 51, 78);
        ColorB.setARGB(255, 255, 204, 102);
        ColorS.setARGB(255, 192, 192, 192);
        Background = new RectF();
        insidebag = new RectF();
        bagwall1 = new RectF();
        bagwall2 = new RectF();
        bagliner1 = new RectF();
        bagliner2 = new RectF();
        // The rects are allocated rather than left null because draw passes every one to drawRect
        // without checks.
        zl0 = new RectF(); zl1 = new RectF(); zl2 = new RectF(); zl3 = new RectF(); zl4 = new RectF();
        zl5 = new RectF(); zl6 = new RectF(); zl7 = new RectF(); zl8 = new RectF(); zl9 = new RectF();
        zl10 = new RectF(); zl11 = new RectF(); zl12 = new RectF(); zl13 = new RectF(); zl14 = new RectF();
        zl15 = new RectF(); zl16 = new RectF(); zl17 = new RectF(); zl18 = new RectF(); zl19 = new RectF();
        zl20 = new RectF(); zl21 = new RectF(); zl22 = new RectF(); zl23 = new RectF(); zl24 = new RectF();
        zl25 = new RectF(); zl26 = new RectF(); zl27 = new RectF(); zl28 = new RectF(); zl29 = new RectF();
        zl30 = new RectF(); zl31 = new RectF(); zl32 = new RectF(); zl33 = new RectF(); zl34 = new RectF();
        zl35 = new RectF(); zl36 = new RectF(); zl37 = new RectF(); zl38 = new RectF(); zl39 = new RectF();
        zl40 = new RectF(); zl41 = new RectF(); zl42 = new RectF(); zl43 = new RectF(); zl44 = new RectF();
        zl45 = new RectF(); zl46 = new RectF(); zl47 = new RectF(); zl48 = new RectF(); zl49 = new RectF();
        zr0 = new RectF(); zr1 = new RectF(); zr2 = new RectF(); zr3 = new RectF(); zr4 = new RectF();
        zr5 = new RectF(); zr6 = new RectF(); zr7 = new RectF(); zr8 = new RectF(); zr9 = new RectF();
        zr10 = new RectF(); zr11 = new RectF(); zr12 = new RectF(); zr13 = new RectF(); zr14 = new RectF();
        zr15 = new RectF(); zr16 = new RectF(); zr17 = new RectF(); zr18 = new RectF(); zr19 = new RectF();
        zr20 = new RectF(); zr21 = new RectF(); zr22 = new RectF(); zr23 = new RectF(); zr24 = new RectF();
        zr25 = new RectF(); zr26 = new RectF(); zr27 = new RectF(); zr28 = new RectF(); zr29 = new RectF();
        zr30 = new RectF(); zr31 = new RectF(); zr32 = new RectF(); zr33 = new RectF(); zr34 = new RectF();
        zr35 = new RectF(); zr36 = new RectF(); zr37 = new RectF(); zr38 = new RectF(); zr39 = new RectF();
        zr40 = new RectF(); zr41 = new RectF(); zr42 = new RectF(); zr43 = new RectF(); zr44 = new RectF();
        zr45 = new RectF(); zr46 = new RectF(); zr47 = new RectF(); zr48 = new RectF(); zr49 = new RectF();
        // draw and update call br without checks, so it must be set here too.
        br = new BagReturn();
        percentcomplete = 0;
        landsfound = 0;
        soundloaded = false;
        soundplayed = false;
        // Arguments are 16 simultaneous streams, the music stream and a quality value. No sample is
        // loaded here, so boxsound is left as it was.
        soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
    }
    /**
     * Relies on the static soundPool already existing; if no two-argument Bag has been built yet,
     * soundPool is null when load is called below.
     */
    public Bag(Context context, float width, float height, float dx, int[][] map) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.dx = dx;
        currentmap = map;
        percentcomplete = 0;
        landsfound = 0;
        ColorLight = new Paint();
        ColorMed1 = new Paint();
        ColorMed2 = new Paint();
        ColorDark = new Paint();
        ColorB = new Paint();
        ColorS = new Paint();
        ColorLight.setARGB(255, 0, 131, 223);
        ColorMed1.setARGB(255, 0, 102, 174);
        ColorMed2.setARGB(255, 19, 104, 159);
        ColorDark.setARGB(255, 0, 51, 78);
        ColorB.setARGB(255, 255, 204, 102);
        ColorS.setARGB(255, 192, 192, 192);
        Background = new RectF();
        insidebag = new RectF();
        bagwall1 = new RectF();
        bagwall2 = new RectF();
        bagliner1 = new RectF();
        bagliner2 = new RectF();
        // Worked example with width 1000, height 1000 and dx 100: the background is 0..1000 and
        // insidebag spans y 120..880, leaving a 1.2·dx margin above and below for the bands built
        // next.
        Background.set(0, 0, this.width, this.height);
        insidebag.set(0, dx * 1.2f, this.width, this.height - dx * 1.2f);
        // Each band is stacked outward from the one before, so these sets must run in this order.
        // The walls are 0.41·dx thick (79..120 and 880..921 in the example), then the liners are
        // 0.25·dx thick (54..79 and 921..946).
        bagwall1.set(0, insidebag.top-this.dx*0.41f, this.width, insidebag.top);
        bagwall2.set(0, insidebag.bottom, this.width, insidebag.bottom + this.dx*0.41f);
        bagliner1.set(0, bagwall1.top-this.dx*0.25f, this.width, bagwall1.top);
        bagliner2.set(0, bagwall2.bottom, this.width, bagwall2.bottom + this.dx*0.25f);
        zl0 = new RectF(); zl1 = new RectF(); zl2 = new RectF(); zl3 = new RectF(); zl4 = new RectF();
        zl5 = new RectF(); zl6 = new RectF(); zl7 = new RectF(); zl8 = new RectF(); zl9 = new RectF();
        zl10 = new RectF(); zl11 = new RectF(); zl12 = new RectF(); zl13 = new RectF(); zl14 = new RectF();
        zl15 = new RectF(); zl16 = new RectF(); zl17 = new RectF(); zl18 = new RectF(); zl19 = new RectF();
        zl20 = new RectF(); zl21 = new RectF(); zl22 = new RectF(); zl23 = new RectF(); zl24 = new RectF();
        zl25 = new RectF(); zl26 = new RectF(); zl27 = new RectF(); zl28 = new RectF(); zl29 = new RectF();
        zl30 = new RectF(); zl31 = new RectF(); zl32 = new RectF(); zl33 = new RectF(); zl34 = new RectF();
        zl35 = new RectF(); zl36 = new RectF(); zl37 = new RectF(); zl38 = new RectF(); zl39 = new RectF();
        zl40 = new RectF(); zl41 = new RectF(); zl42 = new RectF(); zl43 = new RectF(); zl44 = new RectF();
        zl45 = new RectF(); zl46 = new RectF(); zl47 = new RectF(); zl48 = new RectF(); zl49 = new RectF();
        zr0 = new RectF(); zr1 = new RectF(); zr2 = new RectF(); zr3 = new RectF(); zr4 = new RectF();
        zr5 = new RectF(); zr6 = new RectF(); zr7 = new RectF(); zr8 = new RectF(); zr9 = new RectF();
        zr10 = new RectF(); zr11 = new RectF(); zr12 = new RectF(); zr13 = new RectF(); zr14 = new RectF();
        zr15 = new RectF(); zr16 = new RectF(); zr17 = new RectF(); zr18 = new RectF(); zr19 = new RectF();
        zr20 = new RectF(); zr21 = new RectF(); zr22 = new RectF(); zr23 = new RectF(); zr24 = new RectF();
        zr25 = new RectF(); zr26 = new RectF(); zr27 = new RectF(); zr28 = new RectF(); zr29 = new RectF();
        zr30 = new RectF(); zr31 = new RectF(); zr32 = new RectF(); zr33 = new RectF(); zr34 = new RectF();
        zr35 = new RectF(); zr36 = new RectF(); zr37 = new RectF(); zr38 = new RectF(); zr39 = new RectF();
        zr40 = new RectF(); zr41 = new RectF(); zr42 = new RectF(); zr43 = new RectF(); zr44 = new RectF();
        zr45 = new RectF(); zr46 = new RectF(); zr47 = new RectF(); zr48 = new RectF(); zr49 = new RectF();
        // zl0 must be set before dz, because dz reads its width. Each zl rect is 0.13·dx wide and
        // reaches 0.10·dx above and 0.16·dx below bagliner1.bottom, overlapping the liner and the
        // wall: y 69..95 in the example.
        zl0.set(0, bagliner1.bottom-this.dx*0.10f, dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        // dz is the row pitch, a 0.05·dx gap plus the 0.13·dx width: 18 for dx 100. Rect k
        // therefore starts at 18·k and zl49 spans x 882..895 whatever the width is; with a
        // narrower width the later rects lie beyond it.
        dz = this.dx * 0.05f + zl0.width(); zl1.set(dz*1, bagliner1.bottom-this.dx*0.10f, dz*1+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl2.set(dz*2, bagliner1.bottom-this.dx*0.10f, dz*2+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl3.set(dz*3, bagliner1.bottom-this.dx*0.10f, dz*3+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl4.set(dz*4, bagliner1.bottom-this.dx*0.10f, dz*4+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl5.set(dz*5, bagliner1.bottom-this.dx*0.10f, dz*5+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl6.set(dz*6, bagliner1.bottom-this.dx*0.10f, dz*6+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl7.set(dz*7, bagliner1.bottom-this.dx*0.10f, dz*7+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl8.set(dz*8, bagliner1.bottom-this.dx*0.10f, dz*8+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl9.set(dz*9, bagliner1.bottom-this.dx*0.10f, dz*9+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl10.set(dz*10, bagliner1.bottom-this.dx*0.10f, dz*10+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl11.set(dz*11, bagliner1.bottom-this.dx*0.10f, dz*11+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl12.set(dz*12, bagliner1.bottom-this.dx*0.10f, dz*12+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl13.set(dz*13, bagliner1.bottom-this.dx*0.10f, dz*13+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl14.set(dz*14, bagliner1.bottom-this.dx*0.10f, dz*14+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl15.set(dz*15, bagliner1.bottom-this.dx*0.10f, dz*15+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl16.set(dz*16, bagliner1.bottom-this.dx*0.10f, dz*16+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl17.set(dz*17, bagliner1.bottom-this.dx*0.10f, dz*17+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl18.set(dz*18, bagliner1.bottom-this.dx*0.10f, dz*18+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl19.set(dz*19, bagliner1.bottom-this.dx*0.10f, dz*19+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl20.set(dz*20, bagliner1.bottom-this.dx*0.10f, dz*20+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl21.set(dz*21, bagliner1.bottom-this.dx*0.10f, dz*21+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl22.set(dz*22, bagliner1.bottom-this.dx*0.10f, dz*22+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl23.set(dz*23, bagliner1.bottom-this.dx*0.10f, dz*23+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl24.set(dz*24, bagliner1.bottom-this.dx*0.10f, dz*24+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl25.set(dz*25, bagliner1.bottom-this.dx*0.10f, dz*25+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl26.set(dz*26, bagliner1.bottom-this.dx*0.10f, dz*26+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl27.set(dz*27, bagliner1.bottom-this.dx*0.10f, dz*27+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl28.set(dz*28, bagliner1.bottom-this.dx*0.10f, dz*28+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl29.set(dz*29, bagliner1.bottom-this.dx*0.10f, dz*29+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl30.set(dz*30, bagliner1.bottom-this.dx*0.10f, dz*30+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl31.set(dz*31, bagliner1.bottom-this.dx*0.10f, dz*31+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl32.set(dz*32, bagliner1.bottom-this.dx*0.10f, dz*32+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl33.set(dz*33, bagliner1.bottom-this.dx*0.10f, dz*33+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl34.set(dz*34, bagliner1.bottom-this.dx*0.10f, dz*34+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl35.set(dz*35, bagliner1.bottom-this.dx*0.10f, dz*35+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl36.set(dz*36, bagliner1.bottom-this.dx*0.10f, dz*36+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl37.set(dz*37, bagliner1.bottom-this.dx*0.10f, dz*37+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl38.set(dz*38, bagliner1.bottom-this.dx*0.10f, dz*38+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl39.set(dz*39, bagliner1.bottom-this.dx*0.10f, dz*39+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl40.set(dz*40, bagliner1.bottom-this.dx*0.10f, dz*40+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl41.set(dz*41, bagliner1.bottom-this.dx*0.10f, dz*41+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl42.set(dz*42, bagliner1.bottom-this.dx*0.10f, dz*42+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl43.set(dz*43, bagliner1.bottom-this.dx*0.10f, dz*43+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl44.set(dz*44, bagliner1.bottom-this.dx*0.10f, dz*44+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl45.set(dz*45, bagliner1.bottom-this.dx*0.10f, dz*45+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl46.set(dz*46, bagliner1.bottom-this.dx*0.10f, dz*46+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl47.set(dz*47, bagliner1.bottom-this.dx*0.10f, dz*47+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        zl48.set(dz*48, bagliner1.bottom-this.dx*0.10f, dz*48+dx*0.13f, bagliner1.bottom+this.dx*0.16f); zl49.set(dz*49, bagliner1.bottom-this.dx*0.10f, dz*49+dx*0.13f, bagliner1.bottom+this.dx*0.16f);
        // The zr row mirrors zl on the lower edge, with the same x positions and pitch. It reaches
        // 0.16·dx above and 0.10·dx below bagliner2.top: y 905..931 in the example.
        zr0.set(0, bagliner2.top-this.dx*0.16f, dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr1.set(dz*1, bagliner2.top-this.dx*0.16f, dz*1+dx*0.13f, bagliner2.top+this.dx*0.10f); zr2.set(dz*2, bagliner2.top-this.dx*0.16f, dz*2+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr3.set(dz*3, bagliner2.top-this.dx*0.16f, dz*3+dx*0.13f, bagliner2.top+this.dx*0.10f); zr4.set(dz*4, bagliner2.top-this.dx*0.16f, dz*4+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr5.set(dz*5, bagliner2.top-this.dx*0.16f, dz*5+dx*0.13f, bagliner2.top+this.dx*0.10f); zr6.set(dz*6, bagliner2.top-this.dx*0.16f, dz*6+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr7.set(dz*7, bagliner2.top-this.dx*0.16f, dz*7+dx*0.13f, bagliner2.top+this.dx*0.10f); zr8.set(dz*8, bagliner2.top-this.dx*0.16f, dz*8+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr9.set(dz*9, bagliner2.top-this.dx*0.16f, dz*9+dx*0.13f, bagliner2.top+this.dx*0.10f); zr10.set(dz*10, bagliner2.top-this.dx*0.16f, dz*10+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr11.set(dz*11, bagliner2.top-this.dx*0.16f, dz*11+dx*0.13f, bagliner2.top+this.dx*0.10f); zr12.set(dz*12, bagliner2.top-this.dx*0.16f, dz*12+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr13.set(dz*13, bagliner2.top-this.dx*0.16f, dz*13+dx*0.13f, bagliner2.top+this.dx*0.10f); zr14.set(dz*14, bagliner2.top-this.dx*0.16f, dz*14+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr15.set(dz*15, bagliner2.top-this.dx*0.16f, dz*15+dx*0.13f, bagliner2.top+this.dx*0.10f); zr16.set(dz*16, bagliner2.top-this.dx*0.16f, dz*16+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr17.set(dz*17, bagliner2.top-this.dx*0.16f, dz*17+dx*0.13f, bagliner2.top+this.dx*0.10f); zr18.set(dz*18, bagliner2.top-this.dx*0.16f, dz*18+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr19.set(dz*19, bagliner2.top-this.dx*0.16f, dz*19+dx*0.13f, bagliner2.top+this.dx*0.10f); zr20.set(dz*20, bagliner2.top-this.dx*0.16f, dz*20+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr21.set(dz*21, bagliner2.top-this.dx*0.16f, dz*21+dx*0.13f, bagliner2.top+this.dx*0.10f); zr22.set(dz*22, bagliner2.top-this.dx*0.16f, dz*22+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr23.set(dz*23, bagliner2.top-this.dx*0.16f, dz*23+dx*0.13f, bagliner2.top+this.dx*0.10f); zr24.set(dz*24, bagliner2.top-this.dx*0.16f, dz*24+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr25.set(dz*25, bagliner2.top-this.dx*0.16f, dz*25+dx*0.13f, bagliner2.top+this.dx*0.10f); zr26.set(dz*26, bagliner2.top-this.dx*0.16f, dz*26+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr27.set(dz*27, bagliner2.top-this.dx*0.16f, dz*27+dx*0.13f, bagliner2.top+this.dx*0.10f); zr28.set(dz*28, bagliner2.top-this.dx*0.16f, dz*28+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr29.set(dz*29, bagliner2.top-this.dx*0.16f, dz*29+dx*0.13f, bagliner2.top+this.dx*0.10f); zr30.set(dz*30, bagliner2.top-this.dx*0.16f, dz*30+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr31.set(dz*31, bagliner2.top-this.dx*0.16f, dz*31+dx*0.13f, bagliner2.top+this.dx*0.10f); zr32.set(dz*32, bagliner2.top-this.dx*0.16f, dz*32+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr33.set(dz*33, bagliner2.top-this.dx*0.16f, dz*33+dx*0.13f, bagliner2.top+this.dx*0.10f); zr34.set(dz*34, bagliner2.top-this.dx*0.16f, dz*34+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr35.set(dz*35, bagliner2.top-this.dx*0.16f, dz*35+dx*0.13f, bagliner2.top+this.dx*0.10f); zr36.set(dz*36, bagliner2.top-this.dx*0.16f, dz*36+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr37.set(dz*37, bagliner2.top-this.dx*0.16f, dz*37+dx*0.13f, bagliner2.top+this.dx*0.10f); zr38.set(dz*38, bagliner2.top-this.dx*0.16f, dz*38+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr39.set(dz*39, bagliner2.top-this.dx*0.16f, dz*39+dx*0.13f, bagliner2.top+this.dx*0.10f); zr40.set(dz*40, bagliner2.top-this.dx*0.16f, dz*40+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr41.set(dz*41, bagliner2.top-this.dx*0.16f, dz*41+dx*0.13f, bagliner2.top+this.dx*0.10f); zr42.set(dz*42, bagliner2.top-this.dx*0.16f, dz*42+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr43.set(dz*43, bagliner2.top-this.dx*0.16f, dz*43+dx*0.13f, bagliner2.top+this.dx*0.10f); zr44.set(dz*44, bagliner2.top-this.dx*0.16f, dz*44+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr45.set(dz*45, bagliner2.top-this.dx*0.16f, dz*45+dx*0.13f, bagliner2.top+this.dx*0.10f); zr46.set(dz*46, bagliner2.top-this.dx*0.16f, dz*46+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr47.set(dz*47, bagliner2.top-this.dx*0.16f, dz*47+dx*0.13f, bagliner2.top+this.dx*0.10f); zr48.set(dz*48, bagliner2.top-this.dx*0.16f, dz*48+dx*0.13f, bagliner2.top+this.dx*0.10f);
        zr49.set(dz*49, bagliner2.top-this.dx*0.16f, dz*49+dx*0.13f, bagliner2.top+this.dx*0.10f);
        // Arguments are the width less 0.8·dx, then 0.8·dx, then dx: 920, 80 and 100 in the
        // example.
        br = new BagReturn(this.width-0.8f * this.dx, 0.8f * this.dx, this.dx);
        soundplayed = false;
        // load returns the sample id at once but decodes asynchronously. soundloaded keeps its
        // default false until the listener below fires, which stops update from playing a sample
        // that is not ready.
        boxsound = soundPool.load(context, R.raw.applause, 1);
        // The listener is set on the shared pool, so the latest sized Bag's listener replaces
        // earlier ones. Any completion sets this instance's soundloaded, whatever sample id or status
        // it reports.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundloaded = true;
            }
        });
    }
    /**
     * Used to load the sample here and the font on every draw.
     */
    private Context context;
    /**
     * dx is the base unit for every thickness, text size and text offset. dz is the pitch of the
     * zl and zr rows and is only read while the sized constructor lays them out.
     */
    private float width, height, dx; private float dz;
    /**
     * The array reference is stored, not copied, so changes made to the grid elsewhere show up in
     * the next calcnum.
     */
    private int[][] currentmap;
    private RectF Background, insidebag, bagwall1, bagwall2, bagliner1, bagliner2;
    /**
     * Fifty rects along the upper edge of the inner area, with zl k at x = k·dz.
     */
    private RectF zl0, zl1, zl2, zl3, zl4, zl5, zl6, zl7, zl8, zl9;
    private RectF zl10, zl11, zl12, zl13, zl14, zl15, zl16, zl17, zl18, zl19;
    private RectF zl20, zl21, zl22, zl23, zl24, zl25, zl26, zl27, zl28, zl29;
    private RectF zl30, zl31, zl32, zl33, zl34, zl35, zl36, zl37, zl38, zl39;
    private RectF zl40, zl41, zl42, zl43, zl44, zl45, zl46, zl47, zl48, zl49;
    /**
     * Fifty rects along the lower edge of the inner area, at the same x positions as zl.
     */
    private RectF zr0, zr1, zr2, zr3, zr4, zr5, zr6, zr7, zr8, zr9;
    private RectF zr10, zr11, zr12, zr13, zr14, zr15, zr16, zr17, zr18, zr19;
    private RectF zr20, zr21, zr22, zr23, zr24, zr25, zr26, zr27, zr28, zr29;
    private RectF zr30, zr31, zr32, zr33, zr34, zr35, zr36, zr37, zr38, zr39;
    private RectF zr40, zr41, zr42, zr43, zr44, zr45, zr46, zr47, zr48, zr49;
    private Paint ColorLight, ColorMed1, ColorMed2, ColorDark, ColorB, ColorS;
    /**
     * Drawn above the rectangles and advanced at the start of each update.
     */
    public BagReturn br;
    /**
     * Paints back to front, so each later call covers earlier ones where they overlap: background,
     * inner area, walls, liners, both rows of small rects, br, and finally the stats text.
     */
    public void draw(Canvas canvas) {
        canvas.drawRect(Background, ColorLight);
        canvas.drawRect(insidebag, ColorMed1);
        canvas.drawRect(bagwall1, ColorDark); canvas.drawRect(bagwall2, ColorDark);
        canvas.drawRect(bagliner1, ColorB); canvas.drawRect(bagliner2, ColorB);
        canvas.drawRect(zl0, ColorS); canvas.drawRect(zl1, ColorS); canvas.drawRect(zl2, ColorS); canvas.drawRect(zl3, ColorS); canvas.drawRect(zl4, ColorS);
        canvas.drawRect(zl5, ColorS); canvas.drawRect(zl6, ColorS); canvas.drawRect(zl7, ColorS); canvas.drawRect(zl8, ColorS); canvas.drawRect(zl9, ColorS);
        canvas.drawRect(zl10, ColorS); canvas.drawRect(zl11, ColorS); canvas.drawRect(zl12, ColorS); canvas.drawRect(zl13, ColorS); canvas.drawRect(zl14, ColorS);
        canvas.drawRect(zl15, ColorS); canvas.drawRect(zl16, ColorS); canvas.drawRect(zl17, ColorS); canvas.drawRect(zl18, ColorS); canvas.drawRect(zl19, ColorS);
        canvas.drawRect(zl20, ColorS); canvas.drawRect(zl21, ColorS); canvas.drawRect(zl22, ColorS); canvas.drawRect(zl23, ColorS); canvas.drawRect(zl24, ColorS);
        canvas.drawRect(zl25, ColorS); canvas.drawRect(zl26, ColorS); canvas.drawRect(zl27, ColorS); canvas.drawRect(zl28, ColorS); canvas.drawRect(zl29, ColorS);
        canvas.drawRect(zl30, ColorS); canvas.drawRect(zl31, ColorS); canvas.drawRect(zl32, ColorS); canvas.drawRect(zl33, ColorS); canvas.drawRect(zl34, ColorS);
        canvas.drawRect(zl35, ColorS); canvas.drawRect(zl36, ColorS); canvas.drawRect(zl37, ColorS); canvas.drawRect(zl38, ColorS); canvas.drawRect(zl39, ColorS);
        canvas.drawRect(zl40, ColorS); canvas.drawRect(zl41, ColorS); canvas.drawRect(zl42, ColorS); canvas.drawRect(zl43, ColorS); canvas.drawRect(zl44, ColorS);
        canvas.drawRect(zl45, ColorS); canvas.drawRect(zl46, ColorS); canvas.drawRect(zl47, ColorS); canvas.drawRect(zl48, ColorS); canvas.drawRect(zl49, ColorS);
        canvas.drawRect(zr0, ColorS); canvas.drawRect(zr1, ColorS); canvas.drawRect(zr2, ColorS); canvas.drawRect(zr3, ColorS); canvas.drawRect(zr4, ColorS);
        canvas.drawRect(zr5, ColorS); canvas.drawRect(zr6, ColorS); canvas.drawRect(zr7, ColorS); canvas.drawRect(zr8, ColorS); canvas.drawRect(zr9, ColorS);
        canvas.drawRect(zr10, ColorS); canvas.drawRect(zr11, ColorS); canvas.drawRect(zr12, ColorS); canvas.drawRect(zr13, ColorS); canvas.drawRect(zr14, ColorS);
        canvas.drawRect(zr15, ColorS); canvas.drawRect(zr16, ColorS); canvas.drawRect(zr17, ColorS); canvas.drawRect(zr18, ColorS); canvas.drawRect(zr19, ColorS);
        canvas.drawRect(zr20, ColorS); canvas.drawRect(zr21, ColorS); canvas.drawRect(zr22, ColorS); canvas.drawRect(zr23, ColorS); canvas.drawRect(zr24, ColorS);
        canvas.drawRect(zr25, ColorS); canvas.drawRect(zr26, ColorS); canvas.drawRect(zr27, ColorS); canvas.drawRect(zr28, ColorS); canvas.drawRect(zr29, ColorS);
        canvas.drawRect(zr30, ColorS); canvas.drawRect(zr31, ColorS); canvas.drawRect(zr32, ColorS); canvas.drawRect(zr33, ColorS); canvas.drawRect(zr34, ColorS);
        canvas.drawRect(zr35, ColorS); canvas.drawRect(zr36, ColorS); canvas.drawRect(zr37, ColorS); canvas.drawRect(zr38, ColorS); canvas.drawRect(zr39, ColorS);
        canvas.drawRect(zr40, ColorS); canvas.drawRect(zr41, ColorS); canvas.drawRect(zr42, ColorS); canvas.drawRect(zr43, ColorS); canvas.drawRect(zr44, ColorS);
        canvas.drawRect(zr45, ColorS); canvas.drawRect(zr46, ColorS); canvas.drawRect(zr47, ColorS); canvas.drawRect(zr48, ColorS); canvas.drawRect(zr49, ColorS);
        br.draw(canvas);
        // restore undoes the rotation; without the save and restore pair the canvas would stay
        // rotated for whatever the caller draws next.
        canvas.save();
        // A 90-degree turn about the origin maps a text point (u, v) to screen (−v, u), so the
        // text runs down the screen. In the example, u of insidebag.top+2·dx starts each line at
        // screen y 320, and v of −insidebag.right plus 2, 4 and 6 dx places the three lines at
        // screen x 800, 600 and 400.
        canvas.rotate(90f, 0f, 0f);
        // The paint and font are set up anew on each call, and the text size equals dx.
        Paint tmp = new Paint();
        tmp.setTypeface(ResourcesCompat.getFont(context,R.font.rokkitt_medium));
        tmp.setTextSize(dx);
        tmp.setColor(Color.argb(255, 214, 214, 214));
        // String.format without a locale uses the default one, so the decimal separator can differ
        // by device; 37.5 shows as 37.50.
        canvas.drawText("explored: " + String.format("%.2f", percentcomplete) + "%", insidebag.top+dx*2, -insidebag.right+2*dx, tmp);
        // landsfound is the distinct-value count, printed with no decimals against the seven slots
        // calcnum tracks.
        canvas.drawText("lands found: " + String.format("%.0f", landsfound) + "/7", insidebag.top+dx*2, -insidebag.right+4*dx, tmp);
        // The win text needs exactly 100, which calcnum returns only when every checked cell is
        // nonzero.
        canvas.drawText("escaped: " + (percentcomplete==100?"YES! You win!":"no"), insidebag.top+dx*2, -insidebag.right+6*dx, tmp);
        canvas.restore();
    }
    /**
     * update writes the two stats, the load listener and update write the flags, and draw reads
     * the stats. All four are public, so other code can also read or set them.
     */
    public double percentcomplete, landsfound; public boolean soundloaded, soundplayed;
    /**
     * Returns the percentage of nonzero cells, then the number of distinct nonzero values. Only
     * the square of currentmap.length rows by currentmap.length columns is read, so each row needs
     * at least that many entries or an index exception is thrown. Cell values must be 0 or 1..7,
     * because any other nonzero value indexes outside lands.
     */
    public double[] calcnum() {
        double[] lands = {0,0,0,0,0,0,0};
        double maxland = 0; float perc = 0;
        // Example on a 4×4 grid whose six nonzero cells hold 1, 1, 1, 3, 3, 3: perc reaches 6 and
        // lands gets flags at indexes 0 and 2.
        for (int y = 0; y < currentmap.length; y++) {
            for (int x = 0; x < currentmap.length; x++) {
                if (currentmap[y][x] != 0) {
                    perc += 1f;
                    // lands holds presence flags, not counts, so a repeated value is counted once.
                    lands[currentmap[y][x]-1] = 1;
                }
            }
        }
        // Summing the flags gives the distinct count, 2 in the example.
        for (int l = 0; l < lands.length; l++) {
            maxland += lands[l];
        }
        // 6/16·100 gives 37.5 in the example. perc is a float, so it counts exactly up to 2^24
        // cells, and a full grid gives exactly 100. An empty grid divides 0 by 0 and yields NaN,
        // which never equals 100.
        return new double[]{(perc/(currentmap.length*currentmap.length))*100, maxland};
    }
    /**
     * br advances first, then the stats are refreshed. The applause plays once per instance on
     * reaching 100%, from the first update after its sample has loaded, with full volume both
     * sides, priority 1, no loop and normal rate. soundplayed
     * is set only here, so falling below 100 and returning does not replay the sound.
     */
    public void update() {
        br.update();
        double[] sp = calcnum();
        // Both values are overwritten on every call, so a value set on these public fields
        // elsewhere lasts only until the next update.
        percentcomplete = sp[0]; landsfound = sp[1];
        if (percentcomplete == 100 && !soundplayed && soundloaded) {
            soundPool.play(boxsound, 1, 1, 1, 0, 1.0f);
            soundplayed = true;
        }
    }
}
