// Stand-in for com.zomato.photofilters.utils.ThumbnailsManager (library photofilters), not served on this registry:
// collects thumbnails and applies each one's filter to its own copy of the image.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {
    private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();
    private static final List<ThumbnailItem> processedThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    /** Filters a copy of every added thumbnail's image; returns all thumbnails processed since clearThumbs. */
    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem thumb : filterThumbs) {
            thumb.image = thumb.filter.processFilter(thumb.image.copy(Bitmap.Config.ARGB_8888, true));
            processedThumbs.add(thumb);
        }
        filterThumbs.clear();
        return processedThumbs;
    }

    public static void clearThumbs() {
        filterThumbs.clear();
        processedThumbs.clear();
    }
}
