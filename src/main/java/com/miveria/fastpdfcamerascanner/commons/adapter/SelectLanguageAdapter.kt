/*
 * Shows a list of Language entries, putting each entry's display name and flag drawable into a
 * row, and passes the tapped entry to the OnItemClickListener given at construction. Row views are
 * looked up once per holder in its init block, and each bind only sets the text, the image and a
 * fresh click listener.
 */
package com.miveria.fastpdfcamerascanner.commons.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.interfaces.OnItemClickListener
import com.miveria.fastpdfcamerascanner.commons.models.Language

class SelectLanguageAdapter(
    private val mContext: Context,
    val mList: ArrayList<Language>,
    private val itemListener: OnItemClickListener
) : RecyclerView.Adapter<SelectLanguageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.language_list_item, parent, false).apply {
            return ViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindLanguage(mList[position])
        // The position is fixed when the row is bound, but the item is read from mList when the
        // click happens, so any change to mList must be followed by an adapter notification to
        // keep rows and items in step.
        holder.itemView.setOnClickListener {
            itemListener.onItemClick(mList[position])
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countryImage: ImageView
        var countryName: TextView
        private val mContext: Context

        fun bindLanguage(language: Language) {
            countryName.text = language.countryLanguage
            // flagResId is passed as a drawable resource id.
            countryImage.setImageResource(language.flagResId)


        }

        init {
            countryImage = itemView.findViewById(R.id.countryImage)
            countryName = itemView.findViewById(R.id.countryLanguage)
            mContext = itemView.context
        }
    }

}
