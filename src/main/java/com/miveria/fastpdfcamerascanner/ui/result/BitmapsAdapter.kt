/*
 * Shows a list of page bitmaps as thumbnails in a RecyclerView and lets the user delete, re-edit
 * or enlarge each page. Each row binds a small scaled copy of its bitmap and three buttons. The
 * button listeners open dialogs for that row's position. The adapter's own list and the shared
 * ScannerConstants.multiBitmaps list are indexed by the same position. Viewing and editing read
 * from multiBitmaps, while deleting removes the same index from both, so the two lists must stay
 * in step. Editing passes the chosen page to ImageCropActivity through ScannerConstants and
 * AppPreferences rather than through intent extras.
 */
package com.miveria.fastpdfcamerascanner.ui.result

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.BindingHolder
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants.multiBitmaps
import com.miveria.fastpdfcamerascanner.databinding.ItemBitmapBinding
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * documentList is held by reference, so removals made in showDeleteAlert also change the list
 * object the caller passed in.
 */
class BitmapsAdapter(private val documentList: ArrayList<Bitmap>) :
    RecyclerView.Adapter<BindingHolder<out ItemBitmapBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<out ItemBitmapBinding> {
        return BindingHolder<ItemBitmapBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_bitmap, parent, false
            )
        )
    }

    /**
     * Each bind makes a fresh 300-pixel copy for display and wires all three buttons to the
     * position given for this bind.
     */
    override fun onBindViewHolder(holder: BindingHolder<out ItemBitmapBinding>, position: Int) {
        if (documentList[position] != null) {
            val bitmap: Bitmap? = documentList[position]
            val scaledDown: Bitmap = getResizedBitmap(bitmap!!, 300)!!
            holder.binding.imageView.setImageBitmap(scaledDown)

            holder.binding.deleteBtnMultiPageActivity.setOnClickListener {
                showDeleteAlert(it.context, position)
            }

            holder.binding.editBtnMultiPageActivity.setOnClickListener {
                editImage(it.context, position)
            }

            holder.binding.viewImageBtnMultiPageActivity.setOnClickListener {
                viewImage(it.context, position)
            }

        }
    }


    // Scales the image so that its longer side is maxSize, keeping the aspect ratio.
    private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        // A ratio above 1 means landscape. For 4000x3000 the ratio is 1.333, giving width 300 and
        // height 225. Square and portrait images take the else branch, so 3000x4000 gives height
        // 300 and width 225.
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    override fun getItemCount(): Int {
        return documentList.size
    }


    /**
     * Shows the full-size bitmap from multiBitmaps, not the thumbnail, in a cancellable dialog.
     * Its window background is made transparent so only the layout's own shape is visible. The
     * close icon cancels the dialog.
     */
    private fun viewImage(context: Context, position: Int) {

        val dialogView = LayoutInflater.from(context).inflate(R.layout.view_image_dialog_layout, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)


        val imageView = dialogView.findViewById<ImageView>(R.id.imageViewForFullScreen)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.closeDialogBtn)

        imageView.setImageBitmap(multiBitmaps[position])




        builder.setCancelable(true)
        val alertDialog = builder.create()
        if (alertDialog != null && alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()


        closeBtn.setOnClickListener {
            alertDialog.cancel()

        }


    }

    /**
     * After confirmation, stores the page index as a string and new_image as "FALSE" in
     * AppPreferences. It then sets both the bitmap and a file Uri of it in ScannerConstants before
     * starting ImageCropActivity.
     */
    private fun editImage(context: Context, position: Int) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null)


        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)


        val titleLabel = dialogView.findViewById<TextView>(R.id.label_title)
        val cancel = dialogView.findViewById<Button>(R.id.button_cancel)
        val okBtn = dialogView.findViewById<Button>(R.id.button_yes)

        titleLabel.text = "Are you sure you want to Edit Again this file?"


        builder.setCancelable(true)
        val alertDialog = builder.create()
        if (alertDialog != null && alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()


        okBtn.setOnClickListener {
            alertDialog.dismiss()
            // AppPreferences is initialised with this context before any of its properties are
            // written.
            AppPreferences.init(context)
            AppPreferences.edit_again_image_index = position.toString()
            AppPreferences.new_image = "FALSE"
            ScannerConstants.selectedImageBitmap = multiBitmaps[position]

            // The page is also written to disk, so ScannerConstants carries both the in-memory
            // bitmap and a Uri. Every call overwrites the same single file.
            val imgUri = saveToInternalStorage(context, multiBitmaps[position])
            ScannerConstants.selectedImageUri = imgUri
            val intent =
                Intent(context, ImageCropActivity::class.java)
            context.startActivity(intent)

        }

        cancel.setOnClickListener {
            alertDialog.cancel()
        }


    }

    // Writes the bitmap to a fixed file on external storage, registers it with MediaStore
    // and returns its file:// Uri.
    fun saveToInternalStorage(context: Context, bitmap: Bitmap): Uri {
        // mkdirs also creates any missing parent folders of the APP directory.
        if (!File(Environment.getExternalStorageDirectory().toString() + "/APP").exists()) {
            File(Environment.getExternalStorageDirectory().toString() + "/APP").mkdirs()
        }
        val filePath =
            File(Environment.getExternalStorageDirectory().toString() + "/APP", "fav_timeStamp.jpg")
        // The file name is fixed, so any earlier copy is deleted and only the latest saved page
        // exists on disk.
        if (filePath.exists()) {
            filePath.delete()
        }
        // Write failures are only logged. The MediaStore insert and the returned Uri still go
        // ahead, pointing at whatever the file holds.
        try {
            val fileOutputStream = FileOutputStream(filePath)
            // Quality 20 of 100 gives a small JPEG with visible loss of detail.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                20,
                fileOutputStream
            )
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "title")
        values.put(MediaStore.Images.Media.DESCRIPTION, "description")
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        values.put(
            MediaStore.Images.ImageColumns.BUCKET_ID,
            filePath.toString().lowercase(Locale.US).hashCode()
        )
        values.put(
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            filePath.name.lowercase(Locale.US)
        )
        // The _data column holds the absolute path, so the new MediaStore row refers to this file.
        // The insert's result is not used, and the returned Uri is built from the path instead.
        values.put("_data", filePath.absolutePath)
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return Uri.parse("file://" + filePath.absolutePath)
    }


    /**
     * On confirmation, removes the index from documentList and from multiBitmaps in the same step
     * so the two lists keep matching positions. Deleting index 1 of 3 leaves old index 2 at index
     * 1 in both lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showDeleteAlert(context: Context, index: Int) {


        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null)


        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)


        val titleLabel = dialogView.findViewById<TextView>(R.id.label_title)
        val cancel = dialogView.findViewById<Button>(R.id.button_cancel)
        val okBtn = dialogView.findViewById<Button>(R.id.button_yes)

        titleLabel.text = "Are you sure you want to Delete this file?"


        builder.setCancelable(true)
        val alertDialog = builder.create()
        if (alertDialog != null && alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()

        okBtn.setOnClickListener {
            alertDialog.cancel()
            documentList.removeAt(index)
            multiBitmaps.removeAt(index)
            // A full refresh rebinds every row. This also hands the shifted positions to the
            // button listeners, which would otherwise still use the positions from before the
            // removal.
            notifyDataSetChanged()

        }

        cancel.setOnClickListener {
            alertDialog.cancel()

        }
    }

}
