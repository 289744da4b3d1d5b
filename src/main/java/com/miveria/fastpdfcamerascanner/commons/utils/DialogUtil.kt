/*
 * Shows a non-cancelable dialog that collects a file name, an output type and a quality level,
 * then hands them to a DialogUtilCallback when the user saves. Four quality dots, each with a
 * label, act as one radio group: a string tag of "1" marks the selected dot, and a captured local
 * `quality` holds its value (25, 50, 75 or 100). The highest level depends on
 * `AppPreferences.check_subscriptions`, so `AppPreferences.init` must run before that flag is
 * read. Without the subscription, tapping that level opens PremiumActivity instead of selecting
 * it.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ui.dashboard.PremiumActivity

/**
 * Holds its only function in a companion object, so callers use `DialogUtil.askUserFileName(...)`
 * without creating an instance.
 */
class DialogUtil {
    companion object {
        /**
         * Returns as soon as the dialog is shown; the result arrives later through
         * `callback.onSave`, and only from the save button. Cancel closes the dialog without
         * calling the callback.
         */
        fun askUserFileName(context: Context, callback: DialogUtilCallback){
            val dialogView = LayoutInflater.from(context).inflate(R.layout.file_input_dialog_box, null)
            val builder = AlertDialog.Builder(context)
            builder.setView(dialogView)
            val dialog = builder.create()
            // Must run before the subscription flag is read below and again inside the max-quality
            // listener.
            AppPreferences.init(context)

            // Clears the default window background so only what the inflated layout draws is
            // visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps do not close the dialog, so only save (with a name) or
            // cancel can end it.
            dialog.setCancelable(false)
            val fileNameText: EditText = dialogView.findViewById(R.id.userInputDialog)

            val buttonPDF: RadioButton = dialogView.findViewById(R.id.rb_pdf)
            val ivLowQuality: ImageView = dialogView.findViewById(R.id.iv_q_low)
            val tvLowQuality: TextView = dialogView.findViewById(R.id.tv_q_low)

            val ivMediumQuality: ImageView = dialogView.findViewById(R.id.iv_q_medium)
            val tvMediumQuality: TextView = dialogView.findViewById(R.id.tv_q_medium)

            val ivRegularQuality: ImageView = dialogView.findViewById(R.id.iv_q_regular)
            val tvRegularQuality: TextView = dialogView.findViewById(R.id.tv_q_regular)

            val ivHignQuality: ImageView = dialogView.findViewById(R.id.iv_q_max)
            val tvHignQuality: TextView = dialogView.findViewById(R.id.tv_q_max)

            val btnPremiumGold: ImageView = dialogView.findViewById(R.id.btnPremiumgold)

            val btnSave: TextView = dialogView.findViewById(R.id.btn_save)
            val btnCancel: TextView = dialogView.findViewById(R.id.btn_cancel)

            // A tag of "1" marks the selected dot and "0" one that can still be selected. This tag
            // is set here so the first tap on the max dot passes its tag check.
            ivHignQuality.tag = "0"
            // Each cast throws ClassCastException if the resource is not a shape drawable. Each
            // instance is set on several ImageViews at once, so changing one in place would change
            // every dot that shows it.
            val selectedDrawable = ContextCompat.getDrawable(context, R.drawable.dot_quality_selected) as GradientDrawable
            val deselectedDrawable = ContextCompat.getDrawable(context, R.drawable.dot_quality) as GradientDrawable
            val goldDrawable = ContextCompat.getDrawable(context, R.drawable.dot_quality_gold) as GradientDrawable

            // Matches the regular dot's value, so saving without touching any dot yields 75. The
            // listeners below assign to this captured variable, and save reads it when tapped.
            var quality = 75
            // Read once while the dialog is built: a subscriber sees the max dot as an ordinary
            // unselected dot with the gold badge hidden. Anyone else sees the gold dot and the
            // badge.
            if (AppPreferences.check_subscriptions == "TRUE"){
                btnPremiumGold.visibility = View.INVISIBLE
                ivHignQuality.setImageDrawable(deselectedDrawable)
            }else{
                btnPremiumGold.visibility = View.VISIBLE
                ivHignQuality.setImageDrawable(goldDrawable)
            }

            // The tag guard makes a second tap on the already selected dot do nothing. Otherwise
            // it sets this tag to "1" and the other three to "0", swaps the images to match and
            // sets quality to 25.
            ivLowQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (ivLowQuality.tag == "0"){
                        ivLowQuality.tag = "1"
                        ivMediumQuality.tag = "0"
                        ivRegularQuality.tag = "0"
                        ivHignQuality.tag = "0"


                        ivLowQuality.setImageDrawable(selectedDrawable)
                        ivMediumQuality.setImageDrawable(deselectedDrawable)
                        ivRegularQuality.setImageDrawable(deselectedDrawable)
                        ivHignQuality.setImageDrawable(deselectedDrawable)

                        quality = 25
                    }
                }

            })
            // Repeats the low dot's logic instead of delegating to it, so any change to one
            // listener must be copied to the other. The same holds for the medium and regular
            // label listeners.
            tvLowQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (ivLowQuality.tag == "0"){
                        ivLowQuality.tag = "1"
                        ivMediumQuality.tag = "0"
                        ivRegularQuality.tag = "0"
                        ivHignQuality.tag = "0"


                        ivLowQuality.setImageDrawable(selectedDrawable)
                        ivMediumQuality.setImageDrawable(deselectedDrawable)
                        ivRegularQuality.setImageDrawable(deselectedDrawable)
                        ivHignQuality.setImageDrawable(deselectedDrawable)

                        quality = 25
                    }
                }

            })
            // Same pattern as the low dot, with quality 50.
            ivMediumQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (ivMediumQuality.tag == "0"){
                        ivLowQuality.tag = "0"
                        ivMediumQuality.tag = "1"
                        ivRegularQuality.tag = "0"
                        ivHignQuality.tag = "0"


                        ivLowQuality.setImageDrawable(deselectedDrawable)
                        ivMediumQuality.setImageDrawable(selectedDrawable)
                        ivRegularQuality.setImageDrawable(deselectedDrawable)
                        ivHignQuality.setImageDrawable(deselectedDrawable)

                        quality = 50
                    }
                }
            })

            tvMediumQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (ivMediumQuality.tag == "0"){
                        ivLowQuality.tag = "0"
                        ivMediumQuality.tag = "1"
                        ivRegularQuality.tag = "0"
                        ivHignQuality.tag = "0"


                        ivLowQuality.setImageDrawable(deselectedDrawable)
                        ivMediumQuality.setImageDrawable(selectedDrawable)
                        ivRegularQuality.setImageDrawable(deselectedDrawable)
                        ivHignQuality.setImageDrawable(deselectedDrawable)

                        quality = 50
                    }
                }
            })
            // Same pattern, with quality 75, the starting value.
            ivRegularQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (ivRegularQuality.tag == "0"){
                        ivLowQuality.tag = "0"
                        ivMediumQuality.tag = "0"
                        ivRegularQuality.tag = "1"
                        ivHignQuality.tag = "0"


                        ivLowQuality.setImageDrawable(deselectedDrawable)
                        ivMediumQuality.setImageDrawable(deselectedDrawable)
                        ivRegularQuality.setImageDrawable(selectedDrawable)
                        ivHignQuality.setImageDrawable(deselectedDrawable)

                        quality = 75
                    }
                }
            })

            tvRegularQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (ivRegularQuality.tag == "0"){
                        ivLowQuality.tag = "0"
                        ivMediumQuality.tag = "0"
                        ivRegularQuality.tag = "1"
                        ivHignQuality.tag = "0"


                        ivLowQuality.setImageDrawable(deselectedDrawable)
                        ivMediumQuality.setImageDrawable(deselectedDrawable)
                        ivRegularQuality.setImageDrawable(selectedDrawable)
                        ivHignQuality.setImageDrawable(deselectedDrawable)

                        quality = 75
                    }
                }
            })
            // The flag is re-read on every tap. For example, a user who subscribes in
            // PremiumActivity and comes back to this still-open dialog can then select 100 with
            // one tap, even though the dot still shows the gold image until then.
            ivHignQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    if (AppPreferences.check_subscriptions == "TRUE"){
                        if (ivHignQuality.tag == "0"){
                            ivLowQuality.tag = "0"
                            ivMediumQuality.tag = "0"
                            ivRegularQuality.tag = "0"
                            ivHignQuality.tag = "1"

                            ivLowQuality.setImageDrawable(deselectedDrawable)
                            ivMediumQuality.setImageDrawable(deselectedDrawable)
                            ivRegularQuality.setImageDrawable(deselectedDrawable)
                            ivHignQuality.setImageDrawable(selectedDrawable)

                            quality = 100
                        }
                    }else{
                        // Set before the activity starts, so the value is already stored when
                        // PremiumActivity opens. The dialog stays open behind it.
                        AppPreferences.movingFrom = "MultiPageActivity"
                        context.startActivity(Intent(context, PremiumActivity::class.java))
                    }
                }
            })
            // Delegates to the max dot's click so the subscription check applies in one place; the
            // gold badge below does the same.
            tvHignQuality.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    ivHignQuality.performClick()
                }
            })
            btnPremiumGold.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    ivHignQuality.performClick()
                }
            })


            // Show the dialog
            dialog.show()
            // The listener is attached after `show()`, which is harmless because clicks are
            // delivered only later on the same main thread. Type is 1 when the PDF radio button is
            // checked and 2 otherwise.
            btnSave.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    // Get user input
                    var type = 1
                    if (buttonPDF.isChecked)  {
                        type=1
                    } else {
                        type=2
                    }
                    // Only an exactly empty name is rejected, so a name made of spaces passes. On
                    // rejection a toast appears and the dialog stays open for another try.
                    if(fileNameText.text.toString() != ""){
                        callback.onSave(fileNameText.text.toString(), type, quality)
                        dialog.dismiss()
                    }else{
                        Toast.makeText(context, "Please enter file name", Toast.LENGTH_SHORT).show()
                    }


                }
            })
            // Closes the dialog without calling the callback, discarding the name, type and
            // quality chosen.
            btnCancel.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    dialog.dismiss()
                }
            })

        }
    }
}
