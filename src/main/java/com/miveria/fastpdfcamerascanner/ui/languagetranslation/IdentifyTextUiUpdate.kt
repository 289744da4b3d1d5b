/*
 * Runs on the UI thread with recognized document text. It stores that text in the activity's value
 * and passes it to ML Kit language identification. An undetermined or excluded language, or a
 * failed detection, shows a centered message, hides the two layouts and hides the loader.
 * Otherwise it sets the activity's source language, adds or updates the user detail record
 * depending on the stored user id, and starts the Amplify translation. On that path the loader
 * stays visible until TranslateTextUiUpdate hides it.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.amplifyframework.predictions.result.IdentifyDocumentTextResult
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.PreferenceSetting
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.nl.languageid.LanguageIdentification
import java.util.Locale

internal class IdentifyTextUiUpdate(
        private val listener: IdentifyTextListener,
        private val identifyResult: IdentifyDocumentTextResult) : Runnable {
    override fun run() {
        //set data on the screen
        listener.activity.value = identifyResult.fullText

        Log.d("text_fullText", identifyResult.fullText)

        // A new identification client is made on each run, and it is released in the completion
        // listener below.
        val languageIdentifier = LanguageIdentification.getClient()
        // Detection reads activity.value, which was assigned just above, so it runs on the same
        // text that was shown.
        languageIdentifier.identifyLanguage(listener.activity.value)
                .addOnSuccessListener(object : OnSuccessListener<String?> {
                    override fun onSuccess(languageCode: String?) {
                        // "und" means the language could not be identified
                        if (languageCode == "und" || languageCode == "ar-Latn") {
                            Log.i(listener.activity.TAG, "Can't identify language.")
                            listener.activity.findViewById<TextView>(R.id.txtViewTranslation).gravity=(Gravity.CENTER)
                            listener.activity.findViewById<TextView>(R.id.txtViewTranslation).text=("This language is not supported, Please try again with different language")
                            listener.activity.findViewById<LinearLayout>(R.id.layoutFirst).visibility = View.INVISIBLE
                            listener.activity.findViewById<ConstraintLayout>(R.id.layoutFeatures).visibility = View.INVISIBLE
                            listener.activity.loader.hide()

                        } else {

                            Log.i(listener.activity.TAG, "Language: $languageCode")
                            Log.d("text_value", listener.activity.value)
                            // The detected code goes through Locale before it is used, so a plain
                            // code such as "en" comes out as "en".
                            val detectedLocale = Locale(languageCode)
                            val langCode = detectedLocale.toString()
                            listener.activity.setSourceLanguageFromCode(langCode)
                            // An empty stored user id leads to adding a user detail record. Any
                            // other id leads to updating the existing one.
                            if (PreferenceSetting.getUserId(listener.activity)==""){
                                listener.activity.addDataInUserDetailTable()

                            }else{

                                listener.activity.updateDataInUserDetailTable()
                            }
                            // The source language is set above, before this call, so the
                            // translation uses the detected code.
                            listener.activity.translateTextAmplify(listener.activity.value)


                        }
                    }
                })
                .addOnFailureListener(object : OnFailureListener {
                    // The failure path gives the same message and hides the same views as the
                    // undetermined-language case, so the user sees one outcome for both.
                    override fun onFailure(e: Exception) {
                        listener.activity.findViewById<TextView>(R.id.txtViewTranslation).gravity=(Gravity.CENTER)

                        listener.activity.findViewById<TextView>(R.id.txtViewTranslation).text=("This language is not supported, Please try again with different language")
                        listener.activity.findViewById<LinearLayout>(R.id.layoutFirst).visibility = View.INVISIBLE
                        listener.activity.findViewById<ConstraintLayout>(R.id.layoutFeatures).visibility = View.INVISIBLE

                        listener.activity.loader.hide()
                    }
                })
                // The client is closed once detection has answered, either way.
                .addOnCompleteListener { languageIdentifier.close() }

        // This runs as soon as the listeners are registered, before detection has answered.
        Log.d("crash image", "5")
    }
}
