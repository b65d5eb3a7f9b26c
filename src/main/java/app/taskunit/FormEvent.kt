/*
 * Defines the closed set of user actions a form can emit. Value events carry an item and a typed
 * payload, file events act on report file items, and a file click carries only a URL. Because the
 * hierarchy is sealed, a `when` over FormEvent can be exhaustive without an else branch.
 */
package app.taskunit

sealed class FormEvent {

    /**
     * Subclasses narrow item and value to concrete types, while the base exposes them as UnitItem
     * and Any so a handler can read both without matching the concrete event.
     */
    sealed class ItemValueEvent(
        open val item: UnitItem,
        open val value: Any,
    ) : FormEvent() {

        /**
         * value defaults to true, so a click event can be built from the item alone.
         */
        data class OnExternalLinkClick(
            override val item: UnitItem.ReportDetailsItem,
            override val value: Boolean = true,
        ) : ItemValueEvent(item, value)

        data class OnTextFieldChange(
            override val item: UnitItem.ReportDetailsItem,
            override val value: String,
            val changeFinished: Boolean = false,
        ) : ItemValueEvent(item, value)

        data class OnSingleCheckBoxChange(
            override val item: UnitItem.ReportDetailsItem,
            override val value: Boolean,
        ) : ItemValueEvent(item, value)

        data class OnMultipleCheckBoxChange(
            override val item: UnitItem.ReportDetailsItem,
            override val value: List<Double>,
        ) : ItemValueEvent(item, value)

        data class OnSliderChange(
            override val item: UnitItem.ReportDetailsItem,
            override val value: String,
        ) : ItemValueEvent(item, value)

        data class OnSingleChoiceChange(
            override val item: UnitItem.ReportDetailsItem,
            override val value: Double,
        ) : ItemValueEvent(item, value)

        data class OnDateChange(
            override val item: UnitItem.ReportDetailsItem,
            override val value: String,
        ) : ItemValueEvent(item, value)

        /**
         * Only this event takes a QuizDetailsItem; every other value event takes a
         * ReportDetailsItem.
         */
        data class OnQuizChange(
            override val item: UnitItem.QuizDetailsItem,
            override val value: List<Double>,
        ) : ItemValueEvent(item, value)
    }

    data class OnFileUploadClicked(
        val item: UnitItem.ReportFileDetailsItem,
    ) : FormEvent()

    data class OnFileUnitResultEvent(
        val item: UnitItem.ReportFileDetailsItem, val fileId: String
    ) : FormEvent()

    data class OnFileCancelEvent(
        val item: UnitItem.ReportFileDetailsItem,
    ) : FormEvent()

    /**
     * Unlike the other file events, this one holds no item, only the url string.
     */
    data class OnFileClickEvent(
        val url: String
    ) : FormEvent()
}
