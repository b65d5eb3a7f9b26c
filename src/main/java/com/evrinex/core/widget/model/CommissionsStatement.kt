/*
 * Describes one statement file by its name, size and modified-date text.
 */
package com.evrinex.core.widget.model

data class CommissionsStatement(
    val fileName: String,
    val fileSize: Long,
    val modifiedDate: String
)
