/*
 * Carries a button's optional title and url across Android parcels; createFromParcel must read the
 * two strings in the same order writeToParcel writes them, title then url.
 */
package com.evrinex.data.report.entity

import android.os.Parcel
import android.os.Parcelable

data class ButtonData(
    val title: String?,
    val url: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ButtonData> {
        override fun createFromParcel(inputParcel: Parcel): ButtonData = ButtonData(
            inputParcel.readString(),
            inputParcel.readString()
        )

        override fun newArray(size: Int): Array<ButtonData?> = arrayOfNulls(size)
    }
}
