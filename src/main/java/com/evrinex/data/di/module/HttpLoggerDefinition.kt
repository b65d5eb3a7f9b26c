/*
 * Builds the HTTP logging interceptor, which sends each message to Android's verbose log under the
 * tag "HTTP Logger".
 */
package com.evrinex.data.di.module

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpLoggerDefinition : Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {

    /**
     * With level NONE the interceptor logs nothing until the level is raised.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HttpLoggingInterceptor =
        HttpLoggingInterceptor { message -> Log.v("HTTP Logger", message) }
            .apply { level = HttpLoggingInterceptor.Level.NONE }
}
