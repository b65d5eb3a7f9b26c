/*
 * Moves a community record between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. writeToParcel writes the fields in a fixed order, and
 * createFromParcel reads them back positionally in that same order, so the two must always change
 * together. The nested CommunityGroup and ParticipationStatus are written inline through their own
 * writeToParcel and read back through their CREATORs.
 */
package com.evrinex.core.community.model

import android.os.Parcel
import android.os.Parcelable

data class Community(
    val hydraId: String,
    val id: Long,
    val title: String,
    val description: String?,
    val isOpen: Boolean,
    val externalId: String?,
    val childrenCount: Int?,
    val participantsCount: Int,
    val communityGroup: CommunityGroup?,
    val avatar: String?,
    var isChecked: Boolean,
    val cover: String?,
    val displayParticipants: Boolean,
    val isParticipantStatusLoading: Boolean = false,
    var participationStatus: ParticipationStatus? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hydraId)
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        // Booleans travel as ints (1 or 0) and are read back as != 0, so any nonzero int reads as
        // true.
        parcel.writeInt(if (isOpen) 1 else 0)
        parcel.writeString(externalId)
        // Nullable values are preceded by a presence flag
        val childrenCount = this.childrenCount
        // For example, a null count writes a single 0, while a count of 5 writes 1 and then 5; the
        // reader takes the second int only when the first is nonzero.
        if (childrenCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childrenCount)
        }
        parcel.writeInt(participantsCount)
        val communityGroup = this.communityGroup
        if (communityGroup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The group has no length prefix, so reading it relies on CommunityGroup.CREATOR
            // consuming exactly what its writeToParcel wrote.
            communityGroup.writeToParcel(parcel, flags)
        }
        parcel.writeString(avatar)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(cover)
        parcel.writeInt(if (displayParticipants) 1 else 0)
        parcel.writeInt(if (isParticipantStatusLoading) 1 else 0)
        val participationStatus = this.participationStatus
        if (participationStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            participationStatus.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Community> {
        override fun createFromParcel(parcel: Parcel): Community {
            // hydraId and title are read with !!, so a null string at either position throws a
            // NullPointerException.
            return Community(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else CommunityGroup.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) ParticipationStatus.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of nulls of the requested size, for Parcel to fill when reading
         * Community arrays.
         */
        override fun newArray(size: Int): Array<Community?> {
            return arrayOfNulls(size)
        }
    }
}
