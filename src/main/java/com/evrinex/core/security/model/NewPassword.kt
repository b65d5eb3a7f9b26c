/*
 * Parcelable pair of password strings, written and read back in the fixed order first, then
 * second.
 */
package com.evrinex.core.security.model

import android.os.Parcel
import android.os.Parcelable

data class NewPassword(
    val first: String,
    val second: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPassword> {
        /**
         * ChangePasswordBody's creator also calls this directly, so these two reads must consume
         * exactly the strings that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): NewPassword {
            return NewPassword(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewPassword?> {
            return arrayOfNulls(size)
        }
    }

}
