/*
 * Wraps an optional image URL in a hand-written Parcelable that writes and reads exactly one
 * string, so the URL survives a parcel round trip.
 */
package com.evrinex.core.search.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The mapped result model of a search result; it contains only imageUrl
 * */
data class ResultModel(
    val imageUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultModel> =
            object : Parcelable.Creator<ResultModel> {
                // Reads back the single string written by writeToParcel; a null imageUrl comes
                // back as null.
                override fun createFromParcel(source: Parcel): ResultModel = ResultModel(source.readString())
                override fun newArray(size: Int): Array<out ResultModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel, which reads exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }
}
