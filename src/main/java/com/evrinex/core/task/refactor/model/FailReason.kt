/*
 * Maps a key string to a fail reason. fromKey returns null for a null or unmatched key.
 */
package com.evrinex.core.task.refactor.model

enum class FailReason(val key: String) {

	EXPIRED("expired");

	companion object {
		fun fromKey(key: String?): FailReason? {
			for (value in values()) {
				if (value.key == key) {
					return value
				}
			}
			return null
		}
	}

}
