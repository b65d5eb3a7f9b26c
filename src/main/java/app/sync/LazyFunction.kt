/*
 * Declares a zero-argument function type used for lazily computed results.
 */
package app.sync

interface LazyFunction<out T> : () -> T
