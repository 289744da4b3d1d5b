/*
 * Runs the scanner's home screen: it shows stored documents in a three-column grid, offers camera
 * or gallery capture, and passes a picked image on to the crop screen. onCreate inflates the
 * layout twice, once at once and once through AsyncLayoutInflater, and only that second callback
 * rebinds binding and runs the setup methods, so click handlers and observers exist only after it
 * fires. A captured or picked image goes through onActivityResult into ImageCompressionAsyncTask,
 * which compresses it off the main thread, leaves the uri and bitmap in ScannerConstants, starts
 * ImageCropActivity and finishes this screen. capturedUri is the capture state kept across
 * recreation, through onSaveInstanceState and onCreate. The subscription flag in
 * AppPreferences.check_subscriptions decides whether ads, the premium dialog and the delayed exit
 * dialog appear.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.anjlab.android.iab.v3.TransactionDetails
import com.miveria.fastpdfcamerascanner.Adapter.PdfAdapter
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ads.AdsManager
import com.miveria.fastpdfcamerascanner.commons.extensions.showToast
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.FileIOUtils
import com.miveria.fastpdfcamerascanner.commons.utils.ProgressUtil
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.commons.utils.UIUtil
import com.miveria.fastpdfcamerascanner.databinding.ActivityMainBinding
import com.miveria.fastpdfcamerascanner.db.contracts.DocumentContract
import com.miveria.fastpdfcamerascanner.ui.documents.DocumentsActivity
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import com.miveria.fastpdfcamerascanner.ui.images.ViewImagesActivity
import com.miveria.fastpdfcamerascanner.ui.search.SearchActivity
import com.iceteck.silicompressorr.SiliCompressor
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), DrawerMenuAdapter.OnItemClickListener {
    
    private var adapter: PdfAdapter? = null
    private lateinit var permissions: RxPermissions
    private lateinit var binding: ActivityMainBinding
    private val mViewModel: MainViewModel by viewModel()
    private var loader: ProgressUtil? = null
    private var webView: WebView? = null
    var subscriptionTransactionDetails: TransactionDetails? = null
    /**
     * Content uri handed to the camera as EXTRA_OUTPUT; the camera result carries no image, so
     * onActivityResult reads the photo's location back from this field.
     */
    var capturedUri: Uri? = null
    /**
     * Absolute path of the same file that capturedUri wraps, set in openCamera.
     */
    private var imageFilePath: String? = null
    private val fileNames = ArrayList<String>()
    /**
     * Grid adapter for stored documents; setDocumentAdapter replaces it with a new instance on
     * each call, including every pull-to-refresh.
     */
    private lateinit var fileAdapter: FilesAdapter
    /**
     * Resolved lazily through Koin on first use, which is the allDocs access in
     * setDocumentAdapter.
     */
    private val database: DocumentContract by inject()
    /**
     * Current time as text, filled by getDateTimeFromApi from the network reply or from the local
     * clock on failure; it stays empty until the first of these arrives.
     */
    var getCurrentTime: String = ""
    var age: Int = 12
    
    /*
        init
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera's output file, kept while this screen was recreated behind the camera app.
        capturedUri = savedInstanceState?.getParcelable("capturedUri")
        window.statusBarColor = Color.TRANSPARENT
        Log.d("creshhhhh image", "56")
        
        // This first inflate puts content on screen at once; the async inflate below replaces both
        // the binding and the content view when it finishes.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // The content frame only supplies layout params for the async inflate; AsyncLayoutInflater
        // does not attach the view, which is why setContentView is called in the callback.
        val viewToLoad: ViewGroup = findViewById(android.R.id.content)
        val inflater = AsyncLayoutInflater(this)
        inflater.inflate(
            R.layout.activity_main,
            viewToLoad,
            object : AsyncLayoutInflater.OnInflateFinishedListener {
                override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
                    // now set this inflated view as content view
                    binding = ActivityMainBinding.bind(view)
                    setContentView(view)
                    Log.d("TESTING", "the binding Async")
                    
                    // Order matters: initViews creates permissions and fileAdapter, which the
                    // handlers from clickListeners use, and setUpDrawerAdapter runs last, so its
                    // empty-list choice wins over the observer until the next emission.
                    getDateTimeFromApi()
                    setAdmob()
                    initViews()
                    clickListeners()
                    listenToViewModel()
                    setUpDrawerAdapter()
                }
            })
    }
    
    /**
     * Unless the subscription flag reads exactly "TRUE", shows the banner container and asks
     * AdsManager to fill it; subscribers lose both the top layout and the ad container.
     */
    private fun setAdmob() {
        if (AppPreferences.check_subscriptions != "TRUE") {
            findViewById<LinearLayout>(R.id.adViewinterestial).visibility =
                View.VISIBLE
            AdsManager.getInstance()
                .loadBannerAd(findViewById<LinearLayout>(R.id.adViewinterestial), this)
        } else {
            findViewById<LinearLayout>(R.id.layoutTop).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.adViewinterestial).visibility =
                View.GONE
        }
    }
    
    override fun onResume() {
        super.onResume()
        // Safe-call: nothing happens while adapter is null.
        adapter?.notifyDataSetChanged()
    }
    
    @SuppressLint("ResourceAsColor")
    private fun initViews() {
        binding.topLayout.topLayoutParent.visibility = View.VISIBLE
        binding.topLayout.ivDrawarBtn.visibility = View.VISIBLE
        binding.topLayout.optionRightMenu.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        // Non-subscribers get the premium dialog each time this setup runs.
        if (AppPreferences.check_subscriptions != "TRUE") {
            showPremiumDialog(this, "MainActivity")
        }
        AppPreferences.init(this)
        // Shared editing flags are reset whenever this screen sets up, before any new capture
        // starts.
        AppPreferences.new_image = "FALSE"
        AppPreferences.edit_again_image_index = "9999"
        
        // The RxPermissions instance is built during setup and handed to the view model for each
        // camera or gallery permission check.
        permissions = RxPermissions(this)
        binding.topLayout.ivDrawarBtn.visibility = View.VISIBLE
        loader = ProgressUtil(this)

        setDocumentAdapter()
        // The underline span runs from index 0 to the text length, 4, so the whole "More" label is
        // underlined.
        val contentString = SpannableString("More")
        contentString.setSpan(
            UnderlineSpan(), 0,
            contentString.length, 0
        )
        val btnseemore = findViewById<TextView>(R.id.btnSeeMore)
        btnseemore.text = contentString
        findViewById<TextView>(R.id.btnSeeMore).setTextColor(ContextCompat.getColor(this, R.color.darkgray))
    }
    
    
    /**
     * Observes the stored documents, switches between the empty message and the grid, then pushes
     * the list into fileAdapter. The observer's lambda reads the fileAdapter field when it runs,
     * so it feeds whichever adapter was assigned most recently.
     */
    private fun setDocumentAdapter() {
        database.allDocs.observe(this) {
            // Null and empty lists both count as empty; the See More link is hidden together with
            // the grid.
            if (it.isNullOrEmpty()) {
                binding.emptyList.visibility = View.VISIBLE
                binding.gridViewPDF.visibility = View.GONE
                findViewById<TextView>(R.id.btnSeeMore).visibility = View.GONE
                Log.d("creshhhhh image", "53")
            } else {
                binding.emptyList.visibility = View.GONE
                binding.gridViewPDF.visibility = View.VISIBLE
                findViewById<TextView>(R.id.btnSeeMore).visibility = View.VISIBLE
                Log.d("creshhhhh image", "54")
            }
            
            // ArrayList(it) gives the adapter its own copy, so changes to the adapter's list do
            // not reach the LiveData value.
            fileAdapter.setData(ArrayList(it!!))
            Log.d("creshhhhh image", "55")
        }
        fileAdapter = FilesAdapter(this, database)
        
        binding.gridViewPDF.adapter = fileAdapter
        
        // Three columns, vertical, not reversed.
        val nColumns: Int = 3
        
        val layoutManager = GridLayoutManager(baseContext, nColumns, GridLayoutManager.VERTICAL, false)
        binding.gridViewPDF.layoutManager = layoutManager
    }
    
    
    /**
     * The transparent window background lets the custom layout's own shape show instead of the
     * default dialog frame. The premium button records the caller name in
     * AppPreferences.movingFrom, opens PremiumActivity and finishes this screen.
     */
    private fun showPremiumDialog(context: Context, from: String) {
        val v = LayoutInflater.from(context).inflate(R.layout.premium_dialog_box, null)
        
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setView(v)
        val premiumDialog = alertDialog.create()
        premiumDialog.window
            ?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        premiumDialog.setCancelable(true)
        premiumDialog.show()
        v.findViewById<AppCompatButton>(R.id.btn_premiumscreen).setOnClickListener {
            AppPreferences.movingFrom = from
            val intent = Intent(context, PremiumActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    
    /*
        livedata listeners
    */
    private fun listenToViewModel() {
        // The emitted values are ignored: any emission of a permission LiveData opens the gallery
        // or camera directly.
        mViewModel.isGalleryPermissionGranted()
            .observe(this) { openGallery() }
        mViewModel.isCameraPermissionGranted().observe(this) { openCamera() }
        // Error values from the view model are shown through the showToast extension.
        mViewModel.getErrorResponse().observe(this) {
            it.showToast(this)
        }
    }
    
    private fun openGallery() {
        // ACTION_PICK with an image MIME type; the chosen uri returns in onActivityResult under
        // CODE_IMAGE_FROM_GALLERY.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, CODE_IMAGE_FROM_GALLERY)
    }
    
    
    /*
        Click Listeners
    */
    private fun clickListeners() {
        binding.btnCamera.setOnClickListener {
            // Both capture sources start at this dialog; permission checks run only after the user
            // picks one.
            openImageSelectTypeDialog()
        }
        
        binding.topLayout.photoBtn.setOnClickListener {
            val intent = Intent(this, ViewImagesActivity::class.java)
            startActivity(intent)
        }
        
        
        
        binding.topLayout.historyBtn.setOnClickListener {
            // Despite the button id, this opens the ID-card source dialog.
            openIdCardSelectTypeDialog()
        }
        binding.topLayout.btnDocument.setOnClickListener {
            val intent = Intent(this, DocumentsActivity::class.java)
            startActivity(intent)
        }
        
        
        // PremiumActivity is started and this screen finished, so backing out of the premium
        // screen does not return here.
        binding.btnPremium.setOnClickListener {
            AppPreferences.movingFrom = "MainActivity"
            val intent = Intent(this, PremiumActivity::class.java)
            startActivity(intent)
            finish()
        }
        
        
        findViewById<TextView>(R.id.btnSeeMore).setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            startActivity(intent)
        }
        
        binding.topLayout.searchLayout.setOnClickListener {
            val intent = Intent(this, SearchActivity::class.java)
            startActivity(intent)
        }
        
        binding.topLayout.ivDrawarBtn.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // Refresh runs setDocumentAdapter again, which adds another allDocs observer and a new
        // adapter, then clears the spinner at once without waiting for data.
        binding.pullDownToRefresh.setOnRefreshListener {
            setDocumentAdapter()

            binding.pullDownToRefresh.isRefreshing = false
        }
    }
    
    /*
       Ask Images
    */
    private fun openIdCardSelectTypeDialog() {
        // Gallery icon opens MyPDFActivity and camera icon opens ScanIdActivity; each cancels the
        // dialog before starting the screen.
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_idcard_process, null)
        val mAlertDialog = androidx.appcompat.app.AlertDialog.Builder(this)
        mAlertDialog.setView(v)
        val btnGallery = v.findViewById<ImageView>(R.id.btnGallery)
        val btnCamera = v.findViewById<ImageView>(R.id.btnCamera)
        mAlertDialog.setCancelable(true)
        val alertD = mAlertDialog.create()
        alertD.show()
        btnGallery.setOnClickListener {
            alertD.cancel()
            val intent = Intent(this, MyPDFActivity::class.java)
            startActivity(intent)
        }

        btnCamera.setOnClickListener {
            alertD.cancel()
            val intent = Intent(this, ScanIdActivity::class.java)
            startActivity(intent)
        }
    }
    
    
    /**
     * Tapping a source only asks the view model to check permission; the picker or camera opens
     * later from the observers set in listenToViewModel.
     */
    private fun openImageSelectTypeDialog() {
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_image_process, null)
        val mAlertDialog = AlertDialog.Builder(this)
        mAlertDialog.setView(v)
        val btnGallery = v.findViewById<ImageView>(R.id.btnGallery)
        val btnCamera = v.findViewById<ImageView>(R.id.btnCamera)
        mAlertDialog.setCancelable(true)
        val alertD = mAlertDialog.create()
        alertD.show()
        
        btnGallery.setOnClickListener {
            alertD.cancel()
            mViewModel.checkIfGalleryPermissionIsGranted(permissions)
        }
        btnCamera.setOnClickListener {
            alertD.cancel()
            mViewModel.checkIfCameraPermissionIsGranted(permissions)
        }
    }
    
    /**
     * Makes the output file through the view model, wraps it in a FileProvider content uri and
     * passes it as EXTRA_OUTPUT, so the camera writes the full-size photo there instead of
     * returning a thumbnail in the result.
     */
    private fun openCamera() {
        // Temp directories are emptied before the new capture file is created.
        FileIOUtils.cleanTmpDirectories(this)
        getDateTimeFromApi()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val imageFile = mViewModel.createImageFile(this)
            imageFilePath = imageFile?.absolutePath
            // With no file, the camera is not launched and no message is shown.
            if (imageFile != null) {
                // The authority must match a provider declared in the manifest; getUriForFile
                // throws if the file lies outside that provider's configured paths, which lands in
                // the catch below.
                capturedUri = FileProvider.getUriForFile(
                    this,
                    "com.miveria.fastpdfcamerascanner.provider",
                    imageFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedUri)
                startActivityForResult(intent, CODE_IMAGE_FROM_CAMERA)
            }
            
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /*
        Drawar Menu
    */
    private fun setUpDrawerAdapter() {
        // The four entries are added in the order that itemsShareClick handles as positions 0 to
        // 3.
        val listData = createDrawerMenuData()
        val adapter = DrawerMenuAdapter(listData, this)
        binding.rvMenus.layoutManager = LinearLayoutManager(this)
        binding.rvMenus.adapter = adapter
        // This choice overrides whatever visibility the allDocs observer has set so far, until its
        // next emission resets it.
        if (fileNames.isEmpty()) {
            binding.emptyList.visibility = View.VISIBLE
            binding.gridViewPDF.visibility = View.GONE
        } else {
            binding.emptyList.visibility = View.GONE
            binding.gridViewPDF.visibility = View.VISIBLE
        }
    }
    
    private fun createDrawerMenuData(): ArrayList<DrawerMenu> {
        val list = ArrayList<DrawerMenu>()
        list.run {
            add(DrawerMenu.SendFeedback)
            add(DrawerMenu.ShareApp)
            add(DrawerMenu.RateApp)
            add(DrawerMenu.PrivacyPolicy)
        }
        return list
    }
    
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a recreated activity would lose the camera's output uri and could not
        // compress the photo.
        outState.putParcelable("capturedUri", capturedUri)
    }

    /*
        Image Selection result
    */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The camera path compresses the file at capturedUri, passed as a string, into the
            // public Pictures/Silicompressor/images folder.
            CODE_IMAGE_FROM_CAMERA -> {
                if (resultCode == RESULT_OK) {
                    ImageCompressionAsyncTask(this).execute(
                        capturedUri.toString(),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .toString() + "/Silicompressor/images"
                    )
                }
            }
            
            // Only a RESULT_OK result with a non-null data uri is processed; other results are
            // dropped without a message.
            CODE_IMAGE_FROM_GALLERY -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (data.data != null) {
                            try {
                                val gallery = data.data
                                try {
                                    gallery?.let { contentResolver.openInputStream(it) }?.use {
                                        BitmapFactory.decodeStream(it)
                                    }
                                    AppPreferences.init(this)
                                    AppPreferences.new_image = "FALSE"
                                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    Log.d("onActivityResult ", "gallery1 : " + gallery)
                                    // The gallery bitmap is written as a local JPEG copy, and that
                                    // copy's uri, not the gallery uri, goes to the compressor.
                                    val selectedImage =
                                        MediaStore.Images.Media.getBitmap(
                                            this.contentResolver,
                                            gallery
                                        )
                                    // saveToInternalStorage rethrows write failures, which the
                                    // inner catch logs, so compression does not start.
                                    val uri = saveToInternalStorage(selectedImage!!)
                                    ImageCompressionAsyncTask(this).execute(
                                        uri.toString(),
                                        Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES
                                        ).toString() + "/Silicompressor/images"
                                    )
                                    Log.d("onActivityResult ", "gallery2 : " + uri)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Inner class so it can reach binding; shows the progress bar, compresses on a background
     * thread, then reads the result and opens the crop screen on the main thread.
     */
    inner class ImageCompressionAsyncTask(var mContext: Context) :
        AsyncTask<String?, Void?, String>() {
        override fun onPreExecute() {
            binding.progressBar.visibility = View.VISIBLE
        }
        
        /**
         * params[0] is the source uri string and params[1] the output folder; the returned string
         * is read as a content uri on Android 10 and later and as a file path below that.
         */
        override fun doInBackground(vararg params: String?): String? {
            return SiliCompressor.with(mContext).compress(
                params[0],
                File(params[1])
            )
        }
        
        override fun onPostExecute(result: String?) {
            val selectedFile: String
            val selectedSize: Float
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ScannerConstants.selectedImageUri = Uri.parse(result)
                
                // Reads display name and size from the provider; size / 1024 is integer division
                // before toFloat, so 2047 bytes gives 1.0, while the branch below divides by 1024f
                // and gives about 1.999.
                val returnCursor: Cursor = mContext.contentResolver.query(
                    ScannerConstants.selectedImageUri!!, null, null, null,
                    null
                )!!
                returnCursor.moveToFirst()
                
                val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                selectedFile = returnCursor.getString(nameIndex)
                
                val size = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE))
                selectedSize = (size / 1024).toFloat()
                returnCursor.close()
                
            } else {
                val file = File(result)
                ScannerConstants.selectedImageUri = Uri.fromFile(file)
                
                selectedFile = file.name
                selectedSize = (file.length() / 1024f)
            }

            try {
                // The loaded bitmap stays in ScannerConstants.selectedImageBitmap for the next
                // screen.
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                    mContext.getContentResolver(), ScannerConstants.selectedImageUri
                )
                
                Log.d("onPostExecute", "height : " + bitmap.height)
                Log.d("onPostExecute", "width : " + bitmap.width)
                
                
                ScannerConstants.selectedImageBitmap = bitmap

                val mImageDetails = String.format(
                    Locale.US, "Name: %s\nSize: %fKB\nWidth: %d\nHeight: %d",
                    selectedFile, selectedSize, bitmap.width, bitmap.height
                )
                AppPreferences.init(mContext)
                AppPreferences.new_image = "FALSE"
                binding.progressBar.visibility = View.GONE
                // No extras go with the intent; the image travels only through ScannerConstants.
                mContext.startActivity(Intent(mContext, ImageCropActivity::class.java))
                (mContext as MainActivity).finish()
            } catch (e: IOException) {
                e.printStackTrace()
                binding.progressBar.visibility = View.GONE
            }
        }
    }
    
    /**
     * Clears the shared bitmap state, then asks for confirmation; the real back action runs only
     * from the exit button.
     */
    override fun onBackPressed() {
        ScannerConstants.selectedImageBitmap = null
        ScannerConstants.multiBitmaps.clear()
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null)
        val mAlertDialog = AlertDialog.Builder(this)
        mAlertDialog.setView(v)
        val lbltitle = v.findViewById<TextView>(R.id.label_title_exit)
        val cancel = v.findViewById<Button>(R.id.button_cancel_exit)
        val btnExit = v.findViewById<Button>(R.id.button_yes_exit)
        lbltitle.text = "Are you sure you want to exit?"
        mAlertDialog.setCancelable(true)
        val alertD = mAlertDialog.create()

        if (AppPreferences.check_subscriptions != "TRUE") {
            // Non-subscribers see the dialog after 1500 ms; the isFinishing check skips showing it
            // if the activity is finishing by then.
            Handler().postDelayed(  {
                if (!isFinishing) {
                    alertD.show()
                } }, 1500)
        } else {
            alertD.show()
        }

        btnExit.setOnClickListener {
            alertD.cancel()
            // Calls the superclass handler directly, skipping this override, so the confirmation
            // dialog is not shown again.
            super.onBackPressed()
        }
        cancel.setOnClickListener {
            alertD.cancel()
        }


        if (AppPreferences.check_subscriptions != "TRUE") {
            Log.d("TESTING", "Ads")
            // The interstitial is requested at once, while the exit dialog is still waiting on its
            // delay.
            AdsManager.getInstance().showInterstitial()
        }
    }
    
    companion object {
        /**
         * Request codes for startActivityForResult; only 500 and 501 are handled in
         * onActivityResult.
         */
        private const val CODE_IMAGE_FROM_CAMERA = 500
        private const val CODE_IMAGE_FROM_GALLERY = 501
        private const val CODE_CROP_IMAGE = 502
        private const val CODE_FILTER_IMAGE = 503
        private const val CODE_RESULT_SCREEN = 504
    }
    
    /**
     * Positions follow createDrawerMenuData: 0 feedback, 1 share text, 2 store page, 3 privacy
     * policy; any other position does nothing.
     */
    fun itemsShareClick(position: Int) {
        when (position) {
            0 -> FileIOUtils.showFeedbackDialog(this)
            1 -> {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // Share text is the share_string resource followed by the package id.
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_string) + "com.miveria.fastpdfcamerascanner"
                )
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            }
            2 -> {
                val uri = Uri.parse("market://details?id=com.miveria.fastpdfcamerascanner")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // keep the store page out of this app's back stack
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    // If no app handles the market scheme, falls back to a view intent built from
                    // the rate_app_string resource plus the package id.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.rate_app_string) + "com.miveria.fastpdfcamerascanner")
                        )
                    )
                }
            }
            3 -> FileIOUtils.showPrivacyPolicyDialog(this)
        }
    }
    
    override fun onRecyclerItemClick(view: View, recyclerView: RecyclerView, position: Int) {
        TODO("Not yet implemented")
    }
    
    /**
     * Requests the current UTC time as plain text from a public time service and stores the value
     * after the "utc_datetime: " label in getCurrentTime. A network error or a failure while
     * building the request falls back to the local date in UIUtil.DATE_FORMAT. The reply arrives
     * asynchronously, so right after this call getCurrentTime may still hold an older or empty
     * value. Each call makes a new request queue and stops it once a reply or error arrives.
     */
    private fun getDateTimeFromApi() {
        val context: Context = this
        val requestQueue = Volley.newRequestQueue(context)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        try {
            val stringRequest = StringRequest(
                Request.Method.GET,
                "https://worldtimeapi.org/api/timezone/Europe/London.txt",
                Response.Listener { response ->
                    requestQueue.stop()
                    if (response != null) {
                        
                        // For a reply containing "utc_datetime: X" followed by a newline, the
                        // split leaves X plus the rest in strArr[1]; cutting at the first newline
                        // and trimming yields X.
                        val strArr = response.split("utc_datetime: ").toTypedArray()
                        getCurrentTime = strArr[1].split("\n")
                            .toTypedArray()[0].trim()
                        Log.d("responccc", strArr[1].split("\n").toTypedArray()[0].trim())
                        
                    }
                },
                Response.ErrorListener { error ->
                    requestQueue.stop()
                    getCurrentTime = UIUtil.getCurrantdate(UIUtil.DATE_FORMAT)
                    Log.d("responccc", error.toString())
                })
            requestQueue.add<String>(stringRequest)
        } catch (e: Exception) {
            getCurrentTime = UIUtil.getCurrantdate(UIUtil.DATE_FORMAT)
            e.printStackTrace()
            Toast.makeText(context, "somthing is wrong !!! ", Toast.LENGTH_LONG).show()
        }
    }
    
    fun saveToInternalStorage(bitmap: Bitmap): Uri {
        val file: File
        if (!File(Environment.getExternalStorageDirectory().toString() + "/APP").exists()) {
            File(Environment.getExternalStorageDirectory().toString() + "/APP").mkdirs()
        }
        file = File(
            File(Environment.getExternalStorageDirectory().toString() + "/APP"),
            "fav_" + "timeStamp" + ".jpg"
        )
        if (file.exists()) {
            file.delete()
        }
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // No copy was written: the caller gets the error, not a uri of a missing file.
            throw e
        }
        // The MediaStore row's _data column points at the written file; the bucket id is the
        // hashCode of the lowercased full path.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, "title")
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "description")
        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        contentValues.put(
            MediaStore.Images.ImageColumns.BUCKET_ID,
            file.toString().lowercase(
                Locale.US
            ).hashCode()
        )
        contentValues.put(
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            file.name.lowercase(
                Locale.US
            )
        )
        contentValues.put("_data", file.absolutePath)
        contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        // Returns a file uri built from the path, not the content uri from insert; the gallery
        // branch passes this string to ImageCompressionAsyncTask as its source.
        return Uri.parse("file://" + file.absolutePath)
    }
}
