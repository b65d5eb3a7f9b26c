/*
 * Converts core user models back into API entities. User.toEntity mirrors every field that
 * UserEntity.toModel copies, Counters.toEntity wraps the three counts, and
 * CustomAttribute.toEntity maps the attribute type back to its API string. Values that toModel
 * defaulted, such as false flags or an empty title, come back as those defaults, not as the
 * original null.
 */
@file:JvmName("UserEntityKt")

package com.evrinex.data.user.entity

import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.Counters
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.model.User
import com.evrinex.data.members.entity.toEntity

/**
 * Inverse of UserEntity.toModel.
 */
fun User.toEntity(): UserEntity = UserEntity(
    hydraId = hydraId,
    id = id,
    country_code = countryCode,
    state_code = stateCode,
    email = email,
    first_name = firstName,
    last_name = lastName,
    lang_code = languageCode,
    last_login = lastLogin,
    scores = scores,
    cover = cover,
    counters = counters?.toEntity(),
    avatar = avatar,
    is_email_verified = isEmailVerified,
    is_activated = isActivated,
    is_rules_agreed = isRulesAgreed,
    external_id = externalId,
    provisioning_member = isProvisioningMember,
    online = isOnline,
    full_name = fullName,
    access_token = accessToken,
    expires_in = tokenExpiresIn,
    token_type = tokenType,
    refresh_token = refreshToken,
    permissions = permissions,
    community_permissions = communityPermissions,
    level = level?.toEntity()
)

/**
 * The positional arguments follow the CountersEntity constructor order: new tasks, then messages,
 * then posts.
 */
fun Counters.toEntity(): CountersEntity = CountersEntity(newAvailableTasks, newMessages, newPosts)

/**
 * Inverse of CustomAttributeEntity.toModel; the type goes back to the API's name.
 */
fun CustomAttribute.toEntity(): CustomAttributeEntity = CustomAttributeEntity(
    id = id,
    name = name,
    value = value,
    title = title,
    public = public,
    required = required,
    type = when (type) {
        // Each string here is the one CustomAttributeEntity.toModel reads, so a known type
        // survives a round trip. AttributeType.UNKNOWN and any other constant fall to else and
        // become a null type.
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT -> "text"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEXT_AREA -> "textarea"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL -> "link"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL -> "phone"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_INTEGER -> "integer"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_FLOAT -> "float"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_PICKER -> "date"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_DATE_TIME_PICKER -> "datetime"
        AttributeType.CUSTOM_ATTRIBUTE_TYPE_BOOLEAN -> "boolean"
        else -> null
    }
)
