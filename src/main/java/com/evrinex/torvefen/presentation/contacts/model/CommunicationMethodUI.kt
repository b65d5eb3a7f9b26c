/*
 * Holds one contact communication method for the UI, along with its edited value and an optional
 * error resource, and parcels it by hand. writeToParcel and createFromParcel must keep the same
 * field order: type name, data, deep link, uuid, error flag with its value, then the changed
 * value.
 */
package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcel
import android.os.Parcelable
import contact.form.ContactMethodOption

/**
 * Unless given a value, changedValue starts equal to data.
 */
data class CommunicationMethodUI(
    val type: ContactMethodOption,
    val data: String? = null,
    val deepLink: String? = null,
    val uuid: String? = null,
    var errorRes: Int? = null,
    var changedValue: String? = data
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CommunicationMethodUI> {
        /**
         * The error flag is read first and a second int only when the flag is nonzero, so 1 then
         * 42 gives errorRes 42 and a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): CommunicationMethodUI =
            CommunicationMethodUI(
                ContactMethodOption.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CommunicationMethodUI?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(data)
        out.writeString(deepLink)
        out.writeString(uuid)
        // A 0/1 flag tells whether an error resource follows
        if (errorRes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(errorRes!!)
        }
        out.writeString(changedValue)
    }
}
