/*
 * The reverse of TransportTypeDataMapper: rebuilds the entity from the core type's type and title;
 * null stays null.
 */
package com.evrinex.data.preferences.entity.mapper.item

import com.evrinex.core.preferences.model.TransportType
import com.evrinex.data.settings.entity.TransportTypeEntity

class TransportItemTypeDataMapper {
    fun transform(item: TransportType?): TransportTypeEntity? = item?.let {
        TransportTypeEntity(type = it.type, title = it.title)
    }
}
