/*
 * Declares a one-argument function type used for cached computations.
 */
package app.sync

interface UnaryFunction<in P, out R> : (P) -> R
