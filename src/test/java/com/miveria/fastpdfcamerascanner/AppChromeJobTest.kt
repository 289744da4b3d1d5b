/*
 * Robolectric tests that drive the splash screen, the dashboard, the premium screen and the
 * translation screen through real views and clicks. They check the intents started, the dialogs,
 * the toasts and the preference values. Before each test the billing service is made unbindable.
 * Teardown stops Koin and clears the static bitmaps in ScannerConstants, so no test sees another's
 * state. Delays in the screens are stepped through with idle, which advances the main looper by a
 * chosen number of milliseconds.
 */
package com.miveria.fastpdfcamerascanner

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.predictions.models.LanguageType
import com.google.android.gms.ads.AdView
import com.miveria.fastpdfcamerascanner.ads.AdsManager
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.commons.utils.UIUtil
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity
import com.miveria.fastpdfcamerascanner.ui.dashboard.PremiumActivity
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import com.miveria.fastpdfcamerascanner.ui.languagetranslation.LanguageTranslationActivity
import com.miveria.fastpdfcamerascanner.ui.result.MultiPageActivity
import com.miveria.fastpdfcamerascanner.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Start, dashboard chrome (premium dialog, banner, exit, drawer), premium screen, translation screen. */
@RunWith(RobolectricTestRunner::class)
class AppChromeJobTest {
    /**
     * Package name, which the app appends to the share text and to both rate links.
     */
    private val pkg = "com.miveria.fastpdfcamerascanner"

