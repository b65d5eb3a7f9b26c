package com.evrinex.data.torvefen

import com.evrinex.data.torvefen.entity.ActivityEventEntity

/**
 * Create Send Script Log Callback
 */
internal object CreateSendScriptLogCallback : Function1<ActivityEventEntity, Unit> {
    /**
     * The returned log entity is dropped; this callback always yields Unit.
     */
    override fun invoke(it: ActivityEventEntity) {
        // Nothing to do here
    }
}
