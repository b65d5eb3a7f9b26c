/*
 * A closed set of three singleton events handed to FlagReasonAdapter's callback.
 */
package app.adapters

sealed class FlagEvent {
    object TappedEvent : FlagEvent()
    object DismissedEvent : FlagEvent()
    object ResetEvent : FlagEvent()
}
