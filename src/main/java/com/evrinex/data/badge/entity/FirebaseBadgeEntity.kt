/*
 * Carries a greeting, an optional nested badge and a title across Android Parcels, writing and
 * reading them in the same fixed order.
 */
package com.evrinex.data.badge.entity

import android.os.Parcel
import android.os.Parcelable

data class FirebaseBadgeEntity(
    val greeting: String? = null,
    val badge: FirebaseBadgeEntityData? = null,
    val title: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(greeting)
        // Presence flag precedes the nested badge data
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FirebaseBadgeEntity> {
        /**
         * Reads the greeting, then the int flag, then the title. A 0 flag yields a null badge and
         * reads no badge data, so this order must match writeToParcel exactly.
         */
        override fun createFromParcel(parcel: Parcel): FirebaseBadgeEntity = FirebaseBadgeEntity(
            parcel.readString(),
            if (parcel.readInt() == 0) null else FirebaseBadgeEntityData.CREATOR.createFromParcel(parcel),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<FirebaseBadgeEntity?> = arrayOfNulls(size)
    }
}
