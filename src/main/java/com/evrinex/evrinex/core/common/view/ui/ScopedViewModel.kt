package com.evrinex.evrinex.core.common.view.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base [ViewModel] that is also a [CoroutineScope] running on [Dispatchers.Main].
 * A [SupervisorJob] keeps a failing coroutine from cancelling its siblings, and the
 * scope is cancelled when the view model is cleared.
 */
open class ScopedViewModel : ViewModel(), CoroutineScope {

    private val job = SupervisorJob()

    /**
     * This is rebuilt on every read, but it always holds the same job, so every launch shares one
     * parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        // This cancels the job, which stops every running coroutine. The scope cannot start new
        // ones afterwards.
        coroutineContext.cancel()
    }
}
