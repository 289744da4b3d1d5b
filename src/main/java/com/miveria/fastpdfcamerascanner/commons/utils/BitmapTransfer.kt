package com.miveria.fastpdfcamerascanner.commons.utils

import android.graphics.Bitmap

/**
 * Front (bitmap1) and back (bitmap2) of an ID card, passed from FiltersActivity to ScanIdActivity.
 */
object BitmapTransfer {
    @JvmField
    var bitmap1: Bitmap? = null

    @JvmField
    var bitmap2: Bitmap? = null
}
