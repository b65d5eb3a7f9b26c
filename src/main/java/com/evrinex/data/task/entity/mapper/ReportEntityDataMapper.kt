/*
 * Converts report form field entities into core Report objects in two steps. fieldOf reduces any
 * entity subclass to a private Field holding the type constant and the attributes all subclasses
 * share. transform then copies that holder onto a Report and hands the options to
 * ReportOptionsEntityDataMapper, so the per-subclass switch lives in one place only.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.config.form.Report
import com.evrinex.data.task.refactor.entity.config.form.ReportEntity
import com.evrinex.data.task.refactor.entity.config.form.ReportOptionsEntity

/**
 * Maps the fields of a report unit. The subclass of the entity gives the legacy field type key.
 */
class ReportEntityDataMapper(
    private val reportOptionsEntityDataMapper: ReportOptionsEntityDataMapper
) {

    /**
     * Flat holder for the attributes every report subclass shares, so that a single code path can
     * fill the Report. It exists only during one transform call.
     */
    private class Field(
        val fieldType: String,
        val uuid: String?,
        val title: String?,
        val description: String?,
        val isRequired: Boolean,
        val isShareable: Boolean,
        val options: ReportOptionsEntity?
    )

    /**
     * The branches differ only in the type constant, and the key names don't always follow the
     * subclass names. For example, SingleChoiceReportEntity gives Report.DROPDOWN and
     * CheckboxListReportEntity gives Report.CHECK_BOX_LIST. The when has no else and is used as an
     * expression, so it must cover every ReportEntity subclass to compile.
     */
    private fun fieldOf(e: ReportEntity): Field = when (e) {
        is ReportEntity.TextReportEntity -> Field(Report.TEXT, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.UrlReportEntity -> Field(Report.URL, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.EditorReportEntity -> Field(Report.EDITOR, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.CheckboxReportEntity -> Field(Report.CHECKBOX, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.EmailReportEntity -> Field(Report.EMAIL, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.PhoneNumberReportEntity -> Field(Report.PHONE_NUMBER, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.DateReportEntity -> Field(Report.DATE, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.NumberReportEntity -> Field(Report.NUMBER, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.PositiveNumberReportEntity -> Field(Report.POSITIVE_NUMBER, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.SingleChoiceReportEntity -> Field(Report.DROPDOWN, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.CheckboxListReportEntity -> Field(Report.CHECK_BOX_LIST, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.FileReportEntity -> Field(Report.FILE, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.ImageReportEntity -> Field(Report.IMAGE, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.VideoReportEntity -> Field(Report.VIDEO, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.SliderReportEntity -> Field(Report.SLIDER, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
        is ReportEntity.LinkReportEntity -> Field(Report.LINK, e.uuid, e.title, e.description, e.is_required, e.is_sharable, e.options)
    }

    /**
     * A null entity stops at the first let and yields null; otherwise fieldOf always returns a
     * Field, so a Report is always built. For example, a SliderReportEntity becomes a Report with
     * fieldType Report.SLIDER, and its min, max and step are carried in reportFieldOptions.
     */
    fun transform(entity: ReportEntity?): Report? = entity?.let { fieldOf(it) }?.let {
        Report().apply {
            fieldType = it.fieldType
            uuid = it.uuid
            title = it.title
            description = it.description
            isRequired = it.isRequired
            // The entity spells the flag is_sharable, and it lands in isShareable.
            isShareable = it.isShareable
            reportFieldOptions = reportOptionsEntityDataMapper.transform(it.options)
        }
    }

    /**
     * Null entries are dropped; order is kept.
     */
    fun transform(entities: Collection<ReportEntity?>?): List<Report> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
