package com.valnolix.flatearth;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the game the way a player does: TitleScreenActivity under Robolectric, with its panel.
 * Frames are driven by calling the panel's update() here, as TitleThread does, and touches go
 * through the panel's own touch handling. Drawing uses Robolectric's native graphics, so what the
 * panel shows can be read back as pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PanelTestBase {

    /** Colours the first commit's classes draw with. */
    static final int SKY = Color.rgb(102, 204, 255);
    static final int SPLASH_RED = Color.rgb(248, 32, 53);
    static final int CRATE = Color.rgb(148, 82, 0);
    static final int KEY = Color.rgb(145, 145, 145);
    static final int ROAD_GREEN_LAND = Color.rgb(255, 204, 102);
    static final int ROADBLOCK = Color.rgb(0, 0, 0);
    /** The player's directions: screen +x is the player's up, screen +y the player's right. */
    static final int UP = 1, DOWN = 2, LEFT = 3, RIGHT = 4;

    ActivityController<TitleScreenActivity> controller;
    TitleScreenActivity activity;
    TitlePanel panel;
    float w, h, dx;

    @Before
    public void launch() {
        // Statics outlive an activity; a new start of the app has them at their first values.
        TitleScreenActivity.surfaceExists = false;
        TitleScreenActivity.length = 0;
        TitleThread.running = false;
        TitlePanel.morebutton = false;
        // Robolectric's media player plays only sources it has been told about.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.valnolix.flatearth/" + R.raw.startofgame),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildActivity(TitleScreenActivity.class).setup();
        activity = controller.get();
        panel = activity.myPanel;
        w = panel.getWidth();
        h = panel.getHeight();
        dx = w / 10.8f;
    }

    @After
    public void stopThread() {
        TitleThread.running = false;
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            panel.update();
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        panel.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the title screen's Play button once the splash is over. */
    void play() {
        frames(120);
        tap(w / 2 + dx, h / 2 + 1.5f * dx);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A swipe from the middle of the tile in the player's direction way (1 up, 2 down, 3 left,
     * 4 right), then the frames of the slide.
     */
    void swipe(int way) {
        float ex = way == 1 ? 3 * dx : way == 2 ? -3 * dx : 0;
        float ey = way == 4 ? 3 * dx : way == 3 ? -3 * dx : 0;
        touch(MotionEvent.ACTION_DOWN, w / 2, h / 2);
        touch(MotionEvent.ACTION_UP, w / 2 + ex, h / 2 + ey);
        frames(7);
    }

    void walk(int... ways) {
        for (int way : ways) {
            swipe(way);
        }
    }

    Bitmap screen() {
        Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(bitmap));
        return bitmap;
    }

    int pixel(float x, float y) {
        return screen().getPixel((int) x, (int) y) | 0xff000000;
    }

    /** The tile on screen alone, without the crates that may lie over it. */
    int tilePixel(float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        TitlePanel.land1.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y) | 0xff000000;
    }

    /** Where the screen shows color, or null. */
    static int[] find(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if ((bitmap.getPixel(x, y) | 0xff000000) == color) {
                    return new int[]{x, y};
                }
            }
        }
        return null;
    }

    /**
     * Breaks the tile's crates one by one, as a player taps what is shown, until a key shows; then
     * taps the key.
     */
    void takeKey() {
        for (int i = 0; i < 10; i++) {
            Bitmap bitmap = screen();
            int[] at = find(bitmap, KEY);
            if (at == null) {
                at = find(bitmap, CRATE);
            }
            if (at == null) {
                return;
            }
            tap(at[0], at[1]);
            frames(8);
            if (panel.boxes.collectedkey == 1) {
                return;
            }
        }
    }
}
