/*
 * Wraps an optional list of Notification entries so it can be passed through a Parcel.
 * writeToParcel emits a presence int, then the size, then each element through that element's own
 * writeToParcel. Creator reads the same sequence back and builds each element with
 * Notification.CREATOR.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

data class Preferences(
    var notifications: List<Notification>? = null
) : Parcelable {
    class Creator : Parcelable.Creator<Preferences> {
        override fun createFromParcel(parcel: Parcel): Preferences {
            return Preferences(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count is read before the elements because the loop needs it to know how
                    // many Notification records follow.
                    val mutableListSize = parcel.readInt()
                    val mutableListResult = mutableListOf<Notification>()
                    for (i in 0 until mutableListSize) {
                        mutableListResult.add(Notification.CREATOR.createFromParcel(parcel))
                    }
                    mutableListResult
                }
            )
        }

        override fun newArray(size: Int): Array<Preferences?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val notificationsSafe = notifications
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the two
        // cases stay distinct after reading back.
        if (notificationsSafe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationsSafe.size)
            notificationsSafe.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Preferences> = Creator()
    }
}
