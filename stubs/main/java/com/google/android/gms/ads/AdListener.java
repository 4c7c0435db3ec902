/*
 * Stand-in for the ad SDK (no registry here serves it, and ad services are not rebuilt):
 * the members the app calls, serving no ad.
 */
package com.google.android.gms.ads;

/** Never called, since no ad loads. */
public abstract class AdListener {
    /**
     * The only callback here; the SDK's class has more.
     */
    public void onAdLoaded() {
    }
}
