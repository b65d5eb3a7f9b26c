/*
 * Enum of transport kinds that parcels itself as its constant name string and is restored by name
 * through valueOf.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

enum class Type : Parcelable {
    TRANSPORT_EMAIL, TRANSPORT_PUSH, TRANSPORT_NCENTER_PUSH, UNKNOWN;

    class Creator : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            // A null string fails the !! check, and a name that matches no constant makes valueOf
            // throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = Creator()
    }
}
