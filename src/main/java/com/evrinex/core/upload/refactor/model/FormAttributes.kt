/*
 * Holds three form attribute strings and makes them Parcelable by writing them in the order
 * action, method, enctype. The Parcel constructor reads them back in that same order and throws a
 * NullPointerException if any read gives null.
 */
package com.evrinex.core.upload.refactor.model

import android.os.Parcel
import android.os.Parcelable

data class FormAttributes(val action: String, val method: String, val enctype: String) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(action)
        writeString(method)
        writeString(enctype)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormAttributes> {
            override fun createFromParcel(source: Parcel): FormAttributes = FormAttributes(source)
            override fun newArray(size: Int): Array<FormAttributes?> = arrayOfNulls(size)
        }
    }
}
