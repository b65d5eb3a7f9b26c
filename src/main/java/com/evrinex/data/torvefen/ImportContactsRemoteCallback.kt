package com.evrinex.data.torvefen

/**
 * Import Contacts Remote Callback
 */
internal object ImportContactsRemoteCallback : Function1<Unit, Unit> {

    /**
     * Receives Unit; a finished import carries no data to map.
     */
    override fun invoke(value: Unit) {
        // Nothing to do here
    }

}
