/*
 * Reports viewing, completing and declining a to-do item to EvrinexAnalytics, with one
 * InteractionEvent constant per method. The class keeps no state besides the injected analytics
 * instance.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each method sends one to-do event with the caller's Bundle, suspending on Dispatchers.IO until
 * sending returns.
 */
class ToDoItemsAnalytics(private val analytics: EvrinexAnalytics) {

    /**
     * Exceptions from sendInteractionEvent propagate out of withContext to the caller.
     */
    suspend fun logViewTodoItem(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.VIEW_TODO_ITEM,
            params
        )
    }

    suspend fun completeTodoItem(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.COMPLETE_TODO_ITEM,
            params
        )
    }

    /**
     * Differs from completeTodoItem only in the event constant, so the Bundle must carry any item
     * details.
     */
    suspend fun declineTodoItem(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.DECLINE_TODO_ITEM,
            params
        )
    }
}
