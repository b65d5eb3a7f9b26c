/*
 * Carries a transport's description, consent flag, optional Type and title through a Parcel.
 * Fields are written in the order description, consent as an int, type behind a 0/1 presence
 * marker, then title. The Creator reads them back in that order using named arguments.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

data class TransportType(
    val description: String? = null,
    var userConsent: Boolean,
    var type: Type? = null,
    var title: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<TransportType> {
        override fun createFromParcel(parcel: Parcel): TransportType {
            return TransportType(
                description = parcel.readString(),
                userConsent = parcel.readInt() != 0,
                type = if (parcel.readInt() == 0) {
                    null
                } else {
                    Type.CREATOR.createFromParcel(parcel)
                },
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransportType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(if (userConsent) 1 else 0)
        // Copying to a local lets the null check smart-cast the mutable property before delegating
        // to Type.writeToParcel.
        val typeSafe = type
        if (typeSafe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typeSafe.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransportType> = Creator()
    }
}
