/*
 * Callbacks through which the billing helper reports a payment or subscription status.
 */
package com.miveria.fastpdfcamerascanner.ui.splash

import com.amplifyframework.datastore.generated.model.UserDetails

interface SubscriptionListener {
    fun onPaymentSuccessfull(transaction: UserDetails)
    fun onSubscriptionQuery(isSubscribed: Boolean)

}
