/*
 * Holds a community group's id, title, sort order and checked state, and writes them to a Parcel
 * as a long, a string, an int and an int.
 */
package com.evrinex.core.community.model

import android.os.Parcel
import android.os.Parcelable

data class CommunityGroup(
    val id: Long,
    val title: String,
    val sortOrder: Int,
    val isChecked: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeInt(sortOrder)
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CommunityGroup> {
        override fun createFromParcel(parcel: Parcel): CommunityGroup {

            // Reads in the same order that writeToParcel writes. CommunityFilter embeds these
            // fields inline, so a change to either side also breaks CommunityFilter's unparceling.
            return CommunityGroup(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommunityGroup?> {
            return arrayOfNulls(size)
        }
    }
}
