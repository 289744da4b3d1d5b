// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit language-id), not served on this registry.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    /** The BCP-47 code of the text's language, "und" when unknown. */
    Task<String> identifyLanguage(String text);

    /** Releases the client's model; this stand-in holds none. */
    default void close() {
    }
}
