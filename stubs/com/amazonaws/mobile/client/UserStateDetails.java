// Stand-in for com.amazonaws.mobile.client.UserStateDetails (aws-android-sdk-mobile-client), not served on this
// registry: never produced here, since initialization cannot succeed.
package com.amazonaws.mobile.client;

public final class UserStateDetails {
    private UserStateDetails() {
    }
}
