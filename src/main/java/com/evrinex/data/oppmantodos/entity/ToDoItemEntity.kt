package com.evrinex.data.oppmantodos.entity

import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity
import com.evrinex.data.torvefen.entity.ContactEntity
import com.evrinex.data.oppmansalesscript.entity.SalesScriptEntity

// Common fields are filled in by Gson through reflection.
sealed class ToDoItemEntity {
    /**
     * The setters are private, so values only arrive through reflection during deserialization.
     */
    var id: String? = null
        private set
    var title: String? = null
        private set
    var message: String? = null
        private set
    var reason: String? = null
        private set
    var status: String? = null
        private set
    var action_theme: ActionThemeEntity? = null
        private set
    /**
     * This is filled only because the adapter keeps the type field; toModel picks the model from
     * the subclass and never reads it.
     */
    var type: String? = null
        private set
    var created_at: String? = null
        private set
    var updated_at: String? = null
        private set
    var is_expired: Boolean? = null
        private set

    /**
     * The sealed hierarchy makes this when exhaustive, so a new subclass needs a branch here and a
     * registerSubtype entry. Absent nested objects stay null through the safe calls.
     */
    fun toModel() = when (this) {
        is BasicTodoItemEntity -> TodoItem.BasicTodoItem(
            id = id,
            title = title,
            message = message,
            reason = reason,
            status = status,
            actionTheme = action_theme?.toModel(),
            createdAt = created_at,
            updatedAt = updated_at,
            isExpired = is_expired,
        )
        is DLTodoItemEntity -> TodoItem.DLTodoItem(
            id = id,
            title = title,
            message = message,
            reason = reason,
            status = status,
            actionTheme = action_theme?.toModel(),
            createdAt = created_at,
            updatedAt = updated_at,
            isExpired = is_expired,
            dlItem = digital_library_item?.toModel(),
            contact = contact?.toContactModel(),
            targetUserId = target_user_id
        )
        is SalesScriptTodoItemEntity -> TodoItem.SalesScriptTodoItem(
            id = id,
            title = title,
            message = message,
            reason = reason,
            status = status,
            actionTheme = action_theme?.toModel(),
            createdAt = created_at,
            updatedAt = updated_at,
            isExpired = is_expired,
            salesScript = sales_script?.toScriptModel(),
            contact = contact?.toContactModel(),
            targetUserId = target_user_id
        )
    }

    /**
     * Adds no fields, so basic items carry only the shared ones.
     */
    object BasicTodoItemEntity : ToDoItemEntity()
    data class DLTodoItemEntity(
        val digital_library_item: TorvoViaItemEntity?,
        val contact: ContactEntity?,
        val target_user_id: Long?
    ) : ToDoItemEntity()

    data class SalesScriptTodoItemEntity(
        val sales_script: SalesScriptEntity?,
        val contact: ContactEntity?,
        val target_user_id: Long?
    ) : ToDoItemEntity()
}
