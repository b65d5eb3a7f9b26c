/*
 * Holds the community ids, content and title of a discussion and moves them through an Android
 * Parcel, written and read back in the same fixed order.
 */
package com.evrinex.core.discussions.model

import android.os.Parcel
import android.os.Parcelable

data class DiscussionBody(
    val communityIds: List<String>,
    val content: String,
    val title: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as a count followed by the strings, which createStringArrayList reads back as an
        // ArrayList.
        out.writeStringList(communityIds)
        out.writeString(content)
        out.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscussionBody> {
        override fun createFromParcel(parcel: Parcel): DiscussionBody {
            return DiscussionBody(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DiscussionBody?> {
            return arrayOfNulls(size)
        }
    }
}
