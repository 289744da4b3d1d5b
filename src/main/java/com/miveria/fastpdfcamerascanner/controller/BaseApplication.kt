/*
 * Runs process-wide setup at start. It publishes itself as a static context, creates the ads
 * manager, initializes preferences, starts Koin and creates the billing processor kept in UIUtil.
 * It observes the process lifecycle to keep a static foreground flag. Ten seconds after start it
 * looks up which subscription plan, if any, the user owns, and stores the result in
 * subscriptionTransactionDetails. Its billing callbacks are empty, so that delayed lookup is the
 * only place the field is set.
 */
package com.miveria.fastpdfcamerascanner.controller

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.predictions.aws.AWSPredictionsPlugin
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.miveria.fastpdfcamerascanner.ads.AdsManager
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.SharedPref
import com.miveria.fastpdfcamerascanner.commons.utils.UIUtil
import com.miveria.fastpdfcamerascanner.di.mainAppModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class BaseApplication : Application(), LifecycleObserver,
    BillingProcessor.IBillingHandler {
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {

    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingInitialized() {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }

    companion object {

        /**
         * This flag is process-wide, not per activity. It turns true when the first activity
         * starts and false shortly after the last one stops.
         */
        var isAppForeground = false
        /**
         * Reading it before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

    }

    var subscriptionTransactionDetails: TransactionDetails? = null

    override fun onCreate() {
        super.onCreate()
        appContext = this
        AdsManager(applicationContext)
        val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Registering here lets the annotated onAppForegrounded and onAppBackgrounded methods
        // receive process start and stop events.
        lifecycle.addObserver(this)
        AppPreferences.init(this)
        SharedPref.init(this)
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@BaseApplication)
            modules(mainAppModules)
        }
        UIUtil.billingProcessor = BillingProcessor(this, UIUtil.LICENSE_KEY, this)
        // initialize must follow construction, and the !! cannot fail because the field was just
        // assigned.
        UIUtil.billingProcessor!!.initialize()
        // After a delay, look up an owned subscription, trying each plan in turn
        Handler(Looper.getMainLooper()).postDelayed({
            // Skips the lookup if details were already found.
            if (subscriptionTransactionDetails == null) {
                // Refreshes the locally cached purchases from Google first, so the reads below see
                // current ownership.
                UIUtil.billingProcessor?.loadOwnedPurchasesFromGoogle()
                // Plans are tried in the order one, six, then twelve months. The first owned plan
                // wins, and the field stays null if none is owned.
                subscriptionTransactionDetails =
                    UIUtil.billingProcessor?.getSubscriptionTransactionDetails(UIUtil.ONE_MONTH_SUBSCRIPTOIN)
                if (subscriptionTransactionDetails == null) {
                    subscriptionTransactionDetails =
                        UIUtil.billingProcessor?.getSubscriptionTransactionDetails(UIUtil.SIX_MONTH_SUBSCRIPTOIN)
                    if (subscriptionTransactionDetails == null) {
                        subscriptionTransactionDetails =
                            UIUtil.billingProcessor?.getSubscriptionTransactionDetails(
                                UIUtil.TWELVE_MONTH_SUBSCRIPTOIN
                            )
                    }
                }
            }
        }, 10000)

    }

    private fun initPlugins() {
        try {
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSPredictionsPlugin())
            Amplify.addPlugin(AWSApiPlugin())
            // Amplify requires every plugin to be added before configure is called.
            Amplify.configure(applicationContext)
            Log.i("MyAmplifyApp", "Initialized Amplify")
        } catch (error: AmplifyException) {
            Log.e("MyAmplifyApp", "Could not initialize Amplify", error)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isAppForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isAppForeground = true

    }
}
