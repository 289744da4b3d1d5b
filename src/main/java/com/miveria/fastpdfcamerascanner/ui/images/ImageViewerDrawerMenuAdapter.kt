/*
 * Fills a RecyclerView with drawer menu rows, each showing a title and icon from a DrawerMenu
 * entry. Each row is inflated through data binding into a BindingHolder. Taps skip any listener
 * and call ImagesActivity.itemsShareClick directly with the row's position, so the order of the
 * menus list decides which action each row triggers.
 */
package com.miveria.fastpdfcamerascanner.ui.images

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.BindingHolder
import com.miveria.fastpdfcamerascanner.databinding.ItemDrawerMenuBinding
import com.miveria.fastpdfcamerascanner.ui.dashboard.DrawerMenu

import java.util.ArrayList

class ImageViewerDrawerMenuAdapter(
    var menus: ArrayList<DrawerMenu>,
    private val imagesActivity: ImagesActivity
) : RecyclerView.Adapter<BindingHolder<ItemDrawerMenuBinding>>() {
    private var mListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<ItemDrawerMenuBinding> {
        val binding = DataBindingUtil.inflate<ItemDrawerMenuBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_drawer_menu, parent, false
        )
        return BindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun onBindViewHolder(holder: BindingHolder<ItemDrawerMenuBinding>, position: Int) {
        val drawerMenu: DrawerMenu = menus[position]
        holder.binding.ivAccountTitle.setText(drawerMenu.title)
        holder.binding.ivAccountIcon.setImageResource(drawerMenu.image)
        // Only the last row hides its divider. Both branches set visibility because recycled
        // holders keep their old state. With four menus, row 3 hides the divider and rows 0 to 2
        // show it.
        if (position == menus.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }
        holder.binding.optionlayout.setOnClickListener {
            // The position is captured at bind time. ImagesActivity reads 0 to 3 as feedback,
            // share, rate and privacy, matching the order in createDrawerMenuData.
            imagesActivity.itemsShareClick(position)
        }

    }

    interface OnItemClickListener {
        /**
         * click on an item
         *
         * @param view           view
         * @param recyclerView   recyclerview
         * @param position       position
         */
        fun onRecyclerItemClick(view: View?, recyclerView: RecyclerView?, position: Int)
    }
}
