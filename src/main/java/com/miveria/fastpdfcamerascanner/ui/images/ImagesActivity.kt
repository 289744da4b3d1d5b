/*
 * Shows the page images of one stored document in a two-column grid and hosts an end-side drawer
 * of app-level actions. The document arrives as the "path" intent extra. Its path names a
 * subfolder of the app's internal "data" directory; that folder's files are listed, sorted
 * numerically by name and handed to ImagesAdapter. Setup runs in the async-inflation callback in a
 * fixed order: getIntentData must precede setUpAdapter, which fills fileNames before
 * setUpDrawerAdapter reads it to toggle the empty view. Drawer rows call back into itemsShareClick
 * with their row index.
 */
package com.miveria.fastpdfcamerascanner.ui.images

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.FileIOUtils
import com.miveria.fastpdfcamerascanner.databinding.ActivityImagesBinding
import com.miveria.fastpdfcamerascanner.db.pojo.Document
import com.miveria.fastpdfcamerascanner.ui.dashboard.DrawerMenu

import java.io.File
import java.util.ArrayList

class ImagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImagesBinding
    private var document: Document? = null
    private val fileNames = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        AsyncLayoutInflater(this@ImagesActivity).inflate(
            R.layout.activity_images,
            findViewById(android.R.id.content)
        ) { view: View, _: Int, _: ViewGroup? ->
            binding = ActivityImagesBinding.bind(view)
            setContentView(view)
            setUpToolbar()
            getIntentData()
            setUpAdapter()
            setUpDrawerAdapter()
        }
    }

    private fun setUpDrawerAdapter() {
        val menuData = createDrawerMenuData()

        val adapter = ImageViewerDrawerMenuAdapter(menuData, this@ImagesActivity)
        binding.rvMenus.layoutManager = LinearLayoutManager(this)
       binding.rvMenus.adapter = adapter
        // fileNames stays empty when there is no document or path, when the folder cannot be
        // listed, or when it has no files.
        if (fileNames.isEmpty()) {
            binding.emptyList.visibility = View.VISIBLE
        } else {
            binding.emptyList.visibility = View.GONE
        }

        binding.optionRightMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    /**
     * This order fixes the positions that itemsShareClick dispatches on.
     */
    private fun createDrawerMenuData(): ArrayList<DrawerMenu> {
        return arrayListOf(
            DrawerMenu.SendFeedback,
            DrawerMenu.ShareApp,
            DrawerMenu.RateApp,
            DrawerMenu.PrivacyPolicy
        )
    }

    /**
     * Maps a drawer row index to an action. Any index other than 0 to 3 does nothing.
     */
    fun itemsShareClick(position: Int) {
        if (position == 0) {
            FileIOUtils.showFeedbackDialog(this)
        } else if (position == 1) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // The shared text is the share_string resource with the app's package id appended.
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_string) + "com.miveria.fastpdfcamerascanner"
            )
            shareIntent.type = "text/plain"
            startActivity(shareIntent)
        } else if (position == 2) {
            val uri = Uri.parse("market://details?id=com.miveria.fastpdfcamerascanner")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
            // The flags keep the store screen out of this app's history and open it as a separate
            // task.
            myAppLinkToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(myAppLinkToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.miveria.fastpdfcamerascanner")
                    )
                )
            }
        } else if (position == 3) {
            FileIOUtils.showPrivacyPolicyDialog(this)
        }
    }

    private fun setUpToolbar() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun getIntentData() {
        document = intent.getSerializableExtra("path") as Document?
        document?.name?.let {
            binding.textViewTitle.text = it
        }
    }

    private fun setUpAdapter() {
        val dataFolder = File(filesDir, "data")
        document?.path?.let {
            dataFolder.let { fileDir ->
                File(fileDir, it).listFiles()?.apply { sortBy { file -> file.name.toIntOrNull() ?: Int.MAX_VALUE } }?.let {
                    it.mapTo(fileNames) { file -> file.name }
                    val adapter = ImagesAdapter(this, it)
                    binding.rvDocuments.adapter = adapter
                    val layoutManager =
                        GridLayoutManager(baseContext, 2, LinearLayoutManager.VERTICAL, false)
                    binding.rvDocuments.layoutManager = layoutManager
                }
            }
        }

    }
}
