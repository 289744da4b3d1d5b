/*
 * Closes the dialog held in a Ref when the attached view is clicked.
 */
package com.miveria.fastpdfcamerascanner.ui.languagetranslation

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class InfoDialogDismissListener(private val infoDialog: Ref.ObjectRef<Dialog>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The element is read at click time, so the dialog may be assigned after this listener is
        // built.
        infoDialog.element.dismiss()
    }

}
