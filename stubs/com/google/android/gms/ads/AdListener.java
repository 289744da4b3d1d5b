// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads), not served on this registry; the stand-in
// ads never call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
