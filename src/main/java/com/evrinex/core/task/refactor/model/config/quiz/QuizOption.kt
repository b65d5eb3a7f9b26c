package com.evrinex.core.task.refactor.model.config.quiz

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an option in a quiz.
 *
 * @property isCorrect Indicates whether this option is the correct answer.
 * @property optionText The text representing the option.
 */
data class QuizOption(
    val isCorrect: Boolean = false,
    val optionText: String,
) : Parcelable {
    /**
     * Converts the current [QuizOption] object to its legacy model representation.
     *
     * This function maps the properties of the current [QuizOption] to a new instance
     * of [QuizOption] from the legacy `com.evrinex.core.task.model.config.quiz` package.
     *
     * @return A legacy [QuizOption] object with the same `isCorrect` and `optionText` values.
     */
    fun toLegacyModel(): com.evrinex.core.task.model.config.quiz.QuizOption =
        com.evrinex.core.task.model.config.quiz.QuizOption().also { legacyQuizOption ->
            legacyQuizOption.isCorrect = isCorrect
            // The secondary constructor turns a legacy null optionText into an empty string, so a
            // round trip returns an empty string rather than null.
            legacyQuizOption.optionText = optionText
        }

    /**
     * Constructs a [QuizOption] object from a legacy [com.evrinex.core.task.model.config.quiz.QuizOption].
     *
     * This secondary constructor maps the properties of the legacy quiz option to the
     * refactored [QuizOption] object.
     *
     * @param legacyQuizOption The legacy quiz option to convert.
     */
    constructor(
        legacyQuizOption: com.evrinex.core.task.model.config.quiz.QuizOption,
    ) : this(
        isCorrect = legacyQuizOption.isCorrect,
        optionText = legacyQuizOption.optionText ?: "",
    )

    /**
     * Zero because only an int and a string are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Stored as 1 or 0 and read back with a nonzero check. Quiz embeds these fields inline, so
        // changing this layout also changes Quiz's parcel layout.
        out.writeInt(if (isCorrect) 1 else 0)
        // Must come after the flag, because createFromParcel reads the int first and then the
        // string.
        out.writeString(optionText)
    }

    /**
     * The [Parcelable.Creator] implementation for the [QuizOption] class.
     *
     * This is required for serializing and deserializing [QuizOption] objects
     * when they are passed between components.
     */
    class Creator : Parcelable.Creator<QuizOption> {
        /**
         * Creates a [QuizOption] object from a [Parcel].
         *
         * @param parcel The [Parcel] containing the serialized data of the [QuizOption].
         * @return A new instance of [QuizOption] constructed from the data in the [Parcel].
         */
        override fun createFromParcel(parcel: Parcel): QuizOption = QuizOption(
            isCorrect = parcel.readInt() != 0,
            optionText = parcel.readString(),
        )

        /**
         * Creates a new array of [QuizOption] objects with the specified size.
         *
         * @param size The size of the array to create.
         * @return A new array of [QuizOption] objects with the given size.
         */
        override fun newArray(size: Int): Array<QuizOption?> = arrayOfNulls(size)
    }

    /**
     * Companion object for the [QuizOption] class that provides a [Parcelable.Creator] implementation.
     *
     * This object is responsible for creating instances of [QuizOption] from a [Parcel]
     * and for creating arrays of [QuizOption] objects.
     */
    companion object {
        /**
         * JvmField makes CREATOR a static field. Quiz's reader also calls it directly for each
         * embedded option.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuizOption> = Creator()
    }
}
