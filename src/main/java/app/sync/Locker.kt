/*
 * Declares a lock/unlock pair with a factory that chooses between a plain lock and a cancellable
 * one.
 */
package app.sync

interface Locker {

    fun lock()

    fun unlock()

    companion object {

        fun create(
            checkCancelled: Runnable?,
            interruptedExceptionHandler: ((InterruptedException) -> Unit)?
        ): SimpleLock =
            when {
                // A CancellableLock is built only when both arguments are non-null. Otherwise it
                // falls back to a plain ReentrantLock.
                checkCancelled != null && null != interruptedExceptionHandler ->
                    CancellableLock(checkCancelled, interruptedExceptionHandler)
                else -> SimpleLock()
            }
    }
}
