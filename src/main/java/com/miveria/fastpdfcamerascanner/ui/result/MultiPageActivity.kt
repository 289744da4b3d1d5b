/*
 * Shows the pages collected so far in a three-column grid, lets the user add more pages from the
 * gallery or camera, and saves all pages as a PDF or as images. The page list lives in the shared
 * ScannerConstants.multiBitmaps, which this activity copies when it starts. A new capture goes
 * through ImageCompressionAsyncTask, which compresses it, stores the result in
 * ScannerConstants.selectedImageUri and selectedImageBitmap, and opens ImageCropActivity.
 * Permission checks and saving are handed to MainViewModel, whose LiveData results are observed in
 * listenToViewModel. A save or a confirmed discard clears the shared state, deletes the temporary
 * folders and restarts MainActivity in a cleared task.
 */
package com.miveria.fastpdfcamerascanner.ui.result

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.anjlab.android.iab.v3.TransactionDetails
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ads.AdsManager
import com.miveria.fastpdfcamerascanner.commons.extensions.showToast
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.DialogUtil
import com.miveria.fastpdfcamerascanner.commons.utils.DialogUtilCallback
import com.miveria.fastpdfcamerascanner.commons.utils.FileIOUtils
import com.miveria.fastpdfcamerascanner.commons.utils.ProgressUtil
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.databinding.ActivityMultiPageBinding
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainViewModel
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import com.iceteck.silicompressorr.SiliCompressor
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Clicks are wired with lambdas in myListeners, so the onClick override from View.OnClickListener
 * has an empty body.
 */
class MultiPageActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Koin resolves this lazily, on first access.
     */
    private val mViewModel: MainViewModel by viewModel()
    /**
     * Set in openCamera to the absolute path of the file the camera writes into.
     */
    private var imageFilePath: String? = null
    /**
     * The FileProvider URI given to the camera as EXTRA_OUTPUT; onActivityResult passes its string
     * form to the compression task.
     */
    var capturedUri: Uri? = null
    /**
     * Assigned in initViews, so the add-page dialog can only use it after the async inflation has
     * finished.
     */
    private lateinit var permissions: RxPermissions
    /**
     * Shown when the user confirms a file name in saveFile, and hidden when the save LiveData
     * emits.
     */
    private lateinit var loader: ProgressUtil

    var subscriptionTransactionDetails: TransactionDetails? = null

    /**
     * Assigned only in onInflateFinished; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMultiPageBinding

    /**
     * Non-null copy of the shared page list, filled once in initViews. The grid is built from it,
     * so it only holds the pages that existed when initViews ran.
     */
    private val multiBitmaps = ArrayList<Bitmap>()
    // Views of activity_multi_page, looked up by id.
    private val adViewinterestial get() = findViewById<android.widget.LinearLayout>(R.id.adViewinterestial)
    /**
     * These getters call findViewById on every access, so they resolve against whichever content
     * view is current.
     */
    private val btnClick get() = findViewById<ImageView>(R.id.btnClick)
    private val btnImageCrop get() = findViewById<ImageView>(R.id.btnImageCrop)
    private val btnAddMore get() = findViewById<ImageView>(R.id.btnAddMore)
    var compressUri: Uri? = null


    /**
     * The layout is set synchronously first, so the content exists at once. A second copy is then
     * inflated off the main thread and replaces it. All setup runs in the inflation callback, in
     * an order that matters: setAdmob and myListeners need binding, initViews fills multiBitmaps
     * before setUpAdapter reads it, and the observers in listenToViewModel use loader, which
     * initViews creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_page)
        window.statusBarColor =
            Color.TRANSPARENT
        val parent: ViewGroup = findViewById(android.R.id.content)
        AsyncLayoutInflater(this)
            .inflate(R.layout.activity_multi_page, parent,
                object : AsyncLayoutInflater.OnInflateFinishedListener {
                    override fun onInflateFinished(
                        view: View,
                        resid: Int,
                        parent: ViewGroup?
                    ) {

                        binding = ActivityMultiPageBinding.bind(view)

                        setContentView(view)
                        setAdmob()
                        initViews()
                        myListeners()
                        setUpAdapter()
                        listenToViewModel()
                    }
                })
        // Registered before the inflation finishes, so a broadcast can arrive early; its handler
        // uses the findViewById getters, which work on either content view. onDestroy unregisters
        // it.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter("done button click"))
    }

    /**
     * Any subscription value other than the exact string "TRUE", including an unset one, shows the
     * banner.
     */
    private fun setAdmob() {

        if (AppPreferences.check_subscriptions != "TRUE") {
            adViewinterestial.setVisibility(View.VISIBLE)
            AdsManager.getInstance()
                .loadBannerAd(adViewinterestial, this)


        } else {
            adViewinterestial.setVisibility(View.GONE)
            binding.layoutTop.setVisibility(View.GONE)
        }


    }
    /**
     * Binds the buttons of the asynchronously inflated view, which is the view the user sees.
     */
    private fun myListeners() {
        binding.btnBackMultiPage.setOnClickListener {
            onBackPressed()
        }
        binding.btnAddMore.setOnClickListener {
            openImageSelectTypeDialog()
        }
        binding.btnImageCrop.setOnClickListener {
            // The check reads the shared list, not the local copy, so pages added after this
            // activity started still count.
            if (ScannerConstants.multiBitmaps.size != 0) {
                saveFile()
            } else {
                Toast.makeText(this
                    , "Please Add Image!", Toast.LENGTH_SHORT).show()
            }
        }

        // Switches to save mode: this button and add-more are hidden and the save button is shown.
        // The broadcast receiver switches back.
        binding.btnClick.setOnClickListener(View.OnClickListener {

            if (!ScannerConstants.multiBitmaps.isEmpty()) {
                btnClick.visibility = View.GONE
                btnImageCrop.visibility = View.VISIBLE
                btnAddMore.visibility = View.GONE

            } else {
                Toast.makeText(
                    this,
                    "There is no file to save! \n Please add new file.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    }

    /**
     * Starts in save mode. If there are no shared pages, MainActivity is started as a new task and
     * the existing task is cleared.
     */
    private fun initViews() {
        btnImageCrop.visibility = View.VISIBLE
        btnClick.visibility = View.GONE

        permissions = RxPermissions(this)
        binding.progressBar.visibility = View.GONE
        loader = ProgressUtil(this)
        if (!ScannerConstants.multiBitmaps.isEmpty()) {

            if (ScannerConstants.multiBitmaps != null) {
                for (bitmap in ScannerConstants.multiBitmaps) {
                    // Null entries are skipped, so the copy can be shorter than the shared list.
                    if (bitmap != null) {
                        multiBitmaps.add(bitmap)
                    }
                }
            }
            // Fall back to the last page when no image is selected
            if (ScannerConstants.selectedImageBitmap == null) {
                // With three pages this picks index 2, the last one added.
                ScannerConstants.selectedImageBitmap =
                    ScannerConstants.multiBitmaps[ScannerConstants.multiBitmaps.size - 1]
            }
        } else {

            val intent = Intent(this, MainActivity::class.java)
            Log.d("creshhhhh image", "23")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)

        }


    }

    /**
     * When there are no pages, the RecyclerView gets no adapter or layout manager. Three columns
     * laid out vertically means seven pages fill three rows.
     */
    private fun setUpAdapter() {
        if (multiBitmaps.size > 0) {
            val imagesAdapter =
                BitmapsAdapter(multiBitmaps)
            binding.rvImages.setAdapter(imagesAdapter)
            val layoutManager = GridLayoutManager(baseContext, 3, RecyclerView.VERTICAL, false)

            binding.rvImages.setLayoutManager(layoutManager)
        }
    }


    /**
     * Each choice closes the dialog before asking the ViewModel for permission. The gallery or
     * camera is opened later, by the LiveData observers in listenToViewModel.
     */
    private fun openImageSelectTypeDialog() {
        val inflater = LayoutInflater.from(this)

        val view = inflater.inflate(R.layout.dialog_image_process, null)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(view)

        val btnGallery = view.findViewById<ImageView>(R.id.btnGallery)
        val btnCamera = view.findViewById<ImageView>(R.id.btnCamera)

        alertDialogBuilder.setCancelable(true)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()

        btnGallery.setOnClickListener {
            alertDialog.cancel()
            mViewModel.checkIfGalleryPermissionIsGranted(permissions)
        }
        btnCamera.setOnClickListener {
            alertDialog.cancel()
            mViewModel.checkIfCameraPermissionIsGranted(permissions)
        }
    }

    /**
     * Handles the "done button click" action by restoring add-more mode. The logged extra may be
     * null.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            Log.d(
                "Cancel Button Receiver",
                "Received Messaged: " +
                        intent.getStringExtra("Cancel button message")
            )

            btnAddMore.visibility = View.VISIBLE
            btnImageCrop.visibility = View.GONE
            btnClick.visibility = View.VISIBLE


        }
    }

    /**
     * Every observer is tied to this activity's lifecycle. The gallery and camera observers ignore
     * the emitted value, so any emission opens the picker or the camera.
     */
    private fun listenToViewModel() {

        mViewModel.isGalleryPermissionGranted().observe(this, Observer {
            openDefaultGallery()
        })
        mViewModel.isCameraPermissionGranted().observe(this, Observer {
            openCamera()
        })
        mViewModel.getErrorResponse().observe(this, Observer {
            it.showToast(this)
        })
        // The emitted Boolean is the save result. The loader is hidden in both cases; false only
        // shows a toast.
        mViewModel.getSaveDocumentLiveData().observe(this, Observer {
            loader.hide()
            if (it) {
                // Cleanup order: the temporary folders are deleted, the shared page state is
                // cleared, preferences are reset, MainActivity is started, and only then is the
                // interstitial shown to non-subscribers.
                try {
                    // delete app directory
                    val dir = File(
                        Environment.getExternalStorageDirectory().toString()
                                + "/" + "APP"
                    )
                    deleteDirectory(dir)
                    deleteImagesFolder()


                    ScannerConstants.selectedImageBitmap = null
                    ScannerConstants.selectedImageUri = null
                    ScannerConstants.multiBitmaps.clear()

                    // Preferences are initialised with this context before any field is written.
                    AppPreferences.init(this)
                    AppPreferences.edit_again_image_index = "9999"
                    AppPreferences.movingFrom = "SplashActivity"

                    val intent = Intent(this, MainActivity::class.java)
                    Log.d("creshhhhh image", "24")
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    if (AppPreferences.check_subscriptions != "TRUE") {
                        AdsManager.getInstance().showInterstitialGetStarted()
                    }
                    Log.d("creshhhhh image", "26")
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.d("creshhhhh image", "26.1")
                }
            } else {
                "Please try again".showToast(this)
            }
        })
    }

    /**
     * Deletes depth first and returns the result of deleting path itself. If path is missing, or
     * listFiles returns null, it returns false. The results of nested calls are ignored, so a
     * failed inner delete leaves path non-empty and the final delete returns false. Example: APP
     * holding a.jpg and sub/b.jpg deletes a.jpg, then b.jpg and sub, then APP.
     */
    private fun deleteDirectory(path: File): Boolean {
        if (path.exists()) {
            val files =
                path.listFiles() ?: return false
            for (i in files.indices) {
                if (files[i].isDirectory) {
                    deleteDirectory(files[i])
                } else {
                    if (files[i].delete()) {
                        Log.i("Deleted ", "successfully")
                    }
                }
            }
        }
        return path.delete()
    }

    /**
     * Removes only the direct children of the Silicompressor images folder, where both capture
     * paths write their compressed output. The folder itself stays, and a non-empty subfolder is
     * not removed.
     */
    private fun deleteImagesFolder() {
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString()
                    + "/Silicompressor/images"
        )
        if (dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                File(dir, children[i]).delete()
            }
        }
    }


    /**
     * The picked image comes back in onActivityResult under CODE_IMAGE_FROM_GALLERY.
     */
    private fun openDefaultGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, CODE_IMAGE_FROM_GALLERY)
    }

    /**
     * The temporary directories are cleaned before a new target file is created. If
     * createImageFile returns null, or anything throws, the camera is not launched and the user
     * gets no message.
     */
    private fun openCamera() {
        FileIOUtils.cleanTmpDirectories(this)
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            // Create an image file name
            val imageFile = mViewModel.createImageFile(this)
            imageFilePath = imageFile?.absolutePath
            imageFile?.let {
                // The authority string has to match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                capturedUri = FileProvider.getUriForFile(
                    this,
                    "com.miveria.fastpdfcamerascanner.provider",
                    it
                )
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri)
                startActivityForResult(captureIntent, CODE_IMAGE_FROM_CAMERA)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    companion object {
        private const val CODE_IMAGE_FROM_CAMERA = 500
        private const val CODE_IMAGE_FROM_GALLERY = 501
        private const val CODE_CROP_IMAGE = 502

    }

    /**
     * Results with other codes, and cancelled results, are ignored. Both handled branches send
     * their image to ImageCompressionAsyncTask, with the Silicompressor images folder as the
     * destination.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        System.gc()
        if (requestCode == CODE_IMAGE_FROM_CAMERA && resultCode == RESULT_OK) {

            val externalFilesDir: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString() + "/Silicompressor/images"

            ImageCompressionAsyncTask(this).execute(
                capturedUri.toString(),
                externalFilesDir
            )


        } else if (requestCode == CODE_IMAGE_FROM_GALLERY && resultCode == RESULT_OK && data != null && data.data != null) {

            try {

                // A gallery image is decoded in full, then re-encoded through
                // saveToInternalStorage, and that file's URI is what gets compressed. Any failure
                // along the way shows a generic toast.
                val resultUri = data.data
                try {

                    AppPreferences.init(this)
                    AppPreferences.new_image = "TRUE"
                    AppPreferences.edit_again_image_index = "9999"

                    val savedUri =
                        MediaStore.Images.Media.getBitmap(contentResolver, resultUri)
                            .let { saveToInternalStorage(it) }

                    val externalFilesDir: String =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .toString() + "/Silicompressor/images"

                    ImageCompressionAsyncTask(this).execute(
                        savedUri.toString(),
                        externalFilesDir
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * A format of 1 saves a PDF; any other value saves separate images. In both cases the loader
     * stays visible until the save LiveData emits.
     */
    private fun saveFile() {
        DialogUtil.askUserFileName(this, object : DialogUtilCallback {
            override fun onSave(name: String, format: Int, quality: Int) {
                loader.show()

                if (format == 1) {
                    mViewModel.savePDF(this@MultiPageActivity, name, quality)
                } else {
                    mViewModel.saveImages(this@MultiPageActivity, name, quality)
                }

            }
        })
    }


    /**
     * super is not called, so Back never closes the screen directly. Only "yes" discards, with the
     * same cleanup as a successful save, except that new_image is set to "FALSE" and no
     * interstitial is shown.
     */
    override fun onBackPressed() {

        val inflater = LayoutInflater.from(this)

        val view = inflater.inflate(R.layout.dialog_confirmation, null)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(view)

        val title: TextView = view.findViewById(R.id.label_title)
        val buttonCancel: Button = view.findViewById(R.id.button_cancel)
        val buttonYes: Button = view.findViewById(R.id.button_yes)

        title.text = "Are you sure you want to discard this changes?"


        alertDialogBuilder.setCancelable(true)

        val alertDialog = alertDialogBuilder.create()
        // A transparent window background lets the dialog layout's own background show.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        buttonYes.setOnClickListener(
            View.OnClickListener {

                alertDialog.cancel()
                AppPreferences.init(this)
                AppPreferences.new_image = "FALSE"
                AppPreferences.edit_again_image_index = "9999"

                ScannerConstants.selectedImageBitmap = null
                ScannerConstants.selectedImageUri = null
                ScannerConstants.multiBitmaps.clear()

                val dir = File(
                    Environment.getExternalStorageDirectory().toString()
                            + "/" + "APP"
                )
                deleteDirectory(dir)
                deleteImagesFolder()

                val intent = Intent(this, MainActivity::class.java)
                Log.d("creshhhhh image", "16")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)

            })
        buttonCancel.setOnClickListener {
            alertDialog.cancel()
        }

    }


    /**
     * Pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    override fun onClick(v: View?) {

    }

    /**
     * The file name is fixed, so each call deletes and replaces the previous file in the APP
     * folder. That folder is removed again after a save or a discard.
     */
    fun saveToInternalStorage(bitmap: Bitmap): Uri {
        val dir = File(Environment.getExternalStorageDirectory().toString() + "/" + "APP")
        if (!dir.exists()) {
            val folder = File(Environment.getExternalStorageDirectory().toString() + "/" + "APP")
            folder.mkdirs()
        }

        // Target image file
        val mypath = File(
            File(Environment.getExternalStorageDirectory().toString() + "/" + "APP"),
            "fav_" + "timeStamp" + ".jpg"
        )
        if (mypath.exists()) {
            mypath.delete()
        }
        // A write failure goes to the caller, so no MediaStore row is inserted and no URI of a
        // missing file is returned.
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos)
            fos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            fos?.close()
        }

        // The result of insert is ignored; the method returns the file URI below, not the new
        // MediaStore URI.
        val values = ContentValues()

        values.put(MediaStore.Images.Media.TITLE, "title");
        values.put(MediaStore.Images.Media.DESCRIPTION, "description");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // The bucket id is the hash of the full lowercased path.
        values.put(MediaStore.Images.Media.BUCKET_ID, mypath.toString().lowercase(Locale.US).hashCode());
        values.put(
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            mypath.name.lowercase(Locale.US)
        );
        values.put("_data", mypath.absolutePath);
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        return Uri.parse("file://" + mypath.absolutePath)
    }

    //Image Compression start here

    inner class ImageCompressionAsyncTask(var mContext: Context) :
        AsyncTask<String?, Void?, String?>() {
        override fun onPreExecute() {
            binding.progressBar.visibility = View.VISIBLE

        }

        /**
         * params[0] is the source URI string and params[1] is the destination folder. The result
         * is the string SiliCompressor returns for the compressed image.
         */
        override fun doInBackground(vararg params: String?): String ?{
            return SiliCompressor.with(mContext)
                .compress(params[0], File(params[1]))
        }

        override fun onPostExecute(compressedPath: String?) {

            // From Android Q the result is parsed as a URI and queried through the content
            // resolver. Below Q it is treated as a file path and wrapped with Uri.fromFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ScannerConstants.selectedImageUri = Uri.parse(compressedPath)
                val returnCursor: Cursor? = mContext.contentResolver.query(
                    ScannerConstants.selectedImageUri,
                    null,
                    null,
                    null,
                    null
                )
                returnCursor!!.moveToFirst()
                returnCursor.close()

            } else {
                ScannerConstants.selectedImageUri = Uri.fromFile(File(compressedPath))
            }
            try {


                // The bitmap is loaded from the chosen URI. The preferences are updated and the
                // progress bar hidden before the crop screen opens. On an IOException the bar is
                // hidden and no screen opens.
                ScannerConstants.selectedImageBitmap =
                    MediaStore.Images.Media.getBitmap(
                        mContext.contentResolver,
                        ScannerConstants.selectedImageUri
                    )

                AppPreferences.init(mContext)
                AppPreferences.new_image = "TRUE"
                AppPreferences.edit_again_image_index = "9999"

                binding.progressBar.visibility = View.GONE

                mContext.startActivity(Intent(mContext, ImageCropActivity::class.java))

            } catch (e: IOException) {
                e.printStackTrace()
                binding.progressBar.visibility = View.GONE
            }
        }

    }

//Image Compression end here

}