    // No Play Store on this host: binding the billing service fails, as on a device without it
    // (Robolectric would otherwise "connect" a null binder).
    @Before fun noPlayStore() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND")
    }

    @After fun tearDown() {
        // Koin's global context outlives a test. Stopping it lets the next test start a fresh one.
        stopKoin()
        // ScannerConstants keeps bitmaps in static fields that would otherwise survive into the
        // next test in the same process.
        ScannerConstants.selectedImageBitmap = null
        ScannerConstants.multiBitmaps.clear()
    }

    /**
     * Runs the main-looper tasks that fall due within ms of simulated time. With 0, only tasks
     * already due run.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    /**
     * The latest dialog shown in this test, which may already be dismissed, so tests check
     * isShowing themselves.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** MainActivity swaps in its layout from AsyncLayoutInflater's background thread; wait for it. */
    private fun dashboard(): MainActivity = openDashboard()

    private fun translation(): LanguageTranslationActivity {
        // The translation screen is given a blank 40×40 bitmap before it is built. Teardown clears
        // it again.
        ScannerConstants.selectedImageBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        return Robolectric.buildActivity(LanguageTranslationActivity::class.java).setup().get().also { idle() }
    }

    // Job 1
    @Test fun startRunsSplashThenPrivacyDialogAndGetStartedOpensDashboard() {
        // setup() runs create, start and resume, so the splash's start code has run before the
        // checks. That code registers a DocumentContract in Koin and creates the billing processor
        // and the ads manager.
        val s = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(GlobalContext.get().get<DocumentContract>())
        assertNotNull(UIUtil.billingProcessor)
        assertNotNull(AdsManager.getInstance())
        // The four views are checked only after one second of simulated time.
        idle(1000)
        for (id in listOf(R.id.topViews, R.id.smallCircularView, R.id.largeCircularView, R.id.gifImageView))
            assertEquals(View.VISIBLE, s.findViewById<View>(id).visibility)

        // Opens the privacy dialog with its web view. Back closes the dialog but leaves the splash
        // open.
        s.findViewById<View>(R.id.Advance_webview_dialog).performClick()
        assertTrue(dialog().isShowing)
        assertNotNull(dialog().findViewById<View>(R.id.webviewM))
        s.onBackPressed()
        assertFalse(dialog().isShowing)
        assertFalse(s.isFinishing)

        // Get Started starts MainActivity and finishes the splash, so the splash is not left on
        // the back stack.
        s.findViewById<View>(R.id.btnGetStart).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        assertTrue(s.isFinishing)
    }

    // Job 2
    @Test fun nonSubscriberDashboardShowsPremiumDialogAndBannerStandIn() {
        // Preferences are untouched, so this user is not a subscriber.
        val a = dashboard()
        val ad = a.findViewById<LinearLayout>(R.id.adViewinterestial)
        assertEquals(View.VISIBLE, ad.visibility)
        // The banner slot holds a real AdView as its first child.
        assertTrue(ad.getChildAt(0) is AdView)
        assertSame(a, ad.getChildAt(0).context) // built on this screen, not on the app's first context
        val premium = dialog()
        assertTrue(premium.isShowing)
        // The premium button records the source screen in AppPreferences.movingFrom, which the
        // premium screen later uses as its back target, and finishes the dashboard.
        premium.findViewById<View>(R.id.btn_premiumscreen).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals("MainActivity", AppPreferences.movingFrom)
        assertTrue(a.isFinishing)
    }

    // Job 2, exit rule for a non-subscriber: the question waits 1.5 s for the interstitial.
    @Test fun nonSubscriberBackAsksToExitAfterDelayCancelStaysExitLeaves() {
        val a = dashboard()
        val premium = dialog()
        // At 1000 ms the latest dialog is still the premium one, so the exit question has not
        // appeared yet. By 1600 ms in all it has.
        a.onBackPressed()
        idle(1000)
        assertTrue(dialog() === premium)
        idle(600)
        val exit = dialog()
        assertTrue(exit.isShowing)
        assertEquals("Are you sure you want to exit?", exit.findViewById<TextView>(R.id.label_title_exit).text.toString())
        // Cancel only dismisses. A second back waits the same 1.5 s again before yes finishes the
        // activity.
        exit.findViewById<View>(R.id.button_cancel_exit).performClick()
        assertFalse(exit.isShowing)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        idle(1600)
        dialog().findViewById<View>(R.id.button_yes_exit).performClick()
        assertTrue(a.isFinishing)
    }

    // Subscription gate: only the exact string "TRUE" unlocks (no premium dialog, no banner, exit asked at once).
    @Test fun subscriberGateTrueHidesPremiumDialogAndBannerAndAsksExitAtOnce() {
        // init must run before preferences are written. The value is stored before the dashboard
        // starts, so its start code reads it.
        AppPreferences.init(RuntimeEnvironment.getApplication())
        AppPreferences.check_subscriptions = "TRUE"
        val a = dashboard()
        // Null means no dialog was shown at all, not merely that one was dismissed.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutTop).visibility)
        // No idle here: the exit dialog must be showing right after back.
        a.onBackPressed()
        assertTrue(dialog().isShowing)
        dialog().findViewById<View>(R.id.button_yes_exit).performClick()
        assertTrue(a.isFinishing)
    }

    // Job 3
    @Test fun drawerFeedbackShareAndPrivacy() {
        val a = dashboard()
        // Opens the drawer, then idles so the menu list lays out its rows.
        a.findViewById<View>(R.id.ivDrawarBtn).performClick()
        idle()
        val rows = a.findViewById<RecyclerView>(R.id.rv_menus)
        // Rows by index: 0 feedback, 1 share, 2 rate, 3 privacy.
        fun tap(i: Int) = rows.getChildAt(i).findViewById<View>(R.id.optionlayout).performClick()

        tap(0)
        assertEquals(a.getString(R.string.send_feedback), dialog().findViewById<TextView>(R.id.label_title_feedback).text.toString())
        dialog().findViewById<View>(R.id.button_cancel_feedback).performClick()
        tap(1)
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the share_string resource followed by the package name.
        assertEquals(a.getString(R.string.share_string) + pkg, share.getStringExtra(Intent.EXTRA_TEXT))
        tap(3)
        assertTrue(dialog().isShowing)
        assertNotNull(dialog().findViewById<View>(R.id.webviewM))
    }

    // Job 3, rate rule: the store link when a store app handles it, else the web page.
    @Test fun rateAppOpensStoreLinkElseWebFallback() {
        val a = dashboard()
        val app = RuntimeEnvironment.getApplication()
        // With checkActivities on, Robolectric rejects a start that no activity resolves. So the
        // app must choose a link that has a handler.
        shadowOf(app).checkActivities(true)
        // Registers a fake viewer app for an ACTION_VIEW intent with exactly this URI.
        fun handler(uri: String) = shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "Viewer" } })
        val web = a.getString(R.string.rate_app_string) + pkg
        handler(web)
        // While only the web link has a handler, rating opens the web page. Once the market link
        // also resolves, it is chosen.
        a.itemsShareClick(2)
        assertEquals(web, shadowOf(a).nextStartedActivity.dataString)
        handler("market://details?id=$pkg")
        a.itemsShareClick(2)
        assertEquals("market://details?id=$pkg", shadowOf(a).nextStartedActivity.dataString)
    }

    // Job 4: no Play Store, so billing never gets ready and each plan says so; back goes to movingFrom.
    @Test fun premiumPlansReportBillingUnavailableAndBackReturnsToDashboard() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        // The premium screen reads movingFrom to pick where back leads.
        AppPreferences.movingFrom = "MainActivity"
        val p = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        // Billing binding was refused in noPlayStore, so starting this screen shows the
        // unavailable-billing toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("In-app billing service is unavailable"))
        for (id in listOf(R.id.btnPremiumOneMonth, R.id.btnPremiumSixMonth, R.id.btnPremiumTwelveMonth)) {
            // Reset so each plan's toast is checked on its own, not a leftover from the previous
            // button.
            ShadowToast.reset()
            p.findViewById<View>(id).performClick()
            assertEquals(p.SOMETHING_WRONG, ShadowToast.getTextOfLatestToast())
        }
        // No subscription is reported while billing never connected.
        assertFalse(UIUtil.billingProcessor!!.isSubscribed(UIUtil.ONE_MONTH_SUBSCRIPTOIN))
        p.findViewById<View>(R.id.btnPremiumback).performClick()
        val back = shadowOf(p).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // Back clears the task and starts the target screen as its new root.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, back.flags)
        assertTrue(p.isFinishing)
    }

    @Test fun premiumBackTargetFollowsMovingFrom() {
        AppPreferences.init(RuntimeEnvironment.getApplication())
        // A fresh premium activity is built for each movingFrom value, and back must lead to that
        // value's screen.
        for ((from, target) in listOf("ImageCropActivity" to ImageCropActivity::class.java, "MultiPageActivity" to MultiPageActivity::class.java)) {
            AppPreferences.movingFrom = from
            val p = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
            p.onBackPressed()
            assertEquals(target.name, shadowOf(p).nextStartedActivity.component!!.className)
        }
    }

    // Job 5: the services are unreachable; picking a language before any detection must not crash.
    @Test fun translationWithoutServicesLetsUserPickTargetLanguage() {
        val a = translation()
        assertFalse(dialog().isShowing) // the loader, hidden again when text recognition failed
        // Recognition failed, so no text reached the translation box.
        assertEquals("", a.findViewById<TextView>(R.id.txtViewTranslation).text.toString())
        a.findViewById<View>(R.id.Layoutselecttranslation_Language).performClick()
        idle()
        // The language picker shows one row per entry of ScannerConstants.languageList.
        val list = dialog().findViewById<RecyclerView>(R.id.selectLanguageRecyclerView)
        assertEquals(ScannerConstants.languageList().size, list.adapter!!.itemCount)
        list.getChildAt(1).performClick() // German
        idle()
        // Choosing a target sets Destination_language and its label even though no source language
        // was detected.
        assertEquals(LanguageType.GERMAN, a.Destination_language)
        assertEquals("German", a.findViewById<TextView>(R.id.txtSelectLanguage).text.toString())
        a.findViewById<View>(R.id.btnSound).performClick() // no voices came back: nothing to play, the screen stays
        assertFalse(a.isFinishing)
    }

    // Job 5: copy, share, information and retake on a translated text.
    @Test fun translationCopyShareInformationAndRetake() {
        val a = translation()
        // The text is set directly, because no translation service runs in the test.
        a.findViewById<TextView>(R.id.txtViewTranslation).text = "Hallo Welt"
        a.findViewById<View>(R.id.btnCopy).performClick()
        // Copy puts the text in the first item of the primary clip.
        assertEquals("Hallo Welt", a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        a.findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        // Share wraps an ACTION_SEND intent in a chooser, so the text is read from the inner
        // intent.
        assertEquals("Hallo Welt", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        a.findViewById<View>(R.id.btnInformation).performClick()
        val info = dialog().findViewById<ListView>(R.id.ListViewTranslatedlanguage).adapter
        // The information dialog lists every supported language, with Afrikaans first.
        assertEquals(a.supportedlanguages.size, info.count)
        assertEquals("Afrikaans", info.getItem(0))
        // Retake goes back to the crop screen and finishes this one.
        a.findViewById<View>(R.id.btnRetake).performClick()
        assertEquals(ImageCropActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }
}
