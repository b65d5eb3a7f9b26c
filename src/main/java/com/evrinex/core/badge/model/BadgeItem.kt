/*
 * Holds one badge: its locked and unlocked text and images, unlock state and time, certificate
 * links, and an optional category, tag list and program. writeToParcel flattens these into a
 * Parcel. CREATOR.createFromParcel rebuilds them by reading the values back in the same order.
 * Nested objects are written inline through their own writeToParcel and read through their own
 * CREATOR, each behind a 0/1 presence flag. Because of this, adding or reordering a field means
 * changing both methods together.
 */
package com.evrinex.core.badge.model

import android.os.Parcel
import android.os.Parcelable

import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.tag.model.Tag

data class BadgeItem(
    var hydraId: String? = null,
    var id: Long? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var lockedDescription: String? = null,
    var unlockedDescription: String? = null,
    var sortOrder: Int = 0,
    var unlockedImage: String? = null,
    var lockedImage: String? = null,
    var showPeopleWhoUnlockedTheBadge: Boolean = false,
    var isUnlocked: Boolean = false,
    var pdfLink: String? = null,
    var unlockedAt: String? = null,
    var unlockedAtFormatted: String? = null,
    val category: BadgeCategory? = null,
    val tags: List<Tag>? = null,
    val program: TaskProgram? = null,
    val pdfCertificateImage: String? = null,
) : Parcelable {

    /**
     * The order of writes here is the layout that createFromParcel expects, so a mismatch shifts
     * every value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hydraId)
        // Nullable values are preceded by 0 (null) or 1 (present)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(lockedDescription)
        parcel.writeString(unlockedDescription)
        // sortOrder cannot be null, so it is written bare with no presence flag.
        parcel.writeInt(sortOrder)
        parcel.writeString(unlockedImage)
        parcel.writeString(lockedImage)
        // Booleans go out as 1 or 0 and are read back as true for any nonzero value.
        parcel.writeInt(if (showPeopleWhoUnlockedTheBadge) 1 else 0)
        parcel.writeInt(if (isUnlocked) 1 else 0)
        parcel.writeString(pdfLink)
        parcel.writeString(unlockedAt)
        parcel.writeString(unlockedAtFormatted)
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The category is written inline, not through writeParcelable, so no class name
            // precedes it and the reader calls BadgeCategory.CREATOR directly.
            category.writeToParcel(parcel, flags)
        }
        val tags = this.tags
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements: two tags write 1, 2, then two tag records. An
            // empty list writes 1, 0 and is read back as an empty list, not as null.
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, flags)
            }
        }
        val program = this.program
        if (program == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            program.writeToParcel(parcel, flags)
        }
        parcel.writeString(pdfCertificateImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeItem> {

        /**
         * Kotlin evaluates named arguments in the order they appear here, so this listing must
         * match the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BadgeItem {
            return BadgeItem(
                hydraId = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString(),
                subtitle = parcel.readString(),
                lockedDescription = parcel.readString(),
                unlockedDescription = parcel.readString(),
                sortOrder = parcel.readInt(),
                unlockedImage = parcel.readString(),
                lockedImage = parcel.readString(),
                showPeopleWhoUnlockedTheBadge = parcel.readInt() != 0,
                isUnlocked = parcel.readInt() != 0,
                pdfLink = parcel.readString(),
                unlockedAt = parcel.readString(),
                unlockedAtFormatted = parcel.readString(),
                category = if (parcel.readInt() == 0) null else BadgeCategory.CREATOR.createFromParcel(parcel),
                tags = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size must be read before any tag so the loop knows how many records
                    // follow.
                    val size = parcel.readInt()
                    val list = ArrayList<Tag>(size)
                    repeat(size) {
                        list.add(Tag.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                program = if (parcel.readInt() == 0) null else TaskProgram.CREATOR.createFromParcel(parcel),
                pdfCertificateImage = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BadgeItem?> {
            return arrayOfNulls(size)
        }
    }
}
