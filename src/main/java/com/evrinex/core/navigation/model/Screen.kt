/*
 * Wraps a single DefaultScreenName so a screen travels as a value.
 */
package com.evrinex.core.navigation.model

data class Screen (
        val screen: DefaultScreenName
)
