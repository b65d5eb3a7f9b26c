package com.evrinex.evrinex.core.metrics.ui

/**
 * What a web widget's page passes to the "rw_js" bridge's openView: the link to open and how.
 */
data class MetricsJSBridgeResponse(
    val data: Data? = null
) {
    data class Data(
        val url: String? = null,
        val title: String? = null,
        val targetBlank: Boolean? = null,
        val openInApp: Boolean? = null
    )
}
