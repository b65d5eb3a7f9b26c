package com.evrinex.core.task.refactor.model.config.quiz

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a quiz question together with its answer options.
 *
 * @property uuid The unique identifier for the quiz.
 * @property options The list of quiz options available for the quiz.
 * @property isMultiple Indicates whether the quiz allows multiple correct answers.
 * @property questionText The text of the question associated with the quiz.
 */
data class Quiz(
    val uuid: String,
    val options: List<QuizOption>,
    val isMultiple: Boolean = false,
    val questionText: String,
) : Parcelable {
    /**
     * Converts the current `Quiz` object to its legacy model representation.
     *
     * This function maps the properties of the current `Quiz` object to a new instance
     * of the legacy `Quiz` model, ensuring all fields are copied correctly.
     *
     * @return A new instance of the legacy `Quiz` model with the same data.
     */
    fun toLegacyModel(): com.evrinex.core.task.model.config.quiz.Quiz =
        com.evrinex.core.task.model.config.quiz
            .Quiz()
            .also { legacyQuiz ->
                legacyQuiz.uuid = uuid
                // Option order is kept, and each entry becomes a new legacy option.
                legacyQuiz.options = options.map(QuizOption::toLegacyModel)
                legacyQuiz.isMultiple = isMultiple
                legacyQuiz.questionText = questionText
            }

    /**
     * Constructs a `Quiz` object from a legacy model representation.
     *
     * This secondary constructor maps the properties of a legacy `Quiz` model to the current
     * `Quiz` object, ensuring all fields are copied correctly. Default values are used for
     * any missing properties in the legacy model.
     *
     * @param legacyQuiz The legacy `Quiz` model to map from.
     */
    constructor(
        legacyQuiz: com.evrinex.core.task.model.config.quiz.Quiz,
    ) : this(
        uuid = legacyQuiz.uuid ?: "",
        options = legacyQuiz.options?.map { it.toRefactoredModel() } ?: emptyList(),
        isMultiple = legacyQuiz.isMultiple,
        questionText = legacyQuiz.questionText ?: "",
    )

    /**
     * Zero because no file descriptors are written, including by the inline options.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(uuid)
        // The count goes first so the reader knows how many options follow. For example, two
        // options are written as 2, then each option's int and string in turn.
        out.writeInt(options.size)
        // Options are written inline without a class name, so the reader must call
        // QuizOption.CREATOR directly. QuizOption's own field layout is part of this layout.
        options.forEach { option -> option.writeToParcel(out, flags) }
        // Stored as 1 or 0. The reader treats any nonzero value as true.
        out.writeInt(if (isMultiple) 1 else 0)
        out.writeString(questionText)
    }

    /**
     * The [Parcelable.Creator] implementation for the [Quiz] class.
     *
     * This is required for serializing and deserializing [Quiz] objects
     * when they are passed between components.
     */
    class Creator : Parcelable.Creator<Quiz> {
        /**
         * Creates a [Quiz] object from a [Parcel].
         *
         * @param parcel The [Parcel] containing the serialized data of the [Quiz] object.
         * @return A new instance of [Quiz] constructed from the data in the [Parcel].
         */
        override fun createFromParcel(parcel: Parcel): Quiz =
            Quiz(
                uuid = parcel.readString(),
                options =
                    List(parcel.readInt()) {
                        // List calls this once per index in ascending order, so options are read
                        // back in the order they were written.
                        QuizOption.CREATOR.createFromParcel(parcel)
                    },
                isMultiple = parcel.readInt() != 0,
                questionText = parcel.readString(),
            )

        /**
         * Creates a new array of [Quiz] objects with the specified size.
         *
         * @param size The size of the array to create.
         * @return A new array of [Quiz] objects with the given size.
         */
        override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
    }

    /**
     * Companion object for the [Quiz] class that provides a [Parcelable.Creator] implementation.
     *
     * This object is responsible for creating instances of [Quiz] from a [Parcel]
     * and for creating arrays of [Quiz] objects.
     */
    companion object {
        /**
         * JvmField makes CREATOR a static field so Android can find it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Quiz> = Creator()
    }
}
