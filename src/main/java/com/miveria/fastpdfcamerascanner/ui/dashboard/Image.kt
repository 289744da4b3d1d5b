package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image
    (val imageSrc : Int) : Parcelable
