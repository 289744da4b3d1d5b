/*
 * Backs a grid of image thumbnails built from a fixed file array. Each bind decodes its file
 * synchronously into the row's image view. Tapping a row starts ImageViewerActivity with the whole
 * array as the "path" extra and the tapped position as "index", so the viewer opens on the same
 * image and can page to the others.
 */
package com.miveria.fastpdfcamerascanner.ui.images

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.BindingHolder
import com.miveria.fastpdfcamerascanner.databinding.ItemImageBinding

import java.io.File
import java.io.Serializable

class ImagesAdapter(
    private val context: Context,
    private val files: Array<File>
) : RecyclerView.Adapter<BindingHolder<ItemImageBinding>>() {


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingHolder<ItemImageBinding> {
        val binding = DataBindingUtil.inflate<ItemImageBinding>(
            LayoutInflater.from(parent.context), R.layout.item_image,
            parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<ItemImageBinding>, position: Int) {
        val file = files[position]

        // Default options decode the image at full size. decodeFile returns null for an unreadable
        // file, which leaves the cell blank.
        val options: BitmapFactory.Options = BitmapFactory.Options()

        // Decode file into bitmap
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options)

        // Set bitmap to image view
        holder.binding.imageView.setImageBitmap(bitmap)

        holder.binding.root.setOnClickListener {
            // A Kotlin array of File is a Java array and therefore Serializable.
            // ImageViewerActivity casts the extra back to Array<File>.
            context.startActivity(
                Intent(
                    context,
                    ImageViewerActivity::class.java
                )
                    . putExtra("path", files as Serializable)
                    .putExtra("index", position)
            )
        }
    }

    override fun getItemCount(): Int {

        // The item count follows the array passed in, which never changes after construction.
        return files.size
    }


}
