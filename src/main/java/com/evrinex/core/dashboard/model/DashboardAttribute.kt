/*
 * Parcelable dashboard attribute made of a required id, an item count and optional title and icon.
 * writeToParcel and createFromParcel must handle the fields in the same order: id, count, title,
 * icon. Adding a field means changing both methods in step.
 */
package com.evrinex.core.dashboard.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardAttribute(
    val id: String,
    val count: Int,
    val title: String?,
    val icon: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(id)
        out.writeInt(count)
        out.writeString(title)
        out.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<DashboardAttribute> {
        override fun createFromParcel(parcel: Parcel): DashboardAttribute {
            // The id is non-null, so it is always written as a real string; the !! only fails if
            // the parcel was not produced by writeToParcel.
            return DashboardAttribute(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DashboardAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
