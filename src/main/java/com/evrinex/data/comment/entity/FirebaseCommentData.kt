/*
 * Holds a comment's id, title and subject reference and flattens them into an Android Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order: id, title,
 * subject_type, a presence flag, then subject_id.
 */
package com.evrinex.data.comment.entity

import android.os.Parcel
import android.os.Parcelable

data class FirebaseCommentData(
    val id: Long = 0,
    val title: String?,
    val subject_type: String?,
    val subject_id: Long?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(title)
            writeString(subject_type)
            // A 0/1 flag goes before the nullable subject_id. Null writes only 0, while 42 writes
            // 1 and then 42.
            if (subject_id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(subject_id)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseCommentData> = object : Parcelable.Creator<FirebaseCommentData> {
            // Reads the fields back in write order. A flag of 0 gives a null subject_id and reads
            // no long.
            override fun createFromParcel(source: Parcel): FirebaseCommentData = FirebaseCommentData(
                source.readLong(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong()
            )

            override fun newArray(size: Int): Array<out FirebaseCommentData?> = arrayOfNulls(size)
        }
    }
}
