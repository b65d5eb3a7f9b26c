/*
 * Converts an activity event entity to the core ActivityEvent model via toActivityEvent, keeping
 * no state.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.torvefen.entity.ActivityEventEntity

internal object MarkLogAsDoneMapper : Function1<ActivityEventEntity, ActivityEvent> {
    override fun invoke(it: ActivityEventEntity): ActivityEvent {
        return it.toActivityEvent()
    }
}
