package com.valnolix.flatearth;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Houses a {@link com.valnolix.flatearth.TitlePanel}, which renders the main title screen.
 */
public class TitleScreenActivity extends Activity {

    /** The {@link Log} TAG for this class. */
    private static final String TAG = TitleScreenActivity.class.getSimpleName();
    /** The panel housed by the activity. */
    public TitlePanel myPanel;
    /**
     * Static so the static runAd can reach it. Each onCreate replaces it with a new ad for the
     * newest activity.
     */
    static InterstitialAd interstitial;
    public static boolean surfaceExists = false;
    public ViewTreeObserver vto;
    final Activity activity = this;
    public static MediaPlayer titlescreensound;
    /**
     * Music position in milliseconds. It is saved in onPause and passed to seekTo in onResume; it
     * starts at 0, so the first resume plays from the start.
     */
    public static int length;
    /**
     * Set in onCreate. runAd goes through it, so runAd must not be called before the first
     * onCreate.
     */
    static TitleScreenActivity instance;

    /**
     * Called when the activity is created. Creates a new {@link com.valnolix.flatearth.TitlePanel} and sets it to be rendered.
     *
     * @param savedInstanceState The saved instance state to load from. Will be {@code null} if it was not previously saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // While this activity is in front, the hardware volume keys control the music stream
        // instead of the ringer.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Setting the activity to be full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes come before setContentView, because requesting a window feature
        // after content is added throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Setting the viewable layout to be the panel
        setContentView(myPanel = new TitlePanel(this));

        Log.d(TAG, "View added");

        //Set the instance
        instance = this;

        //Setting up the advertisements
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // An interstitial shows only once, so closing it starts loading the next one for the next
        // runAd call.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
        requestNewInterstitial();

        //This is where the music is declared
        titlescreensound = MediaPlayer.create(this, R.raw.startofgame);
        // Plays at 5% of full volume on both channels. onResume sets the same value again before
        // starting.
        titlescreensound.setVolume(0.05F, 0.05F);

    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "Destroying...");
        // The next onCreate makes a new player, so this one's native resources are freed here.
        titlescreensound.release();
        super.onDestroy();
    }

    /**
     * Called when the activity is paused. Pauses all sounds, stops the thread and sets <i>moreButton</i> to be false.
     */
    @Override
    protected void onPause() {
        Log.d(TAG, "Pausing...");
        //Pausing all sounds
        TitlePanel.soundPool.autoPause();
        titlescreensound.pause();
        // The position is read after pausing so that onResume carries on from the same point.
        length = titlescreensound.getCurrentPosition();

        TitlePanel.morebutton = false;
        // Clearing the shared flag ends TitleThread's loop after its current frame. Nothing here
        // waits for the thread to finish.
        TitleThread.running = false;
        super.onPause();
    }

    /**
     * Called when the activity is resumed. Ensures fullscreen, and restarts the {@link com.valnolix.flatearth.TitleThread}.
     */
    @Override
    protected void onResume() {
        Log.d(TAG, "Resuming...");


        TitlePanel.soundPool.autoResume();
        // Playback starts here and not in onCreate, because onResume always follows onCreate.
        titlescreensound.seekTo(length);
        titlescreensound.setLooping(true);
        titlescreensound.setVolume(0.05F, 0.05F);
        titlescreensound.start();
        TitlePanel.soundplayed = true;

        //Switching to full screen
        hideToolBr();

        // Runs only when the surface already exists. The panel's drawing is restarted by calling
        // surfaceCreated on the next layout pass. The listener then removes itself, so later passes,
        // and later resumes, do not pile up calls.
        if(surfaceExists) {
            Log.d(TAG, "RERUNTHREADFROMSLEEP");
            vto = this.myPanel.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    myPanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    myPanel.surfaceCreated(myPanel.getHolder());

                }
            });

        }


        super.onResume();
    }

    /**
     * Called when the activity is stopped. Stops the {@link com.valnolix.flatearth.TitleThread}, so stopping anything
     * else from occurring in the background. Also ensures <i>moreButton</i> is false when the app is resumed.
     */
    @Override
    protected void onStop() {
        Log.d(TAG, "Stopping...");

        // Repeats onPause's clearing, so the menu flag and the loop are off when the activity
        // comes back.
        TitlePanel.morebutton = false;
        TitleThread.running = false;
        super.onStop();
    }

    /**
     * Requests a new interstitial advertisement.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the processed interstitial advertisement
     */
    static void runAd() {
        // runAd may be called from any thread, but the ad must be shown on the UI thread.
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no ad has finished loading, nothing is shown and there is no retry.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }});
    }

    /**
     * Switches to full screen
     */
    public void hideToolBr() {
        // OR sets each flag and keeps those already set, so every resume ends in full screen.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        boolean isImmersiveModeEnabled =
                ((uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == uiOptions);
        // Each flag is applied only from the SDK level tested.
        if (Build.VERSION.SDK_INT >= 14) {
            newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= 18) {
            newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }


        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

    }
}
