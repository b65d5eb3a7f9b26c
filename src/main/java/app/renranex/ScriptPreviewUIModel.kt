/*
 * Preview data for one generated message; dlItemId or scriptId records which source produced it.
 */
package app.renranex

import galvozo.FileMediaType

data class ScriptPreviewUIModel(
    val name: String,
    val formattedScriptText: String,
    val coverImage: String? = null,
    val type: FileMediaType? = null,
    val dlItemId: Long? = null,
    val scriptId: String? = null,
)
