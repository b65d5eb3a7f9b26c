/*
 * Creates a ClientHeadersInterceptor for Koin with its no-argument constructor, taking nothing
 * from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.ClientHeadersInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientHeadersInterceptorFactory : (Scope, ParametersHolder) -> ClientHeadersInterceptor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ClientHeadersInterceptor()
}
