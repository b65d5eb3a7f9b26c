/*
 * Declares a lazily computed value that can report whether it is initialized.
 */
package app.sync

interface LazyValue<out T> : () -> T {

    fun isInitialized(): Boolean

}
