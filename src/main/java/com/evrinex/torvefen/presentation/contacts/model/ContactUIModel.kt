/*
 * Holds one contact for display and turns it into an Android Parcel and back. writeToParcel writes
 * the fields in a fixed order, and ParcelCreator.createFromParcel reads them in that same order,
 * so the two must always change together. A nullable nested value or list is preceded by a 0 or 1
 * presence flag, and each list also by its size. The companion keeps one shared instance with an
 * empty id and isLoader set to true.
 */
package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.torvefen.model.ContactLabel
import java.util.Date

data class ContactUIModel(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatar: String? = null,
    val avatarId: String? = null,
    val contactType: ContactTypeUIModel? = null,
    val description: String? = null,
    val address: String? = null,
    val labels: List<ContactLabel>? = null,
    val communicationMethods: List<CommunicationMethodUI>? = null,
    val languageTag: String? = null,
    val birthday: Date? = null,
    val isLoader: Boolean = false
) : Parcelable {

    /**
     * Pieces are joined with a space and trimmed, so "Ann" and "" give "Ann" with no trailing
     * space. A null piece is left out.
     */
    val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ").trim()

    /**
     * Null when labels is null; otherwise one title per label, in the same order.
     */
    val labelTitles: List<String>? get() = labels?.map { it.title }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If a field is added, removed or moved here, createFromParcel must match it, or every later
     * read lands on the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatar)
        dest.writeString(avatarId)
        // The flag lets the reader tell a null contactType from a present one; a present one
        // writes its fields inline, with no class name stored.
        if (contactType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactType.writeToParcel(dest, flags)
        }
        dest.writeString(description)
        dest.writeString(address)
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: two labels write 1, 2, then two parcelables; an empty list writes 1, 0 and
            // reads back as an empty list, not null.
            dest.writeInt(labels.size)
            labels.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        if (communicationMethods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(communicationMethods.size)
            communicationMethods.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(languageTag)
        // Date is Serializable, so birthday goes through Java serialization, and a null birthday
        // reads back as null.
        dest.writeSerializable(birthday)
        // The reader treats any nonzero value as true.
        dest.writeInt(if (isLoader) 1 else 0)
    }

    companion object {

        /**
         * Built once and returned by getEmpty on every call.
         */
        private val EMPTY = ContactUIModel(id = "", isLoader = true)

        fun getEmpty() = EMPTY

        @JvmField
        val CREATOR: Parcelable.Creator<ContactUIModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ContactUIModel> {

        override fun createFromParcel(source: Parcel): ContactUIModel {
            // Kotlin evaluates named arguments in the order written here, so each read follows the
            // write order.
            return ContactUIModel(
                id = source.readString()!!,
                firstName = source.readString(),
                lastName = source.readString(),
                avatar = source.readString(),
                avatarId = source.readString(),
                contactType = if (source.readInt() == 0) {
                    null
                } else {
                    ContactTypeUIModel.CREATOR.createFromParcel(source)
                },
                description = source.readString(),
                address = source.readString(),
                labels = if (source.readInt() == 0) {
                    null
                } else {
                    List(source.readInt()) {
                        // ContactUIModel's class loader is used to load the ContactLabel class
                        // that writeParcelable recorded.
                        source.readParcelable<ContactLabel>(ContactUIModel::class.java.classLoader)
                    } as List<ContactLabel>
                },
                communicationMethods = if (source.readInt() != 0) List(source.readInt()) {
                    CommunicationMethodUI.CREATOR.createFromParcel(source)
                } else {
                    null
                },
                languageTag = source.readString(),
                birthday = source.readSerializable() as Date?,
                isLoader = source.readInt() != 0
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<ContactUIModel?> = arrayOfNulls(size)
    }
}
