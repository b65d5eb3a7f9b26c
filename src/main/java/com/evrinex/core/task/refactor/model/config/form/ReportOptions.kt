package com.evrinex.core.task.refactor.model.config.form

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class representing the options for a report in a form, including choices,
 * slider configurations, labels, and other metadata.
 *
 * @property choices A list of available choices for the user to select.
 * @property sliderMaxProgress The maximum value for the slider.
 * @property sliderMinProgress The minimum value for the slider.
 * @property sliderProgressStep The step size for the slider progress.
 * @property toLabel The label for the maximum slider value.
 * @property fromLabel The label for the minimum slider value.
 * @property url The URL associated with the report options.
 * @property title The title of the report options.
 */
data class ReportOptions(
    val choices: List<String>,
    val sliderMaxProgress: Float = 0f,
    val sliderMinProgress: Float = 0f,
    val sliderProgressStep: Float = 0f,
    val toLabel: String? = null,
    val fromLabel: String? = null,
    val url: String,
    val title: String,
) : Parcelable {
    /**
     * Converts the current refactored `ReportOptions` model to the legacy `ReportOptions` model.
     *
     * @return The converted legacy `ReportOptions` instance.
     */
    fun toLegacyModel(): com.evrinex.core.task.model.config.form.ReportOptions =
        com.evrinex.core.task.model.config.form.ReportOptions().also { legacyReportOptions ->
            legacyReportOptions.choices = choices
            // Slider bounds and step are copied unchanged. Nothing here checks that min is below
            // max or that the step is positive.
            legacyReportOptions.sliderMaxProgress = sliderMaxProgress
            legacyReportOptions.sliderMinProgress = sliderMinProgress
            legacyReportOptions.sliderProgressStep = sliderProgressStep
            legacyReportOptions.toLabel = toLabel
            legacyReportOptions.fromLabel = fromLabel
            // The secondary constructor turns a legacy null url or title into an empty string.
            // Converting legacy to this model and back therefore yields an empty string, not null.
            legacyReportOptions.url = url
            legacyReportOptions.title = title
        }

    /**
     * A secondary constructor for the `ReportOptions` class that initializes it with data
     * from the legacy `legacyReportOptions` model.
     *
     * @param legacyReportOptions The legacy `ReportOptions` model to extract data from.
     *
     * Missing choices default to an empty list, a missing url or title to an empty string.
     */
    constructor(legacyReportOptions: com.evrinex.core.task.model.config.form.ReportOptions) : this(
        choices = legacyReportOptions.choices ?: emptyList(),
        sliderMaxProgress = legacyReportOptions.sliderMaxProgress,
        sliderMinProgress = legacyReportOptions.sliderMinProgress,
        sliderProgressStep = legacyReportOptions.sliderProgressStep,
        toLabel = legacyReportOptions.toLabel,
        fromLabel = legacyReportOptions.fromLabel,
        url = legacyReportOptions.url ?: "",
        title = legacyReportOptions.title ?: "",
    )

    /**
     * Zero because only strings and floats are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Field order here is the parcel layout: createFromParcel reads in exactly this sequence.
        // Any reordering, insertion or removal must be made in both places, or every later field
        // is read from the wrong position.
        out.writeStringList(choices)
        // The three slider floats are read back by position only, so swapping max and min here
        // would silently swap them on the other side, with no error raised.
        out.writeFloat(sliderMaxProgress)
        out.writeFloat(sliderMinProgress)
        out.writeFloat(sliderProgressStep)
        // Labels may be null. writeString records a null and readString returns it as null, so a
        // missing label stays missing after the round trip.
        out.writeString(toLabel)
        out.writeString(fromLabel)
        out.writeString(url)
        out.writeString(title)
    }

    /**
     * A [Parcelable.Creator] implementation for the [ReportOptions] class.
     *
     * This is required for the [Parcelable] interface to allow
     * serialization and deserialization of [ReportOptions] objects.
     */
    class Creator : Parcelable.Creator<ReportOptions> {
        /**
         * Creates a new instance of the [ReportOptions] class from a [Parcel].
         *
         * @param parcel The [Parcel] containing the serialized data for the
         *               [ReportOptions] object.
         * @return A new instance of [ReportOptions] populated with data from the [Parcel].
         */
        override fun createFromParcel(parcel: Parcel): ReportOptions =
            ReportOptions(
                choices = parcel.createStringArrayList(),
                sliderMaxProgress = parcel.readFloat(),
                sliderMinProgress = parcel.readFloat(),
                sliderProgressStep = parcel.readFloat(),
                toLabel = parcel.readString(),
                fromLabel = parcel.readString(),
                url = parcel.readString(),
                title = parcel.readString(),
            )

        /**
         * Creates a new array of the `ReportOptions` class with a specified size.
         *
         * @param size The size of the array to create.
         * @return A new array of nullable `ReportOptions` with the given size.
         */
        override fun newArray(size: Int): Array<ReportOptions?> = arrayOfNulls(size)
    }

    /**
     * Companion object for the [ReportOptions] class that provides a [Parcelable.Creator].
     *
     * This is required for the [Parcelable] implementation to allow instances of
     * [ReportOptions] to be passed between components.
     */
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks it up by name
         * when unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReportOptions> = Creator()
    }
}
