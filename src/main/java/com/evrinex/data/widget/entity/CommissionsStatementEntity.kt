/*
 * Converts a statement record to its model, where a missing name or date becomes empty and a
 * missing size becomes 0.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.CommissionsStatement

data class CommissionsStatementEntity(val file_name: String?, val file_size: Long?, val modified_date: String?) {
    fun toModel() = CommissionsStatement(file_name.orEmpty(), file_size ?: 0, modified_date.orEmpty())
}
