/*
 * Holds a title and a location and flattens them into an Android Parcel as two strings, which
 * CREATOR reads back in that same order.
 */
package com.evrinex.core.report.model

import android.os.Parcel
import android.os.Parcelable

data class ReportTab(val title: String, val location: String) : Parcelable {

    /**
     * A null string read from the parcel fails the !! assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportTab> {
        override fun createFromParcel(parcel: Parcel): ReportTab {
            return ReportTab(parcel)
        }

        override fun newArray(size: Int): Array<ReportTab?> {
            return arrayOfNulls(size)
        }
    }
}
