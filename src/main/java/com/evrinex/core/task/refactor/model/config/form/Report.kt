/*
 * Models form report fields as a sealed family of sixteen data classes that share the same six
 * read-only properties and differ only in their class. Each subclass can be built from the legacy
 * Report model, and toLegacyModel converts it back, encoding the subclass as a fieldType string.
 * Each subclass can also be written to and read from an Android Parcel. Every subclass writes the
 * same sequence: three strings, two booleans as ints, an int presence flag, then the nested
 * ReportOptions when present. Its CREATOR reads them back in that order. The parcel holds no
 * subclass marker, so it must be read with the CREATOR of the class that wrote it.
 */
package com.evrinex.core.task.refactor.model.config.form

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.task.model.config.form.Report as LegacyReport

/**
 * Base of the hierarchy. Because it is sealed, the when in toLegacyModel can cover every subclass
 * without an else branch, and adding a subclass stops compilation there until it gets a fieldType
 * string. The properties are open and each subclass overrides them, so reads through a Report
 * reference dispatch to the subclass's own values. The constructor arguments passed up to this
 * class carry the same values.
 */
sealed class Report(
    open val uuid: String,
    open val title: String,
    open val description: String,
    open val isRequired: Boolean = false,
    open val isShareable: Boolean = false,
    open val reportFieldOptions: ReportOptions? = null,
) : Parcelable {
    /**
     * Builds a new legacy object and copies every property onto it inside apply, mapping the
     * concrete subclass to a fixed fieldType string. For example, a DateReport with uuid "d1",
     * title "Start" and no options yields a legacy report with uuid "d1", fieldType "date", title
     * "Start" and reportFieldOptions null. The copied strings are never null, because the Kotlin
     * properties are non-null.
     */
    fun toLegacyModel(): LegacyReport {
        return LegacyReport().apply {
            // Inside apply, plain this is the legacy object, which has properties with the same
            // names. The this@Report qualifier selects the source; without it each legacy field
            // would be assigned to itself.
            this.uuid = this@Report.uuid
            // The when is an expression over a sealed type, so it must be exhaustive, and each
            // subclass gets its own distinct string. Branch order does not affect the result,
            // because no subclass extends another; CheckboxListReport listed before CheckboxReport
            // is not a precedence rule.
            this.fieldType = when (this@Report) {
                is CheckboxListReport -> "checkbox_list"
                is CheckboxReport -> "checkbox"
                is DateReport -> "date"
                is SingleChoiceReport -> "vertical_radiobutton_list"
                is EditorReport -> "editor"
                is EmailReport -> "email"
                is FileReport -> "file"
                is ImageReport -> "image"
                is LinkReport -> "link"
                is NumberReport -> "number"
                is PhoneNumberReport -> "phone_number"
                is PositiveNumberReport -> "positive_number"
                is SliderReport -> "slider"
                is TextReport -> "text"
                is UrlReport -> "url"
                is VideoReport -> "video"
            }
            this.title = this@Report.title
            this.description = this@Report.description
            this.isRequired = this@Report.isRequired
            this.isShareable = this@Report.isShareable
            // A null options value stays null. Otherwise the nested options are replaced by the
            // result of their own toLegacyModel, so the legacy report receives the legacy form
            // rather than the refactored object.
            this.reportFieldOptions = this@Report.reportFieldOptions?.toLegacyModel()
        }
    }

    /**
     * Variant that maps to fieldType "text". As a data class, its equals, hashCode, toString and
     * copy cover the six constructor properties. Its equals also requires the other object to be a
     * TextReport, so a TextReport and a UrlReport with identical values are not equal.
     */
    data class TextReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        /**
         * Converts a legacy report, replacing a null uuid, title or description with an empty
         * string. A legacy title of null therefore becomes "" here and comes back as "" through
         * toLegacyModel, not as null. The legacy fieldType is never read, so the caller must
         * already have decided that this is a TextReport. Nested options are converted only when
         * present.
         */
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        /**
         * Returns 0 because nothing this class writes is a file descriptor or other special object
         * that the Parcelable contract asks to be flagged.
         */
        override fun describeContents() = 0

        /**
         * Writes a fixed layout: uuid, title, description, isRequired, isShareable, options flag,
         * then the options. createFromParcel below must read the same items in the same order. A
         * Parcel stores no field names, so one shifted read misaligns every value after it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            // Booleans are stored as the ints 1 or 0, which the reader turns back into booleans
            // with != 0.
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            // A presence flag comes before the options: a 1 followed by the options' own data, or
            // a lone 0 when there are none. The flag tells the reader whether to call
            // ReportOptions.CREATOR at all.
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a public static field on TextReport, which is where
             * Android's Parcel looks for a Parcelable's creator. A plain companion property would
             * only be reachable through a getter.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TextReport?> = object : Parcelable.Creator<TextReport?> {
                override fun createFromParcel(source: Parcel): TextReport {
                    // Kotlin evaluates named arguments in the order they appear at the call site,
                    // not in parameter order. This argument list is therefore also the read order
                    // and must match writeToParcel item for item.
                    return TextReport(
                        uuid = source.readString()!!,
                        title = source.readString()!!,
                        description = source.readString()!!,
                        isRequired = source.readInt() != 0,
                        isShareable = source.readInt() != 0,
                        reportFieldOptions = if (source.readInt() != 0) {
                            // Runs only when the flag was nonzero. The options then consume the
                            // bytes that follow the flag, exactly where writeToParcel placed them.
                            ReportOptions.CREATOR.createFromParcel(source)
                        } else {
                            // A zero flag means writeToParcel wrote nothing more for this report,
                            // so no further bytes are consumed.
                            null
                        },
                    )
                }

                // arrayOfNulls returns an array whose slots are all null, which is why the creator
                // is typed with TextReport? rather than TextReport.
                override fun newArray(size: Int): Array<TextReport?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Maps to fieldType "url". It has the same properties and the exact same parcel layout as
     * LinkReport, which maps to "link", so only the class tells the two apart.
     */
    data class UrlReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        /**
         * Same legacy conversion as the other variants. Because fieldType is ignored, a legacy
         * report whose fieldType is "text" still yields a UrlReport, which then converts back with
         * fieldType "url".
         */
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * The bytes written have the same shape as every other variant's, and nothing records that
         * the source was a UrlReport. Reading them with another variant's CREATOR succeeds and
         * produces that other variant.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                // flags is passed through unchanged, so the nested options are written with the
                // same flags this report received.
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UrlReport?> = object : Parcelable.Creator<UrlReport?> {
                override fun createFromParcel(source: Parcel): UrlReport {
                    // Each readString result is asserted non-null. A parcel written by
                    // writeToParcel above always holds non-null strings, because the properties
                    // are non-null, so the assertion throws NullPointerException only for a parcel
                    // laid out some other way.
                    return UrlReport(
                        uuid = source.readString()!!,
                        title = source.readString()!!,
                        description = source.readString()!!,
                        isRequired = source.readInt() != 0,
                        isShareable = source.readInt() != 0,
                        reportFieldOptions = if (source.readInt() != 0) {
                            ReportOptions.CREATOR.createFromParcel(source)
                        } else {
                            null
                        },
                    )
                }

                // Gives Parcel a typed array to fill when it reads a whole array of UrlReport
                // values at once.
                override fun newArray(size: Int): Array<UrlReport?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Maps to fieldType "editor". Like every variant here it adds no property of its own, so its
     * behaviour comes entirely from the six shared properties and its class.
     */
    data class EditorReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        /**
         * Trace: a legacy report with uuid "e1", title null, description "Notes", isRequired true,
         * isShareable false and no options becomes EditorReport("e1", "", "Notes", true, false,
         * null). The secondary constructor delegates to the primary one, so the Report base
         * constructor runs exactly as it does for a direct call.
         */
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * This method does not inspect flags itself; the value only reaches the nested options'
         * writeToParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            // The options are written by calling their own writeToParcel directly rather than
            // through dest.writeParcelable, so no class name is stored. The reader below calls
            // ReportOptions.CREATOR directly to match.
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditorReport?> =
                object : Parcelable.Creator<EditorReport?> {
                    override fun createFromParcel(source: Parcel): EditorReport {
                        return EditorReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                // This read starts right after the flag int, at the point where
                                // writeToParcel began writing the options.
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    // The returned array has size slots, all initially null, ready for Parcel to
                    // fill.
                    override fun newArray(size: Int): Array<EditorReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "checkbox". CheckboxListReport is a separate sibling with fieldType
     * "checkbox_list", not a subtype of this class.
     */
    data class CheckboxReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            // Each boolean takes one int in the parcel. On read, any nonzero value counts as true,
            // not just 1.
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckboxReport?> =
                object : Parcelable.Creator<CheckboxReport?> {
                    override fun createFromParcel(source: Parcel): CheckboxReport {
                        // Construction goes through the primary constructor with every argument
                        // supplied, so the default values are never used here; all six values come
                        // from the parcel.
                        return CheckboxReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    // Typed as an array of nullable CheckboxReport, because the slots start out
                    // empty.
                    override fun newArray(size: Int): Array<CheckboxReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "email". The properties hold whatever strings they are given, including
     * empty ones; this class applies no format check to them.
     */
    data class EmailReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        /**
         * orEmpty leaves non-null strings unchanged, so only missing values are altered. An empty
         * legacy title and a null one both arrive here as "".
         */
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * Trace for EmailReport("m1", "Mail", "", true, false, null): it writes "m1", "Mail", "",
         * 1, 0, 0, which is six items with no options data after the last 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EmailReport?> =
                object : Parcelable.Creator<EmailReport?> {
                    override fun createFromParcel(source: Parcel): EmailReport {
                        // Reading that trace back yields "m1", "Mail", "", true, false and a flag
                        // of 0. The options therefore become null, and the result equals the
                        // original under data class equality.
                        return EmailReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<EmailReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "phone_number", the underscored form that toLegacyModel emits for this
     * class.
     */
    data class PhoneNumberReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * Only the strings and the optional nested options vary in size. The booleans and the flag
         * are always one int each, so the fixed part is three ints.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhoneNumberReport?> =
                object : Parcelable.Creator<PhoneNumberReport?> {
                    override fun createFromParcel(source: Parcel): PhoneNumberReport {
                        // The result of each read goes straight into the matching named parameter.
                        // Swapping two lines here would swap values, for example title and
                        // description, with no error raised.
                        return PhoneNumberReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<PhoneNumberReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "date". The class holds no date value itself; only its type selects "date"
     * in toLegacyModel.
     */
    data class DateReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * Strings are written with writeString so the reader can recover them with readString in
         * the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateReport?> = object : Parcelable.Creator<DateReport?> {
                override fun createFromParcel(source: Parcel): DateReport {
                    // Produces a DateReport only because this is DateReport's creator. The
                    // parcel's contents would read the same with any sibling's creator.
                    return DateReport(
                        uuid = source.readString()!!,
                        title = source.readString()!!,
                        description = source.readString()!!,
                        isRequired = source.readInt() != 0,
                        isShareable = source.readInt() != 0,
                        reportFieldOptions = if (source.readInt() != 0) {
                            ReportOptions.CREATOR.createFromParcel(source)
                        } else {
                            null
                        },
                    )
                }

                override fun newArray(size: Int): Array<DateReport?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Maps to fieldType "number". PositiveNumberReport is a separate sibling class with
     * "positive_number", so an is NumberReport check does not match it.
     */
    data class NumberReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * isRequired and isShareable are written in that fixed order; the reader assigns the first
         * int to isRequired and the second to isShareable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NumberReport?> =
                object : Parcelable.Creator<NumberReport?> {
                    override fun createFromParcel(source: Parcel): NumberReport {
                        // The options flag is read last among the fixed items, immediately before
                        // any options data.
                        return NumberReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<NumberReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "positive_number". The class itself holds no numeric value or bound; the
     * distinction exists only in its type and that string.
     */
    data class PositiveNumberReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PositiveNumberReport?> =
                object : Parcelable.Creator<PositiveNumberReport?> {
                    override fun createFromParcel(source: Parcel): PositiveNumberReport {
                        // Same read sequence as every other variant, ending with the optional
                        // options.
                        return PositiveNumberReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<PositiveNumberReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to "vertical_radiobutton_list", the only fieldType string here that does not echo its
     * class name. Searching for the class name will not find this string.
     */
    data class SingleChoiceReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * The options flag is written after the two booleans, so a reader that skipped a boolean
         * would take it for the flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleChoiceReport?> =
                object : Parcelable.Creator<SingleChoiceReport?> {
                    override fun createFromParcel(source: Parcel): SingleChoiceReport {
                        // If the parcel ends before all items are read, the outcome depends on
                        // Parcel's own handling of reads past its data. Nothing here checks how
                        // much data is left.
                        return SingleChoiceReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<SingleChoiceReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "checkbox_list". It is structurally identical to CheckboxReport, so copy
     * on one can never produce the other; changing the kind means constructing the other class
     * from the same values.
     */
    data class CheckboxListReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckboxListReport?> =
                object : Parcelable.Creator<CheckboxListReport?> {
                    override fun createFromParcel(source: Parcel): CheckboxListReport {
                        // Every variant's creator follows this exact pattern, so a change to the
                        // layout must be made in all sixteen writeToParcel and createFromParcel
                        // pairs together.
                        return CheckboxListReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<CheckboxListReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "file". It holds no file data; only its descriptive properties and
     * optional options are kept and parceled.
     */
    data class FileReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            // The ?.let and ?: run pair selects between writing 1 plus the options and writing a
            // single 0.
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileReport?> = object : Parcelable.Creator<FileReport?> {
                override fun createFromParcel(source: Parcel): FileReport {
                    return FileReport(
                        uuid = source.readString()!!,
                        title = source.readString()!!,
                        description = source.readString()!!,
                        isRequired = source.readInt() != 0,
                        isShareable = source.readInt() != 0,
                        reportFieldOptions = if (source.readInt() != 0) {
                            ReportOptions.CREATOR.createFromParcel(source)
                        } else {
                            null
                        },
                    )
                }

                override fun newArray(size: Int): Array<FileReport?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Maps to fieldType "image", with the same six properties as its sibling variants.
     */
    data class ImageReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageReport?> =
                object : Parcelable.Creator<ImageReport?> {
                    override fun createFromParcel(source: Parcel): ImageReport {
                        // A NullPointerException from a readString assertion stops construction.
                        // No partial ImageReport is returned.
                        return ImageReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<ImageReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "video", and is otherwise identical to ImageReport and FileReport in
     * properties and layout.
     */
    data class VideoReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VideoReport?> =
                object : Parcelable.Creator<VideoReport?> {
                    override fun createFromParcel(source: Parcel): VideoReport {
                        // The CREATOR object is created once, when the companion is initialized,
                        // and is reused for every read.
                        return VideoReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<VideoReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "slider". Any range or step for the slider is not a property of this
     * class; only reportFieldOptions can carry extra configuration.
     */
    data class SliderReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SliderReport?> =
                object : Parcelable.Creator<SliderReport?> {
                    override fun createFromParcel(source: Parcel): SliderReport {
                        // The options are rebuilt through ReportOptions.CREATOR, never by a
                        // generic readParcelable, matching the direct nested write.
                        return SliderReport(
                            uuid = source.readString()!!,
                            title = source.readString()!!,
                            description = source.readString()!!,
                            isRequired = source.readInt() != 0,
                            isShareable = source.readInt() != 0,
                            reportFieldOptions = if (source.readInt() != 0) {
                                ReportOptions.CREATOR.createFromParcel(source)
                            } else {
                                null
                            },
                        )
                    }

                    override fun newArray(size: Int): Array<SliderReport?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Maps to fieldType "link", which is distinct from UrlReport's "url" even though the two
     * classes hold the same properties.
     */
    data class LinkReport(
        override val uuid: String,
        override val title: String,
        override val description: String,
        override val isRequired: Boolean = false,
        override val isShareable: Boolean = false,
        override val reportFieldOptions: ReportOptions? = null,
    ) : Report(
        uuid,
        title,
        description,
        isRequired,
        isShareable,
        reportFieldOptions,
    ) {
        constructor(legacyReport: LegacyReport) : this(
            legacyReport.uuid.orEmpty(),
            legacyReport.title.orEmpty(),
            legacyReport.description.orEmpty(),
            legacyReport.isRequired,
            legacyReport.isShareable,
            legacyReport.reportFieldOptions?.toRefactoredModel()
        )

        override fun describeContents() = 0

        /**
         * Last variant in the file. Its layout is the same as every sibling's, so a parcel written
         * here can be read only with LinkReport.CREATOR to get a LinkReport back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uuid)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeInt(if (isRequired) 1 else 0)
            dest.writeInt(if (isShareable) 1 else 0)
            reportFieldOptions?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: run {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkReport?> = object : Parcelable.Creator<LinkReport?> {
                override fun createFromParcel(source: Parcel): LinkReport {
                    // Rebuilds the LinkReport field by field, in the order that writeToParcel
                    // above wrote them.
                    return LinkReport(
                        uuid = source.readString()!!,
                        title = source.readString()!!,
                        description = source.readString()!!,
                        isRequired = source.readInt() != 0,
                        isShareable = source.readInt() != 0,
                        reportFieldOptions = if (source.readInt() != 0) {
                            ReportOptions.CREATOR.createFromParcel(source)
                        } else {
                            null
                        },
                    )
                }

                override fun newArray(size: Int): Array<LinkReport?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
