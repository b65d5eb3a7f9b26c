/*
 * Holds one item record with snake_case fields and maps it to the core TorvoViaItem model. toModel
 * copies most fields directly, renames some (is_dir to isFolder, owner to author, parent to
 * parentHydraId), and converts nested file, owner, communities, groups and roles through their own
 * toModel methods.
 */
package com.evrinex.data.torvovia.entity

import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.community.entity.CommunityEntity
import com.evrinex.data.community.entity.CommunityGroupEntity
import com.evrinex.data.upload.refactor.entity.RWFileEntity
import com.evrinex.data.user.entity.UserEntity

/**
 * Only owner has no default, so callers must pass it even when it is null. parent_id is numeric,
 * while parent is a separate string.
 */
data class TorvoViaItemEntity(
    val id: Long,
    val name: String,
    val description: String? = null,
    val is_dir: Boolean = false,
    val created_at: String,
    val updated_at: String,
    val tags: List<String>? = null,
    val file: RWFileEntity? = null,
    val owner_id: Long,
    val parent_id: Long? = null,
    val parent_name: String? = null,
    val children_count: Int? = null,
    val children_files_count: Int? = null,
    val children_directories_count: Int? = null,
    val owner: UserEntity?,
    val shared_communities: List<CommunityEntity>? = null,
    val shared_groups: List<CommunityGroupEntity>? = null,
    val shared_roles: List<UserRoleEntity>? = null,
    val parent: String? = null,
    val sharable: Boolean = false,
    val cover_image_path: String? = null,
    val sales_script: String? = null
) {
    /**
     * Safe calls keep nulls as nulls: a null shared_groups gives a null communityGroups, not an
     * empty list. Each list element is mapped in order, so three roles give three UserRole values.
     */
    fun toModel() = TorvoViaItem(
        id = id,
        name = name,
        description = description,
        isFolder = is_dir,
        createdAt = created_at,
        updatedAt = updated_at,
        tags = tags,
        file = file?.toModel(),
        ownerId = owner_id,
        parentId = parent_id,
        parentName = parent_name,
        childrenCount = children_count,
        childrenFilesCount = children_files_count,
        childrenFoldersCount = children_directories_count,
        author = owner?.toModel(),
        communities = shared_communities?.map { it.toModel() },
        communityGroups = shared_groups?.map { it.toModel() },
        roles = shared_roles?.map { it.toModel() },
        parentHydraId = parent,
        isShareable = sharable,
        coverImage = cover_image_path,
        salesScript = sales_script
    )
}
