/*
 * Passes a leaderboard id and type, an optional selected rank, the current user's rank and
 * optional community filters through an Android Parcel. writeToParcel and Creator.createFromParcel
 * must keep the same field order, because the reader takes values positionally. Each nullable rank
 * is written as an int marker (0 absent, 1 present), followed by the rank when it is present.
 */
package com.evrinex.core.leaderboards.model

import android.os.Parcel
import android.os.Parcelable

data class RankExtra(
    var selectedRank: Rank? = null,
    val currentUserRank: Rank?,
    val leaderboardId: String,
    val leaderboardType: Leaderboard.LeaderboardType,
    var communityFilters: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property to a local lets Kotlin smart-cast it to non-null for the
        // writeToParcel call.
        val selectedRank = selectedRank
        if (selectedRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedRank.writeToParcel(parcel, flags)
        }

        if (currentUserRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentUserRank.writeToParcel(parcel, flags)
        }
        parcel.writeString(leaderboardId)
        // The enum is stored by name, so renaming a constant breaks valueOf when an older parcel
        // is read.
        parcel.writeString(leaderboardType.name)
        parcel.writeStringList(communityFilters)
    }

    class Creator : Parcelable.Creator<RankExtra> {

        override fun createFromParcel(parcel: Parcel): RankExtra {
            // Reads in write order. The !! calls throw if the id or type-name slot holds null.
            return RankExtra(
                if (parcel.readInt() == 0) null else Rank.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Rank.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                Leaderboard.LeaderboardType.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RankExtra?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankExtra> = Creator()
    }
}
