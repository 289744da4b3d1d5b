/*
 * Shared screen helpers: navigation bar styling, long toasts, a network check, date formatting,
 * and a premium dialog that opens PremiumActivity. It also holds the subscription product ids and
 * the BillingProcessor that BaseApplication creates and stores here for other code to use.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.anjlab.android.iab.v3.BillingProcessor
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ui.dashboard.PremiumActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object UIUtil {

    val ONE_MONTH_SUBSCRIPTOIN = "one_month_subscription"
    val SIX_MONTH_SUBSCRIPTOIN = "six_months_subscription"
    val TWELVE_MONTH_SUBSCRIPTOIN = "twelve_month_subscription"
    val LICENSE_KEY =
        "YOUR_PLAY_LICENSE_KEY"
    var deviceUid = ""
    var billingProcessor: BillingProcessor? = null
    var DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun setLightNavigationBar(view: View, activity: Activity) {
        // Below API 26 nothing changes, and the bar keeps its current style and colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // OR keeps every system UI flag already set on the view and only adds
            // light-navigation-bar styling, which draws dark icons on the light bar colour.
            view.systemUiVisibility =
                view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            activity.window.navigationBarColor = Color.parseColor("#FAFAFA")
        }
    }

    fun setWhiteNavigationBar(view: View, activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.systemUiVisibility =
                view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            activity.window.navigationBarColor = Color.parseColor("#FFFFFF")
        }
    }


    fun getToastMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns true whenever a default network exists, whether or not it can actually reach the
        // internet; activeNetwork needs API 23.
        return connectivityManager.activeNetwork != null
    }


    fun getCurrantdate(
        format: String,
        locale: Locale = Locale.getDefault()
    ): String {
        val sdf = SimpleDateFormat(format, locale)
        // The time is rendered in UTC, not the device zone; the locale only changes month and day
        // names and digits.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }


    fun getFormatedate(format1: String): String {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {

            // Parsing and formatting share one time zone, so the day is kept. A single-digit month
            // or day comes back zero-padded, and text after the date is ignored. Unparseable input
            // is logged and yields an empty string.
            return df.format(df.parse(format1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun ShowPremiumDialog(context: Context, from: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.premium_dialog_box, null)
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setView(view)
        val alertd = alertDialog.create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertd?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertd?.setCancelable(true);
        alertd!!.show()
        val premium = view.findViewById<AppCompatButton>(R.id.btn_premiumscreen)
        // The dialog stays open when the button starts PremiumActivity, and the origin is saved
        // before that screen starts.
        premium.setOnClickListener {
            AppPreferences.movingFrom = from
            context.startActivity(
                Intent(
                    context, PremiumActivity::class.java
                )
            )
        }
    }
}
