/*
 * Launches the game and checks the splash, its music and ad, and the title scene's animation. It
 * also checks how pausing, resuming and destroying the activity treat the music, the drawing
 * thread and the full-screen flags.
 */
package com.valnolix.flatearth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Jobs 1, 2 and 10: the launch, the title screen, and pause and resume. */
public class TitleScreenTest extends PanelTestBase {

    /**
     * These are the immersive full-screen flags, compared later through a mask so other bits may
     * differ.
     */
    private static final int FULL_SCREEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Test
    public void launchShowsTheSplashWithMusicAndAnAd() {
        // The panel fills the whole window.
        assertEquals(activity.getWindow().getDecorView().getWidth(), panel.getWidth());
        assertEquals(activity.getWindow().getDecorView().getHeight(), panel.getHeight());

        ShadowMediaPlayer music = shadowOf(TitleScreenActivity.titlescreensound);
        assertTrue(TitleScreenActivity.titlescreensound.isPlaying());
        assertTrue(TitleScreenActivity.titlescreensound.isLooping());
        // Both channels play at 0.05 volume.
        assertEquals(0.05f, music.getLeftVolume(), 0f);
        assertEquals(0.05f, music.getRightVolume(), 0f);
        assertTrue(TitleScreenActivity.interstitial.isLoaded());

        // The red splash with the logo in its middle, still there after 119 updates.
        assertEquals(SPLASH_RED, pixel(5, 5));
        assertEquals(Color.rgb(20, 100, 30), pixel(w / 2, h / 2));
        // The splash lasts exactly 120 updates: after 119 the sky is not yet shown, and after one
        // more it is.
        frames(119);
        assertNotEquals(SKY, pixel(5, 5));
        frames(1);
        assertEquals(SKY, pixel(5, 5));
    }

    @Test
    public void titleSceneMovesOnEveryUpdate() {
        frames(120);
        Bitmap before = screen();
        // Play and More show, pulsing.
        assertEquals(Color.rgb(255, 150, 152), before.getPixel((int) (w / 2 + 2 * dx), (int) (h / 2 + 1.5f * dx)) | 0xff000000);
        assertEquals(Color.rgb(200, 219, 254), before.getPixel((int) (w / 2 - 2 * dx), (int) (h / 2 + 1.5f * dx)) | 0xff000000);
        for (int i = 0; i < 3; i++) {
            frames(1);
            Bitmap after = screen();
            assertFalse(after.sameAs(before));
            before = after;
        }
    }

    @Test
    public void pauseAndResumeKeepMusicThreadAndFullScreen() {
        // The system creates the panel's surface; Robolectric has none, so it is done here.
        panel.surfaceCreated(panel.getHolder());
        // TitleThread.running was cleared in launch, so surfaceCreated starts a new thread.
        assertTrue(TitleThread.running);
        // Three seconds of main-looper time advance the music by at least 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Set so that the pause can be seen clearing it.
        TitlePanel.morebutton = true;

        controller.pause();
        assertFalse(TitleScreenActivity.titlescreensound.isPlaying());
        assertFalse(TitleThread.running);
        assertFalse(TitlePanel.morebutton);
        int position = TitleScreenActivity.titlescreensound.getCurrentPosition();
        assertTrue(position >= 3000);

        // Stop, restart, start and resume take the activity back to running, as returning to the
        // app does.
        controller.stop().restart().start().resume();
        // The layout pass after the resume restarts the drawing.
        panel.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TitleThread.running);
        assertTrue(TitleScreenActivity.titlescreensound.isPlaying());
        // The music picks up where the pause left it.
        assertEquals(position, TitleScreenActivity.titlescreensound.getCurrentPosition());
        assertEquals(FULL_SCREEN,
                activity.getWindow().getDecorView().getSystemUiVisibility() & FULL_SCREEN);

        // A layout pass while paused leaves the drawing stopped.
        controller.pause();
        panel.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TitleThread.running);

        MediaPlayer music = TitleScreenActivity.titlescreensound;
        // Destroying the activity releases the player, leaving it in MediaPlayer's END state.
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }
}
