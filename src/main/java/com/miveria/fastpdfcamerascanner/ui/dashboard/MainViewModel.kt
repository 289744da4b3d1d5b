/*
 * Saves a batch of scanned page bitmaps, held in the shared list ScannerConstants.multiBitmaps,
 * either as one PDF or as a folder of JPEG files, and records each save as a Document through the
 * DocumentContract given to the constructor. Screens observe four LiveData streams: two that
 * receive true when a permission request succeeds, one that receives true or false when a save
 * finishes, and one that carries a permission error message. Both save methods run on a new
 * single-thread worker, scale each page with getResizedBitmap, JPEG-compress it according to the
 * quality argument and write under filesDir/data. The page list must be filled before a save
 * starts, and a successful save clears it, so the same pages cannot be saved twice unless they are
 * added again.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miveria.fastpdfcamerascanner.commons.utils.FileIOUtils
import com.miveria.fastpdfcamerascanner.commons.utils.FileWritingCallback
import com.miveria.fastpdfcamerascanner.commons.utils.PDFWriterUtil
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Takes the DocumentContract that receives each saved record; it keeps no Context, which is
 * instead passed into each method that needs file access.
 */
class MainViewModel(private val database: DocumentContract) : ViewModel() {

    /**
     * Typed Any so observers react to the emission itself; the only value this class ever posts to
     * either permission stream is true.
     */
    private val _isCameraPermissionGranted = MutableLiveData<Any>()
    private val _isGalleryPermissionGranted = MutableLiveData<Any>()
    /**
     * Receives true once a save's record is stored and the page list cleared, and false when a
     * page or file write fails; it is posted from the worker thread through postValue.
     */
    private val _saveDocumentLiveData = MutableLiveData<Boolean>()
    /**
     * Only permission refusals post here; save failures go to _saveDocumentLiveData instead.
     */
    private val _errorResponse = MutableLiveData<String>()

    fun isCameraPermissionGranted(): LiveData<Any> = _isCameraPermissionGranted
    fun isGalleryPermissionGranted(): LiveData<Any> = _isGalleryPermissionGranted

    fun getSaveDocumentLiveData(): LiveData<Boolean> {
        return _saveDocumentLiveData
    }

    fun getErrorResponse(): LiveData<String> {
        return _errorResponse
    }

    /**
     * Requests both storage permissions together; RxPermissions emits a single boolean for a
     * multi-permission request that is true only when every listed permission is granted, so one
     * refusal posts the error message instead of true.
     */
    fun checkIfGalleryPermissionIsGranted(permissions: RxPermissions) {
        permissions
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (granted) {
                    _isGalleryPermissionGranted.postValue(true)
                } else {
                    _errorResponse.postValue("You have to grant permissions!")
                }
            }
    }

    /**
     * Same flow as the gallery check with CAMERA added to the request, so the camera path also
     * needs storage access granted before it reports true.
     */
    fun checkIfCameraPermissionIsGranted(permissions: RxPermissions) {
        permissions
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe { granted ->
                if (granted) {
                    _isCameraPermissionGranted.postValue(true)
                } else {
                    _errorResponse.postValue("You have to grant permissions!")
                }
            }
    }

    /**
     * Returns a new empty file in the app's external Pictures folder, named IMG_ plus the
     * yyyyMMdd_HHmmss stamp, an underscore, random digits added by createTempFile, then .jpg, so
     * two calls in the same second still get distinct files. If getExternalFilesDir returns null,
     * createTempFile uses the system temporary directory; a failure to create the file is thrown
     * to the caller.
     */
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("IMG_${timeStamp}_", ".jpg", storageDir)
    }

