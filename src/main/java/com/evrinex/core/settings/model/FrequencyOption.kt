/*
 * Parcelable selectable option that holds an integer value, an optional title and a checked flag.
 * The fields are written and read back in that fixed order.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

data class FrequencyOption(
	var value: Int = 1,
	var title: String? = null,
	var isChecked: Boolean = false
): Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(value)
		parcel.writeString(title)
		// Stores the boolean as an int, 1 when checked and 0 otherwise; the reader treats any
		// nonzero value as true.
		parcel.writeInt(if (isChecked) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FrequencyOption> {
		override fun createFromParcel(parcel: Parcel): FrequencyOption {
			return FrequencyOption(
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<FrequencyOption?> {
			return arrayOfNulls(size)
		}
	}
}
