package com.evrinex.data.torvefen

internal object UpdateCommunicationMethodCallback : Function1<Unit, Unit> {
    /**
     * Receives Unit, so there is no result to map or cache.
     */
    override fun invoke(value: Unit) {
        // Nothing to do here
    }
}
