/*
 * Shows a non-cancelable loading dialog over an Activity and hides it again. Each show() builds a
 * fresh dialog, cancelling any earlier one first, and records its progress bar so
 * setLightProgressBar() can tint it. Calling setLightProgressBar() before show() does nothing
 * because progressBar is still null.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.miveria.fastpdfcamerascanner.R

class ProgressUtil
    (var context: Activity) {
    private var dialog: Dialog? = null
    private var progressBar: ProgressBar? = null

     fun show() {
        // Cancels a dialog still on screen, so repeated show() calls do not stack dialogs.
        hide()
        dialog =
            Dialog(context)
        if (dialog != null) {
            dialog!!.setContentView(R.layout.loader)
            progressBar =
                dialog!!.findViewById<ProgressBar>(R.id.progressBar)
            dialog!!.setCancelable(false)
            dialog!!.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // A dialog built for a finishing Activity is left unshown, and hide() then treats it
            // as not showing.
            if (!context.isFinishing()) {
                dialog!!.show()
            }
        }
    }

    fun setLightProgressBar() {
        // API 29 and up take a BlendModeColorFilter, and older versions use the PorterDuff
        // overload with the same white SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressBar?.progressDrawable?.setColorFilter(
                BlendModeColorFilter(
                    ContextCompat.getColor(
                        context, R.color.white
                    ), BlendMode.SRC_ATOP
                )
            )
        } else {

            progressBar?.progressDrawable?.setColorFilter(
                ContextCompat.getColor(
                    context, R.color.white
                ), PorterDuff.Mode.SRC_ATOP
            )
        }

    }

     fun hide() {
        if (dialog != null && dialog!!.isShowing()) {
            dialog!!.cancel()
        }
    }
}
