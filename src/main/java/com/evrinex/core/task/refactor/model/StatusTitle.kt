/*
 * Parcelable key/value title for a task status, converted to and from the legacy StatusTitle like
 * ActionTitle.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatusTitle(
	val key: String,
	val value: String
) : Parcelable {

	/**
	 * A null legacy key or value becomes an empty string.
	 */
	constructor(legacyStatusTitle: com.evrinex.core.task.model.StatusTitle) : this(
		legacyStatusTitle.key ?: "",
		legacyStatusTitle.value ?: ""
	)

	fun toLegacyModel(): com.evrinex.core.task.model.StatusTitle {
		return com.evrinex.core.task.model.StatusTitle().apply {
			this.key = this@StatusTitle.key
			this.value = this@StatusTitle.value
		}
	}

}
