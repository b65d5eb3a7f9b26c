/*
 * Represents one product line of an order and writes it to or reads it from an Android Parcel;
 * Order embeds these records inline after its product count.
 */
package com.evrinex.core.orders.model

import android.os.Parcel
import android.os.Parcelable

data class OrderProduct(
    val productImageUrl: String,
    val sku: String,
    val productName: String,
    val quantity: Int,
    val points: Int,
    val price: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The field order must match createFromParcel exactly (three strings, two ints, then price)
     * because Parcel reads are positional.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(productImageUrl)
            writeString(sku)
            writeString(productName)
            writeInt(quantity)
            writeInt(points)
            writeString(price)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        /**
         * Each readString is forced non-null with !!, so a null read, such as from a misaligned
         * parcel, throws a NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): OrderProduct {
            val productImageUrl = parcel.readString()!!
            val sku = parcel.readString()!!
            val productName = parcel.readString()!!
            val quantity = parcel.readInt()
            val points = parcel.readInt()
            val price = parcel.readString()!!

            return OrderProduct(
                productImageUrl,
                sku,
                productName,
                quantity,
                points,
                price
            )
        }

        override fun newArray(size: Int): Array<OrderProduct?> = arrayOfNulls(size)
    }
}