/////////PDF SAVING//////

    fun savePDF(context: Context, name: String, quality: Int) {
        // Builds one PDF from every bitmap in ScannerConstants.multiBitmaps and reports through
        // _saveDocumentLiveData; the method returns at once and the work runs on the executor
        // started below. The name argument becomes the record's display name, while the file
        // itself is named from the current time.
        Log.d("save pdf", "1")
        // A new executor per call; the shutdown at the end of the method lets this one queued task
        // finish and then ends the thread, so two saves started together run on separate threads
        // over the same shared list.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                Log.d("save pdf", "2")
                // filesDir/data holds the output of both save methods; mkdir creates only this
                // last level, since the app's files directory already exists.
                val filePath: File = File(context.filesDir, "data")
                if (!filePath.exists()) {
                    filePath.mkdir()
                }
                // HH is the 24-hour clock, so the name is unique to the second within a day.
                val dateFormat: SimpleDateFormat =
                        SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
                Log.d("save pdf", "3")
                val currentDate: String = dateFormat.format(Date())
                val pdfWriter = PDFWriterUtil()
                try {
                    if (ScannerConstants.multiBitmaps != null) {
                        for (bitmap in ScannerConstants.multiBitmaps) {
                            val byteArray = ByteArrayOutputStream()

                            Log.d("save pdf", "4")
                            // Worked example for a 3000x2000 page at quality 50: longerSide is
                            // 3000, the target is (3000/1.75).toInt() = 1714, so getResizedBitmap
                            // yields 1714x1142, which is then compressed at JPEG 25. At quality 25
                            // the target is 3000/3 = 1000, giving 1000x666 at JPEG 10.
                            val longerSide = maxOf(bitmap.width, bitmap.height)
                            val resizedBitmap: Bitmap?
                            resizedBitmap  = when(quality){
                                25 -> {
                                    getResizedBitmap(bitmap, longerSide/3)
                                }
                                50 -> {
                                    getResizedBitmap(bitmap, (longerSide/1.75).toInt())
                                }
                                75 -> {
                                    getResizedBitmap(bitmap, (longerSide/1.5).toInt())
                                }
                                100 -> {
                                    getResizedBitmap(bitmap, longerSide)
                                }
                                else -> getResizedBitmap(bitmap, (longerSide/1.5).toInt())
                            }

                            Log.d("save pdf", "5")
                            // Quality maps to JPEG level 25 to 10, 50 to 25, 75 to 50 and 100 to
                            // 100; any other value scales like 75 but compresses like 25, so
                            // quality 60 gives longer side / 1.5 at JPEG 10.
                            when(quality){
                                25 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 10, byteArray)
                                50 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 25, byteArray)
                                75 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 50, byteArray)
                                100 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArray)
                                else -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 10, byteArray)
                            }

                            Log.d("save pdf", "6")
                            val compressed = byteArray.toByteArray()
                            // Only pages that scaled successfully become PDF pages, as compressed
                            // at the chosen quality.
                            if (resizedBitmap != null) {
                                pdfWriter.addBitmap(BitmapFactory.decodeByteArray(compressed, 0, compressed.size))
                            }
                            Log.d("save pdf", "7")
                        }
                    }

                } catch (e: Exception) {
                    Log.d("save pdf", "8")
                    e.printStackTrace()
                    // A page that could not be added fails the save: no PDF with missing pages.
                    _saveDocumentLiveData.postValue(false)
                    return@execute
                }
                // The record stores only this file name, so readers must join it with
                // filesDir/data to find the PDF.
                val pdfFileName = "SCANNED_$currentDate.pdf"
                // Writing the file and saving the record run on this worker after the pages are
                // built; a failed write posts false below.
                run {


                    // The record is saved and the page list cleared inside the callback, after
                    // pdfWriter.write returns; if an IOException escapes writeFile, the outer
                    // catch posts false.
                    FileIOUtils.writeFile(filePath.absolutePath, pdfFileName, object :
                        FileWritingCallback {
                        override fun write(out: FileOutputStream) {
                            pdfWriter.write(out)
                            val dateFormat: SimpleDateFormat =
                                    SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.getDefault())
                            // This second timestamp is taken after the pages are built, so the
                            // record's scanned time can be later than the time in the file name.
                            val currentDate: String = dateFormat.format(Date())
                            val document = Document()
                            document.name = name
                            document.path = pdfFileName
                            document.scanned = currentDate
                            // The page count is read from the writer, so it reflects the pages
                            // actually added rather than the size of the list.
                            document.pageCount = pdfWriter.pageCount
                            // Type 1 marks a PDF record; saveImages uses 2 for an image folder.
                            document.type = 1
                            database.saveDoc(document)
                            pdfWriter.close()
                            Log.d("save pdf", "9")
                            if (ScannerConstants.multiBitmaps != null) {
                                for (bp in ScannerConstants.multiBitmaps) {
                                    bp.isRecycled
                                }
                            }
                            // Runs only after the record is saved; if an earlier step threw, the
                            // pages are left in the shared list.
                            ScannerConstants.multiBitmaps.clear()
                            System.gc()

                            Log.d("save pdf", "10")
                            _saveDocumentLiveData.postValue(true)

                        }
                    })

                }
            } catch (e: IOException) {
                Log.d("save pdf", "11")
                _saveDocumentLiveData.postValue(false)
            }
        }
        executor.shutdown()
    }


    // Scales the image so that its longer side becomes maxSize, keeping the aspect ratio
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
        var width = image.width
        var height = image.height
        // The ratio decides which side gets maxSize: wider than tall (ratio > 1) fixes the width,
        // otherwise the height, so a square image takes the else branch and comes out maxSize by
        // maxSize. For example, 2000x3000 with maxSize 1000 gives ratio 0.667, height 1000 and
        // width 666, since toInt truncates.
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        // Filtering is on, which smooths the downscaled pixels; at quality 100 maxSize equals the
        // longer side, so the size stays the same apart from truncation on the shorter side.
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    /**
     * Stretches bm to exactly newWidth by newHeight with separate x and y factors, so the aspect
     * ratio is not kept: 1000x500 to 500x500 gives scales 0.5 and 1.0 and squeezes only the width.
     * Converting to Float before dividing keeps fractions that integer division would turn into 0.
     */
    fun getResizedBitmapPdf(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap? {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE newBitmap
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE newBitmap
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    }

/////////IMAGE SAVING//////

    fun saveImages(context: Context, name: String, quality: Int) {
        // Writes every page in ScannerConstants.multiBitmaps as its own JPEG into a new folder
        // named from the current time, then saves one Document that points at that folder; like
        // savePDF, it returns at once and reports through _saveDocumentLiveData.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                Log.d("Crash image","1")
                val filePath: File = File(context.filesDir, "data")
                Log.d("Crash image","2")
                if (!filePath.exists()) {
                    filePath.mkdir()
                }
                val dateFormat: SimpleDateFormat =
                        SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
                Log.d("Crash image","3")
                val currentDate: String = dateFormat.format(Date())
                    // The result of mkdir is not checked; if the folder is missing, opening the
                    // first FileOutputStream throws and the save posts false.
                    val myDir = File(filePath, currentDate)
                    myDir.mkdir()
                val folderPath = myDir.absolutePath
                // Splitting on '/' and keeping the last segment leaves only the timestamp folder
                // name, which becomes the record's path relative to filesDir/data.
                val pathSegments = folderPath.split("/")
                val fileNameOnly = pathSegments.last()
                Log.d("Crash image","4")
                try {
                    if (ScannerConstants.multiBitmaps != null) {
                        var count = 0
                        for (bitmap in ScannerConstants.multiBitmaps) {

                            Log.d("Crash image","5")
                            val byteArray = ByteArrayOutputStream()

                            Log.d("Crash image","6")
                            byteArray.toByteArray()
                            Log.d("Crash image","7")
                            // The files have no extension and hold JPEG data; they are named 0, 1,
                            // 2 and so on in list order.
                            val imgFile = File(myDir, "$count")
                            Log.d("Crash image","8")
                            try {
                                val fos = FileOutputStream(imgFile)
                                Log.d("Crash image","9")
                                // Same size table as savePDF except at quality 25, where a
                                // 3000x2000 page becomes 1500x1000 and is written at JPEG 10.
                                val longerSide = maxOf(bitmap.width, bitmap.height)
                                val resizedBitmap: Bitmap?
                                resizedBitmap  = when(quality){
                                    // Images at 25 use the longer side / 2, larger than the PDF's / 3.
                                    25 -> {
                                        getResizedBitmap(bitmap, longerSide / 2)
                                    }
                                    50 -> {
                                        getResizedBitmap(bitmap, (longerSide/1.75).toInt())
                                    }
                                    75 -> {
                                        getResizedBitmap(bitmap, (longerSide/1.5).toInt())
                                    }
                                    100 -> {
                                        getResizedBitmap(bitmap, longerSide)
                                    }
                                    else -> getResizedBitmap(bitmap, (longerSide/1.5).toInt())
                                }

                                Log.d("Crash image","10")
                                // compress writes straight into the file, so no decode step is
                                // needed here, unlike the PDF path.
                                when(quality){
                                    25 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 10, fos)
                                    50 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 25, fos)
                                    75 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 50, fos)
                                    100 -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                    else -> resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 10, fos)
                                }

                                Log.d("Crash image","11")
                                fos.flush()
                                fos.close()
                            } catch (e: Exception) {
                                Log.d("Crash image","12 Exception")
                                e.printStackTrace()
                                // A page that could not be written fails the save: no record.
                                _saveDocumentLiveData.postValue(false)
                                return@execute
                            }
                            // Pages are named by their list positions.
                            count++
                        }
                    }
                } catch (e: Exception) {
                    // An exception raised outside the per-page try, such as while iterating the
                    // list, is only logged; the method still saves the record and posts true.
                    Log.d("Crash image","13")
                    e.printStackTrace()
                }
                Log.d("Crash image","14")
                val scannedFormat: SimpleDateFormat =
                        SimpleDateFormat("dd-MM-yyyy hh:mm", Locale.getDefault())
                Log.d("Crash image","15")
                val scannedDate: String = scannedFormat.format(Date())
                val document = Document()
                document.name = name
                document.path = fileNameOnly
                document.scanned = scannedDate
                // Counts every page in the list; each was written.
                document.pageCount = ScannerConstants.multiBitmaps.size
                // Type 2 marks an image-folder record; savePDF uses 1.
                document.type = 2
                database.saveDoc(document)
                Log.d("Crash image","16")
                if (ScannerConstants.multiBitmaps != null) {
                    for (bp in ScannerConstants.multiBitmaps) {
                        bp.isRecycled
                        Log.d("Crash image","17")
                    }
                }
                // Runs only after the record is saved, so on any earlier failure the pages stay in
                // the list and can be saved again.
                ScannerConstants.multiBitmaps.clear()
                Log.d("Crash image","18")
                System.gc()
                _saveDocumentLiveData.postValue(true)
                Log.d("Crash image","19d")
            } catch (e: Exception) {
                // Catches failures outside the page loop, for example from saveDoc, and reports
                // false; any image files already written stay on disk.
                Log.d("Crash image","20 _saveDocumentLiveData  exception")
                _saveDocumentLiveData.postValue(false)
            }
        }
        executor.shutdown()
    }

}
