/*
 * A notification type usable as a CommonFilterItem and parcelable through the generated Parcelize
 * implementation.
 */
package com.evrinex.core.ncenter.model

import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class NCenterItemType(
    override val id: Long = 0,
    override val title: String = "",
    override var itemType: String? = null,
    override var isChecked: Boolean = false,
    var type: String? = null,
    var label: String? = null
) : CommonFilterItem(), Parcelable {

    /**
     * Data-class copy, so changing isChecked on it leaves this instance untouched.
     */
    override fun copyFilterItem(): NCenterItemType = copy()

}
