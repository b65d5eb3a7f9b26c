package com.evrinex.core.oppmansalesscript.model

import com.evrinex.core.torvovia.model.TorvoViaItem

/**
 * nextUrl may be null, but getMoreGalvoZoDLItems requires a non-null value.
 */
data class ScriptDLResponse(
    val libraryItems: List<TorvoViaItem>,
    val nextUrl: String? = null
)
