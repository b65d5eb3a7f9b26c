package com.evrinex.data.torvefen

/**
 * Deleting yields Unit, so there is nothing to map or cache.
 */
internal object DeleteCommunicationMethodCallback : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        // Nothing to do here
    }
}
