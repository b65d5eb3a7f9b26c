/*
 * Single-method callback contract; implementers receive onComplete() when work finishes.
 */
package app.callback

interface CompletionCallback {
    fun onComplete()
}
