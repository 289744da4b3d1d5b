/*
 * Wraps a BillingProcessor to buy or query subscriptions, and reports results to a
 * SubscriptionListener. A listener must be set before initBillingClient's callbacks fire, because
 * the lateinit field is read there. After initialization, a non-empty subscription id starts the
 * purchase flow. An empty id instead checks three plans and reports whether any is active. Call
 * releaseClient when finished.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.amplifyframework.datastore.generated.model.UserDetails
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ui.splash.SubscriptionListener

class Subscribe constructor(subId:String, context: Context) {
    var mContext:Context = context
    var SUBSCRIPTION_ID = subId
    var LICENSE_KEY = context.getString(R.string.license)
    private var readyToPurchase: Boolean = false
    private lateinit var paymentSuccessListener: SubscriptionListener
    private var bp: BillingProcessor?=null

    fun setPaymentListener(paymentSuccessListener: SubscriptionListener) {
        this.paymentSuccessListener = paymentSuccessListener
    }

    /**
     * The cast fails with ClassCastException if the context does not implement
     * SubscriptionListener.
     */
    fun setPaymentListener() {
        this.paymentSuccessListener = this.mContext as SubscriptionListener

    }

    /**
     * Returns null until initBillingClient has run.
     */
    fun build(): BillingProcessor? {
        return this.bp
    }

    fun initBillingClient() {
        bp = BillingProcessor(mContext, this.LICENSE_KEY, object :
            BillingProcessor.IBillingHandler {
            override fun onProductPurchased(productId: String, details: TransactionDetails?) {

                // The device uid serves as both id and deviceUid, with empty date and email.
                val user = UserDetails.builder()
                    .deviceUid(UIUtil.deviceUid).dateTime("").email("").isPurchase("true")
                    .id(UIUtil.deviceUid)
                    .build()
                paymentSuccessListener.onPaymentSuccessfull(user)
            }

            override fun onBillingError(errorCode: Int, error: Throwable?) {
            }

            override fun onBillingInitialized() {
                bp?.loadOwnedPurchasesFromGoogle()
                // A non-empty id launches the purchase flow, which needs an Activity context.
                if (SUBSCRIPTION_ID.length != 0) {
                    readyToPurchase = true
                    bp!!.subscribe(mContext as Activity, SUBSCRIPTION_ID)
                } else {

                    // Plans are checked from twelve, to six, to one month, stopping at the first
                    // active one. For example, with only six months owned, twelve gives false, six
                    // gives true, and one is skipped.
                    var isSubscribed: Boolean =
                        bp?.isSubscribed(UIUtil.TWELVE_MONTH_SUBSCRIPTOIN)!!

                    if (!isSubscribed) {
                        isSubscribed = bp?.isSubscribed(UIUtil.SIX_MONTH_SUBSCRIPTOIN)!!
                    }

                    if (!isSubscribed) {
                        isSubscribed = bp?.isSubscribed(UIUtil.ONE_MONTH_SUBSCRIPTOIN)!!
                    }

                    paymentSuccessListener.onSubscriptionQuery(isSubscribed)
                }

            }

            // Only logs each owned product and subscription sku.
            override fun onPurchaseHistoryRestored() {
                for (sku in bp!!.listOwnedProducts())
                    Log.d(
                        "onPurchaseHistoryRestored",
                        "Owned Managed Product: $sku"
                    )
                for (sku in bp!!.listOwnedSubscriptions())
                    Log.d(
                        "onPurchaseHistoryRestored",
                        "Owned Subscription: $sku"
                    )
            }

        })
    }




    /**
     * Does nothing if initBillingClient was never called.
     */
    fun releaseClient() {
        if (bp != null) {
            bp!!.release()
        }
    }


    fun onClick(v: View) {

        if(!readyToPurchase){
        }
    }
}
