/*
 * Mutable role model that Android can pass through a Parcel, where writeToParcel and Creator must
 * handle the fields in the same order.
 */
package com.evrinex.core.torvovia.model

import android.os.Parcel
import android.os.Parcelable

/**
 * User role with permissions and levels.
 */
data class UserRole(
    var id: Long = 0,
    var title: String? = null,
    var description: String? = null,
    var permissions: List<String>? = null,
    var levels: List<String>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the fields back in this order: id, title, description, permissions,
     * levels, so changing one method means changing the other.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(description)
        out.writeStringList(permissions)
        out.writeStringList(levels)
    }

    class Creator : Parcelable.Creator<UserRole> {
        override fun createFromParcel(parcel: Parcel): UserRole = UserRole(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<UserRole?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserRole> = Creator()
    }
}
