// Stand-in for com.zomato.photofilters.utils.ThumbnailItem (library photofilters), not served on this registry:
// one preview of the filter strip.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public String filterName;
    public Bitmap image;
    /** The filter that changes nothing unless another is set. */
    public Filter filter = new Filter();
}
