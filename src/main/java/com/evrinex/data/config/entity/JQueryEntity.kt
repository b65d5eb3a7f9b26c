/*
 * Holds the jQuery script text and copies it into JQuery.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.JQuery

data class JQueryEntity(val js: String) {
    fun toModel() = JQuery(js)
}
