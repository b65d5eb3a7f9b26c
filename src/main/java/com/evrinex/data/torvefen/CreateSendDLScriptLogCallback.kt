package com.evrinex.data.torvefen

import com.evrinex.data.torvefen.entity.ActivityEventEntity

/**
 * Create Send DL Script Log Callback
 */
internal object CreateSendDLScriptLogCallback : Function1<ActivityEventEntity, Unit> {
    /**
     * The returned log entity is dropped; this callback always yields Unit.
     */
    override fun invoke(it: ActivityEventEntity) {
        // Nothing to do here
    }
}
