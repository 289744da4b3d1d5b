/*
 * Shows an animated start screen, sets up Amplify plugins, stores the device's Android ID in
 * UIUtil.deviceUid, and asks the billing helper whether the user is subscribed. onCreate must
 * assign binding before it runs initPlugins, initViews and clickListeners in that order, because
 * the last two touch views in the layout. The subscription result lands in
 * AppPreferences.check_subscriptions, which the Get Started click reads before it decides whether
 * to show an interstitial. The privacy button opens a WebView dialog, and the isOpenWebView and
 * dialog fields are shared with the close button and onBackPressed.
 */
package com.miveria.fastpdfcamerascanner.ui.splash

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.amplifyframework.AmplifyException
import com.amplifyframework.api.ApiException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.UserDetails
import com.amplifyframework.predictions.aws.AWSPredictionsPlugin
import com.anjlab.android.iab.v3.BillingProcessor
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ads.AdsManager
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.PreferenceSetting
import com.miveria.fastpdfcamerascanner.commons.utils.ProgressUtil
import com.miveria.fastpdfcamerascanner.commons.utils.Subscribe
import com.miveria.fastpdfcamerascanner.commons.utils.UIUtil
import com.miveria.fastpdfcamerascanner.databinding.ActivitySplashBinding
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity

class SplashActivity : AppCompatActivity() {

     /**
      * Set to true when the privacy dialog is built and cleared when it closes; onBackPressed
      * reads it to choose between dismissing the dialog and leaving the screen.
      */
     private var isOpenWebView: Boolean = false
    private lateinit var binding: ActivitySplashBinding
    /**
     * Holds the most recent privacy dialog so the close button and onBackPressed can dismiss it;
     * each call to showPrivacyPolicyDialog replaces it.
     */
    private var dialog: Dialog? = null

