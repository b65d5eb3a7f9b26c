/*
 * Holds one custom data attribute as a Parcelable so it can travel through Android Bundles or
 * Intents, and converts it into the user model's CustomAttribute. writeToParcel and
 * Creator.createFromParcel must keep the same field order: sort order int, value, title string,
 * then the type's enum name.
 */
package com.evrinex.core.widget.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute

data class AttributeData(
    val sortOrder: Int,
    val dataAttributeValue: Any?,
    val dataAttributeTitle: String?,
    val dataAttributeType: AttributeType
) : Parcelable {

    /**
     * The sort order doubles as the CustomAttribute id, a null title becomes an empty string, and
     * name is always empty.
     */
    fun toCustomAttribute(): CustomAttribute = CustomAttribute(
        id = sortOrder.toLong(),
        name = "",
        value = dataAttributeValue,
        title = dataAttributeTitle ?: "",
        type = dataAttributeType
    )

    class Creator : Parcelable.Creator<AttributeData> {
        override fun createFromParcel(source: Parcel): AttributeData {
            // The type name is asserted non-null, so a missing name throws, and valueOf throws
            // IllegalArgumentException for an unknown name.
            return AttributeData(
                source.readInt(),
                source.readValue(AttributeData::class.java.getClassLoader()),
                source.readString(),
                AttributeType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AttributeData?> {
            return arrayOfNulls<AttributeData?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(sortOrder)
        // writeValue tags the value with its runtime type, and it throws for types Parcel cannot
        // write.
        out.writeValue(dataAttributeValue)
        out.writeString(dataAttributeTitle)
        out.writeString(dataAttributeType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeData> = Creator()
    }
}
