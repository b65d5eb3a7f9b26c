/*
 * Holds the nullable code and state values passed to sign in.
 */
package com.evrinex.core.auth.youngliving

data class YoungLivingCode(
        val code: String?,
        val state: String?
)
