package com.valnolix.flatearth;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * A thread designed to initiate drawing to the {@link com.valnolix.flatearth.TitlePanel}.
 * Closely ties the {@link com.valnolix.flatearth.TitlePanel}'s {@link android.graphics.Canvas} to the system's
 * internal clock.
 */
public class TitleThread extends Thread {

    /** The {@link Log} TAG for this class. */
    private static final String TAG = TitleThread.class.getSimpleName();
    /** The maximum frames per second to run at. */
    private static final int MAX_FPS = 50;
    /** The maximum number of frames allowed to be skipped. */
    private static final int MAX_FRAME_SKIPS = 5;
    /** The minimum delay period between frames. */
    private static final int FRAME_PERIOD = 1000/MAX_FPS;

    private SurfaceHolder surfaceHolder;
    private TitlePanel titlePanel;
    /**
     * Static, so it is shared by every TitleThread. setRunning on any instance, or a direct write
     * from the activity, stops all of them.
     */
    static volatile boolean running;

    /**
     * Sets whether the loop is running - i.e. drawing occurs.
     * @param running The new running status. Should be <i>false</i> when the app is paused.
     */
    public void setRunning(boolean running) {
        Log.d(TAG, "THREAD SET RUNNING...");
        TitleThread.running = running;
    }

    /**
     * Creates a simple new TitleThread. Takes on a reference to the {@link com.valnolix.flatearth.TitlePanel}
     * calling it, so as to manipulate it directly.
     *
     * @param surfaceHolder The holder that needs to be locked to prevent it being modified.
     * @param titlePanel The panel that is to have its canvas manipulated.
     */
    public TitleThread(SurfaceHolder surfaceHolder, TitlePanel titlePanel) {
        super();
        this.surfaceHolder = surfaceHolder;
        this.titlePanel = titlePanel;
    }

    @Override
    public void run() {
        Canvas canvas;
        Log.d(TAG, "Starting game loop");
        long beginTime;     // the time when the cycle begun
        long timeDiff;      // the time it took for the cycle to execute
        int sleepTime;      // ms to sleep (<0 if we're behind)
        int framesSkipped;
        // The flag is rechecked once per frame. Clearing it lets the current frame finish first.
        while(running) {
            canvas = null;
            try {
                // The canvas stays locked for the whole frame, sleep included. The finally block
                // releases it even if update throws, and a null lock is never posted.
                canvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    beginTime = System.currentTimeMillis();
                    framesSkipped = 0;
                    titlePanel.update();
                    // The panel is redrawn on the UI thread. The locked canvas is never drawn on
                    // here.
                    titlePanel.postInvalidate();
                    // calculate how long did the cycle take
                    timeDiff = System.currentTimeMillis() - beginTime;
                    // calculate sleep time
                    sleepTime = (int)(FRAME_PERIOD - timeDiff);

                    // FRAME_PERIOD is 1000/50 = 20 ms. An 8 ms update sleeps 12 ms. A 47 ms update
                    // gives -27, and the loop below runs two extra updates (-27, then -7, then
                    // 13).
                    if(sleepTime > 0) {
                        try {
                            // An interrupt only cuts the sleep short. The loop goes on.
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {}
                    }

                    // catch up on updates without drawing when behind
                    while(sleepTime < 0 && framesSkipped < MAX_FRAME_SKIPS) {
                        // Extra updates have no redraw between them, and there are at most
                        // MAX_FRAME_SKIPS (5) per frame.
                        titlePanel.update();
                        sleepTime += FRAME_PERIOD;
                        framesSkipped++;
                    }
                }
            } finally {
                if (canvas != null) {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

}
