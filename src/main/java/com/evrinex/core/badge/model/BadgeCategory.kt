/*
 * Holds one badge category as a filter item that can be checked or unchecked, copied, and passed
 * through an Android Parcel. writeToParcel and the CREATOR companion share one field order: uuid,
 * title, flagged id, checked flag, itemType. createFromParcel has to read the fields back in
 * exactly that order.
 */
package com.evrinex.core.badge.model

import android.os.Parcel
import android.os.Parcelable

import com.evrinex.core.common.refactor.CommonFilterItem

data class BadgeCategory(

    val uuid: String?,

    override val title:String,

    override val id: Long? = 0,

    override var isChecked: Boolean = false,

    override var itemType: String? = null,

) : CommonFilterItem(), Parcelable {

    /**
     * copy() with no arguments keeps every current value, including isChecked, so toggling the
     * copy leaves this instance unchanged.
     */
    override fun copyFilterItem(): BadgeCategory {
        return copy()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        // A leading 0 marks a null id, 1 a present one
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeCategory> {
        /**
         * title is never null when written, so the !! holds for any parcel that writeToParcel
         * produced.
         */
        override fun createFromParcel(parcel: Parcel): BadgeCategory {
            return BadgeCategory(
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BadgeCategory?> {
            return arrayOfNulls(size)
        }
    }
}
