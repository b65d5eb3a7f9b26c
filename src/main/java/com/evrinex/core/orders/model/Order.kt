/*
 * Holds one order and its product lines, and flattens it to and from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree field by field and in the same order. The
 * product lines are appended after their count, and each one is written by OrderProduct's own
 * parcel code.
 */
package com.evrinex.core.orders.model

import android.os.Parcel
import android.os.Parcelable

data class Order(
    val orderNumber: String,
    val orderStatus: OrderStatus,
    val orderStatusDisplay: String,
    val orderSubType: String,
    val orderDate: String,
    val totalPoints: Int,
    val memberSavings: String,
    val orderTotal: String,
    val loyalShoppingDollarsEarned: String,
    val loyalShoppingDollarsUsed: String,
    val numberOfItems: Int,
    val orderProducts: List<OrderProduct>
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The status is written by its enum name, not by its key, so createFromParcel can restore it
     * with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderNumber)
        writeString(orderStatus.name)
        writeString(orderStatusDisplay)
        writeString(orderSubType)
        writeString(orderDate)
        writeInt(totalPoints)
        writeString(memberSavings)
        writeString(orderTotal)
        writeString(loyalShoppingDollarsEarned)
        writeString(loyalShoppingDollarsUsed)
        writeInt(numberOfItems)
        // The list size goes first so the reader knows how many OrderProduct records follow;
        // numberOfItems is a separate field and is not used as that count.
        writeInt(orderProducts.size)

        orderProducts.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            val orderNumber = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no OrderStatus
            // constant, whereas fromKey falls back to UNKNOWN.
            val orderStatus = OrderStatus.valueOf(parcel.readString()!!)
            val orderStatusDisplay = parcel.readString()!!
            val orderSubType = parcel.readString()!!
            val orderDate = parcel.readString()!!
            val totalPoints = parcel.readInt()
            val memberSavings = parcel.readString()!!
            val orderTotal = parcel.readString()!!
            val loyalShoppingDollarsEarned = parcel.readString()!!
            val loyalShoppingDollarsUsed = parcel.readString()!!
            val numberOfItems = parcel.readInt()
            val orderProductCount = parcel.readInt()

            // Reads exactly the count written earlier; for example, a count of 2 consumes two
            // consecutive OrderProduct records before the Order is built.
            val orderProducts = buildList {
                repeat(orderProductCount) {
                    val orderProduct = OrderProduct.CREATOR.createFromParcel(parcel)
                    add(orderProduct)
                }
            }

            return Order(
                orderNumber,
                orderStatus,
                orderStatusDisplay,
                orderSubType,
                orderDate,
                totalPoints,
                memberSavings,
                orderTotal,
                loyalShoppingDollarsEarned,
                loyalShoppingDollarsUsed,
                numberOfItems,
                orderProducts
            )
        }

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
