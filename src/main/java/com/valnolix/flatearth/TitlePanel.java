package com.valnolix.flatearth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's one view: the splash, the animated title screen and the game (the world of land
 * tiles, its crates, the bag and the map). TitleThread calls update() and postInvalidate() on
 * every frame; everything is drawn in onDraw, and touches come in through onTouchEvent. The
 * canvas stays portrait, and the player holds the phone on its side: screen +x is the player's
 * up, screen +y the player's right.
 */
public class TitlePanel extends SurfaceView implements SurfaceHolder.Callback {

    /** The {@link Log} TAG for this class. */
    private static final String TAG = TitlePanel.class.getSimpleName();

    /** The pool the game's sounds play in, so the activity can pause and resume them. */
    public static SoundPool soundPool;
    /** Set once a tap on More has opened the More pages; the activity clears it. */
    public static boolean morebutton = false;
    /** Set by the activity once the title music plays. */
    public static boolean soundplayed = false;
    /** The tile on screen. AllBoxes reads it. */
    public static Earth land1;

    /**
     * The roads of each Earth dir value as bits: 1 up, 2 down, 4 left, 8 right (Earth.draw's u, d,
     * l and r groups).
     */
    private static final int[] ROADS = {0, 1, 8, 2, 4, 9, 10, 6, 5, 11, 14, 7, 13, 15, 3, 12};
    /**
     * Indexed by the player's direction, which is also the roadblock that lies across its road:
     * 1 up, 2 down, 3 left, 4 right. A step changes the row (rows run from the player's top down,
     * as MyMap draws them) or the column (from the player's left), and slides in partner ANIM.
     */
    private static final int[] DROW = {0, -1, 1, 0, 0};
    private static final int[] DCOL = {0, 0, 0, -1, 1};
    private static final int[] ANIM = {0, 2, 1, 4, 3};

    /** The world, by row and column: land type 1..7, roads, roadblock, crates and keys. */
    private int[][] lands = {
            {1, 1, 3, 3},
            {1, 2, 2, 3},
            {4, 4, 5, 5},
            {7, 6, 6, 5}};
    private int[][] dirs = {
            {6, 15, 15, 7},
            {9, 15, 15, 8},
            {5, 15, 15, 7},
            {2, 15, 15, 8}};
    private int[][] blocks = {
            {0, 0, 0, 0},
            {2, 0, 0, 0},
            {0, 0, 0, 0},
            {0, 3, 0, 0}};
    private int[][] crates = {
            {1, 2, 2, 1},
            {0, 1, 3, 2},
            {2, 1, 2, 0},
            {1, 3, 1, 2}};
    private int[][] keys = {
            {0, 0, 1, 0},
            {0, 0, 0, 0},
            {0, 0, 1, 0},
            {0, 0, 0, 0}};
    /** 0 where the player has not been yet, else the land type found there. */
    int[][] explored = new int[4][4];
    int row = 0, col = 0;

    private float width, height, dx;
    private float downx, downy;
    boolean playing, moving, showbag, showmap;

    private TitleThread thread;
    private ValnoLix valnolix;
    private TitleCloud cloud, cloud2;
    private TitleAllTrees trees;
    private TitlePixels pixels;
    private TitlePlay play;
    private TitleMore more;
    Earth[] partners;
    AllBoxes boxes;
    Bag bag;
    MyMap map;
    RectF bagbutton, mapbutton;
    private Paint colorSky, colorBag, colorMap, colorText;

    public TitlePanel(Context context) {
        super(context);
        getHolder().addCallback(this);
        // The panel draws in onDraw, which a SurfaceView skips unless told otherwise.
        setWillNotDraw(false);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // The size unit: 100 on a 1080 wide screen.
        dx = width / 10.8f;

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.kevvapps);
        valnolix = new ValnoLix(context, width, dx, height, 0, height, 0, width, logo);

