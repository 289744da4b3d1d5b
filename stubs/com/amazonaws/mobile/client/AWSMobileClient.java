// Stand-in for com.amazonaws.mobile.client.AWSMobileClient (aws-android-sdk-mobile-client), not served on this
// registry: initialization always fails, since Amazon Cognito cannot be reached from this host.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;

public final class AWSMobileClient implements AWSCredentialsProvider {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onError(new Exception("AWSMobileClient: Amazon Cognito is not reachable from this host."));
    }
}
