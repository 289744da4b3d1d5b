// Stand-in for com.amazonaws.services.polly.model.DescribeVoicesResult (aws-android-sdk-polly), not served on this
// registry: never produced here (describeVoices throws).
package com.amazonaws.services.polly.model;

import java.util.List;

public class DescribeVoicesResult {
    private List<Voice> voices;

    public List<Voice> getVoices() {
        return voices;
    }
}
