/*
 * Models one community as a checkable filter entry that can be stored in an Android Parcel.
 * writeToParcel writes the fields in a fixed sequence, and the CREATOR companion reads them back
 * in that same sequence, so the two must change together. The nested CommunityGroup is written
 * inline through its own writeToParcel and read back through its CREATOR.
 */
package com.evrinex.core.community.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem

data class CommunityFilter(
    override val title: String,
    override var isChecked: Boolean,
    override var itemType: String? = null,
    override val id: Long = 0,
    val communityId: Long,
    val description: String?,
    val isOpen: Boolean,
    val externalId: String?,
    val childrenCount: Int?,
    val participantsCount: Int,
    val communityGroup: CommunityGroup?,
    val avatar: String?,
    val cover: String?,
    val isDisplayParticipants: Boolean,
    var isCheckedInFilter: Boolean = false,
) : CommonFilterItem(), Parcelable {

    /**
     * Data-class copy is shallow: the new item gets its own isChecked and isCheckedInFilter flags
     * but shares the same CommunityGroup reference.
     */
    override fun copyFilterItem(): CommunityFilter {
        return copy()
    }

    companion object CREATOR : Parcelable.Creator<CommunityFilter> {

        override fun createFromParcel(parcel: Parcel): CommunityFilter {

            // Arguments follow constructor order and must mirror writeToParcel exactly, because an
            // extra or missing read shifts every later field.
            return CommunityFilter(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) CommunityGroup.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommunityFilter?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(itemType)
        out.writeLong(id)
        out.writeLong(communityId)
        out.writeString(description)
        out.writeInt(if (isOpen) 1 else 0)
        out.writeString(externalId)
        // A nullable Int is stored as a presence flag: null writes 0, while 5 writes 1 and then 5,
        // and createFromParcel checks that flag before reading the value.
        if (childrenCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(childrenCount)
        }
        out.writeInt(participantsCount)
        // The group is written inline after its flag of 1, so its four fields sit between
        // participantsCount and avatar in the stream.
        if (communityGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            communityGroup.writeToParcel(out, flags)
        }
        out.writeString(avatar)
        out.writeString(cover)
        out.writeInt(if (isDisplayParticipants) 1 else 0)
        out.writeInt(if (isCheckedInFilter) 1 else 0)
    }
}
