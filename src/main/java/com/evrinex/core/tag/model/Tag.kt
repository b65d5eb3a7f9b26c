/*
 * Models a checkable tag filter item that can be sent through a Parcel. writeToParcel and CREATOR
 * must handle the fields in exactly the same order and with the same types.
 */
package com.evrinex.core.tag.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem

data class Tag(
        override var id: Long?,
        override var title: String,
        override var isChecked: Boolean = false,
        override var itemType: String? = null,
        var sortOrder: Int = 0,
        var icon: String? = null,
        var hydraId: String? = null
) : CommonFilterItem(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(source: Parcel): Tag = source.run {
                // A leading int flag marks whether an id follows: 0 means the id is null and no
                // long is read, and any other value means a long comes next.
                Tag(
                        if (readInt() == 0) null else readLong(),
                        readString()!!,
                        readInt() != 0,
                        readString(),
                        readInt(),
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An id of 5 writes 1 then 5, while a null id writes only 0, which matches the flag that
        // createFromParcel reads.
        id.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeLong(it)
            }
        }
        out.writeString(title)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(itemType)
        out.writeInt(sortOrder)
        out.writeString(icon)
        out.writeString(hydraId)
    }

    override fun describeContents() = 0
    override fun copyFilterItem() = copy()
}
