/*
 * Holds compliance settings, where the privacy policy page may be null.
 */
package com.evrinex.core.config.model

data class Compliance(
    val privacyPolicyPage: String?
)
