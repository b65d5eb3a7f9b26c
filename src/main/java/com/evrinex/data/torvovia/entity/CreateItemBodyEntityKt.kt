/*
 * Maps the core CreateItemBody into the request entity, and JvmName fixes the Java class name
 * generated for this top-level function.
 */
@file:JvmName("CreateItemBodyEntityKt")

package com.evrinex.data.torvovia.entity

import com.evrinex.core.torvovia.model.CreateItemBody

/**
 * Copies each field one-to-one, renaming isDir to is_dir and parentItemId to parent, with no
 * validation or defaulting.
 */
fun CreateItemBody.toEntity() =
    CreateItemBodyEntity(
        name = name,
        description = description,
        is_dir = isDir,
        shared_communities = sharedCommunities,
        shared_groups = sharedGroups,
        shared_roles = sharedRoles,
        tags = tags,
        parent = parentItemId,
    )
