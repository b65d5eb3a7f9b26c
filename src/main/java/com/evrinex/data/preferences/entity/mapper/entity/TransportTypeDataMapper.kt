/*
 * Builds a core TransportType by setting type and title on a new instance; null stays null.
 */
package com.evrinex.data.preferences.entity.mapper.entity

import com.evrinex.core.preferences.model.TransportType
import com.evrinex.data.settings.entity.TransportTypeEntity

class TransportTypeDataMapper {
    fun transform(entity: TransportTypeEntity?): TransportType? = entity?.let {
        TransportType().apply {
            type = it.type
            title = it.title
        }
    }
}
