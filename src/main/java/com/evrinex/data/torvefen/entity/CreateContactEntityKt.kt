/*
 * Turns a core CreateContactBody into a CreateContactEntity by renaming fields to snake_case and
 * converting each communication method; the annotation fixes the JVM class name.
 */
@file:JvmName("CreateContactEntityKt")

package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.CreateContactBody

/**
 * is_default is never set here, so every converted body gets false.
 */
fun CreateContactBody.toEntity() = CreateContactEntity(
    first_name = firstName,
    last_name = lastName,
    type = type,
    labels = labels,
    description = description,
    address = address,
    vcard_id = vcardId,
    communication_methods = communicationMethods.map {
        it.toEntity()
    },
    preferred_language_code = preferredLang,
    birth_date = birthDate,
    avatar_id = avatarId,
)
