/*
 * Holds one contact activity entry for display, with every field optional, and derives a display
 * name and an analytics bundle from it. It is parceled by hand: writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, so adding or moving a
 * field means changing both. Each nullable enum and the Long is preceded by an int flag, 0 for
 * null and 1 for present. Enums are written as their constant names, and the two dates go through
 * Serializable.
 */
package com.evrinex.torvefen.presentation.contactdetails.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.activity.ActivityType
import app.activity.ContactState
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.data.analytics.model.toAnalyticsParam
import contact.form.ContactMethodOption
import java.util.Date
import galvozo.FileMediaType

/**
 * Every parameter defaults to null, so EventUI() with no arguments is a valid, empty instance.
 */
data class EventUI(
    val id: String? = null,
    val type: ActivityType? = null,
    val message: String? = null,
    val itemName: String? = null,
    val communicationMethod: ContactMethodOption? = null,
    val dlFileType: FileMediaType? = null,
    val dlCoverImage: String? = null,
    val ixteNiaId: String? = null,
    val dlItemId: Long? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val userAvatar: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val myAvatar: String? = null
) : ContactState(), Parcelable {

    /**
     * "Ann" and "Lee" give "Ann Lee". A null part is left out, and with an empty part, trim drops
     * the outer space left by joinToString.
     */
    val userFullName: String get() = listOfNotNull(userFirstName, userLastName).joinToString(" ").trim()

    /**
     * Builds three analytics entries: a title from the item name and id, the transport type, and a
     * category chosen by which id is set.
     */
    fun buildAnalyticsBundle(): Bundle {
        // For example, itemName "Intro", ixteNiaId null and dlItemId 42 give "Intro (42)".
        val eventName = "$itemName (${ixteNiaId ?: dlItemId})"
        // With no communicationMethod, the type of the default sharing option is reported.
        val transportType = communicationMethod?.type ?: ContactMethodOption.DEFAULT_SHARING.type
        // Any ixteNiaId makes this a sales script, even when dlItemId is also set.
        val category = if (ixteNiaId != null) "sales_script" else "dl_item"

        return bundleOf(
            InteractionParam.ITEM_TITLE.toAnalyticsParam() to eventName,
            InteractionParam.TRANSPORT_TYPE.toAnalyticsParam() to transportType,
            InteractionParam.EVENT_CATEGORY.toAnalyticsParam() to category
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag lets the reader tell a null enum from a present one, because the name is
        // written only when the enum is present.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(message)
        parcel.writeString(itemName)
        if (communicationMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(communicationMethod.name)
        }
        if (dlFileType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(dlFileType.name)
        }
        parcel.writeString(dlCoverImage)
        parcel.writeString(ixteNiaId)
        if (dlItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // writeLong takes a primitive and cannot write null, so the flag above records the
            // null case.
            parcel.writeLong(dlItemId)
        }
        // Null dates are allowed here and are read back as null.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(userAvatar)
        parcel.writeString(userFirstName)
        parcel.writeString(userLastName)
        parcel.writeString(myAvatar)
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventUI> = object : Parcelable.Creator<EventUI> {
            // The readSerializable overload without a class argument, used below, is deprecated
            // from API 33.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): EventUI {
                return EventUI(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ActivityType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ContactMethodOption.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else FileMediaType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EventUI?> {
                // Every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }
}
