/*
 * Holds an activity event in snake_case, all-nullable fields and converts it into the core
 * ActivityEvent model, delegating the nested contact, sales script and library item to their own
 * converters.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.torvovia.entity.TorvoViaItemEntity
import com.evrinex.data.oppmansalesscript.entity.SalesScriptEntity

/**
 * Every field defaults to null, so any subset of fields can be supplied.
 */
data class ActivityEventEntity(
    val id: String? = null,
    val type: String? = null,
    val state: String? = null,
    val message: String? = null,
    val contact: ContactEntity? = null,
    val communication_method_type: String? = null,
    val sales_script: SalesScriptEntity? = null,
    val digital_library_item: TorvoViaItemEntity? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
) {
    fun toActivityEvent(): ActivityEvent {
        // Scalar fields pass through unchanged, nulls included; nested entities are converted only
        // when present, and otherwise the model gets null.
        return ActivityEvent(
            id = id,
            type = type,
            state = state,
            message = message,
            communicationMethodType = communication_method_type,
            salesScript = sales_script?.toScriptModel(),
            dlItem = digital_library_item?.toModel(),
            contact = contact?.toContactModel(),
            createdAt = created_at,
            updatedAt = updated_at
        )
    }
}
