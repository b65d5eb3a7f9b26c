package com.evrinex.data.di.module

import com.evrinex.data.di.module.interceptors.ClientHeadersInterceptor
import gj.a_2
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope
import ui.b_2

/**
 * The client has no qualifier; the two interceptors and the response cache are its only additions.
 */
internal object OkHttpClientDefinition : Function2<Scope, a_2, OkHttpClient> {
    override fun invoke(scope: Scope, it: a_2): OkHttpClient {
        // The header interceptor is added first, so the logger sees the added headers. The write
        // timeout keeps OkHttp's default. The cache limit of 101485760 bytes is about 96.8 MiB.
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(scope.get<ClientHeadersInterceptor>())
            .addInterceptor(scope.get<HttpLoggingInterceptor>())
            // HTTP response cache in the external cache dir, size in bytes
            .cache(Cache(File(b_2.b(scope).externalCacheDir, "evrinex-http-cache"), 101485760L))
            .build()
    }
}
