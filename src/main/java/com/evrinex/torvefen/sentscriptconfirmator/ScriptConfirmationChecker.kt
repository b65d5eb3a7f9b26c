package com.evrinex.torvefen.sentscriptconfirmator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

class ScriptConfirmationChecker : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        sentFlag.set(true)
    }

    companion object {
        /**
         * The flag is shared by all instances and starts true. The first tryAcquire in the process
         * succeeds.
         */
        private val sentFlag = AtomicBoolean(true)

        // Returns true only once until the flag is reset on destroy.
        fun tryAcquire(): Boolean = sentFlag.compareAndSet(true, false)
    }
}
