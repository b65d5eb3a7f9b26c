/*
 * Carries one discussion with its author, communities, counters and per-user flags, and packs it
 * into an Android Parcel and back. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them in that same order, so the two must change together. The
 * nullable author and communities are each preceded by a 0/1 presence int, and booleans travel as
 * ints.
 */
package com.evrinex.core.discussions.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.community.model.Community
import com.evrinex.core.user.model.User

data class Discussion(
    val hydraId: String?,
    val id: Long,
    val author: User?,
    val createdAt: String,
    val title: String,
    val content: String,
    var flagsCount: Int,
    var commentsCount: Int,
    var likesCount: Int,
    val communities: List<Community>?,
    val participantsCount: Int,
    var isFlagged: Boolean,
    var isLiked: Boolean,
    val isHeaderEnabled: Boolean,
    var markedAsRead: Boolean,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hydraId)
        out.writeLong(id)
        // Nullable values are preceded by a presence flag
        if (author == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written inline with no length prefix, so User's reader must consume exactly what its
            // writer produced or every later field shifts.
            author.writeToParcel(out, flags)
        }
        out.writeString(createdAt)
        out.writeString(title)
        out.writeString(content)
        out.writeInt(flagsCount)
        out.writeInt(commentsCount)
        out.writeInt(likesCount)
        if (communities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count precedes the entries so the reader knows how many to rebuild; two
            // communities give 1, 2, then two community records.
            out.writeInt(communities.size)
            for (community in communities) {
                community.writeToParcel(out, flags)
            }
        }
        out.writeInt(participantsCount)
        // The reader treats any nonzero int as true.
        out.writeInt(if (isFlagged) 1 else 0)
        out.writeInt(if (isLiked) 1 else 0)
        out.writeInt(if (isHeaderEnabled) 1 else 0)
        out.writeInt(if (markedAsRead) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discussion> {
        override fun createFromParcel(parcel: Parcel): Discussion {
            // Reads must follow the write order one to one; the !! reads throw if createdAt, title
            // or content arrive as null.
            return Discussion(
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Community>(size)
                    for (i in 0 until size) {
                        list.add(Community.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Discussion?> {
            return arrayOfNulls(size)
        }
    }
}
