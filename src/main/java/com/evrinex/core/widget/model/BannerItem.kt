/*
 * Carries one banner entry as a Parcelable. Each nullable non-string field is written as an int
 * presence flag, 0 for null, or 1 followed by the value. Creator reads the same flags in the same
 * order, while strings rely on Parcel's own null handling. The nested RWFile is written with its
 * own writeToParcel and read back through RWFile.CREATOR.
 */
package com.evrinex.core.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.upload.refactor.model.RWFile

data class BannerItem(
    val id: Long?,
    val title: String?,
    val banner: RWFile?,
    val displayTimeInSeconds: Int?,
    val url: String?
) : Parcelable {

    class Creator : Parcelable.Creator<BannerItem> {
        /**
         * Example: id 7 with displayTimeInSeconds null is read as flag 1 then long 7, and later
         * flag 0 with no int after it.
         */
        override fun createFromParcel(source: Parcel) = BannerItem(
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            if (source.readInt() == 0) null else RWFile.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
        )

        override fun newArray(size: Int): Array<BannerItem?> {
            return Array(size) { null }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(title)
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passing flags through keeps the nested write consistent with how this item is being
            // written.
            banner.writeToParcel(parcel, flags)
        }
        if (displayTimeInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayTimeInSeconds)
        }
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItem> = Creator()
    }
}
