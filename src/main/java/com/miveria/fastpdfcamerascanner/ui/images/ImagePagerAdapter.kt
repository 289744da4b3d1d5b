/*
 * Shows a fixed array of image files as swipeable pager pages, one per file. For each page
 * requested, instantiateItem inflates a page view, decodes the file at that position into it and
 * adds the view to the pager container. That same view is returned as the page's key object, which
 * lets isViewFromObject match by identity and destroyItem remove it directly.
 */
package com.miveria.fastpdfcamerascanner.ui.images

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.miveria.fastpdfcamerascanner.R

import java.io.File

class ImagePagerAdapter(
    context: Context,
    private val files: Array<File>
) : PagerAdapter() {
    /**
     * Looked up once from the constructor's context and reused for every page.
     */
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun getCount(): Int {
        return files.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity check against the key from instantiateItem; the cast requires that key to be a
        // FrameLayout.
        return view === `object` as FrameLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = layoutInflater.inflate(R.layout.item_pager_image, container, false)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val file = files[position]
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // decodeFile returns null for an unreadable file, which leaves the page blank.
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        imageView.setImageBitmap(bitmap)
        // The pager expects instantiateItem to attach the view to the container itself.
        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as FrameLayout)
    }


}
