/*
 * Carries a participation status with its action flags and participant flag, and copies each
 * value, in declaration order, into the core ParticipationStatus model.
 */
package com.evrinex.data.community.entity

import com.evrinex.core.community.model.ParticipationStatus

data class ParticipationStatusEntity(
    val id: Long,
    val join: Boolean,
    val leave: Boolean,
    val create_membership_request: Boolean,
    val remove_membership_request: Boolean,
    val is_participant: Boolean,
) {
    fun toModel() = ParticipationStatus(
        id,
        join,
        leave,
        create_membership_request,
        remove_membership_request,
        is_participant
    )
}