        cloud = new TitleCloud(width - 2f * dx, 0.6f * height, 1f, 0.9f * height, dx, null);
        cloud2 = new TitleCloud(width - 3.2f * dx, 0.35f * height, 0.8f, 0.9f * height, dx, cloud);
        trees = new TitleAllTrees(0, -2f * dx, dx);
        pixels = new TitlePixels(height, height - 3.5f * dx, height - 2.75f * dx, height - 2f * dx,
                height - 1.25f * dx, dx);
        play = new TitlePlay(width / 2 + dx, height / 2 + 1.5f * dx, dx);
        more = new TitleMore(width / 2 - 2.5f * dx, height / 2 + 1.5f * dx, dx);

        // Partner n is the tile that slides in for setanim(n), from 5.65 dx beyond that edge.
        float off = 5.65f * dx;
        partners = new Earth[]{
                new Earth(1, -off, height / 2, height, width, 1, 0, dx, null, null, null, null),
                new Earth(1, width + off, height / 2, height, width, 1, 0, dx, null, null, null, null),
                new Earth(1, width / 2, height + off, height, width, 1, 0, dx, null, null, null, null),
                new Earth(1, width / 2, -off, height, width, 1, 0, dx, null, null, null, null)};
        land1 = new Earth(lands[row][col], width / 2, height / 2, height, width, dirs[row][col],
                blocks[row][col], dx, partners[0], partners[1], partners[2], partners[3]);

        new AllBoxes();
        soundPool = AllBoxes.soundPool;
        boxes = new AllBoxes(context, land1.boundingbox.left, land1.boundingbox.right,
                land1.boundingbox.top, land1.boundingbox.bottom, dx, 0, 0);
        new Bag(context, explored);
        bag = new Bag(context, width, height, dx, explored);
        // The map's grid is square, as wide as the screen allows, below its return button.
        float side = width - dx;
        map = new MyMap(0.5f * dx, width - 0.5f * dx, 2.5f * dx, 2.5f * dx + side, width, height,
                dx, row, col, explored);

