/*
 * Defines a feed filter entry that adds label, type and a selection flag to the shared filter
 * item, and lets it travel through Android parcels field by field.
 */
package com.evrinex.core.feed.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem

data class FeedFilterItem(
    override val id: Long = -1,
    override val title: String = "",
    override var isChecked: Boolean = false,
    override var itemType: String? = null,
    val label: String,
    val type: String,
    var isSelected: Boolean,
) : CommonFilterItem(), Parcelable {

    /**
     * Returns a data-class copy, so the mutable flags can change on the copy without touching this
     * instance.
     */
    override fun copyFilterItem(): FeedFilterItem {
        return copy()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; title, label and type are
     * asserted non-null, while itemType may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(itemType)
        parcel.writeString(label)
        parcel.writeString(type)
        parcel.writeInt(if (isSelected) 1 else 0)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedFilterItem> {
        override fun createFromParcel(parcel: Parcel): FeedFilterItem {
            return FeedFilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FeedFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
