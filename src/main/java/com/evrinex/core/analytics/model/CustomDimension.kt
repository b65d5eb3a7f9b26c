/*
 * Eleven constants with no fields; reordering them changes their ordinals, and renaming them
 * changes their names.
 */
package com.evrinex.core.analytics.model

/**
 * Custom dimensions used for analytics
 */
enum class CustomDimension {
    ITEM_TITLE,
    FOLDER_TITLE,
    SEARCH_AS_YOU_TYPE,
    SECTION,
    TAB_NAME,
    PLATFORM,
    RANK_TOTAL,
    RANK_CATEGORY,
    TRANSPORT_TYPE,
    EVENT_LABEL,
    ADD_CONTEXT
}
