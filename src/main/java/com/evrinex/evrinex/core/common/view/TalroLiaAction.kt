/*
 * An enum with two constants that travels through a Parcel as its constant name and is rebuilt
 * with valueOf.
 */
package com.evrinex.evrinex.core.common.view

import android.os.Parcel
import android.os.Parcelable

enum class TalroLiaAction: Parcelable {
    IMAGE,
    VIDEO;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<TalroLiaAction> {
        override fun createFromParcel(parcel: Parcel): TalroLiaAction {
            // A string that matches neither constant makes valueOf throw.
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<TalroLiaAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
