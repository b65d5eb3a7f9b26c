/*
 * Parcelable model of one reward level, made of descriptive strings, three optional floats,
 * optional prizes and two boolean flags. writeToParcel writes the fields in constructor order and
 * Creator.createFromParcel reads them back in that same order. Any added or reordered field must
 * therefore change both methods. Nullable floats and the prize list carry an int presence marker,
 * while strings rely on Parcel's own null handling.
 */
package com.evrinex.core.level.refactor

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.widget.model.Prize

data class RewardsDataLevel(
    val level: String?,
    val levelDescription: String?,
    val levelGoal: Float?,
    val levelAccumulatedPv: Float?,
    val levelPvNextLevel: Float?,
    val levelComment: String?,
    val levelStartupCampaign: String?,
    val levelEndCampaign: String?,
    val levelRepetitionCampaign: String?,
    val prizes: List<Prize>?,
    val isCurrentLevel: Boolean,
    val isCompletedLevel: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(levelDescription)
        // A float slot cannot represent null. A 0 marker means absent and 1 means a float follows,
        // and the reader checks the marker before calling readFloat.
        if (levelGoal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(levelGoal)
        }

        if (levelAccumulatedPv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(levelAccumulatedPv)
        }

        if (levelPvNextLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(levelPvNextLevel)
        }

        parcel.writeString(levelComment)
        parcel.writeString(levelStartupCampaign)
        parcel.writeString(levelEndCampaign)
        parcel.writeString(levelRepetitionCampaign)
        // The prize layout is marker, count, then each prize. For two prizes the stream is 1, 2,
        // prize, prize.
        if (prizes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prizes.size)
            prizes.forEach { it.writeToParcel(parcel, flags) }
        }

        // Booleans are stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isCurrentLevel) 1 else 0)
        parcel.writeInt(if (isCompletedLevel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RewardsDataLevel> {
        override fun createFromParcel(parcel: Parcel): RewardsDataLevel {
            return RewardsDataLevel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else arrayListOf<Prize>().apply {
                    // The count read here equals prizes.size written earlier. Each CREATOR call
                    // consumes exactly one prize from the current parcel position.
                    repeat(parcel.readInt()) {
                        add(Prize.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RewardsDataLevel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsDataLevel> = Creator()
    }
}
