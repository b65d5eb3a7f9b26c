package app.adapters

/**
 * A row of FlagReasonAdapter: key() tells rows apart, label() is the shown text and toEvent() is
 * what a tap sends to the adapter's callback.
 */
interface Reason {
    fun key(): Any?
    fun label(): CharSequence?
    fun toEvent(): FlagEvent
}
