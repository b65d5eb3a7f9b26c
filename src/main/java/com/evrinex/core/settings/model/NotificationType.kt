/*
 * Parcels a notification type as two nullable strings, written and read in the order type then
 * title. NotificationConfigItem embeds this layout inline after its own presence marker.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationType(var type: String? = null, var title: String? = null) : Parcelable {
    class Creator : Parcelable.Creator<NotificationType> {
        override fun createFromParcel(parcel: Parcel): NotificationType {
            return NotificationType(
                type = parcel.readString(),
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * No null marker is written because writeString records a null string itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationType> = Creator()
    }
}
