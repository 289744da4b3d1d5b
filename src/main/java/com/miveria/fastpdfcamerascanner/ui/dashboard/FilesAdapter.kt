/*
 * Binds a list of stored documents to RecyclerView rows, showing at most 16 of them. Each row is a
 * FileTypeHolder that sets a shortened name and a type icon, and wires click and long-press
 * listeners. Documents with type 1 are opened in an external PDF viewer and get a thumbnail
 * rendered from page 0 by Pdfium on a background coroutine; other types are folders of page images
 * opened in ImagesActivity. A long press starts an ActionMode: selectedItems and multiSelect are
 * shared by the holders and the callback, and the callback's delete and OCR actions act on that
 * selection. Ending the action mode clears the selection and rebinds every row.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilesAdapter(
    private val context: Activity,
    private val database: DocumentContract
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Root that every document.path is resolved against when deleting, opening or rendering; for
     * example a path "scan1.pdf" becomes filesDir/data/scan1.pdf.
     */
    val mainDirectory = File(context.filesDir,"data")

    /**
     * True only between onCreateActionMode and onDestroyActionMode; selectItem ignores calls while
     * it is false, and the long-press listener checks it so a second action mode is not started.
     */
    var multiSelect = false
    private var actionMode: ActionMode? = null
    /**
     * Membership checks and removals here use Document equality, so toggling finds an entry only
     * if the bound Document compares equal to it.
     */
    var selectedItems = ArrayList<Document>()

    private val actionModeCallbacks: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            multiSelect = true
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The condition amounts to size >= 2, so three selected items give the multi-select
            // menu titled "3 Selected", while sizes 0 and 1 fall to the single-select menu.
            if (selectedItems.isNotEmpty() && selectedItems.size!=1) {
                val menuInflater = mode.menuInflater
                menu.clear()
                menuInflater.inflate(R.menu.multi_select_menu, menu)
                mode.title = "${selectedItems.size} Selected"
            }
            else{
                val menuInflater = mode.menuInflater
                menu.clear()
                menuInflater.inflate(R.menu.single_select_menu,menu)
                mode.title = "1 Selected"

            }
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.menu_edit -> {
                    true
                }
                R.id.menu_delete -> {
                    // The loop removes from documentList and the database only, not from
                    // selectedItems, so the list being iterated is not changed during iteration.
                    for(document in selectedItems){
                        // Deletes the file (or folder of pages) under mainDirectory plus the relative
                        // path, then removes the row, so the rebind below does not read a gone folder.
                        val f= File(mainDirectory, document.path)
                        f.deleteRecursively()
                        database.deleteDoc(document)
                        documentList.remove(document)
                    }
                    // Finishing calls onDestroyActionMode, whose notifyDataSetChanged is what
                    // rebinds the rows after the removals above.
                    mode.finish()
                    true
                }
                R.id.menu_ocr -> {
                    // OCR acts on the first selected document and passes only its relative path to
                    // OCRActivity under the FILE_PATH key.
                    val document = selectedItems[0]
                    File(Environment.getExternalStorageDirectory(), context.getString(R.string.base_storage)+document.path)
                    val ocrIntent = Intent(context,OCRActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(OCRActivity.FILE_PATH,document.path)
                    ocrIntent.putExtras(bundle)
                    context.startActivity(ocrIntent)
                    mode.finish()
                    true
                }
                else -> false
            }
        }

        // Runs however the mode ends (action, back, close button); it resets the shared selection
        // state so every row rebinds unselected.
        override fun onDestroyActionMode(mode: ActionMode) {
            multiSelect = false
            selectedItems.clear()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ItemFileViewBinding>(
            inflater,
            R.layout.item_file_view, parent, false
        )
        return FileTypeHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns FileTypeHolder, so this cast holds for every row.
        val holder = holder as FileTypeHolder
        holder.setDocument(documentList[position])
    }

    /**
     * Equivalent to min(size, 16): a list of 20 documents binds only positions 0 to 15.
     */
    override fun getItemCount(): Int {
        return if(documentList.size <= 16){
             documentList.size
        }
        else{
             16
        }
    }

    /**
     * A null argument leaves the current rows untouched; otherwise the contents are copied into
     * the adapter's own list, so later changes to the caller's list are not seen.
     */
    fun setData(documents: ArrayList<Document>?) {
        if (documents != null) {
            this.documentList.clear()
            this.documentList.addAll(documents)
            notifyDataSetChanged()
        }
    }

    /**
     * Owned by the adapter and changed only by setData and the delete action.
     */
    private val documentList: ArrayList<Document> = ArrayList()

    inner class FileTypeHolder(private var binding: ItemFileViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Built once per holder in init rather than on every bind.
        private val categoryImageMap = HashMap<String,Int>()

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

        // Runs on every bind and reattaches both listeners, so a recycled row's listeners capture
        // the document now shown.
        fun setDocument(document: Document) {

            // INVISIBLE keeps the view's space in the layout; the same empty-name check also makes
            // the row's click do nothing.
            if(document.name?.isEmpty()!!)
                binding.shapeView.visibility = View.INVISIBLE
            else
                binding.shapeView.visibility = View.VISIBLE


            binding.apply {

                // Shortening the Document name
                if(document.name.toString().length <= 11) {
                    binding.tvDoc.text = document.name
                }
                else{
                    binding.tvDoc.text = document.name.toString().substring(0,10) + "..."
                }

                // Type 1 takes the asynchronous PDF path; any other type is treated as a folder of
                // page images under mainDirectory.
                if(document.type == 1){

                    val filePath = document.path
                    if (filePath != null) {
                        generateImageFromPdf(filePath,binding)
                    }

                }
                else{

                    val filePath = document.path

                    if (filePath != null) {
                        // The thumbnail source is whichever entry listFiles returns first, if any.
                        val firstFile = File(mainDirectory,filePath).listFiles()?.firstOrNull()
                        // Whatever the decode yields, the row ends up showing the generic image
                        // icon on a circle background.
                        val bitMapOptions  = BitmapFactory.Options()
                        val bitmap = firstFile?.let { BitmapFactory.decodeFile(it.absolutePath,bitMapOptions) }
                        bitmap?.let { compressBitmap(it) }
                        ivPdf.setImageResource(R.drawable.ic_image)
                        ivPdf.setBackgroundResource(R.drawable.image_circle)
                    }


                }

            }



            binding.relativeLayout.setOnClickListener {
                if(document.name?.isNotEmpty()!!) {
                    // The PDF is exposed through a FileProvider content URI with a read grant,
                    // since the viewer app cannot read this app's files directory directly.
                    if (document.type == 1) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        val file = File(context.filesDir, "data")
                        val imageFile = File(file.absolutePath, document.path)
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                context,
                                "com.miveria.fastpdfcamerascanner.provider",
                                imageFile
                            ), "application/pdf"
                        )

                        // Without a matching activity, startActivity would throw
                        // ActivityNotFoundException; here the click simply does nothing.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    } else {
                        val intent = Intent(context, ImagesActivity::class.java)
                        // The whole Document goes into the extra named "path", so Document must be
                        // Parcelable or Serializable.
                        intent.putExtra("path", document)
                        context.startActivity(intent)
                    }

                }
            }
            // startSupportActionMode calls onCreateActionMode, which sets multiSelect before
            // selectItem runs, so the first long press selects its row; invalidate then reruns
            // onPrepareActionMode to update the menu and title.
            binding.relativeLayout.setOnLongClickListener { if (!multiSelect) actionMode = (context as AppCompatActivity).startSupportActionMode(actionModeCallbacks); selectItem(document); actionMode?.invalidate(); true }
        }

        // Toggles membership, so a second long press on a selected row deselects it; plain clicks
        // never change the selection.
        private fun selectItem(item: Document){
            if (multiSelect) {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                }
            }
        }

    }

    private fun compressBitmap(bitmap: Bitmap): Bitmap{
        val baos = ByteArrayOutputStream()
        // Quality 30 shrinks the JPEG bytes, but the decoded bitmap keeps the original width and
        // height.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos)
        val bytes = baos.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0,bytes.size)
    }

    fun generateImageFromPdf(path:String,binding: ItemFileViewBinding)  {
        // Rendering runs off the main thread. Views are touched only through runOnUiThread.
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception in the block, from a missing file, a null descriptor or a Pdfium
            // error, is caught and routed to onFailure.
            val result = runCatching {

                context.runOnUiThread { binding.progressBar.visibility = View.VISIBLE }

                val file = File(context.filesDir, "data")
                val imageFile = File(file.absolutePath,path)
                val pdfUri = Uri.fromFile(imageFile)
                val pdfiumCore = PdfiumCore(context)
                val fileDescriptor = context.contentResolver.openFileDescriptor(pdfUri, "r")
                val pageNumber = 0
                val pdfDocument = pdfiumCore.newDocument(fileDescriptor!!)

                pdfiumCore.openPage(pdfDocument, pageNumber)
                // Page size in points is used directly as pixel size; an A4 page of 595 by 842
                // points gives an ARGB_8888 bitmap of 595 * 842 * 4 = 2,003,960 bytes.
                val width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber)
                val height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageNumber, 0, 0, width, height)
                // The document is closed only after rendering, since renderPageBitmap needs the
                // open page.
                pdfiumCore.closeDocument(pdfDocument)
                bitmap

            }

            result.onSuccess {

                // Runs on the main thread; the row ends with the static PDF icon and circle
                // background, not the rendered page.
                context.runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                    compressBitmap(it)
                    binding.ivPdf.setImageResource(R.drawable.ic_pdf)
                    binding.ivPdf.setBackgroundResource(R.drawable.pdf_circle)
                }
            }

            result.onFailure {
                // Hiding the progress bar here as well keeps a failed render from leaving the
                // spinner showing.
                context.runOnUiThread {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