        // The bag and map buttons sit beside the tile, on the player's right of it.
        float top = height / 2 + 4.6f * dx;
        bagbutton = new RectF(width / 2 + 0.5f * dx, top, width / 2 + 2f * dx, top + 2.6f * dx);
        mapbutton = new RectF(width / 2 - 2f * dx, top, width / 2 - 0.5f * dx, top + 2.6f * dx);
        colorSky = new Paint();
        colorSky.setARGB(255, 102, 204, 255);
        colorBag = new Paint();
        colorBag.setARGB(255, 0, 102, 174);
        colorMap = new Paint();
        colorMap.setARGB(255, 0, 128, 64);
        colorText = new Paint();
        colorText.setARGB(255, 255, 255, 255);
        colorText.setTextSize(0.8f * dx);
        colorText.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        TitleScreenActivity.surfaceExists = true;
        // The activity calls this again on every layout pass after a resume. A thread stopped by
        // a pause finishes its frame before the new one starts.
        if (!TitleThread.running) {
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {}
            }
            thread = new TitleThread(holder, this);
            thread.setRunning(true);
            thread.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "Surface destroyed, stopping the thread");
        thread.setRunning(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downx = event.getX();
            downy = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            synchronized (getHolder()) {
                touched(event.getX(), event.getY());
            }
        }
        return true;
    }

    /**
     * Handles a finished touch, from (downx, downy) to (x, y): a tap on a button, a swipe that
     * moves the player, or a tap on the crates.
     */
    private void touched(float x, float y) {
        float ex = x - downx, ey = y - downy;
        boolean swipe = Math.abs(ex) > 1.5f * dx || Math.abs(ey) > 1.5f * dx;
        if (!playing) {
            if (valnolix.getShowLogo()) {
                return;
            }
            if (play.getBoundingbox().contains(x, y)) {
                playing = true;
                arrive();
                TitleScreenActivity.runAd();
            } else if (more.getBoundingbox().contains(x, y) && !morebutton) {
                morebutton = true;
                getContext().startActivity(new Intent(getContext(), ViewPagerFragmentActivity.class));
            }
        } else if (showbag) {
            showbag = !bag.br.getBoundingbox().contains(x, y);
        } else if (showmap) {
            showmap = !map.br.getBoundingbox().contains(x, y);
        } else if (swipe) {
            // Screen +x is the player's up and screen +y the player's right.
            if (Math.abs(ex) > Math.abs(ey)) {
                move(ex > 0 ? 1 : 2);
            } else {
                move(ey > 0 ? 4 : 3);
            }
        } else if (bagbutton.contains(x, y)) {
            showbag = true;
        } else if (mapbutton.contains(x, y)) {
            showmap = true;
        } else {
            boxes.setTappedflag(x, y);
        }
    }

    /**
     * Starts the slide to the neighbour in direction way (1 up, 2 down, 3 left, 4 right) if the
     * tile has a road that way. A roadblock across it takes the collected key, or stops the move.
     */
    private void move(int way) {
        if (moving || (ROADS[dirs[row][col]] & (1 << (way - 1))) == 0) {
            return;
        }
        if (blocks[row][col] == way) {
            if (boxes.collectedkey == 0) {
                return;
            }
            boxes.collectedkey = 0;
            blocks[row][col] = 0;
            land1.setdir(dirs[row][col], lands[row][col], 0);
        }
        row += DROW[way];
        col += DCOL[way];
        partners[ANIM[way] - 1].setdir(dirs[row][col], lands[row][col], blocks[row][col]);
        land1.setanim(ANIM[way]);
        moving = true;
    }

    /** The player is on the current cell: the map records it, and its crates are set out. */
    private void arrive() {
        explored[row][col] = lands[row][col];
        boxes.setResetBoxflag(row, col, crates, keys);
        map.setMapDraw(row, col, explored);
    }

    public void update() {
        if (valnolix.getShowLogo()) {
            valnolix.update();
        }
        if (!playing) {
            cloud.update();
            cloud2.update();
            trees.update();
            pixels.update();
            play.update();
            more.update();
            return;
        }
        land1.update();
        if (moving && !land1.isanim()) {
            // The slide is over: the neighbour becomes the tile on screen.
            moving = false;
            land1.setdir(dirs[row][col], lands[row][col], blocks[row][col]);
            land1.reset();
            arrive();
        }
        int key = boxes.collectedkey;
        boxes.update();
        if (boxes.collectedkey > key) {
            // A key found once is not offered again here.
            keys[row][col] = 0;
        }
        bag.update();
        if (showmap) {
            map.update();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (getHolder()) {
            if (!playing) {
                canvas.drawPaint(colorSky);
                cloud2.draw(canvas);
                cloud.draw(canvas);
                trees.draw(canvas);
                pixels.draw(canvas);
                play.draw(canvas);
                more.draw(canvas);
            } else if (showbag) {
                bag.draw(canvas);
            } else if (showmap) {
                map.draw(canvas);
            } else {
                // land1 paints the background first; the partners slide in over it.
                land1.draw(canvas);
                for (Earth partner : partners) {
                    partner.draw(canvas);
                }
                boxes.draw(canvas);
                drawButton(canvas, bagbutton, colorBag, "bag");
                drawButton(canvas, mapbutton, colorMap, "map");
            }
            if (valnolix.getShowLogo()) {
                valnolix.draw(canvas);
            }
        }
    }

    /**
     * A solid button with its word, turned like Bag's text so that it reads the right way for the
     * player.
     */
    private void drawButton(Canvas canvas, RectF button, Paint color, String word) {
        canvas.drawRect(button, color);
        canvas.save();
        canvas.rotate(90f, button.centerX(), button.centerY());
        canvas.drawText(word, button.centerX(), button.centerY() + 0.3f * dx, colorText);
        canvas.restore();
    }
}
