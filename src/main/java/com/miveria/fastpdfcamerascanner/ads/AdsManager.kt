/*
 * Loads and shows AdMob ads: an adaptive banner placed in a container, plus two interstitials. The
 * first AdsManager constructed stores its context in the companion object and initializes
 * MobileAds. When that completes, both interstitials are loaded, and each reloads itself when
 * closed so that a fresh ad is loading for the next show. getInstance builds its singleton from
 * the stored context, so an AdsManager must be constructed before getInstance is called, or
 * mContext!! throws.
 */
package com.miveria.fastpdfcamerascanner.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsManager(private val context: Context) {
    private var adView: AdView? = null
    /**
     * Turns the container width from pixels into dp, falling back to the screen width when the
     * container is not laid out yet and reports 0. For example, 1080 px at density 2.75 gives 392
     * dp. The context must be an Activity, or the cast throws ClassCastException.
     */
    private fun getAdSize(adViewContainer: LinearLayout, context: Context): AdSize {
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adViewContainer.width.toFloat()
        if (adWidthPixels.toDouble() == 0.0) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * A null container returns null and creates nothing. Otherwise the container is emptied and
     * given a new AdView, which also replaces the adView field.
     */
    fun loadBannerAd(adLayout: LinearLayout?,context: Context): AdView? {
        if (adLayout == null) return null
        adLayout.removeAllViews()
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val adRequest = AdRequest.Builder().build() //create the ad request
        adView = AdView(context)
        adView!!.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        val adSize = getAdSize(adLayout,context)
        adView!!.adSize = adSize
        adLayout.addView(adView)
        adView!!.loadAd(adRequest)
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad request finishes loading.
                adLayout.layoutParams = lp
                super.onAdLoaded()
                adLayout.visibility = View.VISIBLE
            }
        }
        return adView
    }

    companion object {
        /**
         * Companion state is shared by every AdsManager instance.
         */
        @SuppressLint("StaticFieldLeak")
        var adsManagerInstance: AdsManager? = null
        /**
         * Both interstitial references are replaced by a new object on each reload.
         */
        private var mInterstitialAd: InterstitialAd? = null
        private var mInterstitialGetStartedAd: InterstitialAd? = null
        @SuppressLint("StaticFieldLeak")
        private var mContext: Context? = null

        fun getInstance(): AdsManager {
            if (adsManagerInstance == null) {
                adsManagerInstance = AdsManager(mContext!!)
            }
            return adsManagerInstance!!
        }
    }
    /**
     * constructor for mobile ads initialization
     * @param context current context of the application
     */
    init {
        // Only the first instance sets mContext and initializes the SDK. Later instances leave it
        // alone, so the interstitials always use the first context.
        if (mContext == null) {
            mContext = context
            MobileAds.initialize(context, object : OnInitializationCompleteListener {
                override fun onInitializationComplete(initializationStatus: InitializationStatus) {
                    val statusMap = initializationStatus.adapterStatusMap
                    for (adapterClass in statusMap.keys) {
                        val status = statusMap[adapterClass]
                    }

                    // Interstitials are requested only after SDK initialization completes, so the
                    // show methods do nothing before then.
                    loadInterstitialGetStarted()
                    loadInterstitial()
                }
            })
        }


    }

    /**
     * Each call builds a new InterstitialAd, and closing it calls this method again to load the
     * next one.
     */
    private fun loadInterstitialGetStarted() {
        mInterstitialGetStartedAd = InterstitialAd(mContext)
        mInterstitialGetStartedAd!!.adUnitId = "YOUR_GET_STARTED_INTERSTITIAL_AD_UNIT_ID"
        mInterstitialGetStartedAd!!.loadAd(AdRequest.Builder().build())
        mInterstitialGetStartedAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                loadInterstitialGetStarted()
            }
        }
    }

    /**
     * Same reload-on-close cycle as loadInterstitialGetStarted, for the general interstitial.
     */
    private fun loadInterstitial() {
        mInterstitialAd = InterstitialAd(mContext)
        mInterstitialAd!!.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                loadInterstitial()
            }
        }
    }

    /**
     * Shows the ad only if one has finished loading; otherwise the call does nothing and nothing
     * is queued.
     */
    fun showInterstitial() {
        Log.d("TESTING", "with")
        if (mInterstitialAd != null) {
            if (mInterstitialAd!!.isLoaded()) {
                Log.d("TESTING", "with in folder")
                mInterstitialAd!!.show()
            }
        }
    }

    /**
     * Same rule as showInterstitial: a null or unloaded ad is skipped.
     */
    fun showInterstitialGetStarted() {
        if (mInterstitialGetStartedAd != null) {
            if (mInterstitialGetStartedAd!!.isLoaded()) {
                mInterstitialGetStartedAd!!.show()
            }
        }
    }
}
