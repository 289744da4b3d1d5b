package com.miveria.fastpdfcamerascanner.commons.utils

import android.graphics.Bitmap
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import java.io.FileOutputStream
import java.io.IOException

/**
 * Builds a PDF with one page per bitmap, each page the size of its bitmap (1 pixel = 1 point) and
 * the bitmap stored as a JPEG image. Uses pdfbox-android, which needs no Context for images.
 */
class PDFWriterUtil {

    private val document = PDDocument()

    val pageCount: Int
        get() = document.numberOfPages

    @Throws(IOException::class)
    fun addBitmap(bitmap: Bitmap) {
        val page = PDPage(PDRectangle(bitmap.width.toFloat(), bitmap.height.toFloat()))
        val image = JPEGFactory.createFromImage(document, bitmap)
        document.addPage(page)
        PDPageContentStream(document, page).use { it.drawImage(image, 0f, 0f) }
    }

    @Throws(IOException::class)
    fun write(out: FileOutputStream) {
        document.save(out)
    }

    fun close() {
        document.close()
    }
}
