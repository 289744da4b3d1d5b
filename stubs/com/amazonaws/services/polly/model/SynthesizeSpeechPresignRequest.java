// Stand-in for com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest (aws-android-sdk-polly), not served
// on this registry.
package com.amazonaws.services.polly.model;

/**
 * Unlike the SDK class, the builder values have no getters.
 */
public class SynthesizeSpeechPresignRequest {
    private String text;
    private String voiceId;
    private OutputFormat outputFormat;

    public SynthesizeSpeechPresignRequest withText(String text) {
        this.text = text;
        return this;
    }

    public SynthesizeSpeechPresignRequest withVoiceId(String voiceId) {
        this.voiceId = voiceId;
        return this;
    }

    public SynthesizeSpeechPresignRequest withOutputFormat(OutputFormat outputFormat) {
        this.outputFormat = outputFormat;
        return this;
    }
}
