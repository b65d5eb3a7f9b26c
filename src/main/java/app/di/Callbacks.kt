/*
 * Holds an optional function that takes a T instance; null means no handler.
 */
package app.di

data class Callbacks<T : Any>(
    val onClose: ((instance: T) -> Unit)? = null,
)
