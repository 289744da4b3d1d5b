/*
 * Shows each ThumbnailItem's bitmap in a row, labels it by position and colours the selected row's
 * label. A tap on an unselected row reports that item's filter to the listener, records the
 * position and rebinds every row so the highlight moves. The list is read as given; whoever owns
 * it changes it and notifies.
 */
package com.miveria.fastpdfcamerascanner.ui.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.BindingHolder
import com.miveria.fastpdfcamerascanner.databinding.ThumbnailListItemBinding
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.utils.ThumbnailItem

class ThumbnailsAdapter(private val mContext: Context, private val thumbnailItemList: List<ThumbnailItem>, private val listener: ThumbnailsAdapterListener) : RecyclerView.Adapter<BindingHolder<ThumbnailListItemBinding>>() {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var selectedIndex = 0

    interface ThumbnailsAdapterListener {
        fun onFilterSelected(filter: Filter?)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ThumbnailListItemBinding> {


        val binding: ThumbnailListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.thumbnail_list_item, parent, false)
        return BindingHolder(binding)

    }

    override fun onBindViewHolder(holder: BindingHolder<ThumbnailListItemBinding>, position: Int) {
        val thumbnailItem = thumbnailItemList[position]
        holder.binding.thumbnail.setImageBitmap(thumbnailItem.image)
        // The position is captured at bind time, and tapping the already-selected row does
        // nothing. The full rebind is what clears the old row's highlight.
        holder.binding.thumbnail.setOnClickListener {
            if (selectedIndex != position) {
                listener.onFilterSelected(thumbnailItem.filter)
                selectedIndex = position
                notifyDataSetChanged()
            }
        }

        // Labels come from the position, not from the item's filterName; for example, position 3
        // shows "Effect 3".
        when (position) {
            0 -> {
                holder.binding.filterName.text = "Original"
            }
            else -> {
                holder.binding.filterName.text = "Effect $position"
            }

        }

        if (selectedIndex == position) {
            holder.binding.filterName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.filter_label_selected
                )
            )
        } else {
            holder.binding.filterName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
        }
    }

    override fun getItemCount(): Int {

        // Stays 0 until the owner fills the shared list and notifies.
        return thumbnailItemList.size
    }
}
