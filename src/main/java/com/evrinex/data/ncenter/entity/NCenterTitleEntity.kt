/*
 * Wraps a single nullable title and copies it into the core title model.
 */
package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NCenterTitle

data class NCenterTitleEntity(
    var title: String? = null
) {

    fun toModel(): NCenterTitle = NCenterTitle(title)

}
