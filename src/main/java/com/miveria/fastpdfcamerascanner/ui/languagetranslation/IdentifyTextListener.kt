/*
 * Receives the identification result from Amplify, logs progress markers, and posts an
 * IdentifyTextUiUpdate to the activity's UI thread.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.util.Log
import com.amplifyframework.core.Consumer
import com.amplifyframework.predictions.result.IdentifyDocumentTextResult
import com.amplifyframework.predictions.result.IdentifyResult

class IdentifyTextListener(val activity: LanguageTranslationActivity) : Consumer<IdentifyResult> {

    override fun accept(result: IdentifyResult) {
        Log.d("crash image", "2")
        // The result is cast to a document-text result so that its fullText can be read.
        val identifyResult = result as IdentifyDocumentTextResult

        Log.d("Converted language text", "Converted language text -------------------"+identifyResult)
        Log.d("crash image", "3")
        // This is posted to the UI thread because IdentifyTextUiUpdate writes activity state and
        // views.
        activity.runOnUiThread(IdentifyTextUiUpdate(this, identifyResult))
        Log.i("MyAmplifyApp", identifyResult.fullText)
    }

}
