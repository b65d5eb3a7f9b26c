/*
 * Declares interaction parameter keys; several, such as SECTION and TAB_NAME, share names with
 * CustomDimension constants but belong to a separate enum type.
 */
package com.evrinex.core.analytics.model

enum class InteractionParam {
    BADGE_NAME,
    EVENT_ACTION,
    EVENT_CATEGORY,
    EVENT_LABEL,
    EVENT_VALUE,
    TIMESTAMP,
    FOLDER_NAME,
    SECTION,
    TAB_NAME,
    SEARCH_TERM,
    SEARCH_COUNT,
    RANK_TOTAL,
    RANK_CATEGORY,
    ITEM_TITLE,
    LINK_URL,
    TRANSPORT_TYPE,
    ADD_CONTEXT
}
