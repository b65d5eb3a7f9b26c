/*
 * Holds a member record with snake_case fields and converts it into the core Member model, mapping
 * the nested level along the way.
 */
package com.evrinex.data.members.entity

import com.evrinex.core.members.model.Member

data class MemberEntity(
    val id: Long,
    val first_name: String?,
    val last_name: String?,
    val avatar: String?,
    val full_name: String?,
    val online: Boolean,
    val badges_count: Int,
    val badges_total: Int,
    val tasks_count: Int,
    val tasks_completed_count: Int,
    val level: LevelEntity?,
    val conversation_url: String? = null,
) {

    /**
     * itemsCount is not stored in the entity; the caller supplies it as the last Member argument.
     * A null level stays null through the safe call.
     */
    fun toModel(itemsCount: Int): Member =
        Member(
            id,
            first_name,
            last_name,
            avatar,
            full_name,
            online,
            badges_count,
            badges_total,
            tasks_count,
            tasks_completed_count,
            level?.toModel(),
            conversation_url,
            itemsCount
        )
}
