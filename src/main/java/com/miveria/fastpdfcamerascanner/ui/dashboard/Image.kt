package com.miveria.fastpdfcamerascanner.ui.dashboard

import android.os.Parcel
import android.os.Parcelable

// Parcelable written out: the parcelize compiler plugin does not load in this Maven build.
data class Image
    (val imageSrc : Int) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(imageSrc)

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(source: Parcel) = Image(source.readInt())
        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }
}
