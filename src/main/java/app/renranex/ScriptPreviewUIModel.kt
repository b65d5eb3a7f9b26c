package app.renranex

import galvozo.MediaType2

/**
 * When built by the view model, at least one of dlItemId or scriptId is set.
 */
data class ScriptPreviewUIModel(
    val name: String,
    val formattedScriptText: String,
    val coverImage: String? = null,
    val type: MediaType2? = null,
    val dlItemId: Long? = null,
    val scriptId: String? = null,
)
