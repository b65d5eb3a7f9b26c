package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.StatusTitle
import com.evrinex.data.task.refactor.entity.StatusTitleEntity

/**
 * Maps the per-status titles; the entity's title becomes the legacy value.
 */
class StatusTitleEntityDataMapper {

    fun transform(entity: StatusTitleEntity?): StatusTitle? = entity?.let {
        StatusTitle().apply {
            key = it.key
            value = it.title
        }
    }

    /**
     * Null input gives an empty list; null entries are dropped.
     */
    fun transform(entities: Collection<StatusTitleEntity?>?): List<StatusTitle> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
