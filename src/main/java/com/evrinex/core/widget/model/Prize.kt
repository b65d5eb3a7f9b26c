/*
 * Prize data made Parcelable by hand: writeToParcel writes the five fields in declaration order,
 * and CREATOR reads them back in that same order.
 */
package com.evrinex.core.widget.model

import android.os.Parcel
import android.os.Parcelable

data class Prize(
        val prizeImageUrl: String?,
        val prizeDesc: String?,
        val prizeCode: Int,
        val prizeSet: String?,
        val prizeComment: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match createFromParcel exactly, since reading back in any other
     * order puts values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prizeImageUrl)
        out.writeString(prizeDesc)
        out.writeInt(prizeCode)
        out.writeString(prizeSet)
        out.writeString(prizeComment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prize> = object : Parcelable.Creator<Prize> {
            override fun createFromParcel(parcel: Parcel) = Prize(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<Prize?>(size)
        }
    }

}
