/*
 * Holds one item that may be a folder, a file-backed entry or neither, and copies it across an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the same fields in the
 * same order with the same types. Each nullable non-string field is preceded by an int flag, 0 for
 * null and 1 for present, and each list adds its size after the flag. Nested objects are written
 * by their own writeToParcel and read back by their CREATOR, so those formats must stay paired
 * too.
 */
package com.evrinex.core.torvovia.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityGroup
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.user.model.User

/**
 * The id defaults to -1. Every field except salesScript is mutable, and data class equality and
 * copy cover all constructor fields.
 */
data class TorvoViaItem(
    var id: Long = -1,
    var name: String? = null,
    var description: String? = null,
    var isFolder: Boolean = false,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var tags: List<String>? = null,
    var file: RWFile? = null,
    var ownerId: Long? = null,
    var parentId: Long? = null,
    var parentName: String? = null,
    var childrenCount: Int? = null,
    var childrenFilesCount: Int? = null,
    var childrenFoldersCount: Int? = null,
    var author: User? = null,
    var communities: List<Community>? = null,
    var communityGroups: List<CommunityGroup>? = null,
    var roles: List<UserRole>? = null,
    var parentHydraId: String? = null,
    var isShareable: Boolean = false,
    var coverImage: String? = null,
    val salesScript: String? = null,
) : Parcelable {
    /**
     * This is true whenever file is set, even if isFolder is also true, so the two flags are not
     * exclusive.
     */
    val isFile: Boolean
        get() = file != null

    /**
     * This is true only when the item is neither a folder nor a file: isFolder=false with
     * file=null gives true, while isFolder=true gives false. It can never be true together with
     * isFile.
     */
    val isRallydoc: Boolean
        get() = !isFolder && file == null

    /**
     * A result of 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read side depends on this exact order. Moving, adding or removing a write without the
     * matching change in createFromParcel shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.name)
        out.writeString(this.description)
        // The Boolean is stored as 1 or 0. The reader treats any non-zero value as true.
        out.writeInt(if (this.isFolder) 1 else 0)
        out.writeString(this.createdAt)
        out.writeString(this.updatedAt)
        // writeStringList records null distinctly, and createStringArrayList restores it as null,
        // so no flag is needed here.
        out.writeStringList(this.tags)

        // The flag lets the reader skip RWFile.CREATOR when the value is absent. Otherwise it
        // would consume bytes belonging to ownerId.
        if (this.file == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.file?.writeToParcel(out, flags)
        }

        if (this.ownerId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.ownerId?.let { out.writeLong(it) }
        }

        if (this.parentId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.parentId?.let {out.writeLong(it) }
        }

        out.writeString(this.parentName)

        if (this.childrenCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.childrenCount?.let { out.writeInt(it) }
        }

        if (this.childrenFilesCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.childrenFilesCount?.let { out.writeInt(it) }
        }

        if (this.childrenFoldersCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.childrenFoldersCount?.let { out.writeInt(it) }
        }

        if (this.author == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.author?.writeToParcel(out, flags)
        }

        if (this.communities == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // Layout for two communities: flag 1, then size 2, then two community records back to
            // back. The reader uses the size to know how many records to read.
            this.communities?.let { out.writeInt(it.size) }
            this.communities?.forEach { it.writeToParcel(out, flags) }
        }

        if (this.communityGroups == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.communityGroups?.let { out.writeInt(it.size) }
            this.communityGroups?.forEach { it.writeToParcel(out, flags) }
        }

        if (this.roles == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            this.roles?.let { out.writeInt(it.size) }
            this.roles?.forEach { it.writeToParcel(out, flags) }
        }

        out.writeString(this.parentHydraId)

        out.writeInt(if (this.isShareable) 1 else 0)

        out.writeString(this.coverImage)

        // salesScript is the last value written. A new field should be written and read at the
        // same position in both methods.
        out.writeString(this.salesScript)
    }

    /**
     * Rebuilds an item by reading values in exactly the sequence writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<TorvoViaItem> {
        override fun createFromParcel(parcel: Parcel): TorvoViaItem {
            val id = parcel.readLong()
            val name = parcel.readString()
            val description = parcel.readString()
            val isFolder = parcel.readInt() != 0
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            // This returns null when the writer stored a null list, so tags keeps its null state.
            val tags = parcel.createStringArrayList()

            val file: RWFile? =
                if (parcel.readInt() == 0)
                    null
                else
                    RWFile.CREATOR.createFromParcel(parcel)

            val ownerId = if (parcel.readInt() == 0)
                null
            else
                parcel.readLong()

            val parentId = if (parcel.readInt() == 0)
                null
            else
                parcel.readLong()

            val parentName = parcel.readString()

            val childrenCount = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()

            val childrenFilesCount = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()

            val childrenFoldersCount = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()

            val author: User? =
                if (parcel.readInt() == 0)
                    null
                else
                    User.CREATOR.createFromParcel(parcel)

            val communities: List<Community>? =
                if (parcel.readInt() == 0)
                    null
                else {
                    // The range 1..count runs count times. With a count of 0, the range 1..0 is
                    // empty, so the result is an empty list rather than null, keeping empty
                    // distinct from absent.
                    val communitiesCount = parcel.readInt()
                    val communityList = mutableListOf<Community>()
                    (1..communitiesCount).forEach { _ ->
                        communityList.add(Community.CREATOR.createFromParcel(parcel))
                    }
                    communityList
                }

            val communityGroups: List<CommunityGroup>? =
                if (parcel.readInt() == 0)
                    null
                else {
                    val communityGroupsCount = parcel.readInt()
                    val communityGroupsList = mutableListOf<CommunityGroup>()
                    (1..communityGroupsCount).forEach { _ ->
                        communityGroupsList.add(CommunityGroup.CREATOR.createFromParcel(parcel))
                    }
                    communityGroupsList
                }

            val roles: List<UserRole>? =
                if (parcel.readInt() == 0)
                    null
                else {
                    val rolesCount = parcel.readInt()
                    val rolesList = mutableListOf<UserRole>()
                    (1..rolesCount).forEach { _ ->
                        rolesList.add(UserRole.CREATOR.createFromParcel(parcel))
                    }
                    rolesList
                }

            val parentHydraId = parcel.readString()

            val isShareable = parcel.readInt() != 0

            val coverImage = parcel.readString()

            val salesScript = parcel.readString()

            // Arguments are positional and must follow the constructor's parameter order. Swapping
            // two values of the same type, such as the String fields, would compile but put data
            // in the wrong field.
            return TorvoViaItem(
                id,
                name,
                description,
                isFolder,
                createdAt,
                updatedAt,
                tags,
                file,
                ownerId,
                parentId,
                parentName,
                childrenCount,
                childrenFilesCount,
                childrenFoldersCount,
                author,
                communities,
                communityGroups,
                roles,
                parentHydraId,
                isShareable,
                coverImage,
                salesScript,
            )
        }

        /**
         * This lets the platform allocate typed arrays of items with every slot starting as null.
         */
        override fun newArray(size: Int): Array<TorvoViaItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorvoViaItem> = Creator()
    }
}
