// Stand-in for Google's ads SDK, which is not served here: loading always succeeds, and show()
// has no ad to show, so the ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Succeeds at once and calls onAdLoaded synchronously, while the SDK loads over the network
     * and calls back later.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed at once without showing anything, while the SDK shows a fullscreen ad and
     * calls back only when it is closed.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
