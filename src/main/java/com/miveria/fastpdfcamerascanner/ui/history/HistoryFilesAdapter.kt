/*
 * Shows stored documents as list rows, each with a name and a thumbnail. Every Document.path is
 * resolved under filesDir/data. PDF thumbnails are rendered from the first page on an IO coroutine
 * and posted back to the UI thread. Image-folder thumbnails are decoded from a file in the folder
 * during binding. Holders and the action-mode callback share multiSelect and selectedItems: the
 * callback deletes the selection or sends the first item to OCR, and ending the mode clears the
 * selection and rebinds every row.
 */
package com.miveria.fastpdfcamerascanner.ui.history

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.databinding.ItemFileViewBinding
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.ui.images.ImagesActivity
import com.miveria.fastpdfcamerascanner.ui.ocr.OCRActivity
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryFilesAdapter(val context: Activity, private val database : DocumentContract) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Base folder for all relative document paths; deletion, folder thumbnails and the click
     * handler all resolve paths against it.
     */
    val mainDirectory = File(context.filesDir, "data")
    /**
     * Owned by the adapter and changed only by setData, so later edits to the caller's list do not
     * show up.
     */
    private val documentList = ArrayList<Document>()
    /**
     * True only between onCreateActionMode and onDestroyActionMode.
     */
    var multiSelect = false
    /**
     * Membership is tested with contains and remove, so matching relies on Document's equals.
     */
    var selectedItems: ArrayList<Document> =
        ArrayList()


    private val actionModeCallbacks: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            multiSelect = true
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // An empty selection and a single selection both get the single-select menu, and both
            // are titled "1 Selected". With three items the multi-select menu appears, titled "3
            // Selected".
            if (selectedItems.isEmpty() || (selectedItems.size == 1)) {
                mode.menuInflater.also { menuInflater ->
                    menu.clear()
                    menuInflater.inflate(R.menu.single_select_menu, menu)
                }
                mode.title = "1 Selected"
            } else {
                mode.menuInflater.also { menuInflater ->
                    menu.clear()
                    menuInflater.inflate(R.menu.multi_select_menu, menu)
                }
                mode.title = "${selectedItems.size} Selected"
            }
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.menu_delete -> {
                    // deleteRecursively removes either a single PDF file or a whole page folder.
                    // documentList is left as it is; rows change only on the next setData.
                    for (doc in selectedItems) {
                        // The file (or folder of pages) under mainDirectory is removed before its database record.
                        File(mainDirectory, doc.path).also {
                            it.deleteRecursively()
                            database.deleteDoc(doc)
                        }
                    }
                    // Finishing triggers onDestroyActionMode, which clears selectedItems after the
                    // loop is done with it.
                    mode.finish() // Action picked, so close the CAB
                    true
                }

                R.id.menu_edit -> {
                    true
                }

                R.id.menu_ocr -> {
                    // Needs at least one selected document; with an empty selection, index 0
                    // throws IndexOutOfBoundsException.
                    val doc = selectedItems[0]
                    val intent = Intent(context, OCRActivity::class.java)
                    val bundle = Bundle()
                    // OCRActivity receives the path relative to mainDirectory, not an absolute
                    // path.
                    bundle.putString(OCRActivity.FILE_PATH, doc.path)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    mode.finish()
                    true
                }

                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            multiSelect = false
            selectedItems.clear()
            // Rebinding every row resets each background to white, because the selection is now
            // empty.
            notifyDataSetChanged()
        }
    }

    /**
     * The adapter has a single view type, so viewType is ignored and every row uses
     * item_history_view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemFileViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_history_view,
            parent,
            false
        )
        return FileTypeHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileTypeHolder).setDocument(documentList[position])
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    /**
     * A null argument leaves the current rows unchanged. A non-null list replaces them by copying
     * its elements.
     */
    fun setData(documents: ArrayList<Document>?) {
        if (documents != null) {
            documentList.clear()
            documentList.addAll(documents)
            notifyDataSetChanged()
        }
    }

    /**
     * A new IO-dispatcher scope is created for each call. The work is not tied to the holder's
     * lifetime, and all view changes are posted with runOnUiThread.
     */
    fun generateImageFromPdf(path: String, binding: ItemFileViewBinding) {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching turns any failure (a missing file, a null descriptor hitting !!, or a
            // PDFium error) into onFailure, which only hides the progress bar.
            runCatching {
                context.runOnUiThread { binding.progressBar.visibility = View.VISIBLE }
                val file = File(context.filesDir, "data")
                val uri = Uri.fromFile(File(file.absolutePath, path))
                val pdfiumCore = PdfiumCore(context)
                val pdfDocument = pdfiumCore.newDocument(
                    context.contentResolver.openFileDescriptor(
                        uri,
                        "r"
                    )!!
                )
                pdfiumCore.openPage(pdfDocument, 0)
                // Page size in points is used directly as pixels. A 595×842-point page gives a
                // 595×842 ARGB_8888 bitmap.
                val width: Int = pdfiumCore.getPageWidthPoint(pdfDocument, 0)
                val height: Int = pdfiumCore.getPageHeightPoint(pdfDocument, 0)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Draws the whole page from origin (0,0) at the full bitmap size.
                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, 0, 0, 0, width, height)
                pdfiumCore.closeDocument(pdfDocument)
                bitmap
            }.onSuccess { bitmap ->
                context.runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                    // The holder may have been rebound to another document while rendering ran.
                    // The bitmap is applied only if the tag still equals this path.
                    if (binding.ivPdf.tag == path) binding.ivPdf.setImageBitmap(bitmap)
                }

            }.onFailure {
                context.runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }


    inner class FileTypeHolder(private var binding: ItemFileViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Maps category names to drawable resource ids. A name that is not a key has no entry.
         */
        private val categoryImageMap = hashMapOf(
            "Others" to R.drawable.ic_category_others,
            "Shopping" to R.drawable.ic_category_shopping,
            "Vehicle" to R.drawable.ic_category_vehicle,
            "Medical" to R.drawable.ic_category_medical,
            "Legal" to R.drawable.ic_category_legal,
            "Housing" to R.drawable.ic_category_housing,
            "Books" to R.drawable.ic_category_books,
            "Food" to R.drawable.ic_category_food,
            "Banking" to R.drawable.ic_category_banking,
            "Receipts" to R.drawable.ic_category_receipt,
            "Manuals" to R.drawable.ic_category_manuals,
            "Travel" to R.drawable.ic_category_travel,
            "Notes" to R.drawable.ic_category_notes,
            "ID" to R.drawable.ic_category_id
        )

        /**
         * Sets the name, thumbnail, selection highlight and click action for one row. It runs on
         * every bind, so each of these is set anew.
         */
        fun setDocument(document: Document) {

            binding.tvDoc.text = document.name
            // The row's document, so a late thumbnail from an earlier bind of this holder is not shown.
            binding.ivPdf.tag = document.path

            // Type 1 is a PDF file; other types are folders of images
            if (document.type == 1) {
                // A PDF with a null path gets no render, and the image view keeps whatever was
                // shown before.
                document.path?.let { generateImageFromPdf(it, binding) }
            } else {
                val path = document.path
                if (path != null) {
                    // The first entry in the folder serves as the thumbnail (none for a missing or
                    // empty folder); File.listFiles gives no guaranteed order.
                    val firstImage = File(mainDirectory, path).listFiles()?.firstOrNull()
                    val bitmap = firstImage?.let { BitmapFactory.decodeFile(
                        it.absolutePath, BitmapFactory.Options()
                    ) }
                    // A null bitmap (no file, or an undecodable file) clears the image view.
                    binding.ivPdf.setImageBitmap(bitmap)
                }
            }
            // Selected rows are light grey and all others white, so recycled holders never keep a
            // stale highlight.
            if (selectedItems.contains(document)) {
                binding.relativeLayout.setBackgroundColor(Color.LTGRAY)
            } else {
                binding.relativeLayout.setBackgroundColor(Color.WHITE)
            }
            binding.relativeLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {

                    if (document.type == 1) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Lets the external viewer read the content URI that FileProvider creates
                        // for the file under filesDir/data.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        val file = File(context.filesDir, "data")

                        // The authority string must match a FileProvider declared in the manifest,
                        // otherwise getUriForFile throws.
                        val uri: Uri = FileProvider.getUriForFile(
                            context,
                            "com.miveria.fastpdfcamerascanner.provider", File(
                                file.absolutePath, document.path
                            )
                        )

                        intent.setDataAndType(uri, "application/pdf")
                        // If no app can open PDFs, the tap does nothing.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    } else {
                        // The whole Document is passed as the "path" extra, so it must be
                        // Parcelable or Serializable for putExtra to accept it.
                        context
                            .startActivity(
                                Intent(context, ImagesActivity::class.java)
                                    .putExtra(
                                        "path", document
                                    )
                            )
                    }
                }
            })
        }

        /**
         * Toggles the item in selectedItems only while multiSelect is true. An added item is
         * tinted with colorPrimaryLight, whereas setDocument uses light grey for selected rows on
         * rebind.
         */
        private fun selectItem(item: Document) {
            if (multiSelect) {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                    binding.relativeLayout.setBackgroundColor(Color.WHITE)

                } else {
                    selectedItems.add(item)
                    binding.relativeLayout.setBackgroundResource(R.color.colorPrimaryLight)
                }
            }
        }
    }

}
