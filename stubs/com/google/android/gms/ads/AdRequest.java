// Stand-in for the ads SDK's AdRequest, which is not served here; ad services are not rebuilt.
// A request carries nothing: the stand-in serves no real ads.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
