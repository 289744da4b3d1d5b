/*
 * Robolectric tests with native graphics that save real documents, then drive the dashboard grid,
 * the search, PDF and photo lists, the image viewer, the OCR and delete actions and the picture
 * gallery. A document is either a one-page PDF from PDFWriterUtil or a folder of numbered JPEG
 * pages, each with its row in DocumentContract. Lists and thumbnails load on background threads,
 * so checks wait in settle until a condition holds. Views are looked up only after laidOut sizes
 * the window. Teardown stops Koin, clears the file provider cache and resets the PDFium shadow's
 * counters.
 */
package com.miveria.fastpdfcamerascanner

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.miveria.fastpdfcamerascanner.commons.utils.PDFWriterUtil
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.host.ShadowPdfiumCore
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity
import com.miveria.fastpdfcamerascanner.ui.dashboard.MyPDFActivity
import com.miveria.fastpdfcamerascanner.ui.documents.DocumentsActivity
import com.miveria.fastpdfcamerascanner.ui.images.ImageViewerActivity
import com.miveria.fastpdfcamerascanner.ui.images.ImagesActivity
import com.miveria.fastpdfcamerascanner.ui.images.ViewImagesActivity
import com.miveria.fastpdfcamerascanner.ui.ocr.OCRActivity
import com.miveria.fastpdfcamerascanner.ui.search.SearchActivity
import com.miveria.fastpdfcamerascanner.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/** Saved documents — dashboard grid, open, lists and search, actions (delete, OCR), ID-card gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a common phone size: the action bar has room for the three selection actions
class DocumentsJobTest {
    /**
     * A getter, not a stored value, because Robolectric builds a new application for each test.
     */
    private val app: android.app.Application get() = RuntimeEnvironment.getApplication()
    /**
     * Documents' paths are relative to this folder. mkdirs creates it on first use and does
     * nothing after that.
     */
    private val dataDir get() = File(app.filesDir, "data").apply { mkdirs() }
    /**
     * Looked up on each use, since teardown stops Koin and the next test has a new context.
     */
    private val db get() = GlobalContext.get().get<DocumentContract>()

    @After fun tearDown() {
        stopKoin()
        clearFileProviderCache()
        // ShadowPdfiumCore keeps static render and open counters. They are reset so the next test
        // counts from zero.
        ShadowPdfiumCore.reset()
    }

    // ---- jobs ----

    @Test fun dashboardShowsSavedDocumentsEmptyViewAndPullToRefresh() {
        val main = startMain()
        // With no documents saved, the empty view shows and the grid is hidden.
        assertTrue(main.findViewById<View>(R.id.empty_list).isShown)
        assertFalse(main.findViewById<View>(R.id.gridViewPDF).isShown)

        // Saved after the dashboard has started, yet the grid picks it up with no refresh gesture.
        savePdf("Invoice March")
        settle { cells(main).isNotEmpty() }
        assertFalse(main.findViewById<View>(R.id.empty_list).isShown)
        // Names longer than ten characters are cut to ten plus "...": "Invoice March" has 13
        // characters and shows as "Invoice Ma...".
        assertEquals(listOf("Invoice Ma..."), cells(main).map { it.findViewById<TextView>(R.id.tvDoc).text.toString() })

        // A second document, then a pull-down. Once the list has reloaded, the spinner must be
        // off.
        saveImages("Receipt", 1)
        pullDown(main)
        settle { cells(main).size == 2 }
        assertFalse(main.findViewById<SwipeRefreshLayout>(R.id.pullDownToRefresh).isRefreshing)
        assertEquals(2, cells(main).size)
    }

    @Test fun openPdfInViewerAndImagesInGridThenPage() {
        val pdfApp = ComponentName("pdf.viewer", "pdf.viewer.View") // a PDF viewer installed on the phone
        shadowOf(app.packageManager).addActivityIfNotPresent(pdfApp)
        // Matches content URIs of PDF type, which is what the app's view intent carries.
        shadowOf(app.packageManager).addIntentFilterForActivity(pdfApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf"); addDataScheme("content") })
        savePdf("Contract")
        saveImages("Receipt", 3)
        val main = startMain()
        settle { cells(main).size == 2 }

        // A PDF cell opens ACTION_VIEW on a content URI from the app's file provider, under the
        // data folder, with read permission granted.
        cellNamed(main, "Contract").performClick()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content://com.miveria.fastpdfcamerascanner.provider/data/Contract.pdf", view.data.toString())
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The URI resolves through the provider to the real file, whose first four bytes are the
        // PDF header.
        assertEquals("%PDF", app.contentResolver.openInputStream(view.data!!)!!.use { String(it.readNBytes(4)) })

        // An images cell opens ImagesActivity, which lists one row per page file.
        cellNamed(main, "Receipt").performClick()
        val imagesIntent = shadowOf(main).nextStartedActivity
        assertEquals(ImagesActivity::class.java.name, imagesIntent.component!!.className)
        val images = start(ImagesActivity::class.java, imagesIntent) { children(it, R.id.rv_documents).size == 3 }
        assertEquals("Receipt", images.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertFalse(images.findViewById<View>(R.id.empty_list).isShown)

        // Tapping the second page opens the viewer on index 1, over all three pages.
        children(images, R.id.rv_documents)[1].performClick()
        val viewerIntent = shadowOf(images).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewerIntent.component!!.className)
        val viewer = start(ImageViewerActivity::class.java, viewerIntent) { it.findViewById<ViewPager>(R.id.vp_documents)?.adapter != null }
        val pager = viewer.findViewById<ViewPager>(R.id.vp_documents)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // The viewer intent carries the page files as a serialized array.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("0", "1", "2"), (viewerIntent.getSerializableExtra("path") as Array<File>).map { it.name }) // pages in saved order
    }

    @Test fun listsOpenFromDashboardAndFilterByName() {
        savePdf("Invoice March")
        saveImages("Receipt", 1)
        saveImages("Invoice photo", 1)
        val main = startMain()
        settle { cells(main).size == 3 }
        assertEquals(ContextCompat.getColor(main, R.color.darkgray), main.findViewById<TextView>(R.id.btnSeeMore).currentTextColor)
        // Each tap's started activity is read in order. See more and the search bar both open
        // SearchActivity, the documents button opens the PDF list and the photo button opens the
        // image list.
        val opened = listOf(R.id.btnSeeMore, R.id.searchLayout, R.id.btnDocument, R.id.photoBtn).map {
            main.findViewById<View>(it).performClick()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(SearchActivity::class.java.name, SearchActivity::class.java.name,
            DocumentsActivity::class.java.name, ViewImagesActivity::class.java.name), opened)

        val search = start(SearchActivity::class.java) { rowNames(it).size == 3 }
        // An upper-case query still matches both Invoice names, one a PDF and one an image
        // document.
        search.findViewById<EditText>(R.id.edtSearch).setText("INVOICE")
        settle { rowNames(search).size == 2 }
        assertEquals(setOf("Invoice March", "Invoice photo"), rowNames(search).toSet())
        val row = rows(search).first { it.findViewById<TextView>(R.id.fileName).text == "Invoice photo" }
        // Rows show the scanned string exactly as it was stored.
        assertEquals("01-02-2024 10:00", row.findViewById<TextView>(R.id.timeLabel).text.toString())
        assertNotNull(row.findViewById<ImageView>(R.id.imageView).drawable)

        val pdfs = start(DocumentsActivity::class.java) { rowNames(it).isNotEmpty() }
        // The PDF list holds only the type-1 document. The photo list holds the two type-2 ones,
        // and its own search box filters them.
        assertEquals(listOf("Invoice March"), rowNames(pdfs))
        val photos = start(ViewImagesActivity::class.java) { rowNames(it).size == 2 }
        photos.findViewById<EditText>(R.id.edtSearch).setText("rec")
        settle { rowNames(photos).size == 1 }
        assertEquals(listOf("Receipt"), rowNames(photos))
    }

    @Test fun longPressThenOcrOrDelete() {
        savePdf("Contract")
        saveImages("Receipt", 2)
        Robolectric.buildActivity(SplashActivity::class.java).create() // the app opens on its splash, which sets up Amplify
        val main = startMain()
        settle { cells(main).size == 2 }

        // A long press starts selection mode with its action bar. OCR then sends the document's
        // path relative to the data folder.
        assertTrue(cellNamed(main, "Contract").performLongClick())
        tapActionItem(main, R.id.menu_ocr)
        val ocrIntent = shadowOf(main).nextStartedActivity
        assertEquals(OCRActivity::class.java.name, ocrIntent.component!!.className)
        assertEquals("Contract.pdf", ocrIntent.getStringExtra(OCRActivity.FILE_PATH))
        // Recognition cannot reach its service here, so the failure message becomes the only
        // visible text.
        val ocr = start(OCRActivity::class.java, ocrIntent) { visibleTexts(it.window.decorView).isNotEmpty() }
        val shown = visibleTexts(ocr.window.decorView).joinToString()
        assertTrue(shown, shown.contains("not reachable"))

        // A fresh selection on the same cell. Delete then removes the cell, the database record
        // and the file.
        assertTrue(cellNamed(main, "Contract").performLongClick())
        tapActionItem(main, R.id.menu_delete)
        settle { cells(main).size == 1 }
        assertEquals(listOf("Receipt"), db.allDocuments.map { it.name })
        assertFalse(File(dataDir, "Contract.pdf").exists())
    }

    @Test fun idCardGalleryListsPicturesAndBackReturnsToDashboard() {
        // The gallery lists the app's external Pictures folder, so two red JPEGs are written
        // there.
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        listOf("front.jpg", "back.jpg").forEach { n -> FileOutputStream(File(pictures, n)).use { page(Color.RED).compress(Bitmap.CompressFormat.JPEG, 80, it) } }
        val main = startMain()
        // The history button opens a dialog whose gallery button starts MyPDFActivity.
        main.findViewById<View>(R.id.historyBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val galleryIntent = shadowOf(main).nextStartedActivity
        assertEquals(MyPDFActivity::class.java.name, galleryIntent.component!!.className)

        val gallery = start(MyPDFActivity::class.java, galleryIntent) { children(it, R.id.gridViewdocument).size == 2 }
        assertEquals(setOf("front.jpg", "back.jpg"), children(gallery, R.id.gridViewdocument).map { it.findViewById<TextView>(R.id.namepdf).text.toString() }.toSet())

        // Back is sent as a key down and up pair, as a device sends it. The gallery finishes and
        // starts MainActivity again.
        gallery.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        gallery.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(gallery.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(gallery).nextStartedActivity?.component?.className)
    }

    // ---- rules ----

    @Test fun searchFilterMatchesAnyPartOfNameIgnoringCase() {
        savePdf("My Invoice")
        savePdf("invoice 2")
        savePdf("Notes")
        val search = start(SearchActivity::class.java) { rowNames(it).size == 3 }
        val all = db.allDocuments
        // Matches keep the input's order. "InV" is found inside "My Invoice" and at the start of
        // "invoice 2".
        assertEquals(listOf("My Invoice", "invoice 2"), search.filter(all, "InV").map { it.name })
        // An empty query keeps every document, and a query that matches nothing gives an empty
        // list.
        assertEquals(3, search.filter(all, "").size)
        assertTrue(search.filter(all, "zzz").isEmpty())
    }

    @Test fun searchRowsOpenByType() {
        savePdf("Contract")
        saveImages("Receipt", 1)
        val search = start(SearchActivity::class.java) { rowNames(it).size == 2 }
        rows(search).first { it.findViewById<TextView>(R.id.fileName).text == "Receipt" }.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ImagesActivity::class.java.name, opened.component!!.className)
        // The image document itself travels under the "path" extra, as a serialized Document.
        assertEquals("Receipt", (opened.getSerializableExtra("path") as Document).path)
        rows(search).first { it.findViewById<TextView>(R.id.fileName).text == "Contract" }.performClick()
        assertNull(shadowOf(search).nextStartedActivity) // no PDF viewer on this phone: the tap does nothing
    }

    @Test fun deletingSelectedDocumentsRemovesTheirCellsAndFiles() {
        savePdf("Contract")
        saveImages("Receipt", 2)
        saveImages("Notes", 1)
        val main = startMain()
        settle { cells(main).size == 3 }
        assertTrue(cellNamed(main, "Receipt").performLongClick())
        assertTrue(cellNamed(main, "Contract").performLongClick()) // a second long press adds to the selection
        ShadowLooper.idleMainLooper()
        // The action bar title counts the selected documents.
        assertTrue(visibleTexts(laidOut(main)).contains("2 Selected"))
        tapActionItem(main, R.id.menu_delete)
        settle { cells(main).size == 1 }
        assertEquals(listOf("Notes"), cells(main).map { it.findViewById<TextView>(R.id.tvDoc).text.toString() })
        assertFalse(File(dataDir, "Receipt").exists()) // the folder goes with its pages
        assertFalse(File(dataDir, "Contract.pdf").exists())
    }

    /** Each list renders a PDF's first page off the main thread and closes the document and its descriptor. */
    @Test fun pdfThumbnailsRenderAndCloseTheirDocuments() {
        savePdf("Contract")
        startMain()
        // RENDERED counts pages the shadow has drawn. Rendering runs on a background thread, so
        // settle waits for it.
        settle { ShadowPdfiumCore.RENDERED.get() > 0 }
        assertTrue(ShadowPdfiumCore.RENDERED.get() > 0) // the dashboard's cell
        for (list in listOf(SearchActivity::class.java, DocumentsActivity::class.java)) {
            // A row is ready once its thumbnail bitmap is 120 wide, the width of the page savePdf
            // wrote.
            val a = start(list) { rows(it).firstOrNull()?.let { r -> thumbnail(r)?.width == 120 } == true }
            assertEquals(120 to 160, thumbnail(rows(a).single())!!.run { width to height })
        }
        // OPEN holds documents opened but not yet closed. Empty means every render closed its
        // document.
        settle { ShadowPdfiumCore.OPEN.isEmpty() }
        assertTrue(ShadowPdfiumCore.OPEN.isEmpty())
    }

    @Test fun lateThumbnailStaysOffARowReboundToAnotherDocument() {
        savePdf("Contract")
        saveImages("Receipt", 1)
        ShadowPdfiumCore.hold = true // the PDF's page is still rendering
        val search = start(SearchActivity::class.java) { rowNames(it).size == 2 }
        val recycler = search.findViewById<RecyclerView>(R.id.rv_docs)
        val row = rows(search).first { it.findViewById<TextView>(R.id.fileName).text == "Contract" }
        // Adapter position of the Receipt row, used to rebind the Contract row's holder.
        val receipt = recycler.getChildAdapterPosition(rows(search).first { it.findViewById<TextView>(R.id.fileName).text == "Receipt" })
        @Suppress("UNCHECKED_CAST") // the holder is recycled for the other document, as scrolling does
        (recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(recycler.getChildViewHolder(row), receipt)
        // Releasing the held render lets the PDF bitmap arrive after the holder was rebound, and
        // it must be dropped.
        ShadowPdfiumCore.hold = false
        settle { ShadowPdfiumCore.RENDERED.get() > 0 && ShadowPdfiumCore.OPEN.isEmpty() }
        assertEquals("Receipt", row.findViewById<TextView>(R.id.fileName).text.toString())
        // Page 0 of an images document is rgb(0, 200, 90) from page(), so red stays under 100 and
        // green over 150. The PDF page is white.
        val shown = thumbnail(row)!!.getPixel(60, 20)
        assertTrue(Color.red(shown) < 100 && Color.green(shown) > 150) // the receipt's green page, not the PDF's white one
    }

    @Test fun imagesDocumentWithoutPagesStillLists() {
        saveImages("Receipt", 1)
        // A type-2 record whose folder does not exist must still appear in all three lists.
        db.saveDoc(Document().apply { name = "Empty"; path = "Empty"; scanned = "01-02-2024 10:00"; pageCount = 0; type = 2 }) // no folder
        val main = startMain()
        settle { cells(main).size == 2 }
        assertEquals(2, cells(main).size)
        val search = start(SearchActivity::class.java) { rowNames(it).size == 2 }
        assertEquals(setOf("Receipt", "Empty"), rowNames(search).toSet())
        val photos = start(ViewImagesActivity::class.java) { rowNames(it).size == 2 }
        assertEquals(setOf("Receipt", "Empty"), rowNames(photos).toSet())
    }

    // ---- helpers ----

    private fun thumbnail(row: View) = (row.findViewById<ImageView>(R.id.imageView).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap

    /**
     * A 120×160 page filled with one color and the word "page" in black, so every thumbnail has a
     * known size and color.
     */
    private fun page(color: Int): Bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply {
        Canvas(this).apply { drawColor(color); drawText("page", 10f, 80f, Paint().apply { this.color = Color.BLACK }) }
    }

    /**
     * Writes a one-page PDF named name.pdf in the data folder and records it as type 1. The page
     * count is read before the writer is closed.
     */
    private fun savePdf(name: String) {
        val writer = PDFWriterUtil()
        writer.addBitmap(page(Color.WHITE))
        FileOutputStream(File(dataDir, "$name.pdf")).use { writer.write(it) }
        db.saveDoc(Document().apply { this.name = name; path = "$name.pdf"; scanned = "01-02-2024 10:00"; pageCount = writer.pageCount; type = 1 })
        writer.close()
    }

    /**
     * Writes the given number of JPEG pages named 0, 1, 2… into a folder named after the document.
     * Page i is rgb(40·i, 200, 90), so page 2 is rgb(80, 200, 90).
     */
    private fun saveImages(name: String, pages: Int) {
        val folder = File(dataDir, name).apply { mkdirs() }
        repeat(pages) { i -> FileOutputStream(File(folder, "$i")).use { page(Color.rgb(40 * i, 200, 90)).compress(Bitmap.CompressFormat.JPEG, 80, it) } }
        db.saveDoc(Document().apply { this.name = name; path = name; scanned = "01-02-2024 10:00"; pageCount = pages; type = 2 })
    }

    /** Runs the main looper (and lets background threads work) until [done] holds or 5 s pass. */
    private fun settle(done: () -> Boolean) {
        // Uses a wall-clock deadline because background threads run in real time, not in looper
        // time. On timeout it returns quietly and the caller's assertions fail instead.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            // The pause lets background threads post their results before the next idle.
            Thread.sleep(20)
        }
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null, ready: (T) -> Boolean): T {
        // setup() runs create, start and resume. The loop then waits until ready holds.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle { ready(activity) }
        return activity
    }

    private fun startMain(): MainActivity {
        val main = openDashboard()
        ShadowDialog.getLatestDialog()?.dismiss() // the premium offer an unpaid user sees
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Lays the screen out at phone size, as a frame would, so lists hold their rows. */
    private fun laidOut(a: Activity): View = a.window.decorView.apply {
        // The display size comes from the class's w411dp-h891dp qualifiers.
        val (w, h) = a.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)); layout(0, 0, w, h)
    }

    private fun children(a: Activity, id: Int): List<View> =
        laidOut(a).findViewById<RecyclerView>(id)?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } } ?: emptyList()

    private fun cells(main: Activity): List<View> = children(main, R.id.gridViewPDF)

    /**
     * Returns the relativeLayout inside the named cell, which the tests click and long-press.
     */
    private fun cellNamed(main: Activity, name: String): View =
        cells(main).first { it.findViewById<TextView>(R.id.tvDoc).text.toString() == name }.findViewById(R.id.relativeLayout)

    private fun rows(a: Activity): List<View> = children(a, R.id.rv_docs)

    private fun rowNames(a: Activity): List<String> = rows(a).map { it.findViewById<TextView>(R.id.fileName).text.toString() }

    private fun pullDown(main: Activity) {
        val layout = main.findViewById<SwipeRefreshLayout>(R.id.pullDownToRefresh)
        val t = SystemClock.uptimeMillis()
        // All events share one down time, as a single gesture needs.
        fun ev(action: Int, y: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 500f, y, 0).also { layout.dispatchTouchEvent(it); it.recycle() }
        ev(MotionEvent.ACTION_DOWN, 100f)
        // Drags down 600 px in 50 px steps, far enough for the layout to start refreshing.
        for (y in 150..700 step 50) ev(MotionEvent.ACTION_MOVE, y.toFloat())
        ev(MotionEvent.ACTION_UP, 700f)
        assertTrue(layout.isRefreshing)
        // The spinner's slide into place ends in onRefresh; Robolectric draws no frames, so that last step is called here.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun tapActionItem(activity: Activity, id: Int) {
        ShadowLooper.idleMainLooper()
        val root = laidOut(activity)
        // Depth-first search for a shown action button with this id. Only buttons laid out in the
        // bar match.
        fun find(v: View): ActionMenuItemView? = when {
            v is ActionMenuItemView && v.itemData.itemId == id && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Fails with a null pointer if the action is not on screen.
        find(root)!!.performClick()
    }
}
