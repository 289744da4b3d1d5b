/*
 * Full-screen viewer that pages through an array of image files, opening on a chosen index. The
 * layout is inflated off the main thread, and all setup runs in the inflation callback. The steps
 * run in a fixed order: binding first, because every later step uses it, then the intent read,
 * because the adapter needs its files and start position.
 */
package com.miveria.fastpdfcamerascanner.ui.images

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.databinding.ActivityImageViewerBinding

import java.io.File
import java.util.ArrayList

class ImageViewerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageViewerBinding
    private var files: Array<File>? = null
    private var position = 0
    private val fileNames = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        AsyncLayoutInflater(this@ImageViewerActivity).inflate(
            R.layout.activity_image_viewer,
            findViewById(android.R.id.content)
        ) { view: View, _: Int, _: ViewGroup? ->
            binding = ActivityImageViewerBinding.bind(view)
            setContentView(view)
            setUpToolbar()
            getIntentData()
            setUpAdapter()

        }
    }

    private fun setUpToolbar() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun getIntentData() {
        // The "path" extra carries the file array; if it is missing, files stays null and
        // setUpAdapter attaches nothing. A missing "index" opens the first page.
        files = intent.getSerializableExtra("path") as Array<File>?
        position = intent.getIntExtra("index", 0)
        binding.textViewTitle.visibility = View.INVISIBLE
    }

    private fun setUpAdapter() {
        files?.let {
            val adapter = ImagePagerAdapter(this, it)
            binding.vpDocuments.adapter = adapter
            // Set after the adapter is attached so the index maps to an existing page. For
            // example, index 2 with five files opens the third page.
            binding.vpDocuments.currentItem = position
        }
    }
}
