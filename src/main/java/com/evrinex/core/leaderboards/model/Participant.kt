/*
 * Models one leaderboard participant and copies it to and from an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so any change to one must be made to the other. Booleans travel as 1/0 ints,
 * and the nullable level is preceded by a presence flag.
 */
package com.evrinex.core.leaderboards.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.evrinex.core.level.refactor.UserLevel

data class Participant(
    var id: Long = 0L,
    var title: String? = null,
    var isOpen: Boolean = false,
    var participantCount: Int = 0,
    var avatar: String? = null,
    var externalId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,
    var isOnline: Boolean = false,
    var level: UserLevel? = null,
    var customWidgetValue: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        // Written as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(participantCount)
        dest.writeString(avatar)
        dest.writeString(externalId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(fullName)
        dest.writeInt(if (isOnline) 1 else 0)
        // The 0/1 flag tells the reader whether level bytes follow; without it the reader could
        // not tell a missing level from the next field.
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            level!!.writeToParcel(dest, flags)
        }
        dest.writeString(customWidgetValue)
    }

    class Creator : Parcelable.Creator<Participant> {
        /**
         * Each read must match the write order exactly; one swapped or skipped read shifts every
         * later field onto the wrong bytes.
         */
        override fun createFromParcel(source: Parcel): Participant = Participant(
            id = source.readLong(),
            title = source.readString(),
            isOpen = source.readInt() != 0,
            participantCount = source.readInt(),
            avatar = source.readString(),
            externalId = source.readString(),
            firstName = source.readString(),
            lastName = source.readString(),
            fullName = source.readString(),
            isOnline = source.readInt() != 0,
            level = if (source.readInt() == 0) null else parcelableCreator<UserLevel>().createFromParcel(source),
            customWidgetValue = source.readString(),
        )

        override fun newArray(size: Int): Array<Participant?> = arrayOfNulls(size)
    }
}
