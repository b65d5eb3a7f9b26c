/*
 * Declares a one-argument function that also offers a boolean test.
 */
package app.sync

interface Predicate<in P, out R> : (P) -> R {

    fun test(param: P): Boolean

}
