/*
 * The same four page references as Page, but mutable and extending BaseHydraItem.
 */
package com.evrinex.core.common.model

data class Pagination(
    var firstPage: String?,
    var lastPage: String?,
    var nextPage: String?,
    var previousPage: String?,
) : BaseHydraItem() {
}
