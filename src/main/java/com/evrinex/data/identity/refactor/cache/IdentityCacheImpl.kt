/*
 * Keeps one JSON-serialized identity collection in the social_identities table, stamped with a
 * thirty-minute expiry when it is written. put deletes any existing rows before inserting,
 * isCached counts rows, and get reads the stored JSON and parses it. isExpired compares the stored
 * expiresAt with the current time and deletes all rows once that time has passed. Because of this,
 * a later isCached call returns false.
 */
package com.evrinex.data.identity.refactor.cache

import android.content.ContentValues
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.refactor.entity.IdentityEntity

@Instrumented
class IdentityCacheImpl(
	private val dbManager: DBManager,
	private val serializer: IdentityCacheDataParser
) : IdentityCache {

	private fun getIdentity(): String? {
		var identityValue: String? = null
		val db = dbManager.readableDatabase
		val cursor = db.query("social_identities", null, null, null, null, null, null)
		if (cursor.moveToFirst()) {
			// If several rows exist, each pass overwrites the value, so the last row the cursor
			// returns wins.
			do identityValue = cursor.getString(cursor.getColumnIndex("identities_json")) while (cursor.moveToNext())
		}
		cursor.close()
		return identityValue
	}

	private fun putIdentities(identities: String?) {
		val db = dbManager.writableDatabase
		val values = ContentValues().apply {
			put("identities_json", identities)
		}
		db.insert("social_identities", null, values)
	}

	override fun cleanAll() {
		val db = dbManager.writableDatabase
		db.delete("social_identities", null, null)
	}

	override fun get(): HydraEntityCollection<IdentityEntity>? {
		val identityValue = getIdentity()
		return identityValue?.let { value ->
			serializer.toEntity(value)
		}
	}

	override fun isCached(): Boolean {
		val db = dbManager.readableDatabase
		val cursor = db.query("social_identities", null, null, null, null, null, null)
		val count = cursor.count
		cursor.close()
		return count > 0
	}

	override fun isExpired(): Boolean {
		return if (isCached()) {
			// Stays true when the stored text parses to null, without deleting anything.
			var isExpired = true
			getIdentity()?.let { value ->
				serializer.toEntity(value)?.let { entity ->
					val now = System.currentTimeMillis()
					// A missing expiresAt becomes 0, which is always in the past, so the entry is
					// treated as expired and cleared.
					val expires = entity.expiresAt ?: 0L
					isExpired = expires - now <= 0
					if (isExpired) {
						cleanAll()
					}
				}
			}
			isExpired
		} else {
			true
		}
	}

	override fun put(collection: HydraEntityCollection<IdentityEntity>) {
		if (isCached()) {
			cleanAll()
		}
		// 1800000 ms is 30 minutes, so a write at t=1,000,000 expires at t=2,800,000. The stamp is
		// set on the caller's object before it is serialized.
		collection.expiresAt = System.currentTimeMillis() + 1800000
		// If serialization returns null, nothing is inserted, and the earlier rows are already
		// deleted.
		val json = serializer.toJson(collection) ?: return
		putIdentities(json)
	}
}
