/*
 * Holds a user's level title, goal title, color, finished flag and percentage, converts it to the
 * core UserLevel, and parcels it by hand, with writer and Creator sharing one field order.
 */
package com.evrinex.data.level.refactor

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.level.refactor.UserLevel

data class UserLevelEntity(
    var title: String = "",
    val goal_title: String? = null,
    var color: String = "",
    val finished: Boolean = false,
    val percents: Int = 0
) : Parcelable {

    fun toModel(): UserLevel {
        return UserLevel(
            title,
            goal_title,
            color,
            finished,
            percents
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(title)
        out.writeString(goal_title)
        out.writeString(color)
        // finished is written as 1 or 0; any nonzero Int reads back as true.
        out.writeInt(if (finished) 1 else 0)
        out.writeInt(percents)
    }

    class Creator : Parcelable.Creator<UserLevelEntity> {
        override fun createFromParcel(parcel: Parcel): UserLevelEntity {
            // title and color are read with !!, so a null for either throws; goal_title may stay
            // null.
            return UserLevelEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<UserLevelEntity?> = arrayOfNulls(i)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserLevelEntity> = Creator()
    }
}
