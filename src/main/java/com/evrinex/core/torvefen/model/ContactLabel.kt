/*
 * Holds a label's id and title and parcels them as two strings. Creator reads them back in the
 * same order.
 */
package com.evrinex.core.torvefen.model

import android.os.Parcel
import android.os.Parcelable

data class ContactLabel (
    val id: String,
    val title: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
    }

    class Creator : Parcelable.Creator<ContactLabel> {
        override fun createFromParcel(parcel: Parcel): ContactLabel {
            // Both strings are required, so a null read for either one throws instead of building
            // a label.
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            return ContactLabel(id, title)
        }

        override fun newArray(size: Int): Array<ContactLabel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactLabel> = Creator()
    }
}