    private var loader: ProgressUtil? = null
    private var bp: BillingProcessor? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent status bar plus FLAG_FULLSCREEN let the splash layout take the whole
        // screen.
        window.statusBarColor = Color.TRANSPARENT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)


        initPlugins()
        initViews()
        clickListeners()
    }

    private fun initPlugins() {
        try {
            Amplify.addPlugin(
                AWSCognitoAuthPlugin()
            )
            Amplify.addPlugin(AWSApiPlugin())
            Amplify.addPlugin(AWSPredictionsPlugin())
            // configure runs after all three addPlugin calls, so each plugin is set up by it;
            // Amplify.API calls such as the one in getUserDetail depend on this.
            Amplify.configure(applicationContext)
            Log.i("MyAmplifyApp", "Initialized Amplify")
        } catch (error: AmplifyException) {
            // A failure is only logged, and the splash carries on without a configured Amplify.
            Log.e("MyAmplifyApp", "Could not initialize Amplify", error)
        }
    }


    private fun initViews() {

          viewAnimation()
        // The subscription answer comes back through the listener; if the user taps Get Started
        // first, check_subscriptions still holds whatever value it had before.
        getUserPaymentInfo()
        try {
            // ANDROID_ID goes into a shared field that getUserDetail uses as the UserDetails key;
            // if reading it throws, the stack trace is printed and deviceUid is left unchanged.
            UIUtil.deviceUid =
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )

        }catch (e:Exception){e.printStackTrace()}
        loader = ProgressUtil(this)
    }

    private fun viewAnimation() {
        // Settings the visibility to GONE
        binding.smallCircularView.visibility = View.GONE
        // All animated views start hidden so they do not flash in their final place before their
        // delayed entry animations.
        binding.mediumCircularView.visibility = View.GONE
        binding.largeCircularView.visibility = View.GONE
        binding.gifImageView.visibility = View.GONE
        binding.topViews.visibility = View.GONE
        binding.centerDot.visibility = View.GONE
        binding.bottomView.visibility = View.GONE

        // Running the animations for buttons right away
        val shakeButton = YoYo.with(Techniques.Shake)
            .duration(2000)
            .repeat(50)
        // A 2000 ms shake with repeat(50) keeps the Get Started button moving for roughly 50 × 2
        // s, about 100 seconds.
        shakeButton.playOn(binding.btnGetStart)
        val slideInFromDown = YoYo.with(Techniques.SlideInUp)
            .duration(1000)
            .repeat(0)
        slideInFromDown.playOn(binding.btnPrivacyPolicy)


        // Running the views component animations with a delay of 100 milliseconds
        Handler().postDelayed({
            // Handler() binds to the main looper here, so these delayed blocks run on the UI
            // thread and may safely change view visibility.
            binding.topViews.visibility = View.VISIBLE
            binding.centerDot.visibility = View.VISIBLE
            binding.bottomView.visibility = View.VISIBLE

            YoYo.with(Techniques.SlideInDown)
                .duration(1000)
                .repeat(0)
                .playOn(binding.topViews)
            YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(0)
                .playOn(binding.centerDot)
            YoYo.with(Techniques.SlideInUp)
                .duration(1000)
                .repeat(0)
                .playOn(binding.bottomView)
        }, 100)


        // Running the small circular view with a delay
        Handler().postDelayed({
            // The entry delays step by 200 ms (300, 500, 700, 900 ms after the first batch at 100
            // ms), so the circles and GIF appear one after another; with 1000 ms animations the
            // last ends about 1.9 s after onCreate.
            binding.smallCircularView.visibility = View.VISIBLE
            // Running the small circular view animation
            YoYo.with(Techniques.ZoomIn)
                .duration(1000)
                .repeat(0)
                .playOn(binding.smallCircularView)
        }, 300)  // 300 milliseconds later

        // Running the medium circular view with a delay
        Handler().postDelayed({
            binding.mediumCircularView.visibility = View.VISIBLE

            // Running the medium circular view animation
            YoYo.with(Techniques.ZoomIn)
                .duration(1000)
                .repeat(0)
                .playOn(binding.mediumCircularView)
        }, 500)  // 500 milliseconds later

        // Running the large circular view with a delay
        Handler().postDelayed({
            binding.largeCircularView.visibility = View.VISIBLE

            // Running the large circular view animation
            YoYo.with(Techniques.ZoomIn)
                .duration(1000)
                .repeat(0)
                .playOn(binding.largeCircularView)
        }, 700)  // 700 milliseconds later

        // Running the GIF ImageView with a delay
        Handler().postDelayed({
            binding.gifImageView.visibility = View.VISIBLE

            // Running the GIF ImageView animation
            YoYo.with(Techniques.FlipInX)
                .duration(1000)
                .repeat(0)
                .playOn(binding.gifImageView)
        }, 900)  // 900 milliseconds later
    }

    private fun clickListeners() {
        binding.btnGetStart.setOnClickListener {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                // MainActivity is started before finish(), so the splash leaves the back stack and
                // Back from MainActivity does not return here.
                this@SplashActivity.startActivity(intent)
                this@SplashActivity.finish()
                // Only the exact string "TRUE" skips the ad; an unset value or "FALSE" both lead
                // to the interstitial.
                if(AppPreferences.check_subscriptions != "TRUE") {
                    AdsManager.getInstance().showInterstitialGetStarted()
                }
        }

        val underlinedText = SpannableString(getString(R.string.privacy))
        // The span covers index 0 to the full length, so the whole privacy label is underlined.
        underlinedText.setSpan(
            UnderlineSpan(), 0, underlinedText.length, 0
        ) // Set the underline span
        binding.btnPrivacyPolicy.text = underlinedText

        binding.btnPrivacyPolicy.setOnClickListener {
            showPrivacyPolicyDialog(this)
        }


    }

    /**
     * Fetches the UserDetails record keyed by the device ID; on success the response data goes to
     * query, and on failure the error is only logged.
     */
    private fun getUserDetail() {
        Amplify.API.query(
            ModelQuery.get(UserDetails::class.java, UIUtil.deviceUid),
            { response: GraphQLResponse<UserDetails> ->
                query(response.data)
            },
            { error: ApiException ->
                Log.e("MyAmplifyApp", "Query failed", error)
            }
        )
    }


    private fun query(result: UserDetails) {

        // Copies the record's id and dateTime into PreferenceSetting so they are kept after this
        // screen closes.
        PreferenceSetting.setUserId(this, result.id)
        PreferenceSetting.setTranslateDateTime(this, result.dateTime)

    }

    private fun getUserPaymentInfo() {
        val subscribe = Subscribe("", this)
        // The listener is attached before initBillingClient is called; only onSubscriptionQuery
        // does anything, mapping the Boolean to "TRUE" or "FALSE".
        subscribe.setPaymentListener(object : SubscriptionListener {
            override fun onPaymentSuccessfull(transaction: UserDetails) {

            }

            override fun onSubscriptionQuery(isSubscribed: Boolean) {
                if (isSubscribed) AppPreferences.check_subscriptions = "TRUE"
                else AppPreferences.check_subscriptions = "FALSE"
            }
        })
        subscribe.initBillingClient()
    }

    /**
     * Builds a new dialog on every call and loads the privacy page into it. The spinner shows
     * until the page finishes, and the WebView stays hidden until the page reports full progress.
     */
    private fun showPrivacyPolicyDialog(activity: Context) {
        // Inflate the dialog layout
        val view: View = LayoutInflater.from(activity).inflate(R.layout.advanced_webview_dialog, null)

        // Use AlertDialog.Builder to create the dialog
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity)
        dialogBuilder.setView(view)

        // Initialize the dialog
        dialog = dialogBuilder.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Being not cancelable, the dialog ignores outside taps and its own Back handling, leaving
        // the close button as the way out.
        dialog?.setCancelable(false)

        // Get references to the views in the dialog layout
        val webView: WebView = view.findViewById(R.id.webviewM)
        val closeButton: ImageView = view.findViewById(R.id.btnClose)
        val  progressBar: ProgressBar = view.findViewById(R.id.progressBarM)
        progressBar.visibility = View.VISIBLE
        // Configure WebView settings
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true

        // Set before the page loads so onBackPressed treats the dialog as open from the moment it
        // is built.
        isOpenWebView=true
        // Set click listener for the closeButton
        closeButton.setOnClickListener {
            // The WebView and button are hidden before dismissal so the dialog empties at once;
            // isOpenWebView is cleared so the next Back leaves the screen.
            webView.visibility = View.GONE
            closeButton.visibility = View.GONE
            isOpenWebView=false
            // Dismiss the dialog when the closeButton is clicked
            dialog!!.dismiss()
        }

        // Load URL in WebView
        webView.loadUrl(activity.getString(R.string.PrivacyPolicy_string))

        // Set WebViewClient to handle page navigation
        webView.webViewClient = object : WebViewClient() {

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                // Keeps the page hidden when its content first becomes drawable, so a partly
                // rendered page is not shown before onPageFinished.
                webView.visibility = View.GONE
                super.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Check if the page has loaded
                if (webView.progress == 100) {
                    webView.visibility = View.VISIBLE // Show WebView once the page is fully loaded
                }

                progressBar.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }

        }

        // Show the dialog
        dialog!!.show()
    }

    override fun onBackPressed() {
        // When the privacy dialog is marked open, Back closes the stored dialog instead of
        // finishing the activity.
        if (isOpenWebView) {
            isOpenWebView=false
            // Close the privacy policy dialog
            dialog!!.dismiss()
        } else {
            super.onBackPressed()
        }
    }
}
