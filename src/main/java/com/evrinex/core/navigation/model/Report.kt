/*
 * Parcelable record of a report page: its id, location, title and description.
 */
package com.evrinex.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class Report(
    val reportsPageId: String,
    val location: String,
    val title: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reportsPageId)
        out.writeString(location)
        out.writeString(title)
        out.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Report> {
        /**
         * The non-null assertions expect four non-null strings; a null in any slot throws while
         * reading.
         */
        override fun createFromParcel(parcel: Parcel): Report = Report(
            parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Report?> = arrayOfNulls(size)
    }
}
