/*
 * Converts an activity event entity from the data layer into the core ActivityEvent model through
 * toActivityEvent.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.torvefen.entity.ActivityEventEntity

internal object AddActivityNoteMapper : Function1<ActivityEventEntity, ActivityEvent> {
    override fun invoke(it: ActivityEventEntity): ActivityEvent {
        return it.toActivityEvent()
    }
}
