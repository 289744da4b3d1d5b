/*
 * Receives a finished Amplify translation, posts a TranslateTextUiUpdate to the activity's UI
 * thread, and logs the translated text.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.util.Log
import com.amplifyframework.core.Consumer
import com.amplifyframework.predictions.result.TranslateTextResult

class TranslateTextListener(val activity: LanguageTranslationActivity) :
        Consumer<TranslateTextResult> {

    override fun accept(result: TranslateTextResult) {
        activity.runOnUiThread(TranslateTextUiUpdate(this, result))
        Log.i("MyAmplifyApp", result.translatedText)
    }

}
