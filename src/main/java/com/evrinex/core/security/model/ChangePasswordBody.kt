/*
 * Parcelable request body for a password change. The old password is written as a string, then the
 * nested NewPassword writes its own fields into the same parcel, so reading must follow that exact
 * order.
 */
package com.evrinex.core.security.model

import android.os.Parcel
import android.os.Parcelable

data class ChangePasswordBody(
    val oldPassword: String,
    val newPassword: NewPassword
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldPassword)
        newPassword.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangePasswordBody> {
        override fun createFromParcel(parcel: Parcel): ChangePasswordBody {
            // Reads in write order: the old password first, then the NewPassword fields. The `!!`
            // throws if a null string is read, which a parcel written by this class never holds.
            return ChangePasswordBody(
                parcel.readString()!!,
                NewPassword.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChangePasswordBody?> {
            return arrayOfNulls(size)
        }
    }

}
