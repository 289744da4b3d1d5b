// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads), not served on this registry: there is no ad
// SDK here, so initialization completes at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = Collections::emptyMap;
        listener.onInitializationComplete(status);
    }
}
