package com.miveria.fastpdfcamerascanner.ui.filters

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miveria.fastpdfcamerascanner.R
import com.miveria.fastpdfcamerascanner.commons.utils.ScannerConstants
import com.miveria.fastpdfcamerascanner.databinding.FragmentFiltersListBinding
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.utils.ThumbnailItem
import com.zomato.photofilters.utils.ThumbnailsManager

/**
 * Horizontal strip of filter previews; taps are forwarded to the listener set through
 * setListener.
 */
class FiltersListFragment : Fragment(), ThumbnailsAdapter.ThumbnailsAdapterListener {
    private var listener: FiltersListFragmentListener? = null
    private lateinit var mAdapter: ThumbnailsAdapter
    private var thumbnailItemList: ArrayList<ThumbnailItem> = ArrayList()

    private var cropImage: Bitmap? = null

    private lateinit var binding: FragmentFiltersListBinding


    interface FiltersListFragmentListener {
        fun onFilterSelected(filter: Filter?)
    }

    fun setListener(listener: FiltersListFragmentListener?) {
        this.listener = listener
    }


    companion object {
        fun newInstance(): FiltersListFragment {
            return FiltersListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once at creation; if it is null, prepareThumbnail returns at once and the strip
        // stays empty.
        cropImage = ScannerConstants.selectedImageBitmap
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentFiltersListBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ThumbnailsAdapter(requireContext(), thumbnailItemList, this)
        val mLayoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = mAdapter

        prepareThumbnail(cropImage)
    }


    private fun prepareThumbnail(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }

        // Scaling and filtering run on a background thread; the adapter's list is changed and
        // notified only on the UI thread. The worker uses the activity and name taken here, so it
        // does not need the fragment to stay attached.
        val activity = requireActivity()
        val normalName = getString(R.string.filter_normal)
        Thread(Runnable {
            // Thumbnails are about a tenth of the source size, truncated: a 2100x1050 bitmap gives
            // 200x100.
            val thumbImage = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / 10.5).toInt(),
                (bitmap.height / 10.5).toInt(),
                false
            )
            if (thumbImage != null) {
                // Both lists are reset (the adapter's on the UI thread below) so a repeated run
                // does not append a second set of thumbnails.
                ThumbnailsManager.clearThumbs()

                // add normal bitmap first
                val thumbnailItem = ThumbnailItem()
                // This first item is given no filter, so position 0 stays the unfiltered preview.
                thumbnailItem.image = thumbImage
                thumbnailItem.filterName = normalName
                ThumbnailsManager.addThumb(thumbnailItem)

                val filters: MutableList<Filter> = FilterPack.getFilterPack(activity)
                for (filter in filters) {
                    val filterItem = ThumbnailItem()
                    filterItem.image = thumbImage
                    filterItem.filter = filter
                    filterItem.filterName = filter.name
                    ThumbnailsManager.addThumb(filterItem)
                }
                // processThumbs applies each item's filter; a copy of its result fills the list
                // the adapter holds, on the UI thread.
                val thumbs = ArrayList(ThumbnailsManager.processThumbs(activity))

                activity.runOnUiThread{
                    thumbnailItemList.clear()
                    thumbnailItemList.addAll(thumbs)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }).start()
    }

    override fun onFilterSelected(filter: Filter?) {
        listener?.onFilterSelected(filter)
    }

}
