/*
 * Binds each Document to a list row showing its name, scan time and a thumbnail, and opens the
 * document when the row is tapped. Type 1 documents are treated as PDFs: they get a first-page
 * thumbnail rendered by Pdfium on an IO coroutine and open in an external PDF viewer. Other items
 * show the first file of their directory under filesDir/data and open ImagesActivity. documentList
 * is the caller's list, shared by reference, and setfilter replaces its contents in place.
 */
package com.miveria.fastpdfcamerascanner.ui.search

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

class SearchAdapter(
    private val context: Activity,
    val documentList: ArrayList<Document>
) : RecyclerView.Adapter<BindingHolder<ItemDocumentBinding>>() {
    var filterList: ArrayList<Document> = ArrayList()
    /**
     * The root in app-private storage that every item path is resolved against.
     */
    private val mainDirectory: File

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): BindingHolder<ItemDocumentBinding> {
        val binding = DataBindingUtil.inflate<ItemDocumentBinding>(
            LayoutInflater.from(parent.context), R.layout.item_document, parent,
            false
        )
        return BindingHolder(binding)

    }

    init {
        filterList = documentList
        mainDirectory = File(context.filesDir, "data")
    }

    /**
     * Counts documentList, which setfilter refills, so the count follows the latest filter.
     */
    override fun getItemCount(): Int {
        return documentList.size
    }

    override fun onBindViewHolder(holder: BindingHolder<ItemDocumentBinding>, position: Int) {
        val item = documentList[position]

        holder.binding.fileName.text = item.name
        holder.binding.timeLabel.text = item.scanned
        // The row's document, so a late thumbnail from an earlier bind of this holder is not shown.
        holder.binding.imageView.tag = item.path
        if (item.type == 1) {
            item.path?.let { generateImageFromPdf(it, holder.binding) }
        }
        else {
            item.path?.let {
                // For non-PDF items, path names a directory under data and its first listed file
                // is the thumbnail. A missing or empty directory shows none.
                val file = File(mainDirectory, it).listFiles()?.firstOrNull()
                val options = BitmapFactory.Options()
                // decodeFile returns null for a file it cannot decode, which clears the image view
                // the same way a missing file does.
                val bitmap = file?.let { f -> BitmapFactory.decodeFile(f.absolutePath, options) }
                holder.binding.imageView.setImageBitmap(bitmap)
            }
        }
        item.path?.let { generateImageFromPdf(it, holder.binding) }
        holder.binding.root.setOnClickListener {
            if (item.type == 1) {
                val intent = Intent(Intent.ACTION_VIEW)
                // The read grant lets the viewer app open the content URI from the FileProvider.
                // The authority string must match the provider declared for this package, or
                // getUriForFile throws.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val directory = File(context.filesDir, "data")
                // A type 1 item with a null path throws here when tapped.
                val file = File(directory.absolutePath, item.path!!)
                val uri = FileProvider.getUriForFile(context, "com.miveria.fastpdfcamerascanner.provider", file)
                intent.setDataAndType(uri, "application/pdf")
                // If no installed app handles PDFs, the tap does nothing.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            } else {
                // The whole Document is passed under the extra key "path".
                context.startActivity(
                    Intent(
                        context,
                        ImagesActivity::class.java
                    ).putExtra("path" , item)
                )
            }
        }
    }


    // Renders the first page of the PDF off the main thread and shows it as the thumbnail
    private fun generateImageFromPdf(path: String, binding: ItemDocumentBinding) {
        CoroutineScope(Dispatchers.IO).launch {

            // Any failure inside this block is caught, whether a missing file, a null descriptor
            // hitting the !! or an unreadable PDF. On failure the thumbnail is left as it was.
            val result = runCatching {
                val directory = File(context.filesDir, "data")
                val file = File(directory.absolutePath, path)
                val uri = Uri.fromFile(file)
                val core = PdfiumCore(context)
                val fd = context.contentResolver.openFileDescriptor(uri, "r")!!
                val pdfDocument = core.newDocument(fd)
                core.openPage(pdfDocument, 0)
                // The page size in points is used directly as the pixel size. A 600 by 800 point
                // page gives a 600x800 ARGB_8888 bitmap of about 1.9 MB.
                val width = core.getPageWidthPoint(pdfDocument, 0)
                val height = core.getPageHeightPoint(pdfDocument, 0)
                val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                core.renderPageBitmap(pdfDocument, bmp, 0, 0, 0, width, height)
                core.closeDocument(pdfDocument)
                bmp
            }
            result.onSuccess {
                context.runOnUiThread {
                    // The tag is compared on the UI thread when the bitmap arrives. If the holder
                    // has been rebound to another path in the meantime, the bitmap is dropped.
                    if (binding.imageView.tag == path) binding.imageView.setImageBitmap(it)
                }
            }
        }
    }

    /**
     * Copies listitem into documentList instead of swapping the reference, so the activity's
     * searchList sees the same contents. Passing documentList itself would empty it, because it is
     * cleared before the copy.
     */
    fun setfilter(listitem: List<Document>): List<Document> {
        documentList.clear()
        documentList.addAll(listitem)
        notifyDataSetChanged()
        return documentList
    }
}
