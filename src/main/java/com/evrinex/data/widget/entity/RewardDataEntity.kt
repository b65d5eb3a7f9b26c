/*
 * Holds reward-program data under snake_case field names and turns it into the core RewardData
 * model. toModel converts the single level and each entry of the level list through their own
 * toModel.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.RewardData
import com.evrinex.data.level.refactor.RewardsDataLevelEntity

data class RewardDataEntity(
    val rewards_program_name: String?,
    val rewards_type_contest: String?,
    val rewards_public_sale_last_order: Float?,
    val rewards_program_prior_qualified_level: Int,
    val level: RewardsDataLevelEntity?,
    val levels: List<RewardsDataLevelEntity>?
) {

    fun toModel() = RewardData(
        rewardsProgramName = rewards_program_name,
        rewardsTypeContest = rewards_type_contest,
        rewardsPublicSaleLastOrder = rewards_public_sale_last_order,
        rewardsProgramPriorQualifiedLevel = rewards_program_prior_qualified_level,
        level = level?.toModel(),
        levels = levels?.map { it.toModel() } ?: emptyList()
    )
}
