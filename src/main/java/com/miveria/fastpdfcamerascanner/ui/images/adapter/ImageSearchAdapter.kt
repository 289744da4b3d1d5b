/*
 * Binds a list of scanned documents to RecyclerView rows, showing each one's name, scan time and a
 * thumbnail, and opens the document when its row is tapped. Every document path is resolved under
 * the app's filesDir/data folder. PDFs (type 1) are rendered off the main thread with PdfiumCore,
 * while other documents show the first file found in their folder. Background renders post back to
 * the UI thread and compare the image view's tag, so a recycled row keeps only its current
 * document's picture. setfilter rewrites the shared list in place and redraws every row.
 */
package com.miveria.fastpdfcamerascanner.ui.images.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.BindingHolder
import com.miveria.fastpdfcamerascanner.databinding.ItemDocumentBinding
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.ui.images.ImagesActivity
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * documentList is held by reference, so setfilter also changes the list the caller passed in.
 */
class ImageSearchAdapter(
    private val context: Activity,
    val documentList: ArrayList<Document>
) : RecyclerView.Adapter<BindingHolder<out ItemDocumentBinding>>() {

    /**
     * After init this is the same ArrayList object as documentList, not a copy, so it follows
     * every setfilter change.
     */
    var filterList = ArrayList<Document>()

    init {
        filterList = documentList
    }

    /**
     * Root for both PDF files and image folders; document paths are relative to it.
     */
    private val mainDirectory = File(context.filesDir, "data")

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<ItemDocumentBinding> {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ItemDocumentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_document, parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<out ItemDocumentBinding>, position: Int) {
        val document = documentList[position]
        holder.binding.fileName.text = document.name
        holder.binding.timeLabel.text = document.scanned
        // The row's document, so a late thumbnail from an earlier bind of this holder is not shown.
        holder.binding.imageView.tag = document.path

        // Type 1 is rendered as a PDF; any other type is read as a folder of images.
        if (document.type == 1) {
            document.path?.let {
                generateImageFromPdf(it, holder.binding)
            }
        } else {
            document.path?.let {
                // For non-PDF documents, path names a folder under data, and its first listed file
                // is shown (none for a missing or empty folder).
                val imageFile = File(mainDirectory, it).listFiles()?.firstOrNull()
                val options = BitmapFactory.Options()
                val bitmap = imageFile?.let { f -> BitmapFactory.decodeFile(
                    f.absolutePath, options
                ) }
                // A null bitmap clears the view, so a recycled row does not keep the previous
                // document's picture.
                holder.binding.imageView.setImageBitmap(bitmap)
            }
        }

        document.path?.let {
            generateImageFromPdf(it, holder.binding)
        }

        // The listener captures this bind's document and is replaced on every rebind.
        holder.binding.root.setOnClickListener {
            if (document.type == 1) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The read grant lets the external viewer open the content URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                val dataDir = File(context.filesDir, "data")
                val pdfFile = File(dataDir.absolutePath, document.path)

                // FileProvider throws if this authority or the file's folder is not configured for
                // the provider.
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.miveria.fastpdfcamerascanner.provider",
                    pdfFile
                )

                intent.setDataAndType(uri, "application/pdf")

                // With no installed PDF viewer the tap does nothing instead of throwing.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            } else {
                // The whole Document travels under the key "path", so Document must be Parcelable
                // or Serializable for this putExtra to compile.
                context.startActivity(
                    Intent(context, ImagesActivity::class.java).putExtra(
                        "path",
                        document
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    // Renders the first page of the PDF into the item's thumbnail on a background thread.
    private fun generateImageFromPdf(path: String, binding: ItemDocumentBinding) {
        // Each call starts its own IO scope, so a render can outlive row recycling; the tag check
        // below drops stale results.
        CoroutineScope(Dispatchers.IO).launch {
            // A missing file, a null descriptor hitting the !! below, or an unreadable PDF all end
            // as a failure, which leaves the thumbnail unchanged.
            runCatching {
                val dataDir = File(context.filesDir, "data")
                val uri = Uri.fromFile(File(dataDir.absolutePath, path))

                val pdfiumCore = PdfiumCore(context)

                val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")

                val pdfDocument = pdfiumCore.newDocument(fileDescriptor!!)
                pdfiumCore.openPage(pdfDocument, 0)

                // Page size in points is used directly as pixels; an A4 page of 595 x 842 points
                // gives a 595 x 842 bitmap.
                val width =
                    pdfiumCore.getPageWidthPoint(pdfDocument, 0)
                val height =
                    pdfiumCore.getPageHeightPoint(pdfDocument, 0)

                // Page 0 fills the whole bitmap from 0,0, and the bitmap is the value handed to
                // onSuccess.
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    pdfiumCore.renderPageBitmap(
                        pdfDocument, it,
                        0, 0, 0, width, height
                    )
                    pdfiumCore.closeDocument(pdfDocument)
                }
            }.onSuccess {
                // Views may only be changed on the main thread.
                context.runOnUiThread {
                    if (binding.imageView.tag == path) binding.imageView.setImageBitmap(it)
                }
            }
        }
    }

    fun setfilter(listitem: List<Document>): List<Document> {
        // The contents are replaced rather than the reference, so filterList and the caller's list
        // see the new items.
        documentList.clear()
        documentList.addAll(listitem)
        // A full refresh rebinds every row and restarts their PDF renders.
        notifyDataSetChanged()
        return documentList
    }
}
