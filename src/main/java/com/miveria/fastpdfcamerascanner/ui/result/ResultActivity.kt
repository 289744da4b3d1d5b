/*
 * Shows the selected scan page, lets the user rotate it in 90-degree steps, and then either
 * returns it to the caller or discards it. The layout is inflated asynchronously. The binding,
 * toolbar and listeners are set up only inside the inflation callback, so binding must not be used
 * before initViews runs. mBitmap starts as ScannerConstants.selectedImageBitmap and is replaced by
 * each rotation. Saving converts the current mBitmap into a Uri, which is returned as the
 * "bitmapUri" extra with RESULT_OK.
 */
package com.miveria.fastpdfcamerascanner.ui.result

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.FileIOUtils
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.databinding.ActivityResultBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ResultActivity : AppCompatActivity() {
    lateinit var binding: ActivityResultBinding
    var mBitmap: Bitmap? = null
    var disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.TRANSPARENT
        val rootView = findViewById<ViewGroup>(android.R.id.content)

        // The inflater only uses rootView for layout parameters. The view appears on screen when
        // setContentView runs in the callback.
        AsyncLayoutInflater(this)
            .inflate(R.layout.activity_result, rootView) { view, _, _ ->
                binding = ActivityResultBinding.bind(view)
                setContentView(view)
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                initViews()
            }


    }

    private fun initViews() {
        mBitmap = ScannerConstants.selectedImageBitmap

        binding.ivResult.setImageBitmap(mBitmap)
        binding.btnRotate.setOnClickListener {

            // Rotate off the main thread, one tap after another, then show the result on the main thread.
            disposable.add(
                Observable.fromCallable {
                    // Schedulers.single runs queued taps in order, so three quick taps add up to
                    // 270 degrees. The returned false is ignored, because the subscriber reads
                    // mBitmap instead.
                    mBitmap = rotateBitmap(mBitmap!!)
                    false
                }.subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        binding.ivResult.setImageBitmap(mBitmap)
                    }
            )

        }

        binding.btnSave.setOnClickListener {
            // The Uri is made from whichever rotation mBitmap currently holds.
            val bitmapUri = FileIOUtils.getImageUri(this, mBitmap!!)

            val resultIntent = Intent()
            resultIntent.putExtra("bitmapUri", bitmapUri)
            setResult(RESULT_OK, resultIntent)
            this.finish()


        }
        binding.btnDelete.setOnClickListener {
            openConfirmationDialog()

        }

    }

    /**
     * Each call returns a new bitmap turned 90 degrees clockwise, so width and height swap:
     * 3000x4000 becomes 4000x3000. The filter flag smooths the resampling.
     */
    fun rotateBitmap(source: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(90f)
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            matrix,
            true
        )
    }


    /**
     * On yes, clears the temporary directories through FileIOUtils and leaves through the back
     * action, so this path sets no result.
     */
    private fun openConfirmationDialog() {
        val context = this@ResultActivity
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirmation, null)


        val builder = AlertDialog.Builder(context)
        builder.setView(dialogView)


        val cancel = dialogView.findViewById<Button>(R.id.button_cancel)
        val okBtn = dialogView.findViewById<Button>(R.id.button_yes)


        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()

        okBtn.setOnClickListener {
            alertDialog.cancel()
            FileIOUtils.cleanTmpDirectories(this)
            onBackPressed()

        }

        cancel.setOnClickListener {
            alertDialog.cancel()

        }
    }
    /**
     * The toolbar's up arrow, enabled in the inflation callback, finishes the activity without
     * setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * clear disposes any pending rotation but keeps the container usable, so rotate taps made
     * after the activity returns are still handled.
     */
    override fun onStop() {
        super.onStop()
        disposable.clear()
    }
}
