/*
 * Holds one sales script entry and writes it to an Android Parcel; createFromParcel reads the four
 * strings back in the order writeToParcel wrote them, then reads the isDir flag.
 */
package com.evrinex.core.oppmansalesscript.model

import android.os.Parcel
import android.os.Parcelable

data class SalesScript(
    val id: String? = null,
    val name: String? = null,
    val text: String? = null,
    val parentId: String? = null,
    val isDir: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(text)
            writeString(parentId)
            // A null isDir writes a single 0, true writes 1 then 1, and false writes 1 then 0, so
            // null survives the round trip.
            if (isDir == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDir) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<SalesScript> {
        override fun createFromParcel(parcel: Parcel): SalesScript = SalesScript(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
        )

        override fun newArray(size: Int): Array<SalesScript?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesScript> = Creator()
    }
}
