/*
 * Provides a Locker whose lock and unlock do nothing.
 */
package app.sync

internal object NoOpLock : Locker {

    override fun lock() = Unit

    override fun unlock() = Unit

}
