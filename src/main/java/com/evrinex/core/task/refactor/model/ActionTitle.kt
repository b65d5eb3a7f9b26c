/*
 * Parcelable key/value title for a task action, converted to and from the legacy ActionTitle
 * model.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionTitle(
	val key: String,
	val value: String
) : Parcelable {

	/**
	 * A null legacy key or value becomes an empty string, so a round trip turns null into "".
	 */
	constructor(legacyActionTitle: com.evrinex.core.task.model.ActionTitle) : this(
		legacyActionTitle.key ?: "",
		legacyActionTitle.value ?: ""
	)

	fun toLegacyModel(): com.evrinex.core.task.model.ActionTitle {
		return com.evrinex.core.task.model.ActionTitle().apply {
			this.key = this@ActionTitle.key
			this.value = this@ActionTitle.value
		}
	}

	companion object {

		const val ACTION_START_KEY = "start"
		const val ACTION_STOP_KEY = "stop"
		const val ACTION_COMPLETE_KEY = "complete"

	}

}
