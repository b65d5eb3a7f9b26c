package com.evrinex.core.user.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * Custom attributes set to the user.
 *
 * @property id id of the attribute.
 * @property name name of the attribute.
 * @property value value of the attribute.
 * @property title title of the attribute.
 * @property public boolean whether it is publicly available.
 * @property required boolean whether it is required to set this property for the user.
 * @property type type of the value.
 */
data class CustomAttribute(
    val id: Long,
    var name: String,
    var value: Any?,
    var title: String = "",
    var `public`: Boolean = false,
    var required: Boolean = false,
    var type: AttributeType? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeString(this.name)
        // value must be a type Parcel.writeValue can marshal, or writing throws; reading uses this
        // class's loader.
        out.writeValue(this.value)
        out.writeString(this.title)
        out.writeInt(if (this.`public`) 1 else 0)
        out.writeInt(if (this.required) 1 else 0)
        // The 0/1 flag lets a null type round-trip; the name string is written and read only after
        // a 1.
        if (this.type == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(this.type?.name)
        }
    }

    /**
     * Reads mirror the write order; valueOf throws on a name not in AttributeType.
     */
    private constructor(`in`: Parcel) : this(
        id = `in`.readLong(),
        name = `in`.readString()!!,
        value = `in`.readValue(CustomAttribute::class.java.classLoader),
        title = `in`.readString()!!,
        `public` = `in`.readInt() != 0,
        required = `in`.readInt() != 0,
        type = if (`in`.readInt() == 0) null
        else AttributeType.valueOf(`in`.readString()!!)
    )

    companion object CREATOR : Parcelable.Creator<CustomAttribute> {
        override fun createFromParcel(parcel: Parcel): CustomAttribute {
            return CustomAttribute(parcel)
        }

        override fun newArray(size: Int): Array<CustomAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
