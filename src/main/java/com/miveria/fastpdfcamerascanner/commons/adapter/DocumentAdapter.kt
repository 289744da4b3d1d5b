/*
 * Backs a list of documents: each row shows the name at its position in filenames and a thumbnail
 * that Glide loads from the File at the same position in files. The two collections are matched
 * only by index, and the row count comes from filenames alone, so files must hold at least as many
 * entries.
 */
package com.miveria.fastpdfcamerascanner.commons.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.miveria.fastpdfcamerascanner.Fragments.DocumentFragment
import com.miveria.fastpdfcamerascanner.R

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File

class DocumentAdapter(var fragment: DocumentFragment,
                      val filenames: ArrayList<String>,
                      val files:Array<File?>) : RecyclerView.Adapter<DocumentAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.listgrid, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {

        // Sized by filenames only; files is never consulted, so a position past the end of files
        // makes onBindViewHolder throw.
        return filenames.size
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemView = holder.itemView
        val pdfName = itemView.findViewById<TextView>(R.id.namepdf)
        val pdfImage = itemView.findViewById<CircleImageView>(R.id.imgpdf)
        pdfName.text = filenames[position]



        val uri = Uri.fromFile(files[position])
        // Glide.with(fragment) ties the load to the fragment's lifecycle.
        Glide.with(fragment).load(uri).into(pdfImage)
        // Sets the row's click listener again on every bind.
        holder.bindItems(fragment,position)

    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindItems(fragment: DocumentFragment,position: Int){
            // Clicks on a document item currently do nothing
            itemView.setOnClickListener({
            })


        }
    }
}
