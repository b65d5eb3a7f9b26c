/*
 * Holds report form options as parsed, with defaults for any absent field, and converts them to
 * the core model.
 */
package com.evrinex.data.task.refactor.entity.config.form

import com.evrinex.core.task.refactor.model.config.form.ReportOptions

data class ReportOptionsEntity(
    val max: Float = 0F,
    val min: Float = 0F,
    val step: Float = 0F,
    val to_label: String? = null,
    val from_label: String? = null,
    val choices: List<String> = ArrayList(),
    val url: String? = null,
    val title: String? = null
) {
    fun toModel(): ReportOptions {
        // A missing url or title becomes an empty string, while both labels stay nullable.
        return ReportOptions(choices, max, min, step, to_label, from_label, url ?: "", title ?: "")
    }
}
