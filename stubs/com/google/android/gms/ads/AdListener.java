// Stand-in for the ads SDK's AdListener, which is not served here; ad services are not rebuilt.
// Only what the game calls: InterstitialAd tells it when a shown ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
