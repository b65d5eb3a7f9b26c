/*
 * An action theme record with a mapper to the core ActionTheme model.
 */
package com.evrinex.data.oppmantodos.entity

import com.evrinex.core.oppmantodo.model.ActionTheme

data class ActionThemeEntity(
    val id: String? = null,
    val title: String? = null,
) {
    fun toModel() = ActionTheme(
        id = id,
        title = title
    )
}
