/*
 * Describes a contact type with a required id and title and an optional style. All three are
 * parcelled as strings in that order and restored by Creator.
 */
package com.evrinex.core.torvefen.model

import android.os.Parcel
import android.os.Parcelable

data class ContactType (
    val id: String,
    val title: String,
    val style: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(style)
    }

    class Creator : Parcelable.Creator<ContactType> {
        override fun createFromParcel(parcel: Parcel): ContactType {
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            // style is read without a null check because it is the only field that may be absent.
            val style = parcel.readString()
            return ContactType(id, title, style)
        }

        override fun newArray(size: Int): Array<ContactType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactType> = Creator()
    }
}
