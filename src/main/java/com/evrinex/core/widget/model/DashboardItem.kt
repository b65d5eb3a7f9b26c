/*
 * Describes one dashboard entry with a count, an optional title and optional avatar strings, and
 * travels through a Parcel; CREATOR rebuilds it with the private constructor.
 */
package com.evrinex.core.widget.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardItem(
    val id: String,
    val dashboardUuid: String,
    val count: Int,
    val title: String?,
    val avatars: List<String>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(dashboardUuid)
        writeInt(count)
        writeString(title)
        // A null list writes a null marker, so createStringArrayList gives null back, not an empty
        // list.
        writeStringList(avatars)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Read order must match writeToParcel; !! throws if either id reads as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardItem> {
            override fun createFromParcel(parcel: Parcel): DashboardItem {
                return DashboardItem(parcel)
            }

            override fun newArray(size: Int): Array<DashboardItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
