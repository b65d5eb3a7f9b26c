/*
 * Flattens a notification setting into a Parcel and rebuilds it, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: type, enabled flag,
 * frequency, options, category type and category title. Each nullable nested value is preceded by
 * an int marker, 0 for null and 1 for present, and the options list also writes a count before its
 * elements. Nested objects go through the CREATOR and writeToParcel of NotificationType and
 * FrequencyOption, so their layouts are embedded inline.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationConfigItem(
    var notificationType: NotificationType? = null,
    var isEnabled: Boolean = false,
    var frequency: Int = 0,
    var frequencyOptions: List<FrequencyOption>? = null,
    val categoryType: String? = null,
    val categoryTitle: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<NotificationConfigItem> {
        override fun createFromParcel(parcel: Parcel): NotificationConfigItem {
            // The first four arguments are positional, so they must stay in both constructor order
            // and parcel order.
            return NotificationConfigItem(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    NotificationType.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, two options are written as 1, 2, then each option's fields; an
                    // empty list is 1, 0, and null is a single 0.
                    val mutableListSize = parcel.readInt()
                    val mutableListResult = mutableListOf<FrequencyOption>()
                    for (i in 0 until mutableListSize) {
                        mutableListResult.add(FrequencyOption.CREATOR.createFromParcel(parcel))
                    }
                    mutableListResult
                },
                categoryType = parcel.readString(),
                categoryTitle = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationConfigItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Reordering any write here needs the same change in createFromParcel, or later fields are
     * read from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val notificationTypeSafe = notificationType
        if (notificationTypeSafe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notificationTypeSafe.writeToParcel(parcel, flags)
        }
        // Booleans are stored as ints and read back as true for any nonzero value.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(frequency)
        val frequencyOptionsSafe = frequencyOptions
        if (frequencyOptionsSafe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(frequencyOptionsSafe.size)
            frequencyOptionsSafe.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(categoryType)
        parcel.writeString(categoryTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationConfigItem> = Creator()
    }
}
