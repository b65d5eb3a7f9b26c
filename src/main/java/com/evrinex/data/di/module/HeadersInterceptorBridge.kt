/*
 * Exposes the auth and client header interceptors from Koin to code that is not injected; each is
 * resolved lazily on first access, not when the object is created.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import com.evrinex.data.di.module.interceptors.ClientHeadersInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object HeadersInterceptorBridge : KoinComponent {
    val authInterceptor: AuthHeaderInterceptor by inject()
    val clientHeadersInterceptor: ClientHeadersInterceptor by inject()
}
