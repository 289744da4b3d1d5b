// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads), not served on
// this registry.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** Status of each mediation adapter by class name. */
    Map<String, Object> getAdapterStatusMap();
}
