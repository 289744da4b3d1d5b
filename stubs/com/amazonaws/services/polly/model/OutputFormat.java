// Stand-in for com.amazonaws.services.polly.model.OutputFormat (aws-android-sdk-polly), not served on this registry.
package com.amazonaws.services.polly.model;

public enum OutputFormat {
    Mp3
}
