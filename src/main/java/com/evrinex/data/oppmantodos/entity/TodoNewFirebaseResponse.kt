package com.evrinex.data.oppmantodos.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evrinex.data.firebase.entity.CommonFirebaseResponse

data class TodoNewFirebaseResponse(
    val id: String? = null,
    @SerializedName("apns_title") val todoMessage: String? = null,
    @SerializedName("apns_body") val todoTitle: String? = null
) : CommonFirebaseResponse(), Parcelable {

    /**
     * Parcels are read by position, so this order is the contract for createFromParcel. Reordering
     * either side swaps values without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(todoMessage)
        out.writeString(todoTitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TodoNewFirebaseResponse> {
            override fun createFromParcel(parcel: Parcel): TodoNewFirebaseResponse {
                // Reads the three strings in the order they were written. A null string written as
                // null is read back as null.
                return TodoNewFirebaseResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TodoNewFirebaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
