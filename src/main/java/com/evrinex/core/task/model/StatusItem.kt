/*
 * Holds a status option, named by a string or a resource id, with a checked flag. It moves through
 * a Parcel in the order name, flagged resource id, checked.
 */
package com.evrinex.core.task.model

import android.os.Parcel
import android.os.Parcelable

data class StatusItem(
        val statusName: String? = null,
        val statusResId: Int? = null,
        var isChecked: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusItem> = object : Parcelable.Creator<StatusItem> {
            override fun createFromParcel(source: Parcel): StatusItem = source.run {
                StatusItem(
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StatusItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(statusName)
        statusResId.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        // Booleans are stored as 1 or 0, and on reading any nonzero value counts as true.
        out.writeInt(if (isChecked) 1 else 0)
    }
}
