/*
 * Holds one community member's profile, counts and optional level; conversationUrl and
 * totalItemsCount default to null and zero when omitted.
 */
package com.evrinex.core.members.model

data class Member(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val fullName: String?,
    val online: Boolean,
    val badgesCount: Int,
    val badgesTotal: Int,
    val tasksCount: Int,
    val tasksCompletedCount: Int,
    val level: Level?,
    val conversationUrl: String? = null,
    val totalItemsCount: Int = 0
)
