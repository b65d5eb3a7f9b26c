/*
 * Holds a member's level and lets it cross Android Parcel boundaries. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.evrinex.core.members.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Level(
    val id: Long,
    val title: String,
    val goalTitle: String?,
    val color: String,
    val finished: Boolean,
    val percents: Int
) : Parcelable, Serializable {

    /**
     * The title and color are read with !!, so a null string at either position throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(goalTitle)
        parcel.writeString(color)
        // Booleans are written as ints: true becomes 1, and the reader maps any non-zero value
        // back to true.
        parcel.writeInt(if (finished) 1 else 0)
        parcel.writeInt(percents)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field as the factory for Level.
     */
    companion object CREATOR : Parcelable.Creator<Level> {
        override fun createFromParcel(parcel: Parcel): Level {
            return Level(parcel)
        }

        override fun newArray(size: Int): Array<Level?> {
            return arrayOfNulls(size)
        }
    }

}
