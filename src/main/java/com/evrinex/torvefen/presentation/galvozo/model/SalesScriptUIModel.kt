/*
 * Holds one sales script entry, which can be flagged as a folder, a loader placeholder or checked.
 * It writes itself to and reads itself from an Android Parcel in a fixed field order that
 * writeToParcel and ParcelCreator must keep in step.
 */
package com.evrinex.torvefen.presentation.galvozo.model

import android.os.Parcel
import android.os.Parcelable

data class SalesScriptUIModel(val id: String? = null,
                              val name: String? = null,
                              val text: String? = null,
                              val parentId: String? = null,
                              val isFolder: Boolean = false,
                              val isLoader: Boolean = false,
                              val isChecked: Boolean = false,
                              var parentName: String? = null) : Parcelable {

    fun resolveSenderPlaceholders(senderFirstName: String?, senderLastName: String?): String {
        var text = this.text
        text = text?.replace("%sender.first_name%", senderFirstName ?: "")
        text = text?.replace("%sender.last_name%", senderLastName ?: "")
        return text ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesScriptUIModel> = ParcelCreator()
        /**
         * This is the loading placeholder: every string is null and isLoader is the only flag set.
         */
        val EMPTY = SalesScriptUIModel(isLoader = true)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, and booleans are written as
     * the ints 1 and 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(text)
        out.writeString(parentId)
        out.writeInt(if (isFolder) 1 else 0)
        out.writeInt(if (isLoader) 1 else 0)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(parentName)
    }

    class ParcelCreator : Parcelable.Creator<SalesScriptUIModel> {
        override fun createFromParcel(parcel: Parcel): SalesScriptUIModel {
            // The eight values are read by position in constructor order, matching writeToParcel,
            // and any nonzero int counts as true.
            return SalesScriptUIModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<SalesScriptUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
