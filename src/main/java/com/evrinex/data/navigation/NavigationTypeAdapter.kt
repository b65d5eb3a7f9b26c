/*
 * Builds the Gson factory that picks the NavigationEntity subclass from each JSON object's "type"
 * field. Passing true keeps that field in the object, so it is also read into the type property.
 */
package com.evrinex.data.navigation

import com.google.gson.TypeAdapterFactory
import com.evrinex.data.navigation.NavigationEntity.NavigationEntityAttribute
import com.evrinex.data.navigation.NavigationEntity.NavigationEntityDefault
import com.evrinex.data.navigation.NavigationEntity.NavigationEntityFAQGroup
import com.evrinex.data.navigation.NavigationEntity.NavigationEntityReport
import com.evrinex.data.navigation.NavigationEntity.NavigationEntityUrl
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

/**
 * A label not registered below, for example "video", makes RuntimeTypeAdapterFactory throw a
 * JsonParseException rather than skip the entry.
 */
internal fun createNavigationTypeAdapter(): TypeAdapterFactory =
    RuntimeTypeAdapterFactory.of(NavigationEntity::class.java, "type", true)
        .registerSubtype(NavigationEntityReport::class.java, "report")
        .registerSubtype(NavigationEntityFAQGroup::class.java, "help_page")
        .registerSubtype(NavigationEntityAttribute::class.java, "attribute")
        .registerSubtype(NavigationEntityUrl::class.java, "url")
        .registerSubtype(NavigationEntityDefault::class.java, "default")
