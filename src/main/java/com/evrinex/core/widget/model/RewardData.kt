/*
 * Immutable reward snapshot in which only the prior qualified level and the levels list are
 * non-null.
 */
package com.evrinex.core.widget.model

import com.evrinex.core.level.refactor.RewardsDataLevel

data class RewardData(
    val rewardsProgramName: String?,
    val rewardsTypeContest: String?,
    val rewardsPublicSaleLastOrder: Float?,
    val rewardsProgramPriorQualifiedLevel: Int,
    val level: RewardsDataLevel?,
    val levels: List<RewardsDataLevel>,
)
