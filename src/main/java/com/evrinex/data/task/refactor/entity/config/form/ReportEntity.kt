/*
 * Defines a closed family of report field records, all nullable with defaults, and turns each into
 * the matching Report model through toModel. Every subclass has the same seven properties. Each
 * toModel builds the Report subtype of the same name and passes six of them by position: uuid,
 * title, description, is_required, is_sharable, options. Null strings become empty strings,
 * missing flags stay false, and options is converted only when present. The calls share no state
 * and need no order, since each toModel reads only its own instance.
 */
package com.evrinex.data.task.refactor.entity.config.form

import com.evrinex.core.task.refactor.model.config.form.Report

/**
 * Because the class is sealed, all sixteen subclasses sit here, so a when expression over
 * ReportEntity can cover every case without an else branch. Adding a subclass makes such
 * exhaustive whens stop compiling until they handle it.
 */
sealed class ReportEntity {
    /**
     * Subclasses narrow this return type to their own Report subtype. Code holding a concrete
     * entity gets the concrete model with no cast, while code holding a ReportEntity gets a plain
     * Report.
     */
    abstract fun toModel(): Report

    /**
     * Every property has a default, so an instance can be built with no arguments. As a data
     * class, its equals and hashCode compare all seven properties, fieldType included.
     */
    data class UrlReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * For example, UrlReportEntity(title = null, is_required = true).toModel() gives
         * Report.UrlReport("", "", "", true, false, null): both null strings fall back to empty,
         * is_sharable keeps its false default and the absent options stays null.
         */
        override fun toModel(): Report.UrlReport {
            // The arguments are positional, so their order must match the UrlReport constructor.
            // Title and description are both String, so swapping them would still compile but put
            // each text in the other's slot.
            return Report.UrlReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    /**
     * The Report subtype is fixed by which subclass was built, not by reading the fieldType
     * string, so a TextReportEntity always yields a TextReport.
     */
    data class TextReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * orEmpty turns a null uuid into an empty string instead of rejecting it, so the model
         * cannot tell a missing uuid from an empty one.
         */
        override fun toModel(): Report.TextReport {
            return Report.TextReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class EditorReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * The safe call options?.toModel() skips the conversion and passes null when options is
         * null. Otherwise the nested entity converts itself.
         */
        override fun toModel(): Report.EditorReport {
            return Report.EditorReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    /**
     * Data class equality also checks the runtime class, so a CheckboxReportEntity never equals a
     * CheckboxListReportEntity, even when all seven properties match.
     */
    data class CheckboxReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * is_required and is_sharable are non-null Booleans, so they are copied as they are with
         * no fallback.
         */
        override fun toModel(): Report.CheckboxReport {
            return Report.CheckboxReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class EmailReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * Same mapping as the other subclasses. A change to the Report constructors' parameter
         * order has to be repeated in each of the sixteen toModel bodies, because none of them
         * share a helper.
         */
        override fun toModel(): Report.EmailReport {
            return Report.EmailReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class PhoneNumberReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * The title and description defaults apply here as well: a null in either becomes "" in
         * the PhoneNumberReport.
         */
        override fun toModel(): Report.PhoneNumberReport {
            return Report.PhoneNumberReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class DateReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * The result is a new model object built on each call; calling toModel twice gives two
         * separate instances with equal inputs.
         */
        override fun toModel(): Report.DateReport {
            return Report.DateReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class NumberReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * Nothing in this mapping checks the values, so any number limits are left to the model or
         * its callers.
         */
        override fun toModel(): Report.NumberReport {
            return Report.NumberReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class PositiveNumberReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * Like NumberReportEntity, this copies fields without checking them; the result differs
         * only in being a PositiveNumberReport.
         */
        override fun toModel(): Report.PositiveNumberReport {
            return Report.PositiveNumberReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class SingleChoiceReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * Options are passed through unchanged in shape. Whatever choices they hold come from
         * ReportOptionsEntity.toModel, not from this method.
         */
        override fun toModel(): Report.SingleChoiceReport {
            return Report.SingleChoiceReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class CheckboxListReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * Built the same way as CheckboxReport, but kept as its own subtype so callers can tell
         * the two apart with a when.
         */
        override fun toModel(): Report.CheckboxListReport {
            return Report.CheckboxListReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class FileReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * With every property at its default, this returns FileReport("", "", "", false, false,
         * null).
         */
        override fun toModel(): Report.FileReport {
            return Report.FileReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class ImageReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * The mapping is pure: it reads only this instance's properties and changes nothing.
         */
        override fun toModel(): Report.ImageReport {
            return Report.ImageReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class VideoReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * The copy method that data classes get lets a caller change one property, such as
         * options, before calling toModel.
         */
        override fun toModel(): Report.VideoReport {
            return Report.VideoReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class SliderReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * Slider settings, if any, travel only inside options; the top-level fields map exactly as
         * in the other subclasses.
         */
        override fun toModel(): Report.SliderReport {
            return Report.SliderReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }

    data class LinkReportEntity(
        val uuid: String? = null,
        val fieldType: String? = null,
        val title: String? = null,
        val description: String? = null,
        val is_required: Boolean = false,
        val is_sharable: Boolean = false,
        val options: ReportOptionsEntity? = null,
    ) : ReportEntity() {
        /**
         * This is the last subclass. Any new report kind needs its own subclass here with a
         * toModel building the matching Report subtype in the same argument order.
         */
        override fun toModel(): Report.LinkReport {
            return Report.LinkReport(
                uuid.orEmpty(),
                title.orEmpty(),
                description.orEmpty(),
                is_required,
                is_sharable,
                options?.toModel(),
            )
        }
    }
}
