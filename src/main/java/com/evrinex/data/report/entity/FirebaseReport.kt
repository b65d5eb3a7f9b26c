/*
 * Parcels a Firebase report that may hold one optional button, writing a presence flag ahead of
 * the button's own fields.
 */
package com.evrinex.data.report.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.data.firebase.entity.CommonFirebaseResponse

data class FirebaseReport(
    val button : ButtonData?
) : CommonFirebaseResponse(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int marks presence: 0 means nothing follows, and 1 means ButtonData's title
        // and url strings come next, which the CREATOR reads back in that layout.
        if(button == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            button.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseReport> = object : Parcelable.Creator<FirebaseReport> {
            override fun createFromParcel(inputParcel: Parcel): FirebaseReport = FirebaseReport(
                button = if (inputParcel.readInt() == 0) null else ButtonData.createFromParcel(inputParcel)
            )

            override fun newArray(size: Int): Array<FirebaseReport?> = arrayOfNulls(size)
        }
    }
}
