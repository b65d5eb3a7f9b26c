package com.evrinex.core.common.exception.unauthorized

/**
 * Told when the session can't be renewed and the user has to sign in again.
 */
interface UnauthorizedExceptionListener {
    fun onUnauthorizedException()
}
