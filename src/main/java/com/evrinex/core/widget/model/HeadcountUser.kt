/*
 * Immutable record of one user's names, avatar, target and colour strings, with goalAchieved and
 * canReadProfile defaulting to false.
 */
package com.evrinex.core.widget.model

data class HeadcountUser(
        val id: Long,
        val firstName: String,
        val lastName: String?,
        val targetValue: String?,
        val goalAchieved: Boolean = false,
        val levelColor: String?,
        val fullName: String?,
        val avatarUrl: String?,
        val canReadProfile: Boolean = false
)
