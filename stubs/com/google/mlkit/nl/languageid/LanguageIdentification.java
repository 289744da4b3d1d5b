// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentification (ML Kit language-id), not served on this
// registry: the model cannot run here, so every identification fails.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Tasks;

public final class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return text -> Tasks.forException(
                new IllegalStateException("ML Kit language identification is not available on this host."));
    }
}
