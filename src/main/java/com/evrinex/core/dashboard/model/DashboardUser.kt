/*
 * Parcelable dashboard user made of a Long id, six optional strings and an optional nested Contact
 * card. The strings are written and read in declaration order. The card is preceded by an int
 * flag, 0 for null and 1 for present, because a nested Parcelable has no null marker of its own.
 * Any change to the field list has to be made in both writeToParcel and createFromParcel.
 */
package com.evrinex.core.dashboard.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.torvefen.model.Contact

data class DashboardUser(
    val userId: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val avatar: String?,
    val levelTitle: String?,
    val conversationUrl: String?,
    val contactCard: Contact?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeLong(userId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(avatar)
        out.writeString(levelTitle)
        out.writeString(conversationUrl)
        // For example, a user with no card writes a single 0 after conversationUrl; a user with a
        // card writes 1 and then Contact's own fields.
        if (contactCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contactCard.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DashboardUser> {
        override fun createFromParcel(parcel: Parcel): DashboardUser {
            // Fields are read in the order written; the last argument reads the flag and, if it is
            // non-zero, hands the rest of the parcel to Contact.CREATOR.
            return DashboardUser(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DashboardUser?> {
            return arrayOfNulls(size)
        }
    }
}
