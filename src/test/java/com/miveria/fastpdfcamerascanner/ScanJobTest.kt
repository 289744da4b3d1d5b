/*
 * Tests the dashboard scanning flow in Robolectric with native graphics, from a camera or gallery
 * capture through ImageCropActivity, FiltersActivity and MultiPageActivity to a save that adds a
 * DocumentContract row and a file under filesDir/data. The screens pass work to each other through
 * static holders and flags: ScannerConstants.selectedImageBitmap, selectedImageUri and
 * multiBitmaps, and the AppPreferences flags. Tests set these before opening a screen, and
 * tearDown resets them. Some work finishes on other threads, so helpers poll with waitFor,
 * advancing the main looper in 10 ms steps, instead of asserting right after a tap. A provider
 * registered under the media authority accepts inserts, and a shadow makes
 * MediaStore.Images.Media.getBitmap decode real image bytes. Test pages default to 600 × 900 with
 * a red top-left quarter, so flips, rotations and crops are checked by where the red lands.
 */
package com.miveria.fastpdfcamerascanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity
import com.miveria.fastpdfcamerascanner.ui.dashboard.PremiumActivity
import com.miveria.fastpdfcamerascanner.ui.filters.FiltersActivity
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import com.miveria.fastpdfcamerascanner.ui.result.MultiPageActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Scanning a document from the dashboard: capture, crop, filter, pages, save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ScanJobTest.DecodingMediaStore::class])
class ScanJobTest {
    /**
     * A getter, so every use reads the application of the current sandbox.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The app targets SDK 29 with legacy storage, where MediaStore takes its `_data` inserts; Robolectric's fake store refuses them. */
    class LegacyMediaStore : ContentProvider() {
        override fun onCreate() = true
        // Every insert answers row id 1 appended to the given URI, so callers get a non-null
        // content URI although nothing is stored.
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, 1)
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri) = null
    }

    /** MediaStore.Images.Media.getBitmap decodes the image as on Android; Robolectric's answers a blank 100x100 bitmap. */
    @Implements(MediaStore.Images.Media::class)
    class DecodingMediaStore {
        companion object {
            @JvmStatic @Implementation
            fun getBitmap(cr: ContentResolver, url: Uri): Bitmap? = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    @Before fun setUp() {
        reportDeviceMemory(app)
        // "media" is MediaStore's authority, so inserts into MediaStore URIs reach
        // LegacyMediaStore.
        Robolectric.setupContentProvider(LegacyMediaStore::class.java, "media")
        // On a device the public Pictures folder lies in external storage (the FileProvider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        clearFileProviderCache()
        // Camera and storage are granted up front, so no screen in these tests stops at a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    @After fun tearDown() {
        // saveDialogRefusesEmptyNameGatesTopQualityAndSizesPages makes the user a subscriber; the
        // flag is put back so later tests see the premium gate.
        AppPreferences.check_subscriptions = "false"
        stopKoin()
        ScannerConstants.selectedImageBitmap = null
        ScannerConstants.selectedImageUri = null
        // The page list is static and would otherwise carry pages into the next test's pages
        // screen.
        ScannerConstants.multiBitmaps.clear()
    }

    // ---- helpers ----

    /** Lets the main looper (and the threads and AsyncTasks posting to it) run until cond holds. */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // A 20 s deadline; the assert inside the loop fails with the awaited step's name once it
        // passes.
        val end = System.currentTimeMillis() + 20000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // idleFor moves the looper clock 10 ms and runs what fell due; the sleep gives worker
            // threads real time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** A page whose top-left quarter is red and the rest blue. */
    private fun page(w: Int = 600, h: Int = 900): Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.BLUE)
        // Only x < w/2 and y < h/2 turn red, e.g. for 600 × 900 the block x < 300, y < 450.
        for (x in 0 until w / 2) for (y in 0 until h / 2) setPixel(x, y, Color.RED)
    }

    /**
     * Probes at fractions of the size, e.g. (.1, .1) on 600 × 900 reads (60, 90); a pure blue
     * pixel has red 0, well below 200.
     */
    private fun isRed(b: Bitmap, fx: Float, fy: Float) = Color.red(b.getPixel((b.width * fx).toInt(), (b.height * fy).toInt())) > 200

    private fun file(b: Bitmap, name: String) = File(app.cacheDir, name).apply {
        // The name's extension picks the format; PNG ignores the quality of 95.
        outputStream().use { b.compress(if (name.endsWith(".jpg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 95, it) }
    }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /**
     * Throws if no dialog has been shown, since getLatestDialog then gives null.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content)

    /**
     * performClick returns true only when a click listener ran, so a tap on a view not yet wired
     * fails at once.
     */
    private fun tap(root: View, id: Int) = assertTrue(root.findViewById<View>(id).performClick())

    private fun bitmapOf(v: ImageView) = (v.drawable as BitmapDrawable).bitmap

    /**
     * A screen counts as ready once the view exists and has a click listener, which it may gain
     * only after its asynchronous setup.
     */
    private fun ready(a: Activity, id: Int) = waitFor(a.javaClass.simpleName) { a.findViewById<View>(id)?.let { shadowOf(it).onClickListener } != null }

    /**
     * RecyclerView creates view holders only during layout, so findViewHolderForAdapterPosition
     * needs this 1080 × 1920 pass first.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Waits until cls has been started (other started intents, such as a picker, are passed over). */
    private fun started(a: Activity, cls: Class<*>) = waitFor(cls.simpleName) {
        // Takes started intents off the queue one by one; those before the match are dropped, and
        // any stops at the match, leaving later ones queued.
        generateSequence { shadowOf(a).nextStartedActivity }.any { it.component?.className == cls.name }
    }

    /** Waits for the request the screen started for a result with this action; returns its intent. */
    private fun request(a: Activity, action: String): Intent {
        var found: Intent? = null
        // Works like started but over activities started for a result, keeping the first intent
        // whose action matches.
        waitFor(action) { found = generateSequence { shadowOf(a).nextStartedActivityForResult }.map { it.intent }.firstOrNull { it.action == action }; found != null }
        return found!!
    }

    private fun dashboard() = openDashboard().also {
        ShadowDialog.getLatestDialog()?.dismiss() // the premium offer shown to unsubscribed users
    }

    /**
     * Reads every document row through the DocumentContract held in Koin's global context.
     */
    private fun documents() = GlobalContext.get().get<DocumentContract>().allDocuments

    /** The pages screen holding the given pages, once its async layout is in. */
    private fun pagesScreen(vararg pages: Bitmap): MultiPageActivity {
        // Pages go into the static list before the screen opens, since the screen reads them when
        // it starts.
        ScannerConstants.multiBitmaps.addAll(pages)
        return open(MultiPageActivity::class.java).also { ready(it, R.id.btnImageCrop); layout(it) }
    }

    /** Taps save on the pages screen; returns the save dialog. */
    private fun saveDialog(a: MultiPageActivity): View {
        tap(a, R.id.btnImageCrop)
        return dialog()
    }

    private fun tap(a: Activity, id: Int) = tap(a.window.decorView, id)

    private fun thumbs(a: FiltersActivity) = a.findViewById<RecyclerView>(R.id.recycler_view)

    // ---- the five jobs ----

    @Test fun captureFromDashboardOpensCropWithCompressedImage() {
        val a = dashboard()
        tap(a, R.id.btnCamera)
        tap(dialog(), R.id.btnGallery)
        shadowOf(a).receiveResult(request(a, Intent.ACTION_PICK), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file(page(1224, 1632), "big.png"))))
        started(a, ImageCropActivity::class.java)
        val picked = ScannerConstants.selectedImageBitmap!!
        // 1224 × 1632 halves exactly to 612 × 816 (1224 / 612 = 1632 / 816 = 2), and the red
        // quarter stays in place.
        assertEquals(612 to 816, picked.width to picked.height) // compressed to fit 612x816
        assertTrue(isRed(picked, .1f, .1f) && !isRed(picked, .9f, .9f))

        // The dialog's camera button captures into a FileProvider file, compressed the same way.
        val c = dashboard()
        tap(c, R.id.btnCamera)
        tap(dialog(), R.id.btnCamera)
        val capture = request(c, MediaStore.ACTION_IMAGE_CAPTURE)
        val out = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The picture is written under the app's external Pictures folder with the output URI's
        // last path segment as its name, replacing any file there.
        file(page(300, 400), "shot.jpg").copyTo(File(c.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.lastPathSegment!!), true)
        shadowOf(c).receiveResult(capture, Activity.RESULT_OK, null)
        started(c, ImageCropActivity::class.java)
        // A 300 × 400 shot already fits within 612 × 816, so it keeps its width.
        assertEquals(300, ScannerConstants.selectedImageBitmap!!.width)
    }

    @Test fun cropScreenRotatesFlipsPicksAndCropsIntoFilters() {
        ScannerConstants.selectedImageBitmap = page(300, 200)
        // The crop screen must show the bitmap, not this URI's file, whose 600 × 900 size would
        // differ.
        ScannerConstants.selectedImageUri = Uri.fromFile(file(page(), "earlier.png")) // an earlier capture's file
        val a = open(ImageCropActivity::class.java)
        ready(a, R.id.cropBtn)
        val crop = a.findViewById<ImageView>(R.id.cropImageViewRec)
        assertEquals(300, bitmapOf(crop).width)

        tap(a, R.id.openGallery) // pick another image
        shadowOf(a).receiveResult(request(a, Intent.ACTION_PICK), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file(page(), "second.png"))))
        shadowOf(Looper.getMainLooper()).idle()
        // The pick replaces the shown image with the picked 600 × 900 page.
        assertEquals(600 to 900, bitmapOf(crop).width to bitmapOf(crop).height)

        tap(a, R.id.flipHorizontal)
        // Red starts top-left; a horizontal flip moves it top-right.
        assertTrue(isRed(bitmapOf(crop), .9f, .1f))
        tap(a, R.id.flipVertical)
        // A vertical flip then moves it bottom-right.
        assertTrue(isRed(bitmapOf(crop), .9f, .9f))
        tap(a, R.id.rotateBtn)
        // Red ending bottom-left shows a clockwise turn: bottom-right (x, y) maps to (h − 1 − y,
        // x), i.e. the bottom-left of the 900 × 600 result.
        assertTrue(isRed(bitmapOf(crop), .1f, .9f))

        tap(a, R.id.cropBtn)
        shadowOf(Looper.getMainLooper()).idle()
        started(a, FiltersActivity::class.java)
        val cropped = ScannerConstants.selectedImageBitmap!!
        // The result keeps the whole rotated 900 × 600 image, so the crop frame covered all of it.
        assertEquals(900 to 600, cropped.width to cropped.height)
        assertTrue(isRed(cropped, .1f, .9f))
        assertTrue(a.isFinishing)

        // Back with no pages asks to discard, then returns to the dashboard.
        val b = open(ImageCropActivity::class.java)
        ready(b, R.id.backBtnEditImage)
        tap(b, R.id.backBtnEditImage)
        val ask = dialog()
        assertEquals("Are you sure you want to DISCARD these changes?", ask.findViewById<TextView>(R.id.label_title).text)
        tap(ask, R.id.button_yes)
        started(b, MainActivity::class.java)
        assertTrue(b.isFinishing)
    }

    @Test fun filtersShowThumbnailsApplyRotateAndAcceptIntoPages() {
        ScannerConstants.selectedImageBitmap = page()
        val a = open(FiltersActivity::class.java)
        ready(a, R.id.btnImageCrop)
        // Layout runs inside the wait so the strip binds items as they arrive.
        waitFor("thumbnails") { layout(a); thumbs(a)?.adapter?.itemCount == 9 } // "Original" + 8 filters
        layout(a)
        val shown = a.findViewById<ImageView>(R.id.imageView)
        // (500, 800) lies outside the red quarter, so the unfiltered image shows pure blue there.
        assertEquals(Color.BLUE, bitmapOf(shown).getPixel(500, 800))

        thumbs(a).findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.thumbnail).performClick() // "Mono"
        waitFor("filtered image") { Color.blue(bitmapOf(shown).getPixel(500, 800)) < 200 }
        val mono = bitmapOf(shown).getPixel(500, 800)
        // Mono makes the three channels equal.
        assertTrue(Color.red(mono) == Color.green(mono) && Color.green(mono) == Color.blue(mono))

        tap(a, R.id.btnRotate)
        // Rotation swaps 600 × 900 to 900 × 600.
        waitFor("rotated image") { bitmapOf(shown).width == 900 }

        tap(a, R.id.btnImageCrop)
        started(a, MultiPageActivity::class.java)
        val added = ScannerConstants.multiBitmaps.single()
        // The page added to the list is the rotated one, and its blue below 200 shows it is also
        // filtered.
        assertEquals(900 to 600, added.width to added.height)
        assertTrue(Color.blue(added.getPixel(100, 500)) < 200) // the filtered, rotated page
    }

    @Test fun pagesScreenDeletesEditsViewsAndAddsMore() {
        val p0 = page(); val p1 = page(300, 450); val p2 = page(200, 300)
        val a = pagesScreen(p0, p1, p2)
        val grid = a.findViewById<RecyclerView>(R.id.rv_images)
        assertEquals(3, grid.adapter!!.itemCount)
        fun item(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView

        tap(item(0), R.id.deleteBtnMultiPageActivity)
        tap(dialog(), R.id.button_yes)
        layout(a)
        // Deleting after confirmation removes the first page; the same bitmap objects remain, in
        // order.
        assertEquals(listOf(p1, p2), ScannerConstants.multiBitmaps)
        assertEquals(2, grid.adapter!!.itemCount)

        tap(item(1), R.id.viewImageBtnMultiPageActivity)
        // After the delete, position 1 holds p2, and the full-screen dialog shows that very
        // bitmap.
        assertSame(p2, bitmapOf(dialog().findViewById<ImageView>(R.id.imageViewForFullScreen)))
        tap(dialog(), R.id.closeDialogBtn)

        tap(item(1), R.id.editBtnMultiPageActivity)
        tap(dialog(), R.id.button_yes)
        started(a, ImageCropActivity::class.java)
        assertSame(p2, ScannerConstants.selectedImageBitmap)
        // Editing again puts the page into the crop flow and stores its position as the string
        // "1".
        assertEquals("1", AppPreferences.edit_again_image_index)

        tap(a, R.id.btnAddMore)
        tap(dialog(), R.id.btnGallery)
        shadowOf(a).receiveResult(request(a, Intent.ACTION_PICK), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file(page(), "more.png"))))
        started(a, ImageCropActivity::class.java)
        assertEquals("TRUE", AppPreferences.new_image)
        // Add more sets these two flags, so the filtered page is appended instead of replacing
        // one.
        assertEquals("9999", AppPreferences.edit_again_image_index)
    }

    /** A sandbox of its own (FileIOUtils instrumented), so that the save's worker is the first to load FileIOUtils, as after a gallery pick. */
    @Config(instrumentedPackages = ["com.miveria.fastpdfcamerascanner.commons.utils.FileIOUtils"])
    @Test fun saveAsPdfWritesOnePagePerScanAndDashboardShowsIt() {
        val a = pagesScreen(page(), page(900, 600))
        val ask = saveDialog(a)
        ask.findViewById<EditText>(R.id.userInputDialog).setText("Invoice")
        tap(ask, R.id.btn_save)
        // The save's worker writes the file by itself, while the main looper is not run.
        val end = System.currentTimeMillis() + 20000
        // Polls filesDir/data without running the main looper, so the PDF must come from the
        // worker alone.
        while (File(app.filesDir, "data").list().orEmpty().none { it.endsWith(".pdf") }) {
            assertTrue("PDF not written off the main thread", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
        started(a, MainActivity::class.java)

        val doc = documents().single()
        assertEquals("Invoice" to 1, doc.name to doc.type)
        // The row stores a file name relative to filesDir/data, not a full path.
        assertTrue(doc.path!!.matches(Regex("SCANNED_.*\\.pdf")))
        // PDFBox on Android must be initialised with a context before it loads a document.
        PDFBoxResourceLoader.init(app)
        PDDocument.load(File(app.filesDir, "data/" + doc.path)).use {
            // One page per scan: two pages in, two out.
            assertEquals(2, it.numberOfPages)
            assertEquals(600 to 400, it.getPage(1).mediaBox.run { width.toInt() to height.toInt() }) // landscape: longer side / 1.5
        }
        assertEquals(2, doc.pageCount)

        val dash = open(MainActivity::class.java)
        // The dashboard lists the saved document once its grid adapter holds exactly one item.
        waitFor("grid") { dash.findViewById<RecyclerView>(R.id.gridViewPDF)?.adapter?.itemCount == 1 }
        ShadowDialog.getLatestDialog()?.dismiss()
        layout(dash)
        assertTrue(visibleTexts(dash.window.decorView).contains("Invoice"))
    }

    // ---- the rules they rest on ----

    /** Page size per quality (MainViewModel.getResizedBitmap: longer side / 3, / 1.75, / 1.5 or 1); top quality for subscribers only. */
    @Test fun saveDialogRefusesEmptyNameGatesTopQualityAndSizesPages() {
        PDFBoxResourceLoader.init(app)
        // Each call opens a new pages screen with one 600 × 900 page, saves it at the chosen
        // quality and returns the first page's media box size.
        fun save(name: String, quality: Int, then: (Activity, View) -> Unit = { _, _ -> }): Pair<Int, Int> {
            val a = pagesScreen(page()) // 600 x 900
            val ask = saveDialog(a)
            tap(ask, quality)
            then(a, ask)
            ask.findViewById<EditText>(R.id.userInputDialog).setText(name)
            tap(ask, R.id.btn_save)
            // The dashboard opening marks the end of the save; the row may still arrive later,
            // hence the wait.
            started(a, MainActivity::class.java) // the save has ended
            waitFor("saved $name") { documents().any { it.name == name } }
            val doc = documents().first { it.name == name }
            return PDDocument.load(File(app.filesDir, "data/" + doc.path)).use { it.getPage(0).mediaBox.run { width.toInt() to height.toInt() } }
        }
        // Not subscribed: the top quality opens the premium screen and the quality stays at 75; an empty name is refused.
        assertEquals(400 to 600, save("A", R.id.tv_q_max) { a, ask ->
            started(a, PremiumActivity::class.java)
            // then runs before the name is typed, so this tap saves with an empty name and the
            // dialog must stay open.
            tap(ask, R.id.btn_save)
            assertEquals("Please enter file name", ShadowToast.getTextOfLatestToast())
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        })
        // Low quality divides by 3: 600 / 3 = 200 and 900 / 3 = 300.
        assertEquals(200 to 300, save("B", R.id.tv_q_low))
        // Medium quality divides by 1.75: 600 / 1.75 ≈ 342.9 and 900 / 1.75 ≈ 514.3, truncated to
        // 342 × 514.
        assertEquals(342 to 514, save("C", R.id.tv_q_medium))
        AppPreferences.check_subscriptions = "TRUE" // a subscriber
        // For a subscriber, top quality keeps the page at full 600 × 900.
        assertEquals(600 to 900, save("D", R.id.tv_q_max))
    }

    /** A gallery pick whose copy cannot be written (a file stands where its APP folder goes) opens nothing. */
    @Test fun galleryPickThatCannotBeCopiedOpensNothing() {
        // A plain file named APP blocks a folder of that name at the storage root.
        File(Environment.getExternalStorageDirectory(), "APP").writeText("")
        val a = dashboard()
        tap(a, R.id.btnCamera)
        tap(dialog(), R.id.btnGallery)
        shadowOf(a).receiveResult(request(a, Intent.ACTION_PICK), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file(page(), "pick.png"))))
        // A fixed wait of about a second, since the test awaits an absence and no condition could
        // end it earlier.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertTrue(generateSequence { shadowOf(a).nextStartedActivity }.none { it.component?.className == ImageCropActivity::class.java.name })
        assertFalse(a.isFinishing)
        // The failed copy leaves the dashboard open and its progress bar hidden.
        assertFalse(a.findViewById<View>(R.id.progressBar).isShown)
    }

    /** The thumbnail strip's list changes on the main thread only, and leaving while it is made is safe. */
    @Test fun filterThumbnailsReachTheListOnTheMainThreadAndLeavingEarlyIsSafe() {
        val errors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects exceptions thrown on any thread; the finally block restores the previous
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            // A 6000 × 8000 source, 48 million pixels, gives the worker much to scale.
            ScannerConstants.selectedImageBitmap = Bitmap.createBitmap(6000, 8000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            fun strip(c: org.robolectric.android.controller.ActivityController<FiltersActivity>): RecyclerView.Adapter<*> {
                var adapter: RecyclerView.Adapter<*>? = null
                // Waits only for an adapter to be attached, not for its items.
                waitFor("thumbnail strip") { adapter = c.get().findViewById<RecyclerView>(R.id.recycler_view)?.adapter; adapter != null }
                return adapter!!
            }
            val adapter = strip(Robolectric.buildActivity(FiltersActivity::class.java).setup())
            val count = adapter.itemCount
            Thread.sleep(3000) // the worker runs; the main looper does not
            // With the main looper not run for three seconds, the count must not change, so
            // results reach the list only by posting to the main thread.
            assertEquals(count, adapter.itemCount)
            waitFor("thumbnails") { adapter.itemCount == 9 }

            val left = Robolectric.buildActivity(FiltersActivity::class.java).setup()
            val leftAdapter = strip(left)
            // The screen is destroyed while its thumbnails are still being made.
            left.pause().stop().destroy() // left while the thumbnails are made
            waitFor("the left screen's thumbnails") { leftAdapter.itemCount == 9 }
            // The destroyed screen's list still fills to nine, and no thread threw along the way.
            assertEquals(emptyList<Throwable>(), errors.toList())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Images format: a folder of JPEG pages named 0, 1, ... and a type-2 row. */
    @Test fun saveAsImagesWritesAFolderOfPages() {
        val a = pagesScreen(page(), page(450, 300))
        val ask = saveDialog(a)
        ask.findViewById<RadioButton>(R.id.rb_jpeg).isChecked = true
        ask.findViewById<EditText>(R.id.userInputDialog).setText("Pics")
        tap(ask, R.id.btn_save)
        started(a, MainActivity::class.java)
        val doc = documents().single()
        // The images format stores type 2 and one page count per scan.
        assertEquals(2 to 2, doc.type to doc.pageCount)
        val dir = File(app.filesDir, "data/" + doc.path)
        // Pages are named by their position, without an extension.
        assertEquals(listOf("0", "1"), dir.list()!!.sorted())
        val first = BitmapFactory.decodeFile(File(dir, "0").path)
        assertEquals(400 to 600, first.width to first.height) // quality 75: longer side / 1.5
        // 450 × 300 divided by 1.5 gives 300 × 200.
        assertEquals(300 to 200, BitmapFactory.decodeFile(File(dir, "1").path).run { width to height }) // a landscape page too
    }

    /** Accepting a filtered page appends it, or replaces the page chosen for editing again. */
    @Test fun acceptReplacesTheEditedPageElseAppends() {
        val p0 = page(); val p1 = page()
        ScannerConstants.multiBitmaps.addAll(listOf(p0, p1))
        AppPreferences.edit_again_image_index = "0"
        // With new_image FALSE, the page at edit_again_image_index 0 is replaced.
        AppPreferences.new_image = "FALSE"
        ScannerConstants.selectedImageBitmap = page(200, 300)
        var a = open(FiltersActivity::class.java)
        ready(a, R.id.btnImageCrop)
        tap(a, R.id.btnImageCrop)
        assertEquals(2, ScannerConstants.multiBitmaps.size)
        assertEquals(200, ScannerConstants.multiBitmaps[0].width)
        // Only position 0 changed; the second page is the same object.
        assertSame(p1, ScannerConstants.multiBitmaps[1])

        AppPreferences.new_image = "TRUE" // a page added through "add more"
        a = open(FiltersActivity::class.java)
        ready(a, R.id.btnImageCrop)
        tap(a, R.id.btnImageCrop)
        // With new_image TRUE, the accepted page is appended, so the two pages become three.
        assertEquals(3, ScannerConstants.multiBitmaps.size)
    }
}
