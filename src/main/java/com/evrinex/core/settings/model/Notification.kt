/*
 * Parcelable notification setting with an optional transport type and an optional list of config
 * items. Each nullable field is preceded by a presence int, 0 for null and 1 for present. The list
 * also writes its size before its items, so createFromParcel can mirror writeToParcel field by
 * field.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    var transportType: TransportType? = null,
    var notificationConfig: List<NotificationConfigItem>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        transportType.let { data ->
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
        notificationConfig.let { data ->
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Writes the count first so the reader knows how many items follow. An empty list
                // writes 1 then 0 and reads back as an empty list, not as null.
                with(data.size) {
                    parcel.writeInt(this)
                    data.forEach { configItem ->
                        configItem.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Constructor arguments are evaluated in order, so the transport flag and its payload
            // are read before the list flag, matching the write order.
            return Notification(
                if (parcel.readInt() == 0)
                    null
                else
                    TransportType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    mutableListOf<NotificationConfigItem>().apply {
                        // For two items, the parcel holds 1, 2, item, item after the transport
                        // part. len is 2, so repeat reads two items in sequence.
                        val len = parcel.readInt()
                        repeat(len) {
                            add(NotificationConfigItem.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

}
