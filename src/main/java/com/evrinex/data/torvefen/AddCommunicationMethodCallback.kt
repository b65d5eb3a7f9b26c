package com.evrinex.data.torvefen

/**
 * Receives Unit, so there is no result to map or cache.
 */
internal object AddCommunicationMethodCallback : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        // Nothing to do here
    }
}
