// Stand-in for com.amazonaws.services.polly.model.Voice (aws-android-sdk-polly), not served on this registry: never
// produced here (describeVoices throws).
package com.amazonaws.services.polly.model;

public class Voice {
    private String id;
    private String languageCode;
    private String languageName;

    public String getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }
}
