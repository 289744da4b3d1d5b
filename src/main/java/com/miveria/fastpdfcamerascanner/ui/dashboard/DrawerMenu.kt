/*
 * Models the four drawer entries as a closed set of singleton objects, each mapping to a display
 * label and a drawable resource through exhaustive when expressions, so adding a subtype forces
 * both getters to handle it.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard

import com.miveria.fastpdfcamerascanner.R

sealed class DrawerMenu {


    object SendFeedback : DrawerMenu()
    object ShareApp : DrawerMenu()
    object RateApp : DrawerMenu()
    object PrivacyPolicy : DrawerMenu()

    val DRAWER_MENU_ITEM_LANGUAGE = 1
    val DRAWER_MENU_ITEM_IMPORT_FROM_GALLERY = 2
    val DRAWER_MENU_ITEM_SEND_FEEDBACK = 3
    val DRAWER_MENU_ITEM_SHARE_APP = 4
    val DRAWER_MENU_ITEM_RATE_APP = 5
    val DRAWER_MENU_ITEM_PRIVACYPOLICY = 6
    val DRAWER_MENU_ITEM_REMOVEADS = 7


    /**
     * Computed on each read rather than stored; the when needs no else branch because the sealed
     * hierarchy lists every case.
     */
    val title: String
        get() = when (this) {


            is SendFeedback -> {
                "Send Feedback"
            }
            is ShareApp -> {
                "Share App"
            }
            is RateApp -> {
                "Rate App"
            }
            is PrivacyPolicy -> {
                "Privacy Policy"
            }

        }


    /**
     * Yields a drawable resource id, which the adapter passes to setImageResource.
     */
    val image: Int
        get() = when (this) {


            is SendFeedback -> {
                R.drawable.ic_feedback_icon
            }
            is ShareApp -> {
                R.drawable.ic_share
            }
            is RateApp -> {
                R.drawable.ic_rate_

            }
            is PrivacyPolicy -> {
                R.drawable.ic_insurance
            }
        }


}
