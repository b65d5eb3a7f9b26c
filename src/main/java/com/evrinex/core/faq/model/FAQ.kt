/*
 * Defines an FAQ entry whose optional children are more FAQ entries, so a whole tree can be nested
 * to any depth. Parcelable is written by hand, and createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.evrinex.core.faq.model

import android.os.Parcel
import android.os.Parcelable

data class FAQ(
    val id: Long,
    val title: String,
    val content: String,
    val children: List<FAQ>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(content)

        // The 0/1 flag before the list keeps a null children list apart from an empty one when it
        // is read back.
        if (children == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(children.size)
            children.forEach {
                // Each child is written inline, depth first, and the reader recurses in the same
                // order.
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FAQ> = object : Parcelable.Creator<FAQ> {
            override fun createFromParcel(inp: Parcel): FAQ {
                return FAQ(inp.readLong(), inp.readString()!!,
                    inp.readString()!!,
                    if (inp.readInt() == 0) null else  {
                        mutableListOf<FAQ>().apply {
                            repeat(inp.readInt()) {
                                add(CREATOR.createFromParcel(inp))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FAQ?> {
                return arrayOfNulls(size)
            }
        }
    }
}
