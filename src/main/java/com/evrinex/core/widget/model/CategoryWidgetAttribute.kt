/*
 * Holds one category's amount, percentage text and a mutable highlight flag, and is sent through a
 * Parcel; CREATOR rebuilds it via the private constructor.
 */
package com.evrinex.core.widget.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryWidgetAttribute(
    val category: String,
    val amount: Int,
    val amountPercent: String,
    var isHighlighted: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(category)
        writeInt(amount)
        writeString(amountPercent)
        // Stored as an Int, 1 for true and 0 for false; reading back treats any non-zero value as
        // true.
        writeInt(if (isHighlighted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; a null string throws at !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!, // category
        parcel.readInt(), // amount
        parcel.readString()!!, // amountPercent
        parcel.readInt() != 0 // isHighlighted
    ) {

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryWidgetAttribute> {
            override fun createFromParcel(parcel: Parcel): CategoryWidgetAttribute {
                return CategoryWidgetAttribute(parcel)
            }

            override fun newArray(size: Int): Array<CategoryWidgetAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }
}
