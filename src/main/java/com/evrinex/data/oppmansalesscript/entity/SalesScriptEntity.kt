/*
 * A script or folder record from the scripts API, with a mapper into the core SalesScript model.
 */
package com.evrinex.data.oppmansalesscript.entity

import com.evrinex.core.oppmansalesscript.model.SalesScript

data class SalesScriptEntity(
    val id: String? = null,
    val name: String? = null,
    val text: String? = null,
    val parent: String? = null,
    val children_count: Int? = null,
    val is_dir: Boolean? = null
) {
    /**
     * Copies fields one to one, renaming parent to parentId, and drops children_count.
     */
    fun toScriptModel() =
        SalesScript(
            id = id,
            name = name,
            text = text,
            parentId = parent,
            isDir = is_dir
        )
}
