/*
 * Models navigation menu entries as a sealed hierarchy. Every variant shares an id, title, enabled
 * flag, priority and two icon strings, and each carries its own payload: a Screen, Url,
 * FAQGroupId, Report, or a list of CustomReport. Every variant except DefaultItem implements
 * Parcelable by hand. Each writes the six shared fields in a fixed order, then a 0/1 presence
 * flag, then its payload, and its CREATOR reads them back in exactly that order. ReportsItem
 * embeds whole CustomReport records, so changing CustomReport's layout also changes the
 * ReportsItem layout.
 */
package com.evrinex.core.navigation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a Kotlin `when` over a NavigationItem can be exhaustive across the five nested
 * variants without an else branch.
 */
sealed class NavigationItem {
    abstract val uuid: String?
    abstract val title: String?
    abstract val enabled: Boolean
    abstract val priority: Int
    abstract val icon: String?
    abstract val iconActive: String?

    data class DefaultItem(
        override val uuid: String? = null,
        override val title: String? = null,
        override val enabled: Boolean = true,
        override val priority: Int = 0,
        override val icon: String? = null,
        override val iconActive: String?,
        var screen: Screen? = null,
    ) : NavigationItem()

    data class CustomContent(
        override val uuid: String? = null,
        override val title: String? = null,
        override val enabled: Boolean = true,
        override val priority: Int = 0,
        override val icon: String? = null,
        override val iconActive: String?,
        var data: Url? = null,
    ) : NavigationItem(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(title)
            // Parcel has no boolean write here, so enabled is stored as 1 or 0. The reader treats
            // any nonzero int as true.
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(priority)
            parcel.writeString(icon)
            parcel.writeString(iconActive)

            // The presence flag tells the reader whether payload bytes follow. With null data only
            // a 0 is written. With data present, a 1 is written, followed by whatever
            // Url.writeToParcel emits.
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The safe call is needed because data is a var, so Kotlin cannot smart-cast it to
                // non-null after the check above.
                data?.writeToParcel(parcel, flags)
            }
        }

        // Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
        // machinery looks up reflectively.
        companion object CREATOR : Parcelable.Creator<CustomContent> {
            override fun createFromParcel(parcel: Parcel): CustomContent {
                // Kotlin evaluates arguments left to right, so the reads happen in write order.
                // The unnamed last argument fills data, the seventh parameter, by position. It
                // only calls Url.CREATOR when the flag read is nonzero, which keeps the cursor
                // aligned when data was null.
                return CustomContent(
                    uuid = parcel.readString(),
                    title = parcel.readString(),
                    enabled = parcel.readInt() != 0,
                    priority = parcel.readInt(),
                    icon = parcel.readString(),
                    iconActive = parcel.readString(),
                    if (parcel.readInt() != 0) Url.CREATOR.createFromParcel(parcel) else null
                )
            }

            /**
             * Returns an all-null array of the requested length, for the framework to fill.
             */
            override fun newArray(size: Int): Array<CustomContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CustomFAQ(
        override val uuid: String? = null,
        override val title: String? = null,
        override val enabled: Boolean = true,
        override val priority: Int = 0,
        override val icon: String? = null,
        override val iconActive: String?,
        var data: FAQGroupId? = null,
    ) : NavigationItem(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same byte layout as CustomContent, but the payload is a FAQGroupId serialized by its own
         * writeToParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(title)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(priority)
            parcel.writeString(icon)
            parcel.writeString(iconActive)

            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data?.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<CustomFAQ> {
            /**
             * Must mirror writeToParcel above. Reordering either side shifts every later read onto
             * the wrong value.
             */
            override fun createFromParcel(parcel: Parcel): CustomFAQ {
                return CustomFAQ(
                    uuid = parcel.readString(),
                    title = parcel.readString(),
                    enabled = parcel.readInt() != 0,
                    priority = parcel.readInt(),
                    icon = parcel.readString(),
                    iconActive = parcel.readString(),
                    if (parcel.readInt() != 0) FAQGroupId.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CustomFAQ?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CustomReport(
        override val uuid: String? = null,
        override val title: String? = null,
        override val enabled: Boolean = true,
        override val priority: Int = 0,
        override val icon: String? = null,
        override val iconActive: String?,
        var data: Report? = null,
    ) : NavigationItem(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This layout is also nested verbatim inside ReportsItem parcels, once per child.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(title)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(priority)
            parcel.writeString(icon)
            parcel.writeString(iconActive)

            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data?.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<CustomReport> {
            /**
             * Each call consumes exactly one CustomReport record, including its flag and optional
             * Report. ReportsItem relies on this to read children back to back.
             */
            override fun createFromParcel(parcel: Parcel): CustomReport {
                return CustomReport(
                    uuid = parcel.readString(),
                    title = parcel.readString(),
                    enabled = parcel.readInt() != 0,
                    priority = parcel.readInt(),
                    icon = parcel.readString(),
                    iconActive = parcel.readString(),
                    if (parcel.readInt() != 0) Report.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CustomReport?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ReportsItem(
        override val uuid: String? = null,
        override val title: String? = null,
        override val enabled: Boolean = true,
        override val priority: Int = 0,
        override val icon: String? = null,
        override val iconActive: String?,
        val children: List<CustomReport>?,
    ) : NavigationItem(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: six shared fields, presence flag, element count, then each child record. With
         * two children, the tail is 1, 2, then two full CustomReport records. An empty list writes
         * 1, 0, so it comes back empty rather than null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(title)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(priority)
            parcel.writeString(icon)
            parcel.writeString(iconActive)

            if (children == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // A smart cast works here because children is a val. The count must precede the
                // elements so the reader knows how many records to consume.
                parcel.writeInt(children.size)
                children.forEach { element ->
                    element.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ReportsItem> {
            override fun createFromParcel(parcel: Parcel): ReportsItem {
                // Reads go into locals first, so the sequential parcel order is explicit before
                // the constructor call.
                val uuid = parcel.readString()
                val title = parcel.readString()
                val enabled = parcel.readInt() != 0
                val priority = parcel.readInt()
                val icon = parcel.readString()
                val iconActive = parcel.readString()
                // A presence flag precedes the list size
                val children = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The list is presized to the parcelled count. The loop then reads exactly
                    // that many CustomReport records, leaving the parcel positioned just after the
                    // last one.
                    ArrayList<CustomReport>(size).apply {
                        for (i in 0 until size) {
                            add(CustomReport.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }

                return ReportsItem(
                    uuid = uuid,
                    title = title,
                    enabled = enabled,
                    priority = priority,
                    icon = icon,
                    iconActive = iconActive,
                    children = children,
                )
            }

            /**
             * Returns an all-null array of the requested length, matching the other creators.
             */
            override fun newArray(size: Int): Array<ReportsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
