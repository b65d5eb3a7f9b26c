/*
 * Converts one banner entry from the data layer into the core BannerItem model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.BannerItem
import com.evrinex.data.upload.refactor.entity.RWFileEntity

data class BannerItemEntity(
    val id: Long?,
    val title: String?,
    val banner: RWFileEntity?,
    val display_time_in_seconds: Int?,
    val url: String?
) {

    fun toModel(): BannerItem {
        // Arguments are positional, so their order must match BannerItem's constructor, and a null
        // banner file stays null.
        return BannerItem(id, title, banner?.toModel(), display_time_in_seconds, url)
    }
}
