/*
 * Configures the HTTP stack: it returns the base URL bridge given at construction, a disk cache, a
 * logging interceptor, and an OkHttpClient built from that cache and interceptor. Those two must
 * therefore be resolved before provideOkHttpClient() runs.
 */
package com.evrinex.data.di.module;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides OkHttp, cache and collaborator dependencies
 */
public final class HttpClientModule {

    private static final String TAG = HttpClientModule.class.getSimpleName();

    private BaseUrlBridge baseUrlBridge;

    public HttpClientModule(BaseUrlBridge baseUrlBridge) {
        this.baseUrlBridge = baseUrlBridge;
    }

    String provideBaseUrl() {
        return baseUrlBridge.getBaseUrl();
    }

    BaseUrlBridge provideBaseUrlBridge() {
        return baseUrlBridge;
    }

    Cache provideCache(Context context) {
        Cache cache = null;
        try {
            // The size cap is 10 * 1024 * 1024 = 10,485,760 bytes. If building the Cache throws,
            // the trace is printed and null is returned.
            cache = new Cache(new File(context.getExternalCacheDir(), "evrinex-http-cache"),
                    10 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }

    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor =
                new HttpLoggingInterceptor(message -> Log.v(TAG, message));
        // Level NONE logs nothing.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor loggingInterceptor) {
        // Both timeouts are 30 seconds. The auth interceptor runs before the client-headers one.
        // The logging interceptor is a network interceptor, so it does not see cache hits.
        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(HeadersInterceptorBridge.INSTANCE.getAuthInterceptor())
                .addInterceptor(HeadersInterceptorBridge.INSTANCE.getClientHeadersInterceptor())
                .cache(cache)
                .build();
    }

}
