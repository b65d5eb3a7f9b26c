/*
 * Adds platform, app version, device token and User-Agent headers to each request before
 * proceeding; version and device token are sent only once they have been set.
 */
package com.evrinex.data.di.module.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class ClientHeadersInterceptor : Interceptor {

	var clientAppVersion: String? = null
	var androidId: String? = null

	override fun intercept(chain: Interceptor.Chain): Response {
		val newRequest = chain.request()
			.newBuilder()
			.apply {
				addHeader("Evrinex-Data-Client-Device-Platform", "Android")
				clientAppVersion?.let {
					addHeader("Evrinex-Data-Client-App-Version", it)
				}
				androidId?.let {
					addHeader("Evrinex-Data-Client-Device-Token", it)
				}
			}
			.apply {
				// Failures while adding User-Agent, such as a rejected header value, are swallowed
				// so the request still goes out.
				runCatching {
					addHeader("User-Agent", System.getProperty("http.agent") ?: "Android")
				}
			}
			.let {
				OkHttp3Instrumentation.build(it)
			}
		return chain.proceed(newRequest)
	}
}
