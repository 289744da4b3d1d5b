/*
 * Shows the bitmap held in ScannerConstants.selectedImageBitmap, lets the user apply photo filters
 * picked in a FiltersListFragment or rotate it, and then passes the result on. originalImage keeps
 * the unfiltered pixels (rotation aside), and each filter starts from a fresh copy of it, so
 * filters replace each other instead of stacking. filteredImage is both what the view shows and
 * what gets saved. The layout is inflated asynchronously and binding is set only in that callback,
 * so all setup runs from there. Saving routes by the SharedPref keys "path" and "pathImage",
 * either to ScanIdActivity as an ID side or into ScannerConstants.multiBitmaps and then
 * MultiPageActivity.
 */
package com.miveria.fastpdfcamerascanner.ui.filters

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ads.AdsManager
import com.miveria.fastpdfcamerascanner.commons.utils.AppPreferences
import com.miveria.fastpdfcamerascanner.commons.utils.BitmapTransfer
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.commons.utils.SharedPref
import com.miveria.fastpdfcamerascanner.databinding.ActivityFiltersBinding
import com.miveria.fastpdfcamerascanner.ui.dashboard.ScanIdActivity
import com.miveria.fastpdfcamerascanner.ui.image_crop.ImageCropActivity
import com.miveria.fastpdfcamerascanner.ui.result.MultiPageActivity
import com.zomato.photofilters.imageprocessors.Filter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.ceil
import kotlin.math.roundToLong

class FiltersActivity : AppCompatActivity(), FiltersListFragment.FiltersListFragmentListener {

    /**
     * Assigned only in the AsyncLayoutInflater callback, so any use before inflation finishes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFiltersBinding
    /**
     * Taken from ScannerConstants in loadImage; every filter starts from it and rotation turns it
     * too.
     */
    var originalImage: Bitmap? = null
    /**
     * Mutable ARGB_8888 bitmap shown in imageView; the save button copies from it.
     */
    var filteredImage: Bitmap? = null
    /**
     * Copy handed on at save time to BitmapTransfer or multiBitmaps.
     */
    var finalImage: Bitmap? = null
    private var filtersListFragment: FiltersListFragment? = null
    private var memoryHandler: Handler? = null
    private val CHECK_MEMORY_FREQ_SECONDS = 3f
    private val LOW_MEMORY_THRESHOLD_PERCENT = 5f

