/*
 * Maps a parsed PaginationEntity to the core Pagination model, carrying over both the links and
 * the Hydra identity fields.
 */
@file:JvmName("PaginationEntityKt")

package com.evrinex.data.common.entity

import com.evrinex.core.common.model.Pagination

fun PaginationEntity.transform(): Pagination {
    return Pagination(
        firstPage = this.firstPage,
        lastPage = this.lastPage,
        nextPage = this.nextPage,
        previousPage = this.previousPage
    ).also { it.id = id }
    .also { it.hydraId = hydraId }
    .also { it.hydraType = hydraType }
}
