/*
 * Parcelable link target that carries the URL, how to open it, and whether it needs authorization.
 */
package com.evrinex.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class Url(
    val authorizationNeeded: Boolean,
    val openIn: OpenIn,
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as an int, 1 or 0; reading treats any nonzero value as true.
        out.writeInt(if (authorizationNeeded) 1 else 0)
        // The enum is stored by name and rebuilt with valueOf, so renaming a constant breaks
        // reading parcels written earlier.
        out.writeString(openIn.name)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel): Url = Url(
            parcel.readInt() != 0, OpenIn.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Url?> = arrayOfNulls(size)
    }
}
