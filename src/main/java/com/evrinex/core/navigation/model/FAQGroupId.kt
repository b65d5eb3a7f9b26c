/*
 * Parcelable wrapper around an optional FAQ group id, so it can be placed in Android Bundles and
 * Intents.
 */
package com.evrinex.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class FAQGroupId(val groupId: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so a missing id comes back as null from readString.
        out.writeString(groupId)
    }

    companion object CREATOR : Parcelable.Creator<FAQGroupId> {
        override fun createFromParcel(parcel: Parcel): FAQGroupId = FAQGroupId(parcel.readString())

        override fun newArray(size: Int): Array<FAQGroupId?> = arrayOfNulls(size)
    }

}
