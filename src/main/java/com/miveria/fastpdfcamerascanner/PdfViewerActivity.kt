/*
 * Shows a PDF, named by the "pdfuri" intent extra, from the app's external "data" files directory
 * in a PDFView. It also creates a "Fast PdF Scanner" folder at the root of external storage if
 * none exists. The file is turned into a content URI through FileProvider before it is handed to
 * the viewer.
 */
package com.miveria.fastpdfcamerascanner

import android.os.Bundle
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.github.barteksc.pdfviewer.PDFView

import java.io.File

class PdfViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)
        val pdfName = intent.getStringExtra("pdfuri").toString()

        val scannerFolder = File(Environment.getExternalStorageDirectory(), "Fast PdF Scanner")
        // mkdir creates only this last folder, and its result is ignored.
        if (!scannerFolder.exists()) {
            scannerFolder.mkdir()
        }
        val dir = this.getExternalFilesDir("data")
        val file = File(dir, pdfName)
        if (!file.exists()){
            file.mkdir()
        }
        // The authority must match a FileProvider declared in the manifest, and getUriForFile
        // throws IllegalArgumentException for a file outside that provider's configured paths.
        val  uriForFile = FileProvider.getUriForFile(this, "com.miveria.fastpdfcamerascanner.provider", file)
        findViewById<PDFView>(R.id.pdfviewas).fromUri(uriForFile).load()
    }


}
