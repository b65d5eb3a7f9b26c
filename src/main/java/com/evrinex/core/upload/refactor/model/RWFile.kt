/*
 * Describes an uploaded file whose fields are all nullable apart from dlItemId. It makes itself
 * Parcelable by hand and converts to the FileUpload type through toLegacyModel. writeToParcel and
 * the Parcel constructor must list the fields in the same order, so adding or moving a field means
 * changing both.
 */
package com.evrinex.core.upload.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.upload.model.FileUpload
import com.evrinex.core.user.model.User

data class RWFile(
    val hydraId: String? = null,
    val id: String? = null,
    val fileName: String? = null,
    val mimeType: String? = null,
    val fileSize: Long? = null,
    val url: String? = null,
    val storageName: String? = null,
    val filePath: String? = null,
    val author: User? = null,
    val created: String? = null,
    var dlItemId: Long = 0,
) : Parcelable {

    constructor(
        source: Parcel
    ) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) User.CREATOR.createFromParcel(source) else null,
        source.readString(),
        source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(hydraId)
        writeString(id)
        writeString(fileName)
        writeString(mimeType)
        // Writes a 0 flag for null, or 1 followed by the long, which matches the flag check in the
        // Parcel constructor.
        if (fileSize == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(fileSize)
        }
        writeString(url)
        writeString(storageName)
        writeString(filePath)
        // The author is written inline with its own writeToParcel, so the constructor reads it
        // back through User.CREATOR straight from the same parcel.
        if (author == null) dest.writeInt(0) else {
            dest.writeInt(1)
            author.writeToParcel(dest, flags)
        }
        writeString(created)
        writeLong(dlItemId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RWFile> {
            override fun createFromParcel(source: Parcel): RWFile = RWFile(source)
            override fun newArray(size: Int): Array<RWFile?> = arrayOfNulls(size)
        }
    }

    fun toLegacyModel(): FileUpload {
        val file = FileUpload()
        file.setHydraId(hydraId)
        file.setId(id)
        file.setFileName(fileName)
        file.setMimeType(mimeType)
        // A null fileSize becomes 0L, so after conversion a missing size and an empty file look
        // the same.
        file.setFileSize(fileSize ?: 0L)
        file.setUrl(url)
        file.setStorageName(storageName)
        file.setFilePath(filePath)
        file.setAuthor(author)
        file.setCreated(created)
        file.setDlItemId(dlItemId)
        return file
    }
}
