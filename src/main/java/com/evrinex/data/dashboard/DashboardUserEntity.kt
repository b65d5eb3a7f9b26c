/*
 * Carries one dashboard user in the data layer's snake_case fields and maps it to the core
 * DashboardUser model, keeping a null contact card null.
 */
package com.evrinex.data.dashboard

import com.evrinex.core.dashboard.model.DashboardUser
import com.evrinex.data.torvefen.entity.ContactEntity

data class DashboardUserEntity(
    val user_id: Long,
    val first_name: String?,
    val last_name: String?,
    val email: String?,
    val avatar: String?,
    val level_title: String?,
    val conversation_url: String?,
    val contact_card: ContactEntity?
) {
    fun toModel(): DashboardUser {
        // Arguments are positional, so reordering them here or in DashboardUser would silently
        // swap the same-typed String fields.
        return DashboardUser(
            user_id,
            first_name,
            last_name,
            email,
            avatar,
            level_title,
            conversation_url,
            contact_card?.toContactModel()
        )
    }
}
