/*
 * Tests ScanIdActivity end to end in Robolectric with native graphics, from taking each face of an
 * ID card to saving both faces as one JPEG or PDF. setUp grants camera and storage permissions,
 * registers an activity that answers image capture, and roots external storage so the DCIM save
 * folder lies inside it. tearDown stops Koin and nulls the static face bitmaps and selected
 * images, so no face leaks into the next test. takeFace walks one face through capture, crop and
 * filters and returns a new scan screen built from the filters' result intent. create fills the
 * file-name dialog and predicts the saved path, and answerDexter answers the permission prompt.
 * Tests that skip the camera put bitmaps into BitmapTransfer.front and back before opening the
 * screen.
 */
package com.miveria.fastpdfcamerascanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import com.karumi.dexter.DexterActivity
import com.miveria.fastpdfcamerascanner.commons.utils.BitmapTransfer
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.commons.utils.SharedPref
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity
import com.miveria.fastpdfcamerascanner.ui.dashboard.ScanIdActivity
import com.miveria.fastpdfcamerascanner.ui.filters.FiltersActivity
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.math.abs

/** ID card, front and back, saved as one PDF or image (ScanIdActivity). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdCardJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Spread into both the grant in setUp and the deny in the permission test, so the same pair is
     * switched each time.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * A getter, so the path is worked out again on each use and follows the storage root that
     * setUp sets.
     */
    private val savedDir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "CamScannerPDF")

    @Before fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *storage)
        // A camera app answers ACTION_IMAGE_CAPTURE; DCIM lies in the external storage (Robolectric splits them);
        // the device reports its memory (the filters screen logs the free share).
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // Implicit intents started through startActivity carry CATEGORY_DEFAULT, so the filter
        // must declare it or the capture intent matches nothing.
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Going up two parents from DCIM/CamScannerPDF gives the folder that holds DCIM, which
        // becomes the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(savedDir.parentFile!!.parentFile!!.toPath())
        reportDeviceMemory(app)
    }

    @After fun tearDown() {
        // Stops the global Koin context so that each test begins without one.
        stopKoin()
        // These static holders outlive an activity; leaving a face here would make
        // backClearsBothFaces see it on its second open.
        BitmapTransfer.front = null; BitmapTransfer.back = null
        ScannerConstants.selectedImageBitmap = null; ScannerConstants.selectedImageUri = null
        ScannerConstants.selectedIDCardImageUri = null
        clearFileProviderCache()
    }

    /**
     * Runs the main looper's pending tasks so that work posted by a click has landed before the
     * next step.
     */
    private fun idle() = ShadowLooper.idleMainLooper()
    /**
     * A solid 400 × 250 card; its centre (200, 125) is the pixel the dashboard test reads back.
     */
    private fun card(color: Int) = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    /**
     * Built without an intent; setup runs create, start and resume, so the faces shown come only
     * from BitmapTransfer.
     */
    private fun openScan() = Robolectric.buildActivity(ScanIdActivity::class.java).setup().get().also { idle() }
    /**
     * Passes when each RGB channel differs by under 16, e.g. a JPEG-decoded (244, 10, 5) is near
     * RED because 11, 10 and 5 are all below 16.
     */
    private fun near(a: Int, b: Int) = listOf(Color::red, Color::green, Color::blue).all { abs(it(a) - it(b)) < 16 }
    /**
     * Yields null when the ImageView holds no drawable; a drawable that is not a BitmapDrawable
     * makes the cast throw.
     */
    private fun face(scan: Activity, id: Int) = (scan.findViewById<ImageView>(id).drawable as BitmapDrawable?)?.bitmap

    /** Taps a face, lets the camera write a JPEG of [color], then crops and keeps the picture unfiltered. */
    private fun takeFace(scan: ScanIdActivity, cardId: Int, color: Int): ScanIdActivity {
        scan.findViewById<View>(cardId).performClick(); idle()
        val capture = shadowOf(scan).nextStartedActivityForResult
        // The screen must hand the camera an output URI, since the result below carries no data.
        assertNotNull(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        // The camera writes into the file behind EXTRA_OUTPUT, the path the screen kept for it.
        File(app.getSharedPreferences("BVH", 0).getString("path", null)!!).outputStream()
            .use { card(color).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result carries a null data intent; the screen must read the picture from the file it
        // kept.
        shadowOf(scan).receiveResult(capture.intent, Activity.RESULT_OK, null); idle()
        // The crop screen is built from the intent the scan screen started, so it receives the
        // same extras.
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
        idle()
        crop.findViewById<View>(R.id.cropBtn).performClick(); idle()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(crop).nextStartedActivity).setup().get()
        var n = 0
        // FiltersActivity's save button is polled for; sleeping between idles lets other threads
        // post, and after about 250 × 20 ms = 5 s the lookup below returns null and the click
        // throws.
        while (filters.findViewById<View>(R.id.btnImageCrop) == null && n++ < 250) { Thread.sleep(20); idle() }
        filters.findViewById<View>(R.id.btnImageCrop).performClick(); idle()
        // Filters returns through startActivityForResult with an intent for ScanIdActivity.
        val back = shadowOf(filters).nextStartedActivityForResult.intent
        // A new scan screen is built from that intent instead of delivering the result to the old
        // one, so callers must reassign their variable.
        return Robolectric.buildActivity(ScanIdActivity::class.java, back).setup().get().also { idle() }
    }

    /** Taps Create and saves through the file-name dialog; returns the saved file. */
    private fun create(scan: ScanIdActivity, name: String, jpeg: Boolean): File {
        scan.findViewById<View>(R.id.btnCreatePDF).performClick(); idle()
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<EditText>(R.id.userInputDialog).setText(name)
        // Picks the output format; only one of the two radio buttons is set per call.
        ask.findViewById<RadioButton>(if (jpeg) R.id.rb_jpeg else R.id.rb_pdf).isChecked = true
        ask.findViewById<View>(R.id.btn_save).performClick(); idle()
        // Returned without checking that it exists, so tests can assert either that the file was
        // written or that it is missing.
        return File(savedDir, if (jpeg) "IMG_$name.jpg" else "PDF_$name.pdf")
    }

    /** Answers the permission request that Dexter's own activity makes. */
    private fun answerDexter(from: Activity, grant: Int) {
        // Dexter requests permissions from its own activity, so that started activity is built to
        // receive the answer.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idle()
        val asked = shadowOf(dexter).lastRequestedPermission
        // Every requested permission gets the same answer, echoed with the request code Dexter
        // used.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { grant })
        idle()
    }

    @Test fun dashboardCameraTakesFrontAndBack() {
        val main = openDashboard()
        // The history button opens a dialog whose camera button leads to ScanIdActivity.
        main.findViewById<View>(R.id.historyBtn).performClick(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCamera).performClick(); idle()
        var scan = Robolectric.buildActivity(ScanIdActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Front then back; each call replaces scan with the screen the filters step opened.
        scan = takeFace(scan, R.id.cvFrontImg, Color.RED)
        scan = takeFace(scan, R.id.cvBackImg, Color.BLUE)
        assertTrue(near(Color.RED, face(scan, R.id.imgFront)!!.getPixel(200, 125)))
        assertTrue(near(Color.BLUE, face(scan, R.id.imgBack)!!.getPixel(200, 125)))
    }

    @Test fun createSavesBothFacesAsJpegAndOpensIt() {
        BitmapTransfer.front = card(Color.RED); BitmapTransfer.back = card(Color.BLUE)
        val scan = openScan()
        val saved = create(scan, "card", jpeg = true)
        val bytes = saved.readBytes()
        assertEquals(listOf(0xFF, 0xD8), bytes.take(2).map { it.toInt() and 0xFF }) // JPEG, not PNG
        val page = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // One picture of both faces, front above back, without the side labels.
        assertTrue(near(Color.RED, page.getPixel(page.width / 2, page.height / 4)))
        assertTrue(near(Color.BLUE, page.getPixel(page.width / 2, page.height * 3 / 4)))
        // The success dialog's open button starts a chooser; the VIEW intent sits in its
        // EXTRA_INTENT.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.open_Image).performClick(); idle()
        val view = shadowOf(scan).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/jpeg", view.type)
    }

    @Test fun backClearsBothFaces() {
        BitmapTransfer.front = card(Color.RED); BitmapTransfer.back = card(Color.BLUE)
        val scan = openScan()
        // The imageView7 tap must finish the screen.
        scan.findViewById<View>(R.id.imageView7).performClick(); idle()
        assertTrue(scan.isFinishing)
        val again = openScan()
        // A fresh screen shows neither face, so the tap also cleared BitmapTransfer.
        assertNull(face(again, R.id.imgFront)); assertNull(face(again, R.id.imgBack))
        // The preference must read 0 afterwards; -1 is only the default for an absent key.
        assertEquals(0, SharedPref.read("pathImage", -1))
    }

    @Test fun pdfIsNamedPdfAndOpensAsPdf() {
        BitmapTransfer.front = card(Color.RED); BitmapTransfer.back = card(Color.BLUE)
        val scan = openScan()
        val saved = create(scan, "card", jpeg = false)
        // Every PDF begins with the bytes %PDF.
        assertEquals("%PDF", String(saved.readBytes().copyOf(4)))
        // Choosing PDF writes no JPEG beside it.
        assertFalse(File(savedDir, "IMG_card.jpg").exists())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.open_Image).performClick(); idle()
        assertEquals("application/pdf", shadowOf(scan).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test fun saveThatCannotWriteSaysSoAndHidesTheLoader() {
        BitmapTransfer.front = card(Color.RED); BitmapTransfer.back = card(Color.BLUE)
        savedDir.parentFile!!.mkdirs(); savedDir.writeText("") // a file stands where the folder goes
        val saved = create(openScan(), "card", jpeg = false)
        // Nothing is written when the folder cannot be made, the loader is dismissed, and a toast
        // reports the failure.
        assertFalse(saved.exists())
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loader
    }

    @Test fun missingFaceOrDeniedPermissionSavesNothing() {
        // Only the front face is set, so Create must stop before asking for a name.
        BitmapTransfer.front = card(Color.RED)
        val scan = openScan()
        scan.findViewById<View>(R.id.btnCreatePDF).performClick(); idle()
        assertEquals("Put Snap of Your ID Card", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, *storage)
        BitmapTransfer.back = card(Color.BLUE)
        scan.findViewById<View>(R.id.btnCreatePDF).performClick(); idle()
        // With storage denied, Create goes through Dexter, and a denial gives this toast with no
        // dialog.
        answerDexter(scan, PackageManager.PERMISSION_DENIED)
        assertEquals("Permission Not Granted", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // Tapping the back card asks for camera permission again; its denial gives a different
        // toast.
        scan.findViewById<View>(R.id.cvBackImg).performClick(); idle()
        answerDexter(scan, PackageManager.PERMISSION_DENIED)
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast())
        // Neither path created the save folder.
        assertFalse(savedDir.exists())
    }
}
