/*
 * Shows a list of files as rows that pair a file name with a circular image preview loaded by
 * Glide. The adapter takes two parallel collections, filenames and files, read at the same
 * position: onCreateViewHolder inflates a listgrid row, and onBindViewHolder fills its text and
 * image, then hands the holder to bindItems. The row count comes only from filenames, so files
 * must hold at least as many entries as filenames.
 */
package com.miveria.fastpdfcamerascanner.Adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.ui.dashboard.MainActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

/**
 * Row i shows filenames[i] beside the preview of files[i].
 */
class PdfAdapter(activity: MainActivity, val filenames: ArrayList<String>, val files: Array<File>) : RecyclerView.Adapter<PdfAdapter.MyViewHolder>() {
    var context: Context? = null
    lateinit var activity : MainActivity

    init {
        this.activity= activity
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, so a recycled row gets a new click listener each time it is reused.
         */
        fun bindItems(activity: MainActivity, position:Int) {

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                }
            })
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = inflater.inflate(R.layout.listgrid, parent, false)
        return MyViewHolder(v)
    }


    override fun getItemCount(): Int {
        return filenames.size

    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.namepdf).text = filenames[position]
        val myUri = Uri.fromFile(files[position])
        Glide.with(activity).load(myUri) .into(holder.itemView.findViewById<CircleImageView>(R.id.imgpdf))

        holder.bindItems(activity,position)
    }



}
