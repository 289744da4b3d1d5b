/*
 * Logs a failed text identification and then hands the user-facing error to IdentifyErrorToast on
 * the activity's UI thread.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.util.Log
import com.amplifyframework.core.Consumer
import com.amplifyframework.predictions.PredictionsException

class IdentifyErrorListener(val activity: LanguageTranslationActivity) : Consumer<PredictionsException> {

    override fun accept(error: PredictionsException) {
        Log.e("MyAmplifyApp", "Identify failed", error)
        // The toast and loader touch views, which must happen on the UI thread.
        activity.runOnUiThread(IdentifyErrorToast(this))
    }

}
