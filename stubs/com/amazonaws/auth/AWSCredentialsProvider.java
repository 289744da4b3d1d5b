// Stand-in for com.amazonaws.auth.AWSCredentialsProvider (aws-android-sdk-core), not served on this registry: the
// app only casts to it.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
