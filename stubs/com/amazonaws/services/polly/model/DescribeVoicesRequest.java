// Stand-in for com.amazonaws.services.polly.model.DescribeVoicesRequest (aws-android-sdk-polly), not served on this
// registry.
package com.amazonaws.services.polly.model;

public class DescribeVoicesRequest {
}
