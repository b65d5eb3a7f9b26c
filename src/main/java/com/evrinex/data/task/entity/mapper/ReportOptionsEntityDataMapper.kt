package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.config.form.ReportOptions
import com.evrinex.data.task.refactor.entity.config.form.ReportOptionsEntity

/**
 * Maps the options of a report field: choices, slider range and labels, link url and title.
 */
class ReportOptionsEntityDataMapper {

    fun transform(entity: ReportOptionsEntity?): ReportOptions? = entity?.let {
        ReportOptions().apply {
            choices = it.choices
            sliderMaxProgress = it.max
            sliderMinProgress = it.min
            sliderProgressStep = it.step
            toLabel = it.to_label
            fromLabel = it.from_label
            url = it.url
            title = it.title
        }
    }
}
