// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads), not served on this registry.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    /** The adaptive banner size for width dp; with no ad SDK here it carries no dimensions. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
