/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service is not rebuilt.
 * It holds just the members this app calls, and no ad service answers it.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

/**
 * A load request makes it ready at once; showing it closes it at once, as if the user dismissed it.
 */
public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;
    private FullScreenContentCallback fullScreenContentCallback;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        loaded = false;
        if (fullScreenContentCallback != null)
            fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
