/*
 * Builds the OkHttpClient that Koin hands out: three interceptors come from the scope, read and
 * connect timeouts are both 30 seconds, and responses are cached on disk in a folder under the
 * Android context's external cache directory.
 */
package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import com.evrinex.data.di.module.interceptors.ClientHeadersInterceptor
import org.koin.core.parameter.ParametersHolder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal object OkHttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, params: ParametersHolder): OkHttpClient {

        // OkHttp runs application interceptors in the order added, so logging sees the auth and
        // client headers added before it; the disk cache is capped at 101485760 bytes.
        return OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(scope.get<AuthHeaderInterceptor>())
                .addInterceptor(scope.get<ClientHeadersInterceptor>())
                .addInterceptor(scope.get<HttpLoggingInterceptor>())
                .cache(Cache(File(scope.androidContext().externalCacheDir, "evrinex-http-cache"), 101485760L))
                .build()
    }
}
