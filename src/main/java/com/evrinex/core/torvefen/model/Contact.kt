/*
 * Moves one contact's data through an Android Parcel by hand. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in exactly that order, so the two must
 * always change together. Each optional nested value is preceded by an int flag, and each list
 * also by its size. The contact type, labels and communication methods are written and read by
 * their own parcel code. CREATOR exposes the Creator as the static field that Parcelable requires.
 */
package com.evrinex.core.torvefen.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class Contact (
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val description: String?,
    val contactType: ContactType?,
    val avatar: String?,
    val birthday: String?,
    val labels: List<ContactLabel>? = null,
    val communicationMethods: List<CommunicationMethod>? = null,
    val preferredLanguage: String? = null,
    val avatarId: String? = null,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(address)
        out.writeString(description)
        // ContactType's own writer has no null marker, so a flag is needed here: 0 means nothing
        // follows and 1 means a ContactType record follows.
        if (contactType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contactType.writeToParcel(out, flags)
        }
        out.writeString(avatar)
        out.writeString(birthday)

        if (labels == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size lets the reader know how many records to consume; for example flag 1, size
            // 2, then two id/title pairs.
            out.writeInt(labels.size)
            for (label in labels) {
                label.writeToParcel(out, flags)
            }
        }

        if (communicationMethods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(communicationMethods.size)
            for (communicationMethod in communicationMethods) {
                communicationMethod.writeToParcel(out, flags)
            }
        }

        out.writeString(preferredLanguage)
        out.writeString(avatarId)
    }

    class Creator : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // id is the only string that must be present, and a null here throws.
            val id = parcel.readString()!!
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val address = parcel.readString()
            val description = parcel.readString()
            val contactType = if (parcel.readInt() == 0) null else ContactType.CREATOR.createFromParcel(parcel)
            val avatar = parcel.readString()
            val birthday = parcel.readString()

            var labels: MutableList<ContactLabel>? = null
            // Any non-zero flag counts as present, which matches the 1 the writer emits.
            if (parcel.readInt() != 0) {
                val labelsSize = parcel.readInt()
                labels = mutableListOf()
                repeat(labelsSize) {
                    labels.add(ContactLabel.CREATOR.createFromParcel(parcel))
                }
            }

            var communicationMethods: MutableList<CommunicationMethod>? = null
            if (parcel.readInt() != 0) {
                val communicationMethodsSize = parcel.readInt()
                communicationMethods = mutableListOf()
                repeat(communicationMethodsSize) {
                    // The creator found here must read exactly what
                    // CommunicationMethod.writeToParcel wrote, or every field after it is
                    // misaligned.
                    communicationMethods.add(parcelableCreator<CommunicationMethod>().createFromParcel(parcel))
                }
            }

            val preferredLanguage = parcel.readString()
            val avatarId = parcel.readString()
            return Contact(id, firstName, lastName, address, description, contactType, avatar, birthday, labels, communicationMethods, preferredLanguage, avatarId)
        }

        override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field rather than a getter, which is the form
         * Parcelable expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = Creator()
    }
}
