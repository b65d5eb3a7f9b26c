package app.callback

/**
 * Signals completion only and carries no result value or error.
 */
interface Callback2 {
    fun onComplete()
}