    companion object {
        // Loads the 'NativeImageProcessor' library when the class is loaded.
        init {
            // The companion initialiser runs when the class is first used, so the native library
            // is loaded before onCreate and before any filter is processed.
            System.loadLibrary("NativeImageProcessor")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        val root = findViewById<ViewGroup>(android.R.id.content)

        // The callback runs on the main thread after inflation with root as the parent. binding
        // must be bound first because every following step reads it, and loadImage must run before
        // myListeners so that rotate and save find the bitmaps.
        AsyncLayoutInflater(this@FiltersActivity).inflate(
            R.layout.activity_filters, root
        ) { view, _, _ ->
            binding = ActivityFiltersBinding.bind(view)
            setContentView(view)

            memoryHandler = Handler()
            checkAppMemory()
            setAdmob()
            hideProgressBar()
            loadImage()
            setUpViewPager()
            myListeners()
        }
    }

    private fun setAdmob() {
        //* subscription AD START
        if (AppPreferences.check_subscriptions != "TRUE") {
            findViewById<LinearLayout>(R.id.adViewinterestial).visibility = View.VISIBLE
            AdsManager.getInstance().loadBannerAd(findViewById<LinearLayout>(R.id.adViewinterestial), this)
        } else {
            findViewById<LinearLayout>(R.id.adViewinterestial).visibility = View.GONE
            binding.layoutTop.visibility = View.GONE
        }
        //* subscription AD END
    }

    /**
     * The first decode reads only the bounds, and the larger ceiling ratio becomes inSampleSize.
     * Example: a 4000x3000 file with a 1000x1000 target gives heightRatio 3 and widthRatio 4, so
     * the sample size is 4. With both ratios at 1 or less the file decodes at full size.
     */
    fun shrinkBitmap(file: String, width: Int, height: Int): Bitmap {
        val bmpFactoryOptions = BitmapFactory.Options()
        bmpFactoryOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, bmpFactoryOptions)
        var heightRatio = ceil(bmpFactoryOptions.outHeight / height.toFloat()).toInt()
        var widthRatio = ceil(bmpFactoryOptions.outWidth / width.toFloat()).toInt()
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                bmpFactoryOptions.inSampleSize = heightRatio
            } else {
                bmpFactoryOptions.inSampleSize = widthRatio
            }
        }
        bmpFactoryOptions.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file, bmpFactoryOptions)
    }

    private fun checkAppMemory() {
        Log.d("", "\n")
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)

        // Percentage of device memory still available, rounded: 1.5 GB free of 4 GB gives 37.5,
        // logged as 38.
        val roundedFreeRam = (memoryInfo.availMem.toDouble() / memoryInfo.totalMem * 100.0).roundToLong()
        Log.d("", "\n")
        Log.d("checkAppMemory : ", "Free Ram : $roundedFreeRam %")
    }

    private fun myListeners() {
        binding.backBtnEditImage.setOnClickListener {
            onBackPressed()
        }
        binding.btnImageCrop.setOnClickListener {
            // The branch depends on read returning null, while the value written back after each
            // save is the string "null".
            val path: String? = SharedPref.read("path", "null")
            if (path != null) {
                Log.d("TESTING", "if")
                // pathImage 1 fills the front and 2 the back. Both branches reset path and
                // pathImage, so the next save takes the multi-page branch.
                if (SharedPref.read("pathImage", 0) == 1) {
                    // Copied so the bitmap handed to ScanIdActivity is separate from the one this
                    // screen shows.
                    finalImage = filteredImage?.copy(Bitmap.Config.ARGB_8888, true)
                    val intent = Intent(this, ScanIdActivity::class.java)
                    BitmapTransfer.front = finalImage
                    Log.e("TESTING", "Filtercalled")
                    startActivityForResult(intent, 1234)
                    SharedPref.write("path", "null")
                    SharedPref.write("pathImage", 0)
                    finish()
                } else if (SharedPref.read("pathImage", 0) == 2) {
                    finalImage = filteredImage?.copy(Bitmap.Config.ARGB_8888, true)
                    val intent = Intent(this, ScanIdActivity::class.java)
                    BitmapTransfer.back = finalImage
                    Log.e("TESTING", "Filtercalled")
                    startActivityForResult(intent, 1234)
                    SharedPref.write("path", "null")
                    SharedPref.write("pathImage", 0)
                    finish()
                } else {

                    Log.d("TESTING", "else")
                    finalImage = filteredImage?.copy(Bitmap.Config.ARGB_8888, true)

                    if (finalImage != null) {
                        AppPreferences.init(this)
                        val newImage = AppPreferences.new_image
                        // 9999 marks that no existing page is being edited. Example: new_image not
                        // "TRUE" and index 2 replaces page 2 of multiBitmaps; index 9999 appends
                        // instead.
                        val index = AppPreferences.edit_again_image_index.toInt()

                        if (newImage == "TRUE") {
                            ScannerConstants.multiBitmaps.add(finalImage)
                            // The unfiltered original goes back to the shared slot, so a later
                            // screen starts from the pixels without the filter.
                            ScannerConstants.selectedImageBitmap = originalImage

                        } else if (index != 9999) {
                            ScannerConstants.multiBitmaps[index] = finalImage
                            ScannerConstants.selectedImageBitmap = originalImage
                        } else {
                            ScannerConstants.multiBitmaps.add(finalImage)
                            ScannerConstants.selectedImageBitmap = originalImage
                        }

                        AppPreferences.init(this)
                        // Set before MultiPageActivity starts.
                        AppPreferences.movingFrom = "SplashActivity"
                        startActivity(Intent(this, MultiPageActivity::class.java))
                        finish()

                    }
                }
                // Reached after the multi-page branch as well, clearing both keys whichever branch
                // ran.
                SharedPref.write("path", "null")
                SharedPref.write("pathImage", 0)
            } else {
                Log.d("TESTING", "else")
                // Same save logic as the branch above, used when read returns null.
                finalImage = filteredImage?.copy(Bitmap.Config.ARGB_8888, true)

                if (finalImage != null) {
                    AppPreferences.init(this)
                    val newImage = AppPreferences.new_image
                    val index = AppPreferences.edit_again_image_index.toInt()
                    if (newImage == "TRUE") {
                        ScannerConstants.multiBitmaps.add(finalImage)
                        ScannerConstants.selectedImageBitmap = originalImage

                    } else  if (index != 9999) {
                        ScannerConstants.multiBitmaps[index] = finalImage
                        ScannerConstants.selectedImageBitmap = originalImage
                    } else {
                        ScannerConstants.multiBitmaps.add(finalImage)
                        ScannerConstants.selectedImageBitmap = originalImage
                    }

                    AppPreferences.init(this)
                    AppPreferences.movingFrom = "SplashActivity"
                    startActivity(Intent(this, MultiPageActivity::class.java))
                    finish()
                }
            }
        }
        binding.btnRotate.setOnClickListener {
            Observable.fromCallable {
                // Both bitmaps are rotated so that a filter applied later from originalImage keeps
                // the orientation on screen. The rotation runs on the single scheduler, one tap
                // after another, and only the view update runs on the main thread.
                originalImage = originalImage?.let { rotateBitmap(it) }
                filteredImage = filteredImage?.let { rotateBitmap(it) }
                return@fromCallable true
            }.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Shows filteredImage, so the chosen filter stays visible after turning.
                binding.imageView.setImageBitmap(filteredImage)
            }
        }
        binding.btnClose.setOnClickListener {
            onBackPressed()
        }
    }

    //this functions loads the default image on start
    private fun loadImage() {
        // Plain reference assignment, so originalImage and the shared slot point to the same
        // bitmap until one is reassigned.
        originalImage = ScannerConstants.selectedImageBitmap
        Log.d("originalImage", "filter activity : ")
        Log.d("originalImage", "new Bitmap_Height : " + originalImage?.height)
        Log.d("originalImage", "new Bitmap_Width : " + originalImage?.width)
        Log.d("originalImage", "Bitmap_Size : " + originalImage?.density)
        // Mutable copy, keeping the displayed bitmap separate from originalImage; a null original
        // leaves both null and clears the view.
        filteredImage = originalImage?.copy(Bitmap.Config.ARGB_8888, true)
        binding.imageView.setImageBitmap(filteredImage)
    }

    /**
     * Adds filters to the bottom sheet
     */
    private fun setUpViewPager() {
        // The pager holds a single tab with the filter list.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        filtersListFragment = FiltersListFragment.newInstance()
        filtersListFragment?.setListener(this)

        // Non-null here because it was assigned just above.
        adapter.addFragment(filtersListFragment!!, getString(R.string.tab_filters))
        binding.viewpager.adapter = adapter
    }

    /**
     * Rotates the image by 90 degrees
     */
    fun rotateBitmap(source: Bitmap): Bitmap {
        // postRotate(90) turns clockwise, and createBitmap swaps the sides: a 1000x1500 source
        // becomes 1500x1000. The true flag smooths the resampling.
        val matrix = Matrix()
        matrix.postRotate(90F)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height, matrix, true
        )
    }

    /**
     * @param filter FILTER that renders on the bottom sheet
     *
     * Note :> onFilter selected is blocking the main thread
     */
    override fun onFilterSelected(filter: Filter?) {
        Log.d("onFilterSelected", "top")
        showProgressBar()
        checkAppMemory()
        // Filtering runs on a new worker thread. A null originalImage or filter throws inside that
        // thread, not in the caller.
        Thread() {

            // Starts from originalImage each time, so a second filter replaces the first.
            filteredImage = originalImage!!.copy(Bitmap.Config.ARGB_8888, true)
            // The filter runs here, before the copy below, so the copy holds the whole result.
            val processed = filter!!.processFilter(filteredImage)

            // View changes must happen on the main thread, so they are posted there.
            runOnUiThread {
                binding.imageView.setImageBitmap(processed)
            }
            try {
                // The save button copies filteredImage again, so this copy is not what gets saved.
                finalImage = filteredImage!!.copy(Bitmap.Config.ARGB_8888, true)
            } catch (e: Exception) {
                Log.d("exception", " : " + e.message)
            }
            runOnUiThread {
                Log.d("onFilterSelected", "bottom")
                // Hidden only after the copy finishes, so the spinner covers the whole job.
                hideProgressBar()
            }

        }.start()
    }

    private fun showProgressBar() {
        binding.progressBar2.visibility = View.VISIBLE
        Log.d("ProgressBar:", " VISIBLE")
    }

    fun hideProgressBar() {
        binding.progressBar2.visibility = View.GONE
        Log.d("ProgressBar:", " GONE")
    }

    /**
     * Back always opens ImageCropActivity and closes this screen, whatever opened it.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ImageCropActivity::class.java))
        finish()
    }


}
