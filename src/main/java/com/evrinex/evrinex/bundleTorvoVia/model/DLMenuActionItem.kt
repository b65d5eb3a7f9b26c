/*
 * A sealed set of menu entries, each pairing a string resource id for its label with a checked
 * flag, made Parcelable so a list of them can cross a Parcel or Bundle. There are eight final
 * subclasses. Each writes only its flag as one int and rebuilds from it through its own CREATOR;
 * the label comes from the subclass's fixed constructor argument, so it never enters the parcel.
 * Equality and hashing look only at the concrete subclass and the flag, so two items of one kind
 * with the same flag compare equal and can replace each other in sets or maps.
 */
package com.evrinex.evrinex.bundleTorvoVia.model

import android.os.Parcel
import android.os.Parcelable
import com.yanbal.android.maya.pe.R

/**
 * title holds an R.string id, not text, so callers must resolve it through a Context. Being
 * sealed, a `when` over the subclasses can be exhaustive with no else branch. Each subclass
 * overrides isChecked with its own property, so reads and writes through a DLMenuActionItem
 * reference reach the subclass's field.
 */
sealed class DLMenuActionItem(val title: Int, open var isChecked: Boolean) : Parcelable {

    /**
     * Unchecked by default; its label is R.string.label_share.
     */
    class ShareActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.label_share, isChecked) {

        /**
         * Zero means the parcel holds no file descriptors, which holds because only an int is
         * written.
         */
        override fun describeContents(): Int = 0

        /**
         * A single `is` check covers the whole type test, because ShareActionItem is final.
         * ShareActionItem(true) equals another ShareActionItem(true), but never a
         * DownloadActionItem(true), even with the same flag.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareActionItem) return false

            return isChecked == other.isChecked
        }

        /**
         * Returns 1 when checked and 0 otherwise, matching equals. Items of different kinds with
         * the same flag share a hash but stay unequal, which hashed collections allow.
         */
        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "ShareActionItem(isChecked=$isChecked)"
        }

        /**
         * Rebuilds the item from exactly one int, so it must stay in step with writeToParcel
         * below.
         */
        class ShareActionItemCreator : Parcelable.Creator<ShareActionItem> {
            override fun createFromParcel(parcel: Parcel): ShareActionItem {
                // Any nonzero int counts as checked, so a stored 1 comes back as true and 0 as
                // false.
                return ShareActionItem(parcel.readInt() != 0)
            }

            /**
             * Fills the array with nulls, as Parcelable.Creator expects for typed array reads.
             */
            override fun newArray(size: Int): Array<ShareActionItem?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * The flag is stored as 1 or 0 because only an int is written here. Adding a field means
         * writing it here and reading it in the same order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShareActionItem> = ShareActionItemCreator()
        }
    }

    /**
     * Same pattern as ShareActionItem, labelled with R.string.button_download.
     */
    class DownloadActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.button_download, isChecked) {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadActionItem) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "DownloadActionItem(isChecked=$isChecked)"
        }

        /**
         * The one int written here is read back by DownloadActionItemCreator below; the
         * declaration order inside the class does not matter.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        class DownloadActionItemCreator : Parcelable.Creator<DownloadActionItem> {
            override fun createFromParcel(parcel: Parcel): DownloadActionItem {
                return DownloadActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DownloadActionItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            /**
             * Without this static CREATOR, reading a DownloadActionItem from a Parcel would fail
             * at runtime.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DownloadActionItem> = DownloadActionItemCreator()
        }
    }

    /**
     * A sort entry labelled R.string.label_name. Its flag works as a selection mark, and nothing
     * in this class keeps it exclusive of the other sort items.
     */
    class SortByNameActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.label_name, isChecked) {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortByNameActionItem) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "SortByNameActionItem(isChecked=$isChecked)"
        }

        /**
         * Serializes only the flag, as every subclass here does.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        class SortByNameActionItemCreator : Parcelable.Creator<SortByNameActionItem> {
            override fun createFromParcel(parcel: Parcel): SortByNameActionItem {
                return SortByNameActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SortByNameActionItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortByNameActionItem> = SortByNameActionItemCreator()
        }
    }

    /**
     * A sort entry labelled R.string.label_creation_date, built the same way as
     * SortByNameActionItem.
     */
    class SortByCreationDateActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.label_creation_date, isChecked) {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortByCreationDateActionItem) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "SortByCreationDateActionItem(isChecked=$isChecked)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        class SortByCreationDateActionItemCreator : Parcelable.Creator<SortByCreationDateActionItem> {
            override fun createFromParcel(parcel: Parcel): SortByCreationDateActionItem {
                // A parcel holding 0 yields an unchecked item, the same as the constructor
                // default.
                return SortByCreationDateActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SortByCreationDateActionItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortByCreationDateActionItem> = SortByCreationDateActionItemCreator()
        }
    }

    /**
     * A sort entry labelled R.string.label_updated_date.
     */
    class SortByUpdatedDateActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.label_updated_date, isChecked) {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SortByUpdatedDateActionItem) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            // The text names the subclass and the flag only, because title is a resource id that
            // can be told from the class.
            return "SortByUpdatedDateActionItem(isChecked=$isChecked)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        class SortByUpdatedDateActionItemCreator : Parcelable.Creator<SortByUpdatedDateActionItem> {
            override fun createFromParcel(parcel: Parcel): SortByUpdatedDateActionItem {
                return SortByUpdatedDateActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SortByUpdatedDateActionItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SortByUpdatedDateActionItem> = SortByUpdatedDateActionItemCreator()
        }
    }

    /**
     * An entry labelled R.string.button_upload_file. Its flag serializes like the others, even
     * though it may never be checked.
     */
    class CreateFileActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.button_upload_file, isChecked) {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateFileActionItem) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "CreateFileActionItem(isChecked=$isChecked)"
        }

        /**
         * Writes 1 for checked and 0 for unchecked.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        class CreateFileActionItemCreator : Parcelable.Creator<CreateFileActionItem> {
            override fun createFromParcel(parcel: Parcel): CreateFileActionItem {
                return CreateFileActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CreateFileActionItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateFileActionItem> = CreateFileActionItemCreator()
        }
    }

    /**
     * An entry labelled R.string.toolbar_item_create_brasavik, built with the same one-int parcel
     * layout.
     */
    class CreateBrasaVikActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.toolbar_item_create_brasavik, isChecked) {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateBrasaVikActionItem) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "CreateBrasaVikActionItem(isChecked=$isChecked)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        class CreateBrasaVikActionItemCreator : Parcelable.Creator<CreateBrasaVikActionItem> {
            override fun createFromParcel(parcel: Parcel): CreateBrasaVikActionItem {
                // Builds a fresh CreateBrasaVikActionItem whose flag comes from the stored int.
                return CreateBrasaVikActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CreateBrasaVikActionItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateBrasaVikActionItem> = CreateBrasaVikActionItemCreator()
        }
    }

    /**
     * An entry labelled R.string.label_create_folder, the last of the eight subclasses.
     */
    class CreateFolderActionItem(override var isChecked: Boolean = false) : DLMenuActionItem(R.string.label_create_folder, isChecked) {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateFolderActionItem) return false

            return isChecked == other.isChecked
        }

        override fun hashCode(): Int {
            return if (isChecked) 1 else 0
        }

        override fun toString(): String {
            return "CreateFolderActionItem(isChecked=$isChecked)"
        }

        /**
         * Has to mirror CreateFolderActionItemCreator.createFromParcel, which reads a single int.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isChecked) 1 else 0)
        }

        class CreateFolderActionItemCreator : Parcelable.Creator<CreateFolderActionItem> {
            override fun createFromParcel(parcel: Parcel): CreateFolderActionItem {
                return CreateFolderActionItem(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CreateFolderActionItem?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateFolderActionItem> = CreateFolderActionItemCreator()
        }
    }

}
