/*
 * Carries a list of sales scripts together with an optional nextUrl for loading more.
 */
package com.evrinex.core.oppmansalesscript.model

data class SalesScriptResponse(
    val scripts: List<SalesScript>,
    val nextUrl: String? = null
)
