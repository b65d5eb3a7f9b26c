package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.config.UnitResultBody
import com.evrinex.data.task.entity.config.UnitResultBodyEntity

/**
 * Builds the request body of a unit result call from the legacy [UnitResultBody].
 */
class UnitResultBodyEntityDataMapper {

    fun transform(body: UnitResultBody): UnitResultBodyEntity = UnitResultBodyEntity().apply {
        id = body.id
        data = body.data
        unitConfigHydraId = body.unitConfigHydraId
        userTaskHydraId = body.userTaskHydraId
    }
}
