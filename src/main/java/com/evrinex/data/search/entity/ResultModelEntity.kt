/*
 * Holds an optional image URL, converts it into the core ResultModel and implements Parcelable by
 * hand, with writeToParcel writing the single string and CREATOR reading it back.
 */
package com.evrinex.data.search.entity

import android.os.Parcel
import android.os.Parcelable

import com.evrinex.core.search.model.ResultModel

data class ResultModelEntity(var imageUrl: String? = null) : Parcelable {

    fun toModel(): ResultModel {
        return ResultModel(
            imageUrl = imageUrl
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read values in the same order writeToParcel writes them, so any new
     * field has to be added to both in matching positions.
     */
    companion object CREATOR : Parcelable.Creator<ResultModelEntity> {
        override fun createFromParcel(parcel: Parcel): ResultModelEntity {
            return ResultModelEntity(parcel.readString())
        }

        override fun newArray(size: Int): Array<ResultModelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
