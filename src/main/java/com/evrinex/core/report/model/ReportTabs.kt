/*
 * Groups ReportTab entries under a title and parcels them as title, tab count, then each tab's own
 * fields; the parcel constructor reads them back in exactly that order.
 */
package com.evrinex.core.report.model

import android.os.Parcel
import android.os.Parcelable

data class ReportTabs(val title: String, val reportTabs: List<ReportTab>) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<ReportTab>().also { list ->
            repeat(parcel.readInt()) {
                list.add(ReportTab.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count goes before the tabs so the reader knows how many to rebuild: two tabs write
        // 2, then two title-location pairs, and an empty list writes 0 and reads back empty.
        parcel.writeInt(reportTabs.size)
        reportTabs.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportTabs> {
        override fun createFromParcel(parcel: Parcel): ReportTabs {
            return ReportTabs(parcel)
        }

        override fun newArray(size: Int): Array<ReportTabs?> {
            return arrayOfNulls(size)
        }
    }
}
