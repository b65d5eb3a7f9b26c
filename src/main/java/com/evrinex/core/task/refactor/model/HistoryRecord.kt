/*
 * One status change in a task's history, converted to and from the legacy HistoryRecord.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryRecord(
	val id: Long,
	val status: Status,
	val transition: String,
	val createdAt: String?
) : Parcelable {

	constructor(legacyHistoryRecord: com.evrinex.core.task.model.HistoryRecord) : this(
		legacyHistoryRecord.id,
		Status.fromKey(legacyHistoryRecord.status),
		legacyHistoryRecord.transition ?: "",
		legacyHistoryRecord.createdAt
	)

	fun toLegacyModel(): com.evrinex.core.task.model.HistoryRecord {
		return com.evrinex.core.task.model.HistoryRecord().apply {
			this.id = this@HistoryRecord.id
			this.status = this@HistoryRecord.status.key
			this.transition = this@HistoryRecord.transition
			this.createdAt = this@HistoryRecord.createdAt
		}
	}

}
