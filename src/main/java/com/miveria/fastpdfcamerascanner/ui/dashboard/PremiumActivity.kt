/*
 * Shows three subscription plans and buys one through the anjlab BillingProcessor. onCreate
 * creates and initializes the processor. onBillingInitialized reads the plan prices and sets
 * readyToPurchase, which every plan button checks before it calls subscribe. When a purchase
 * completes, the code restarts either the splash screen or this screen. When any activity result
 * comes back, the code queries the subscription state through Subscribe, stores it in
 * AppPreferences.check_subscriptions and routes back according to AppPreferences.movingFrom, the
 * same route a back press takes.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.amplifyframework.datastore.generated.model.UserDetails
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.Subscribe
import com.miveria.fastpdfcamerascanner.commons.utils.UIUtil
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import com.miveria.fastpdfcamerascanner.ui.result.MultiPageActivity
import com.miveria.fastpdfcamerascanner.ui.splash.SplashActivity
import com.miveria.fastpdfcamerascanner.ui.splash.SubscriptionListener

class PremiumActivity : AppCompatActivity(), View.OnClickListener,
    BillingProcessor.IBillingHandler {
    val SOMETHING_WRONG = "Something went wrong"
    val INTERNET_CONNECTION = "Please check your Internet Connection"
    /**
     * These hold price text filled in onBillingInitialized; a missing listing gives the text
     * "null", because toString is called on a nullable value.
     */
    var onemonthValue = ""
    var sixmonthValue = ""
    var twelemonthValue = ""
    private var billingProcessor: BillingProcessor? = null

    /**
     * Buttons refuse to start a purchase until onBillingInitialized flips this to true.
     */
    private var readyToPurchase = false
    /**
     * The order matters: onBillingInitialized reads indexes 0, 1 and 2 as the one-, six- and
     * twelve-month prices.
     */
    var arrayListOfProductIds: ArrayList<String> = ArrayList(
        listOf(
            "one_month_subscription",
            "six_months_subscription",
            "twelve_month_subscription"
        )
    )
    /**
     * Holds the transaction details for the one-month product, looked up once billing is
     * initialized.
     */
    var subscriptionTransactionDetails: TransactionDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        val w = window
        // Makes the status bar transparent so the layout shows beneath it.
        w.statusBarColor = Color.TRANSPARENT

        // The processor is created here, but clicks stay rejected until its initialization
        // callback arrives.
        initViews()
        myListeners()

    }

    private fun myListeners() {
        findViewById<ImageView>(R.id.btnPremiumback).setOnClickListener{
            onBackPressed()
        }
         // Each plan button follows the same guard: not ready or no subscription support shows the
         // generic error toast, otherwise subscribe is called with that plan's id and any
         // exception is only printed.
         findViewById<ConstraintLayout>(R.id.btnPremiumOneMonth).setOnClickListener{
            if (!readyToPurchase) {
                UIUtil.getToastMessage(this, SOMETHING_WRONG)
                return@setOnClickListener
            }
            if (billingProcessor != null && billingProcessor!!.isSubscriptionUpdateSupported()) {
                try {
                    billingProcessor!!.subscribe(this, UIUtil.ONE_MONTH_SUBSCRIPTOIN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else
                UIUtil.getToastMessage(this,SOMETHING_WRONG)
        }
         findViewById<ConstraintLayout>(R.id.btnPremiumSixMonth).setOnClickListener{
            if (!readyToPurchase) {
                UIUtil.getToastMessage(this, SOMETHING_WRONG)
                return@setOnClickListener
            }
            if (billingProcessor != null && billingProcessor!!.isSubscriptionUpdateSupported()) {
                try {
                    billingProcessor!!.subscribe(this, UIUtil.SIX_MONTH_SUBSCRIPTOIN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else
                UIUtil.getToastMessage(this, SOMETHING_WRONG)

            // This asks the processor held in UIUtil, not this screen's own processor, and only
            // writes a debug log, so it has no effect on the purchase.
            if (UIUtil.billingProcessor!!.isSubscribed(UIUtil.ONE_MONTH_SUBSCRIPTOIN)) {
                Log.d("TAG Jordan","myListeners: SIX_MONTH_SUBSCRIPTION")
            }
        }
         findViewById<ConstraintLayout>(R.id.btnPremiumTwelveMonth).setOnClickListener{


            if (!readyToPurchase) {
                UIUtil.getToastMessage(this, SOMETHING_WRONG)
                return@setOnClickListener
            }
            if (billingProcessor != null && billingProcessor!!.isSubscriptionUpdateSupported()) {
                try {
                    billingProcessor!!.subscribe(this, UIUtil.TWELVE_MONTH_SUBSCRIPTOIN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else
                UIUtil.getToastMessage(this,SOMETHING_WRONG)
        }
    }

    private fun initViews() {
        // The warning does not stop setup; the processor is still created and initialized below.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            UIUtil.getToastMessage(
                this, "In-app billing service is unavailable, " +
                        "please upgrade Android Market/Play to version >= 3.9.16"
            )
        }

        // Passing this activity as the handler routes every billing callback in this class back
        // here.
        this.billingProcessor = BillingProcessor(this, UIUtil.LICENSE_KEY, this)
        this.billingProcessor!!.initialize()
    }

    override fun onClick(v: View?) {










    }

    override fun onBillingInitialized() {
        if (billingProcessor != null)
        {
            billingProcessor!!.getSubscriptionListingDetails(arrayListOfProductIds)
        }

        /*
         * Called when BillingProcessor was initialized and it's ready to purchase
         */
        subscriptionTransactionDetails = billingProcessor?.getSubscriptionTransactionDetails(
            UIUtil.ONE_MONTH_SUBSCRIPTOIN
        )
        // Each price is fetched again by list position; if fewer than three listings come back,
        // the index exception is caught and the later prices keep their previous value.
        try {
            onemonthValue = billingProcessor?.getSubscriptionListingDetails(
                arrayListOfProductIds
            )?.get(0)?.priceValue.toString()
            sixmonthValue = billingProcessor?.getSubscriptionListingDetails(
                arrayListOfProductIds
            )?.get(1)?.priceValue.toString()
            twelemonthValue = billingProcessor?.getSubscriptionListingDetails(
                arrayListOfProductIds
            )?.get(2)?.priceValue.toString()

        }catch(iceException:IndexOutOfBoundsException){
            iceException.printStackTrace()
        } catch(e:Exception){
            e.printStackTrace()
        }

        // This is set even when the price lookups fail, so purchases can proceed without prices.
        readyToPurchase = true

    }

    /**
     * The next screen is chosen by the source screen recorded in AppPreferences.movingFrom; any
     * other value only shows the toast.
     */
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        /*
         * Called when the requested PRODUCT ID was successfully purchased
         */
        if (AppPreferences.movingFrom
            == "MainActivity"
        ) {
            val intent = Intent(
                this,
                SplashActivity::class.java
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else if (AppPreferences.movingFrom
            == "ImageCropActivity"
        ) {
            AppPreferences.check_subscriptions = "TRUE"
            // This reuses this activity's own launch intent, so this screen restarts in a cleared
            // task after the flag is saved.
            val intent = intent
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        Toast.makeText(
            this,
            "Please wait, We are processing your subscription, this will take a while to process",
            Toast.LENGTH_SHORT
        ).show()

    }

    override fun onPurchaseHistoryRestored() {
    }

    /**
     * The error goes to standard output through print rather than to the Android log, and no
     * message is shown to the user.
     */
    override fun onBillingError(errorCode: Int, error: Throwable?) {
        val sampleTestString = "onBillingError : $error"
        print(sampleTestString)
    }

    override fun onDestroy() {
        if (billingProcessor != null) {
            // Releasing the processor here ties its lifetime to this activity.
            if (billingProcessor != null) billingProcessor!!.release()
        }
        super.onDestroy()
    }

    /**
     * Every returning result, whatever its code, triggers a fresh subscription query that ends in
     * navigation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getUserPaymentInfo()

    }


    /**
     * Each known source is restarted as the root of a new task before this screen finishes; an
     * unrecognised movingFrom does nothing, so this screen stays open.
     */
    private fun moveBackToPreviousView() {
        if (AppPreferences.movingFrom == "MainActivity") {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else if (AppPreferences.movingFrom == "ImageCropActivity") {
            val intent =
                Intent(this@PremiumActivity, ImageCropActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else if (AppPreferences.movingFrom == "MultiPageActivity") {
            val intent =
                Intent(this@PremiumActivity, MultiPageActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    private fun getUserPaymentInfo() {
        val subscribe = Subscribe("", this@PremiumActivity)
        // Preferences are initialized before the listener writes check_subscriptions.
        AppPreferences.init(this@PremiumActivity)
        subscribe.setPaymentListener(object : SubscriptionListener {
            override fun onSubscriptionQuery(isSubscribed: Boolean) {
                // The stored flag is the text "TRUE" or "FALSE", not a boolean, and navigation
                // follows in both cases.
                if (isSubscribed) {
                    AppPreferences.check_subscriptions = "TRUE"
                } else {
                    AppPreferences.check_subscriptions = "FALSE"
                }
                moveBackToPreviousView()
            }

            override fun onPaymentSuccessfull(transaction: UserDetails) {}
        })
        // The query starts only here, after the listener is attached, so the callback can't be
        // missed.
        subscribe.initBillingClient()
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour, so leaving this screen always goes through the
        // source-based routing.
        moveBackToPreviousView()
    }

}
