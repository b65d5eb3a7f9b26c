/*
 * Task statuses, each keyed by a string. fromKey returns UNKNOWN for a null or unmatched key and
 * never returns null.
 */
package com.evrinex.core.task.refactor.model

enum class Status(val key: String) {
	APPROVED("approved"),
	AVAILABLE("available"),
	COMPLETED("completed"),
	DRAFT("draft"),
	IN_PROGRESS("in_progress"),
	IN_REVIEW("in_review"),
	FAILED("failed"),
	NEW("new"),
	REJECTED("rejected"),
	UNKNOWN("unknown");

	companion object {
		fun fromKey(key: String?): Status {
			return values().find { it.key == key } ?: UNKNOWN
		}
	}

}
