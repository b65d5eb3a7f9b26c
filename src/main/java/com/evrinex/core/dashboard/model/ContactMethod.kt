/*
 * Parcelable pair of a contact method type and an optional conversation URL. The type is written
 * by its enum name and rebuilt with valueOf, so the reader must consume fields in the same order
 * the writer writes them.
 */
package com.evrinex.core.dashboard.model

import android.os.Parcel
import android.os.Parcelable

data class ContactMethod(
    val type: ContactMethodType,
    val conversationUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(type.name)
        out.writeString(conversationUrl)
    }

    companion object CREATOR : Parcelable.Creator<ContactMethod> {
        override fun createFromParcel(parcel: Parcel): ContactMethod {
            // valueOf throws IllegalArgumentException for a name that is not a constant, for
            // example if a constant is renamed between writing and reading.
            return ContactMethod(
                ContactMethodType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactMethod?> {
            return arrayOfNulls(size)
        }
    }
}
