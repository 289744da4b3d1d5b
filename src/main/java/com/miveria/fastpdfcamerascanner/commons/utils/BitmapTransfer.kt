package com.miveria.fastpdfcamerascanner.commons.utils

import android.graphics.Bitmap

/**
 * Front and back of an ID card, passed from FiltersActivity to ScanIdActivity.
 */
object BitmapTransfer {
    @JvmField
    var front: Bitmap? = null

    @JvmField
    var back: Bitmap? = null
}
