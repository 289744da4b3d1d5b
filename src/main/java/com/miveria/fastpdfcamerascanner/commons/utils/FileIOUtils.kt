/*
 * Provides file, bitmap and dialog helpers for the scanner screens. Several helpers take a string
 * path and resolve it against the external storage root, so writeFile and getUri put PNGs under a
 * temp path taken from a string resource, getBitmap reads them back, and cleanTmpDirectories
 * empties that same folder. Camera or gallery images go through handleSamplingAndRotationBitmap,
 * which decodes bounds only, picks a sample size with calculateInSampleSize, decodes again and
 * then applies the EXIF orientation via rotateImageIfRequired and rotateImage. showFeedbackDialog
 * also resets the selection held in ScannerConstants.
 */
package com.miveria.fastpdfcamerascanner.commons.utils

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.miveria.fastpdfcamerascanner.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stateless helpers. Every call that needs a Context takes one as a parameter, so the object can be
 * first used on any thread.
 */
object FileIOUtils {

    /**
     * Empties the directory depth-first and then deletes it, returning the result of that final
     * delete. A path that exists but cannot be listed returns false with nothing removed. Results
     * of the recursive calls are ignored, so a child that fails to go leaves the parent non-empty,
     * and the final delete then returns false.
     */
    fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            val files = path.listFiles() ?: return false
            for (file in files) {
                if (file.isDirectory) {
                    deleteDirectory(file)
                } else if (file.delete()) {
                    Log.i("Deleted ", "successfully")
                }
            }
        }
        return path.delete()
    }

    /**
     * Deletes only the direct entries of the images folder under public Pictures. The folder
     * itself is kept, and a non-empty subfolder survives because File.delete fails on it.
     */
    fun deleteImagesFolder() {
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .toString() + "/Silicompressor/images")
        if (directory.isDirectory) {
            val children = directory.list()
            if (children != null) {
                for (i in children.indices) {
                    File(directory, children[i]).delete()
                }
            }
        }
    }
    /**
     * Caps the longer side at 900 and keeps the aspect ratio, truncating the other side. For
     * example, 1800x1200 takes the width branch with ratio 0.5 and becomes 900x600, and 600x1200
     * becomes 450x900. A square 1000x1000 falls to the height branch and becomes 900x900. An image
     * within 900 is scaled to its own size.
     */
    fun resizeBitmap(source: Bitmap): Bitmap {
        var width = source.width
        var height = source.height

        when {
            width > height -> {
                if (900 < width) {
                    val ratio = 900f / width
                    height = (height * ratio).toInt()
                    width = 900
                }
            }
            900 < height -> {
                val ratio = 900f / height
                width = (width * ratio).toInt()
                height = 900
            }
        }
        return Bitmap.createScaledBitmap(source, width, height, true)
    }
    /**
     * Returns the direct children of dirPath below the external storage root without recursing.
     * The list is empty when the folder is missing or cannot be listed.
     */
    fun getAllFiles(dirPath: String): List<File> {
        val allFiles: MutableList<File> = ArrayList()
        val base: File = Environment.getExternalStorageDirectory()
        val destDir = File(base, dirPath)

        if (destDir.listFiles() != null) {
            for (file in destDir.listFiles()) {
                allFiles.add(file)
            }
        }
        return allFiles
    }

    /**
     * Shows a non-cancelable dialog that loads the URL from the privacy policy string resource
     * into a web view with JavaScript on. The web view is hidden when the page first commits. When
     * the page finishes it is shown again only if progress is 100, but the progress bar is always
     * hidden and the close icon shown, so the user can always leave.
     */
    fun showPrivacyPolicyDialog(context: Context) {
        val mDialogView = LayoutInflater.from(context).inflate(R.layout.advanced_webview_dialog, null)
        val mBuilder = AlertDialog.Builder(context).setView(mDialogView)
        val mAlertDialog = mBuilder.create()
        // A transparent window background lets the inflated layout draw its own shape.
        mAlertDialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        mAlertDialog.setCancelable(false)
        val webView = mDialogView.findViewById<WebView>(R.id.webviewM)
        val closeDialog = mDialogView.findViewById<ImageView>(R.id.btnClose)
        val progressBar = mDialogView.findViewById<ProgressBar>(R.id.progressBarM)
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        closeDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                webView.visibility = View.GONE
                closeDialog.visibility = View.GONE
                mAlertDialog.dismiss()

            }
        })
        webView.loadUrl(context.getString(R.string.PrivacyPolicy_string))
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                webView.visibility = View.GONE
                super.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (webView.progress == 100) {
                    webView.visibility = View.VISIBLE
                }
                progressBar.visibility = View.GONE
                closeDialog.visibility = View.VISIBLE
            }

        })

        mAlertDialog.show()
    }


    /**
     * Clears the single cropped bitmap and the multi-image list in ScannerConstants before showing
     * the dialog. Both buttons just cancel the dialog.
     */
    fun showFeedbackDialog(context: Context) {
        ScannerConstants.selectedImageBitmap = null // clean previously selected-cropped Image
        ScannerConstants.multiBitmaps.clear() // clean previously selected-cropped MultiImages
        val adbFeedback = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val dialogLayoutFeedback =
            inflater.inflate(
                R.layout.dialog_feedback,
                null
            )
        adbFeedback.setView(dialogLayoutFeedback)
        val labelTitleFeedback =
            dialogLayoutFeedback.findViewById<TextView>(R.id.label_title_feedback)
        val buttonCancelFeedback =
            dialogLayoutFeedback.findViewById<Button>(R.id.button_cancel_feedback)
        val buttonYesFeedback = dialogLayoutFeedback.findViewById<Button>(R.id.button_yes_feedback)
        adbFeedback.setCancelable(true)
        val alertDialogFeedback = adbFeedback.create()
        alertDialogFeedback.show()
        buttonYesFeedback.setOnClickListener {
            alertDialogFeedback.cancel() }
        buttonCancelFeedback.setOnClickListener {
            alertDialogFeedback.cancel() }
    }

    /**
     * Creates only the last path segment, because mkdir does not create missing parents; a failure
     * is ignored.
     */
    fun mkdir(dirPath: String) {
        val base = Environment.getExternalStorageDirectory()
        val destDir = File(base, dirPath)
        if (!destDir.exists()) {
            destDir.mkdir()
        }
    }


    /**
     * Deletes the direct children only; non-empty subdirectories remain because File.delete fails
     * on them.
     */
    fun clearDirectory(dirPath: String) {
        val base = Environment.getExternalStorageDirectory()
        val destDir = File(base, dirPath)
        if (destDir.listFiles() != null) {
            for (file in destDir.listFiles()) {
                file.delete()
            }
        }
    }

    /**
     * Unlike the String-returning overload, baseDirectory is used as given rather than resolved
     * against external storage. FileOutputStream creates or truncates the file and throws
     * FileNotFoundException if the folder is missing.
     */
    @Throws(IOException::class)
    fun writeFile(
        baseDirectory: String,
        filename: String,
        callback: FileWritingCallback
    ) {
        val destFile = File(baseDirectory, filename)
        val fout = FileOutputStream(destFile)
        callback.write(fout)
        fout.flush()
        fout.close()

    }

    /**
     * Writes the bitmap as PNG to the temp path under external storage and returns a relative Uri
     * built from that path, which getBitmap resolves back to the same file. Returns null on
     * IOException. Names have one-second resolution, so two calls in the same second write the
     * same file.
     */
    fun getUri(context: Context, bitmap: Bitmap): Uri? {
        val filename = getFileName()
        val filePath = context.getString(R.string.base_scantmp_path)
        var result: Uri?
        try {
            // Passing a FileWritingCallbackS selects the overload that returns the relative path.
            val imgPath =
                writeFile(filePath, filename, object : FileWritingCallbackS {
                    override fun write(out: FileOutputStream) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                })
            result = Uri.parse(imgPath)
        } catch (e: IOException) {
            result = null
            e.printStackTrace()
        }

        return result
    }

    /**
     * Builds a name of the form TMP_STG_ followed by day-month-year_hour-minute-second and .png,
     * formatted with the default locale.
     */
    private fun getFileName(): String {
        val sdf: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
        val fileNameFormatted: String = sdf.format(Date())
        return "TMP_STG_$fileNameFormatted.png"
    }


    @Throws(IOException::class)
    fun writeFile(
        baseDirectory: String,
        filename: String,
        callback: FileWritingCallbackS
    ): String {

        val base = Environment.getExternalStorageDirectory()
        // The two parts are joined without a separator, so baseDirectory must end with a slash;
        // this relative string is also what gets returned.
        val finalFileName = "$baseDirectory$filename"
        val destFile = File(base, finalFileName)
        val fout = FileOutputStream(destFile)
        callback.write(fout)
        fout.flush()
        fout.close()

        return finalFileName

    }


    // Decodes the bitmap stored at the URI's path below external storage
    @Throws(IOException::class)
    fun getBitmap(uri: Uri): Bitmap {
        // For the relative Uri from getUri, uri.path is the whole relative string, so the file
        // resolves to where writeFile put it.
        val base = Environment.getExternalStorageDirectory()
        val file = File(base, uri.path)
        var bitmap = BitmapFactory.decodeFile(file.absolutePath)
        return bitmap
    }
    /**
     * Returns null when the Uri is null (the !! throw is caught), when the file is missing, when
     * the resolver gives no stream or when decoding fails. The stream is closed by use.
     */
    fun decodeUriToBitmap(context: Context, uri: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            try {
                val imageStream = context.contentResolver.openInputStream(uri!!)
                bitmap = imageStream?.use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Inserts the bitmap into the MediaStore images collection, titled with getFileName, and
     * parses the returned string into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path: String =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, getFileName(), null)
        return Uri.parse(path)
    }

    /**
     * Reads the DATA column of the first row. A null Uri or cursor, an empty result or a missing
     * column each throw inside the try, and the method then returns null.
     */
    fun getRealPathFromURI(context: Context, contentURI: Uri?): String? {
        var result: String? = null
        try {
            val cursor = context.contentResolver.query(contentURI!!, null, null, null, null)
            cursor!!.use {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                result = cursor.getString(idx)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun cleanTmpDirectories(context: Context) {
        val filepath = context.getString(R.string.base_scantmp_path)
        clearDirectory(filepath)
    }

    /**
     * Lays bitmaps out in a grid two per row, sizing the canvas from the first bitmap only. One
     * bitmap gives w x h, two give 2w x h, and more give 2w x 2h, so only the first four fit. For
     * example, three 100x200 bitmaps give a 200x400 canvas with one at (0,0), one at (100,0) and
     * one at (0,200), and the bottom-right cell stays transparent.
     */
    fun mergeBitmaps(bitmaps: ArrayList<Bitmap>): Bitmap? {
        var bitmap: Bitmap? = null

        // return null if there is no bitmap to return
        if(bitmaps.isEmpty()) {
            Log.e("MergeError", "Couldn't merge bitmaps")
            return bitmap
        }
        val n = bitmaps.size

        bitmap = if (n == 2) {
            Bitmap.createBitmap(2 * bitmaps[0].width, bitmaps[0].height,
                Bitmap.Config.ARGB_8888)

        } else if (bitmaps.size > 2) {
            Bitmap.createBitmap(2 * bitmaps[0].width, 2 * bitmaps[0].height,
                Bitmap.Config.ARGB_8888)

        } else {
            Bitmap.createBitmap(bitmaps[0].width, bitmaps[0].height,
                Bitmap.Config.ARGB_8888)
        }
        // put each bitmap of the bitmaps array into the result bitmap, two per row
        val canvas = Canvas(bitmap)
        val paint = Paint()
        for (i in 0 until n) {
            val bm = bitmaps[i]
            // i % 2 picks the column and i / 2 the row; the offsets use bitmap i's own size, not
            // the first bitmap's.
            canvas.drawBitmap(bm, (i % 2 * bitmaps[i].width).toFloat(), (i / 2 * bitmaps[i].height).toFloat(), paint)
        }

        return  bitmap
    }


/////
///// @Optional: Rotate image from Camera gallery
/////

@Throws(IOException::class)
fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri?): Bitmap? {
    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // A stream cannot be rewound after decoding, so it is closed here and reopened for the real
    // decode.
    var imageStream: InputStream? = context.contentResolver.openInputStream((selectedImage)!!)
    BitmapFactory.decodeStream(imageStream, null, options)
    imageStream!!.close()

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options)

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    imageStream = context.contentResolver.openInputStream(selectedImage)
    var img = imageStream?.use { BitmapFactory.decodeStream(it, null, options) }
    // A null decode returns null. rotateImageIfRequired opens a third stream to read EXIF.
    return img?.let { rotateImageIfRequired(context, it, selectedImage) }
}

/**
 * Picks the smaller rounded ratio to 1024, then increases it until the decoded pixel count is at
 * most 2 * 1024 * 1024. For example, 4000x3000 gives width ratio 4 and height ratio 3, so 3;
 * 12,000,000 / 9 is about 1,333,333, which is under 2,097,152, so 3 is kept. For 1500x1000 both
 * ratios round to 1.
 */
private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
    // Raw height and width of image
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1

    if (height > 1024 || width > 1024) {
        // Ratios of height and width to the 1024 limit
        val heightRatio = Math.round(height.toFloat() / 1024f)
        val widthRatio = Math.round(width.toFloat() / 1024f)

        // Take the smaller ratio
        inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio

        // Grow the sample size until the decoded image has at most twice 1024 * 1024 pixels
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (1024 * 1024 * 2).toFloat()
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }
    }
    return inSampleSize
}

/**
 * Above API 23 EXIF is read from the stream, otherwise from the Uri's path. A missing tag defaults
 * to normal, and only the 90, 180 and 270 rotations change the image; every other value returns
 * img unchanged. A null stream or path returns null.
 */
@Throws(IOException::class)
private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap? {
    val input: InputStream = context.contentResolver.openInputStream(selectedImage) ?: return null
    val path: String = selectedImage.path ?: return null
    val ei = input.use { if (Build.VERSION.SDK_INT > 23) ExifInterface(it) else ExifInterface(path) }
    return when (
    ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    ) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270f)
        else -> img
    }
}

/**
 * Rotates with filtering into a new bitmap and recycles the input, so callers must use only the
 * returned bitmap.
 */
private fun rotateImage(img: Bitmap, degree: Float): Bitmap? {
    val matrix = Matrix()
    matrix.postRotate(degree)
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    if (!img.isRecycled) {
        img.recycle()
    }
    return rotatedImg
}

}
