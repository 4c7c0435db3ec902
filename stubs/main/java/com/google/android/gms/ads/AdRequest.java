/*
 * Stand-in for the ad SDK (no registry here serves it, and ad services are not rebuilt):
 * the members the app calls, serving no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /**
     * Takes no options, unlike the SDK's builder.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
