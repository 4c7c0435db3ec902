/*
 * Stand-in for the ad SDK (no registry here serves it, and ad services are not rebuilt):
 * the members the app calls, serving no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** No ad is served, so the listener is never told of one. */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Shows nothing, while the SDK's show displays a loaded ad.
     */
    public void show() {
    }
}
