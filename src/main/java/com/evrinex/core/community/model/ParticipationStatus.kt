package com.evrinex.core.community.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the participation status of a user in a community.
 */
data class ParticipationStatus(
    val id: Long,
    val canJoin: Boolean = false,
    val canLeave: Boolean = false,
    val canApply: Boolean = false,
    val canWithdraw: Boolean = false,
    val isParticipant: Boolean = false,
) : Parcelable {

    /**
     * Writes the object to a Parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order here must match the reads in createFromParcel exactly. Booleans are
        // written as 1 or 0.
        out.writeLong(id)
        out.writeInt(if (canJoin) 1 else 0)
        out.writeInt(if (canLeave) 1 else 0)
        out.writeInt(if (canApply) 1 else 0)
        out.writeInt(if (canWithdraw) 1 else 0)
        out.writeInt(if (isParticipant) 1 else 0)
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation.
     */
    override fun describeContents(): Int = 0

    /**
     * Recreates ParticipationStatus from a Parcel.
     */
    class Creator : Parcelable.Creator<ParticipationStatus> {
        override fun createFromParcel(parcel: Parcel): ParticipationStatus {
            // Reads follow the write order: id, canJoin, canLeave, canApply, canWithdraw,
            // isParticipant. Any nonzero int becomes true.
            return ParticipationStatus(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ParticipationStatus?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * CREATOR used to recreate ParticipationStatus from Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipationStatus> = Creator()
    }
}
