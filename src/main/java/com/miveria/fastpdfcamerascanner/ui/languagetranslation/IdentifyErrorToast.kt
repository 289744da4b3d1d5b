/*
 * Runs on the UI thread after identification fails: it hides the activity's loader and shows a
 * short toast.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.widget.Toast

internal class IdentifyErrorToast(private val listener: IdentifyErrorListener) : Runnable {
    override fun run() {

        listener.activity.loader.hide()
        Toast.makeText(listener.activity.applicationContext, "This language is not supported, Please try again with different document", Toast.LENGTH_SHORT).show()
    }
}
