package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.ClientHeadersInterceptor
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Nothing comes from the scope; each call builds a new interceptor.
 */
object ClientHeadersInterceptorFactory : (Scope, a_2) -> ClientHeadersInterceptor {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        ClientHeadersInterceptor()
}
