/*
 * Holds one ranked entry: a position number, an optional Participant, a direction int and an
 * optional participant type, copied to and from a Parcel by hand. Both optional fields are written
 * behind a 0/1 presence flag, and the reader checks each flag before reading the value.
 */
package com.evrinex.core.leaderboards.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.model.BaseHydraItem

data class Position(
    var position: Long = 0L,
    var participant: Participant? = null,
    var direction: Int = 0,
    var participantType: Leaderboard.ParticipantType? = null,
) : BaseHydraItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(position)
        if (participant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The participant's fields are written inline, so Participant's parcel layout becomes
            // part of this one.
            participant!!.writeToParcel(dest, flags)
        }
        dest.writeInt(direction)
        if (participantType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name; on read, valueOf throws if the name no longer matches a
            // constant.
            dest.writeString(participantType!!.name)
        }
    }

    class Creator : Parcelable.Creator<Position> {
        override fun createFromParcel(source: Parcel): Position = Position(
            position = source.readLong(),
            participant = if (source.readInt() == 0) null else Participant.CREATOR.createFromParcel(source),
            direction = source.readInt(),
            participantType = if (source.readInt() == 0) null else Leaderboard.ParticipantType.valueOf(
                source.readString()!!
            ),
        )

        override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
    }
}
