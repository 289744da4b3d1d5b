/*
 * Builds its screen in code: a spinner above selectable text, inside a scroll view. It reads the
 * first page of the document named by FILE_PATH on a background thread, then sends that bitmap to
 * Amplify Predictions for text recognition. Each path ends in show on the main thread, with the
 * recognised text, the service's error message or a read-failure message. That call hides the
 * spinner.
 */
package com.miveria.fastpdfcamerascanner.ui.ocr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amplifyframework.core.Amplify
import com.amplifyframework.predictions.models.TextFormatType
import com.amplifyframework.predictions.result.IdentifyDocumentTextResult
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.File

/**
 * Recognises the text of a saved document's first page and shows it. FILE_PATH holds the
 * document's path relative to filesDir/data: a PDF written by PDFWriterUtil (one image per page)
 * or a folder of page images named 0, 1, 2…
 */
class OCRActivity : AppCompatActivity() {

    companion object {
        const val FILE_PATH = "file_path"
    }

    private lateinit var textView: TextView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        progressBar = ProgressBar(this)
        textView = TextView(this).apply { setTextIsSelectable(true) }
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(progressBar)
            addView(textView)
        }
        setContentView(ScrollView(this).apply { addView(column) })

        val path = intent.getStringExtra(FILE_PATH)
        // File access and PDF parsing run off the main thread. Any exception here becomes a null
        // page and a failure message, including a missing FILE_PATH extra that fails at path!!.
        Thread {
            val page = try {
                firstPage(File(File(filesDir, "data"), path!!))
            } catch (e: Exception) {
                Log.e("OCRActivity", "Could not read $path", e)
                null
            }
            runOnUiThread {
                if (page == null) show("Could not read the document") else recognise(page)
            }
        }.start()
    }

    /** The first page as a bitmap: the first image of a folder, or the image on a PDF's first page. */
    private fun firstPage(file: File): Bitmap? {
        if (file.isDirectory) {
            // Pages are ordered by the number in their name, so 10 comes after 2, and a name that
            // is not a number sorts last. An empty or unreadable folder gives null.
            val first = file.listFiles()?.minByOrNull { it.name.toIntOrNull() ?: Int.MAX_VALUE }
            return first?.let { BitmapFactory.decodeFile(it.absolutePath) }
        }
        // use closes the PDF document even on the early return. Only page 0 is searched, and its
        // first XObject that is an image is taken. A page without one gives null.
        PDDocument.load(file).use { document ->
            val resources = document.getPage(0).resources
            val name = resources.xObjectNames.firstOrNull { resources.isImageXObject(it) } ?: return null
            return (resources.getXObject(name) as PDImageXObject).image
        }
    }

    private fun recognise(page: Bitmap) {
        try {
            // Both callbacks post to the main thread before touching views. An exception thrown at
            // once by identify is shown as its message instead of a result.
            Amplify.Predictions.identify(
                TextFormatType.ALL, page,
                { result -> runOnUiThread { show((result as IdentifyDocumentTextResult).fullText) } },
                { error -> runOnUiThread { show(error.message ?: error.toString()) } }
            )
        } catch (e: Exception) {
            show(e.message ?: e.toString())
        }
    }

    private fun show(text: String) {
        progressBar.visibility = View.GONE
        textView.text = text
    }
}
