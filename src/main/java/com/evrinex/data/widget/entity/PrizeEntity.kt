/*
 * Holds one prize record and maps it to the core Prize model; only prize_code cannot be null.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.Prize

data class PrizeEntity(
    val prize_image_url: String?,
    val prize_desc: String?,
    val prize_code: Int,
    val prize_set: String?,
    val prize_comment: String?
) {
    fun toModel() = Prize(prize_image_url, prize_desc, prize_code, prize_set, prize_comment)
}
