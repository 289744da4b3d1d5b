/*
 * Holds three subscription product identifiers as private per-instance strings of an internal
 * class.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

internal class Constants {
    private val ONE_MONTH_SUBSCRIPTOIN = "one_month_subscription"
    private val SIX_MONTH_SUBSCRIPTOIN = "six_months_subscription"
    private val TWELVE_MONTH_SUBSCRIPTOIN = "twelve_month_subscription"
}
