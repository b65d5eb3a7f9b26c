/*
 * Holds one badge as parsed by Gson and converts it to the core BadgeItem model. The JSON key
 * "@id" maps to hydraId, and snake_case fields map to camelCase model parameters. The nested
 * category, tags and program entities are converted through their own toModel calls.
 */
package com.evrinex.data.badge.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import com.evrinex.data.tag.entity.TagEntity

/**
 * Nullable strings pass through to BadgeItem unchanged. Only id, sort_order and the two Boolean
 * flags are non-null primitives.
 */
data class BadgeItemEntity(
    @SerializedName(value = "@id")
    val hydraId: String?,
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val locked_description: String?,
    val unlocked_description: String?,
    val sort_order: Int,
    val unlocked_image: String?,
    val locked_image: String?,
    val show_people_who_unlocked_the_badge: Boolean,
    val is_unlocked: Boolean,
    val pdf_link: String?,
    val unlocked_at: String?,
    val unlocked_at_formatted: String?,
    val category: BadgeCategoryEntity? = null,
    val tags: List<TagEntity>? = null,
    val program: TaskProgramEntity? = null,
    val pdf_certificate_image: String? = null
) {

    /**
     * An absent tags list and an empty one both become null in the model, so callers never receive
     * an empty tag list. A null category or program stays null.
     */
    fun toModel() = BadgeItem(
        hydraId = hydraId,
        id = id,
        title = title,
        subtitle = subtitle,
        lockedDescription = locked_description,
        unlockedDescription = unlocked_description,
        sortOrder = sort_order,
        unlockedImage = unlocked_image,
        lockedImage = locked_image,
        showPeopleWhoUnlockedTheBadge = show_people_who_unlocked_the_badge,
        isUnlocked = is_unlocked,
        pdfLink = pdf_link,
        unlockedAt = unlocked_at,
        unlockedAtFormatted = unlocked_at_formatted,
        category = category?.toModel(),
        tags = tags?.takeIf { it.isNotEmpty() }?.map { it.toModel() },
        program = program?.toModel(),
        pdfCertificateImage = pdf_certificate_image
    )
}
