package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.ActionTitle
import com.evrinex.data.task.refactor.entity.ActionTitleEntity

/**
 * Maps the per-status action button titles; the entity's title becomes the legacy value.
 */
class ActionTitleEntityDataMapper {

    fun transform(entity: ActionTitleEntity?): ActionTitle? = entity?.let {
        ActionTitle().apply {
            key = it.key
            value = it.title
        }
    }

    /**
     * Null input gives an empty list; null entries are dropped.
     */
    fun transform(entities: Collection<ActionTitleEntity?>?): List<ActionTitle> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
