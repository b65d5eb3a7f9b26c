/*
 * Converts identity collections to and from JSON text for the database cache, using one lazily
 * built Gson instance.
 */
package com.evrinex.data.identity.refactor.cache

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.identity.refactor.entity.IdentityEntity

@Instrumented
class IdentityCacheDataParser {

	/**
	 * Built on first use and shared by both directions.
	 */
	private val jsonAdapter: Gson by lazy { GsonBuilder().create() }

	fun toEntity(value: String): HydraEntityCollection<IdentityEntity>? {
		// The anonymous TypeToken subclass keeps the generic IdentityEntity argument, which
		// erasure would otherwise drop, so elements come back as IdentityEntity.
		val typeToken = object : TypeToken<HydraEntityCollection<IdentityEntity>>() {}
		return jsonAdapter.fromJson(value, typeToken.type)
	}

	fun toJson(item: HydraEntityCollection<IdentityEntity>): String? {
		return jsonAdapter.toJson(item)
	}

}
