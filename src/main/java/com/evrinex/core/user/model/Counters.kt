package com.evrinex.core.user.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * User's general notification counters.
 *
 * @property newAvailableTasks number of new available tasks.
 * @property newMessages number of new messages.
 * @property newPosts number of new posts.
 */
data class Counters(
    val newAvailableTasks: Int,
    val newMessages: Int,
    val newPosts: Int,
) :
    Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written without names, so this order must match the reads in the private
     * constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.newAvailableTasks)
        out.writeInt(this.newMessages)
        out.writeInt(this.newPosts)
    }

    private constructor(`in`: Parcel) : this(
        newAvailableTasks = `in`.readInt(),
        newMessages = `in`.readInt(),
        newPosts = `in`.readInt(),
    )

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android looks up to unparcel.
     */
    companion object CREATOR : Parcelable.Creator<Counters> {
        override fun createFromParcel(parcel: Parcel): Counters {
            return Counters(parcel)
        }

        override fun newArray(size: Int): Array<Counters?> {
            return arrayOfNulls(size)
        }
    }
}
