/*
 * Runs on the UI thread once translation ends. It shows the translated text, shows the source
 * language name with its first letter capitalized, and hides the loader.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.widget.TextView
import com.amplifyframework.predictions.result.TranslateTextResult
import com.miveria.fastpdfcamerascanner.R
import java.util.Locale

internal class TranslateTextUiUpdate(
        private val listener: TranslateTextListener,
        private val result: TranslateTextResult) : Runnable {
    override fun run() {
        //set data on the screen

        listener.activity.findViewById<TextView>(R.id.txtViewTranslation).setText(result.getTranslatedText())
        // The first character is upper-cased and the rest lower-cased, so "fRENCH" is shown as
        // "French".
        listener.activity.findViewById<TextView>(R.id.txtLanguage).setText("${ listener.activity.Source_language_From_code.toString().substring(0, 1).uppercase(Locale.getDefault()) + listener.activity.Source_language_From_code.toString().substring(1).lowercase(Locale.getDefault())}")

        listener.activity.loader.hide()

    }
}
