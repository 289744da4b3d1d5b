/*
 * Lists stored scanned documents in a RecyclerView, each row showing a name, a thumbnail and a
 * click action chosen by the document's type. setData replaces the backing list, and
 * onBindViewHolder hands each Document to FileTypeHolder.setDocument. That method either starts a
 * background PDF render through generateImageFromPdf or decodes the first image in the document's
 * folder. The action-mode callback and the holder share multiSelect and selectedItems: the holder
 * paints selected rows grey, and ending the action mode clears the selection and rebinds every
 * row. Document paths are stored relative to a data folder under the app's private files
 * directory.
 */
package com.miveria.fastpdfcamerascanner.ui.documents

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
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * context must be an Activity because the adapter calls runOnUiThread and startActivity on it.
 */
class DocumentFilesAdapter(private val context: Activity, private val database:DocumentContract): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val documentList: ArrayList<Document> = arrayListOf()
    /**
     * Root for every relative document path; the PDF render and the click handler rebuild this
     * same folder from filesDir on their own.
     */
    val mainDirectory: File = File(context.filesDir,"data")
    /**
     * True only between onCreateActionMode and onDestroyActionMode; selectItem changes nothing
     * while it is false.
     */
    var multiSelect = false
    /**
     * contains and remove compare with Document equality, so two equal Document objects count as
     * one selection.
     */
    var selectedItems = ArrayList<Document>() // to store selected items

    private val actionModeCallbacks = object: ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            multiSelect = true
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Two or more selections get multi_select_menu and a count title; otherwise
            // single_select_menu is used. Example: three selected items give the title "3
            // Selected".
            if(selectedItems.isNotEmpty() && selectedItems.size != 1) {
                val inflater = mode.menuInflater
                // Cleared before each inflate so repeated prepare calls replace the menu items
                // instead of appending to them.
                menu.clear()
                inflater.inflate(R.menu.multi_select_menu, menu)
                mode.title = "${selectedItems.size} Selected"
            } else {
                val inflater = mode.menuInflater
                menu.clear()
                inflater.inflate(R.menu.single_select_menu, menu)
                mode.title = "1 Selected"
            }
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when(item.itemId) {
                R.id.menu_delete -> {
                    selectedItems.forEach {
                        // The stored path is relative to mainDirectory; a folder goes with its pages.
                        val dir = File(mainDirectory, it.path)
                        dir.deleteRecursively()
                        // The database row goes after its files; documentList is not touched here,
                        // so the list only shrinks when setData is called again.
                        database.deleteDoc(it)
                    }
                    // Finishing the mode runs onDestroyActionMode, which clears the selection and
                    // rebinds the list.
                    mode.finish()
                    return true
                }
                R.id.menu_edit -> {

                    return true
                }
                R.id.menu_ocr -> {
                    // OCR runs on the first selected document only, and OCRActivity receives its
                    // relative path, not an absolute file path.
                    var doc = selectedItems[0]
                    var intent = Intent(context, OCRActivity::class.java)
                    var b = Bundle()
                    b.putString(OCRActivity.FILE_PATH,doc.path)
                    intent.putExtras(b)
                    context.startActivity(intent)
                    mode.finish()
                    return true
                }

                else -> return false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            multiSelect = false
            selectedItems.clear()
            // Full rebind so every visible row drops its grey selection background.
            notifyDataSetChanged()
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ItemFileViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_file_view, parent, false)

        return FileTypeHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FileTypeHolder.
        holder as FileTypeHolder
        val document = documentList[position]
        holder.setDocument(document)
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    /**
     * A null argument keeps the current rows. A non-null list is copied into documentList, so
     * later changes to the caller's list are not shown until the next setData.
     */
    fun setData(documents: ArrayList<Document>?) {
        documents?.let {
            documentList.clear()
            documentList.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun generateImageFromPdf(path:String, binding: ItemFileViewBinding) {
        // Each call starts a new coroutine on the IO dispatcher. View changes are posted back
        // through runOnUiThread, since the binding may only be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // Renders the first page of the PDF as a thumbnail; null on any failure
            val resultBitmap: Deferred<Bitmap?> = async {
                try {
                    context.runOnUiThread {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    val dataDir: String = File(context.filesDir, "data").absolutePath
                    val fileUri: Uri = Uri.fromFile(File(dataDir, path))
                    val pdfiumCore = PdfiumCore(context)
                    val fd = context.contentResolver.openFileDescriptor(fileUri, "r")
                    // A null descriptor throws here, and the catch turns that into a null bitmap.
                    val pdfDocument = pdfiumCore.newDocument(fd!!)
                    pdfiumCore.openPage(pdfDocument, 0)
                    // The page size in PDF points becomes the bitmap size in pixels. Example: a
                    // 612 by 792 point page gives a 612 by 792 ARGB_8888 bitmap of about 1.9 MB.
                    val width: Int = pdfiumCore.getPageWidthPoint(pdfDocument, 0)
                    val height: Int = pdfiumCore.getPageHeightPoint(pdfDocument, 0)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, 0, 0, 0, width, height)
                    pdfiumCore.closeDocument(pdfDocument)
                    bitmap
                } catch (exception: Throwable) {
                    null
                }
            }
            // Both branches hide the spinner; only a non-null bitmap reaches the image view.
            resultBitmap.await().let{
                if(it != null) {
                    context.runOnUiThread{
                        binding.progressBar.visibility = View.GONE
                        // Drops the bitmap if the holder was rebound to another path while the
                        // render ran.
                        if (binding.ivPdf.tag == path) binding.ivPdf.setImageBitmap(it)
                    }
                } else {
                    context.runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    inner class FileTypeHolder(private var binding: ItemFileViewBinding): RecyclerView.ViewHolder(binding.root) {
        private val categoryImageMap: HashMap<String, Int> = hashMapOf()

        init {
            categoryImageMap["Others"] = R.drawable.ic_category_others
            categoryImageMap["Shopping"] = R.drawable.ic_category_shopping
            categoryImageMap["Vehicle"] = R.drawable.ic_category_vehicle
            categoryImageMap["Medical"] = R.drawable.ic_category_medical
            categoryImageMap["Legal"] = R.drawable.ic_category_legal
            categoryImageMap["Housing"] = R.drawable.ic_category_housing
            categoryImageMap["Books"] = R.drawable.ic_category_books
            categoryImageMap["Food"] = R.drawable.ic_category_food
            categoryImageMap["Banking"] = R.drawable.ic_category_banking
            categoryImageMap["Receipts"] = R.drawable.ic_category_receipt
            categoryImageMap["Manuals"] = R.drawable.ic_category_manuals
            categoryImageMap["Travel"] = R.drawable.ic_category_travel
            categoryImageMap["Notes"] = R.drawable.ic_category_notes
            categoryImageMap["ID"] = R.drawable.ic_category_id
        }

        fun setDocument(document: Document) {
            binding.tvDoc.text = document.name
            // The row's document, so a late thumbnail from an earlier bind of this holder is not shown.
            binding.ivPdf.tag = document.path

            // Type 1 stores a PDF path under filesDir/data. Every other type treats the path as a
            // folder of images and shows the first entry listFiles returns (none for a missing or
            // empty folder).
            when(document.type) {
                1 -> {
                    document.path?.let {
                        generateImageFromPdf(it, binding)
                    }
                }
                else -> {
                    val path = document.path
                    if (path!=null){
                        val dir = File(mainDirectory, path)
                        val file = dir.listFiles()?.firstOrNull()
                        var options: BitmapFactory.Options = BitmapFactory.Options()
                        var bitmap = file?.let { BitmapFactory.decodeFile(it.absolutePath, options) }
                        binding.ivPdf.setImageBitmap(bitmap)

                    }
                }
            }

            // The background is set on every bind because holders are reused; without the else
            // branch, a recycled row that was selected would stay grey.
            if(selectedItems.contains(document)) {
                binding.relativeLayout.setBackgroundColor(Color.LTGRAY)
            } else {
                binding.relativeLayout.setBackgroundColor(Color.WHITE)
            }
            // Type 1 opens the PDF in an external viewer through a content URI. Other types open
            // ImagesActivity with the whole Document under the key "path".
            binding.relativeLayout.setOnClickListener {
                if (document.type==1) {
                    val valueIntent = Intent(Intent.ACTION_VIEW)
                    // Lets the receiving viewer read the content URI, since it cannot open files
                    // in the app's private storage directly.
                    valueIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val pdfPath: File = File(
                            File(context.filesDir,"data").absolutePath, document.path)
                    val uri: Uri?
                    uri = FileProvider.getUriForFile(context, "com.miveria.fastpdfcamerascanner.provider", pdfPath)
                    valueIntent.setDataAndType(uri, "application/pdf")
                    // When no installed app handles application/pdf, the click does nothing.
                    if(valueIntent.resolveActivity(context.packageManager)!=null) {
                        context.startActivity(valueIntent)
                    }
                } else {
                    // Passing the Document as an extra requires it to be Parcelable or
                    // Serializable for this putExtra overload.
                    context.startActivity(Intent(context, ImagesActivity::class.java).putExtra("path", document))
                }
            }
        }

        /**
         * Toggles membership only while multiSelect is true. A newly selected row is painted with
         * colorPrimaryLight, while setDocument paints selected rows LTGRAY on the next bind.
         */
        private fun selectItem(item: Document) {
            if(multiSelect) {
                if(selectedItems.contains(item)) {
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
