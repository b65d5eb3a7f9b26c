/*
 * Holds a profile in the shape it has in JSON, with snake_case property names matching the payload
 * keys, and maps it to the core Profile model. While mapping, nested entities such as counters,
 * custom attributes, level, KPIs, tabs and the contact card are converted through their own
 * mappers.
 */
package com.evrinex.data.profile.refactor

import com.google.gson.annotations.SerializedName
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.torvefen.entity.ContactEntity
import com.evrinex.data.user.entity.CountersEntity
import com.evrinex.data.user.entity.CustomAttributeEntity

data class ProfileEntity(
    @SerializedName("@id")
    val hydraId: String,
    val id: Long,
    val country_code: String?,
    val state_code: String?,
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    val lang_code: String?,
    val last_login: String?,
    val scores: Int,
    val cover: String?,
    val counters: CountersEntity?,
    val avatar: String?,
    val is_email_verified: Boolean?,
    val is_activated: Boolean?,
    val is_rules_agreed: Boolean?,
    val external_id: String?,
    val provisioning_member: Boolean,
    val online: Boolean,
    val full_name: String?,
    val access_token: String?,
    val expires_in: Int,
    val token_type: String?,
    val refresh_token: String?,
    val permissions: List<String>?,
    var badges: ArrayList<String>?,
    val user_data_attributes: List<CustomAttributeEntity>?,
    var level: UserLevelEntity?,
    var isHeaderEnabled: Boolean = false,
    val isSelected: Boolean = false,
    var tokenExpiresAt: Long?,
    val kpi: List<KpiEntity>?,
    val greeting_text: String?,
    val assistant_icon: String?,
    val use_profile_picture: Boolean?,
    val conversation_url: String?,
    val track_id: String?,
    val profile_tabs: List<ProfileTabEntity>?,
    val contact_card: ContactEntity?
) {
    /**
     * Arguments are positional, so their order must stay aligned with the Profile constructor. A
     * missing use_profile_picture becomes false and missing profile_tabs become an empty list,
     * while other nulls pass through unchanged.
     */
    fun toModel(): Profile {
        return Profile(
            hydraId,
            id, country_code, state_code, email, first_name, last_name, lang_code, last_login, scores, cover, counters?.toModel(), avatar,
            is_email_verified, is_activated, is_rules_agreed, external_id, provisioning_member, online, full_name, access_token,
            expires_in, token_type, refresh_token, permissions, badges, user_data_attributes?.map { it.toModel() }, level?.toModel(),
            isHeaderEnabled, isSelected, tokenExpiresAt, kpi?.map { it.toModel() }, greeting_text, assistant_icon,
            use_profile_picture ?: false, conversation_url, track_id,
            profile_tabs?.map { it.toModel() } ?: listOf(), contact_card?.toContactModel()
        )
    }
}
