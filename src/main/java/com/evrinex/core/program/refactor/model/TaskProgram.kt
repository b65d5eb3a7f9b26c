/*
 * Wraps a task program as a checkable filter item that converts to and from the legacy TaskProgram
 * model and can be sent through Android Parcels. The secondary constructor and toLegacyModel map
 * the same fields in opposite directions. The Parcel writer and CREATOR reader share a fixed field
 * order, and any field added to one must be added to the other at the same position.
 */
package com.evrinex.core.program.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem

data class TaskProgram(
    override val id: Long? = null,
    override val title: String = "",
    override var isChecked: Boolean = false,
    override var itemType: String? = null,
    val hydraId: String? = null,
    val description: String = "",
    val cover: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val bookmarked: Boolean = false,
) : CommonFilterItem(), Parcelable {

    /**
     * Legacy null title or description become "", so these fields are never null here; itemType is
     * not taken from the legacy object and is always null.
     */
    constructor(legacyTaskProgram: com.evrinex.core.program.model.TaskProgram) : this(
        id = legacyTaskProgram.id,
        title = legacyTaskProgram.title ?: "",
        isChecked = legacyTaskProgram.isChecked,
        itemType = null,
        hydraId = legacyTaskProgram.hydraId,
        description = legacyTaskProgram.description ?: "",
        cover = legacyTaskProgram.cover,
        createdAt = legacyTaskProgram.createdAt,
        updatedAt = legacyTaskProgram.updatedAt,
        bookmarked = legacyTaskProgram.isBookmarked,
    )

    fun toLegacyModel(): com.evrinex.core.program.model.TaskProgram {
        return com.evrinex.core.program.model.TaskProgram().apply {
            hydraId = this@TaskProgram.hydraId
            // The legacy id is not nullable here, so a missing id becomes -1. For example,
            // TaskProgram(id = null).toLegacyModel().id is -1L, and converting back gives id -1,
            // not null. itemType is not carried over.
            id = this@TaskProgram.id ?: -1L
            title = this@TaskProgram.title
            description = this@TaskProgram.description
            cover = this@TaskProgram.cover
            isChecked = this@TaskProgram.isChecked
            createdAt = this@TaskProgram.createdAt
            updatedAt = this@TaskProgram.updatedAt
            isBookmarked = this@TaskProgram.bookmarked
        }
    }

    override fun copyFilterItem(): TaskProgram {
        // Data-class copy keeps every field, so the copy's isChecked or itemType can be changed
        // without touching the original.
        return copy()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 flag comes before the long so the reader knows whether a long follows; with no
        // flag, a null id could not be told apart from a value.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        // title and description are non-null String properties, which is why createFromParcel can
        // read them with !!.
        out.writeString(title)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(itemType)
        out.writeString(hydraId)
        out.writeString(description)
        out.writeString(cover)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeInt(if (bookmarked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TaskProgram> {
        override fun createFromParcel(parcel: Parcel): TaskProgram {
            // Arguments are evaluated in source order, so each read here consumes the value
            // written at the same position in writeToParcel; reordering either side misaligns
            // every later field.
            return TaskProgram(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                title = parcel.readString()!!,
                isChecked = parcel.readInt() != 0,
                itemType = parcel.readString(),
                hydraId = parcel.readString(),
                description = parcel.readString()!!,
                cover = parcel.readString(),
                createdAt = parcel.readString(),
                updatedAt = parcel.readString(),
                bookmarked = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TaskProgram?> {
            return arrayOfNulls(size)
        }
    }
}
