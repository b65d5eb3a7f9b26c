/*
 * Holds one contact type for the UI with its selection state and optional style, parcelled by hand
 * in the order id, title, style flag with its name, then the selection int.
 */
package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcel
import android.os.Parcelable
import app.contacts.presentation.ContactStyle

data class ContactTypeUIModel(
    val id: String,
    val title: String,
    val style: ContactStyle?,
    var isSelected: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContactTypeUIModel> {
        /**
         * Reads fields in the order writeToParcel writes them; a style flag of 0 means no style
         * name follows, and any nonzero selection int counts as selected. A style name that
         * matches no ContactStyle constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ContactTypeUIModel {
            return ContactTypeUIModel(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ContactStyle.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactTypeUIModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // A 0/1 flag tells whether a style name follows
        if (style == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(style.name)
        }
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
