/*
 * Mutable sign-in request body; the secondary constructors build it for the refresh-token,
 * refresh-token-with-credentials and credentials-only cases, leaving every field they don't take
 * null.
 */
package com.evrinex.core.auth.defaultAuth.model

data class Auth(
    var refreshToken: String,
    var grantType: String,
    var authCode: String? = null,
    var code: String? = null,
    var accessToken: String? = null,
    var userName: String? = null,
    var password: String? = null
) {
    /**
     * Only token and grant type are set.
     */
    constructor(refreshToken: String, grantType: String) : this(
        refreshToken = refreshToken,
        grantType = grantType,
        authCode = null,
        code = null,
        accessToken = null,
        userName = null,
        password = null
    )

    /**
     * The lowercase username parameter is stored in the userName field.
     */
    constructor(refreshToken: String, grantType: String, username: String, password: String) : this(
        refreshToken = refreshToken,
        grantType = grantType,
        authCode = null,
        code = null,
        accessToken = null,
        userName = username,
        password = password
    )

    /**
     * With no token, refreshToken becomes an empty string, because that field cannot be null.
     */
    constructor(grantType: String, username: String, password: String) : this(
        refreshToken = "",
        grantType = grantType,
        authCode = null,
        code = null,
        accessToken = null,
        userName = username,
        password = password
    )
}
