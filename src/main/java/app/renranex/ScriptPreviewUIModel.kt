package app.renranex

import galvozo.MediaType

/**
 * When built by the view model, at least one of dlItemId or scriptId is set.
 */
data class ScriptPreviewUIModel(
    val name: String,
    val formattedScriptText: String,
    val coverImage: String? = null,
    val type: MediaType? = null,
    val dlItemId: Long? = null,
    val scriptId: String? = null,
)
