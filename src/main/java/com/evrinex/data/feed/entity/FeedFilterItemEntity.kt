/*
 * Maps a filter option whose fields may all be missing onto the core FeedFilterItem model.
 */
package com.evrinex.data.feed.entity

import com.evrinex.core.feed.refactor.model.FeedFilterItem

data class FeedFilterItemEntity(
    val label: String? = null,
    val title: String? = null,
    val type: String? = null,
    val isSelected: Boolean = false
) {
    fun toModel() : FeedFilterItem {
        // itemType keeps a null type as null, while type, label and title turn null into empty
        // strings.
        return FeedFilterItem(
            itemType = type,
            type = type.orEmpty(),
            label = label.orEmpty(),
            title = title.orEmpty(),
            isSelected = isSelected,
        )
    }
}
