/*
 * Summarises a rank with its points, participant count, attribute strings and an optional list of
 * top Position entries, copied to and from a Parcel by hand. The reader rebuilds the list from a
 * presence flag, a count and that many Position records read in sequence.
 */
package com.evrinex.core.leaderboards.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.model.BaseHydraItem

data class Rank(
    var rank: Long = 0L,
    var points: Int = 0,
    var participantsCount: Int = 0,
    var dataAttributeValues: List<String>? = null,
    var topPositions: List<Position>? = null,
) : BaseHydraItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rank> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rank)
        dest.writeInt(points)
        dest.writeInt(participantsCount)
        // writeStringList records a null list itself, and createStringArrayList returns null for
        // it, so no separate flag is needed.
        dest.writeStringList(dataAttributeValues)
        if (topPositions == null) {
            dest.writeInt(0)
        } else {
            // Layout is flag, size, then each Position back to back. For example, two positions
            // give 1, 2, then two Position records.
            dest.writeInt(1)
            dest.writeInt(topPositions!!.size)
            topPositions!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    class Creator : Parcelable.Creator<Rank> {
        override fun createFromParcel(source: Parcel): Rank {
            val rank = source.readLong()
            val points = source.readInt()
            val participantsCount = source.readInt()
            val dataAttributeValues: ArrayList<String>? = source.createStringArrayList()
            val position = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val array = ArrayList<Position>(size)
                repeat(size) {
                    array.add(
                        Position.CREATOR.createFromParcel(source)
                    )
                }
                array
            }
            // Arguments are positional, so they must follow the order of Rank's constructor
            // parameters.
            return Rank(
                rank,
                points,
                participantsCount,
                dataAttributeValues,
                position
            )
        }

        override fun newArray(size: Int): Array<Rank?> = arrayOfNulls(size)
    }
}
