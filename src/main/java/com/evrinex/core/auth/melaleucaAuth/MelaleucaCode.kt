/*
 * Holds the code and state values used for sign-in; either may be null.
 */
package com.evrinex.core.auth.melaleucaAuth

data class MelaleucaCode(val code: String?, val state: String?)
