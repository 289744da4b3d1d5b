/*
 * Shows drawer entries in a RecyclerView, inflating one data-bound row per entry and filling it
 * from that entry's title and image. A tap on a row calls the activity's itemsShareClick with the
 * row position, so the activity must read positions in the same order as the menus list.
 */
package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.BindingHolder
import com.miveria.fastpdfcamerascanner.databinding.ItemDrawerMenuBinding

class DrawerMenuAdapter(var menus: ArrayList<DrawerMenu>, private val mainActivity: MainActivity) :
    RecyclerView.Adapter<BindingHolder<out ItemDrawerMenuBinding>>() {

    private var mListener: OnItemClickListener? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<ItemDrawerMenuBinding> {

        val binding: ItemDrawerMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_drawer_menu, parent, false
        )
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(
        holder: BindingHolder<out ItemDrawerMenuBinding>, @SuppressLint("RecyclerView") position: Int
    ) {

        // Positions index directly into menus, and getItemCount reports its size, so binding stays
        // in range.
        val menu = menus[position]

        holder.binding.ivAccountTitle.text = menu.title
        holder.binding.ivAccountIcon.setImageResource(menu.image)

        // The last item has no divider below it
        if (position == menus.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            // With four entries, positions 0 to 2 show this divider and position 3 hides it.
            holder.binding.divider.visibility = View.VISIBLE
        }

        // The position is captured at bind time (hence the suppressed lint check), so rows must be
        // rebound after any insert or move for taps to match their entries.
        holder.binding.optionlayout.setOnClickListener {
            mainActivity.itemsShareClick(position)
        }

    }

    interface OnItemClickListener {

        fun onRecyclerItemClick(view: View, recyclerView: RecyclerView, position: Int)
    }

}
