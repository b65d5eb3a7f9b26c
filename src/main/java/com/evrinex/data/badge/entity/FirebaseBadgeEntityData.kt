/*
 * Parcels a single badge id as one long, which CREATOR reads back from the same position. The id
 * defaults to 0 when the object is constructed without arguments.
 */
package com.evrinex.data.badge.entity

import android.os.Parcel
import android.os.Parcelable

data class FirebaseBadgeEntityData(
    var id: Long = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FirebaseBadgeEntityData> {
        override fun createFromParcel(parcel: Parcel): FirebaseBadgeEntityData = FirebaseBadgeEntityData(
            parcel.readLong(),
        )

        override fun newArray(size: Int): Array<FirebaseBadgeEntityData?> = arrayOfNulls(size)
    }
}
