// Stand-in for com.amazonaws.services.polly.AmazonPollyPresigningClient (aws-android-sdk-polly), not served on this
// registry: every call throws, since Amazon Polly cannot be reached from this host.
package com.amazonaws.services.polly;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.polly.model.DescribeVoicesRequest;
import com.amazonaws.services.polly.model.DescribeVoicesResult;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;

import java.net.URL;

public class AmazonPollyPresigningClient {
    public AmazonPollyPresigningClient(AWSCredentialsProvider credentialsProvider) {
    }

    public DescribeVoicesResult describeVoices(DescribeVoicesRequest request) {
        throw new IllegalStateException("Amazon Polly is not reachable from this host.");
    }

    public URL getPresignedSynthesizeSpeechUrl(SynthesizeSpeechPresignRequest request) {
        throw new IllegalStateException("Amazon Polly is not reachable from this host.");
    }
}
