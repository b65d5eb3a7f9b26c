/*
 * Gives each custom dimension a fixed numeric id from 1 to 11.
 */
package com.evrinex.data.analytics.model

import com.evrinex.core.analytics.model.CustomDimension

/**
 * The when has no else branch, so a new constant will not compile until it is given an id here.
 */
fun CustomDimension.toCustomDimensionId(): Int = when (this) {
    CustomDimension.ITEM_TITLE -> 1
    CustomDimension.FOLDER_TITLE -> 2
    CustomDimension.SEARCH_AS_YOU_TYPE -> 3
    CustomDimension.SECTION -> 4
    CustomDimension.TAB_NAME -> 5
    CustomDimension.PLATFORM -> 6
    CustomDimension.RANK_TOTAL -> 7
    CustomDimension.RANK_CATEGORY -> 8
    CustomDimension.TRANSPORT_TYPE -> 9
    CustomDimension.EVENT_LABEL -> 10
    CustomDimension.ADD_CONTEXT -> 11
}
