/*
 * Provides a Locker that forwards to a Lock, by default a new ReentrantLock.
 */
package app.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class SimpleLock(lock: Lock = ReentrantLock()) : Locker {

    protected val lock: Lock = lock

    override fun lock() = lock.lock()

    override fun unlock() = lock.unlock()
}
