/*
 * Attaches the current user's access token as a bearer header to each request and, on a 401 while
 * a refresh token exists, refreshes the session and retries. The flag and gate let one concurrent
 * caller run the refresh while the others wait, then re-read the token and retry.
 */
package com.evrinex.data.di.module.interceptors

import android.os.ConditionVariable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.evrinex.core.auth.defaultAuth.interactor.DefaultSignIn
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.common.exception.unauthorized.UnauthorizedExceptionListener
import com.evrinex.data.user.manager.UserDataManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.atomic.AtomicBoolean

@Instrumented
class AuthHeaderInterceptor(private val userDataManager: UserDataManager, private val defaultSignIn: DefaultSignIn) : Interceptor {

	/**
	 * Notified when the refresh call fails; if it is null, the failure just returns the original
	 * 401.
	 */
	var unauthorizedExceptionListener: UnauthorizedExceptionListener? = null
	private val isRefreshing = AtomicBoolean(false)
	/**
	 * Starts open, so waiters only block while a refresh owner has closed it.
	 */
	private val lock = ConditionVariable(true)

	override fun intercept(chain: Interceptor.Chain): Response {

		var request = chain.request()
		request = mutateRequest(request)
		var response = chain.proceed(request)

		// Without a refresh token the 401 is returned as is.
		if (response.code == 401 && !getRefreshToken().isNullOrBlank()) {
			response = refreshToken(response, chain, chain.writeTimeoutMillis().toLong())
		}

		return response
	}

	private fun addAuthToken(builder: Request.Builder, token: String) {
		// Removing first keeps a single Authorization header when the request already carried one.
		builder.removeHeader("Authorization")
		builder.addHeader("Authorization", "Bearer $token")
	}

	private fun getAuthToken(): String? = userDataManager.currentUser?.accessToken

	private fun getRefreshToken() = userDataManager.currentUser?.refreshToken

	private fun mutateRequest(request: Request): Request {

		val builder = request.newBuilder()

		// A blank or missing token leaves the request unchanged.
		getAuthToken()?.takeIf { it.isNotBlank() }?.let {
			addAuthToken(builder, it)
		}

		builder.method(request.method, request.body)

		return if (builder is Request.Builder) OkHttp3Instrumentation.build(builder) else builder.build()
	}

	private fun refreshToken(response: Response, chain: Interceptor.Chain, timeOut: Long): Response {
		// Only the first caller to flip the flag refreshes; concurrent 401s take the waiting
		// branch.
		// Taking the flag and closing the gate happen together, so a waiter never sees an open gate mid-refresh.
		val isRefreshOwner = synchronized(this) {
			isRefreshing.compareAndSet(false, true).also { if (it) lock.close() }
		}
		return if (isRefreshOwner) {

			try {
				runBlocking {
					makeRefreshTokenRequest(response)?.let {
						chain.proceed(it)
					} ?: response
				}
			} finally {
				// Reopening and clearing in finally means an exception in the refresh still
				// releases waiters and lets a later 401 refresh again.
				lock.open()
				isRefreshing.set(false)
			}
		} else {
			// Another request is refreshing the token: wait for it, then retry with the new token
			if (lock.block(timeOut)) {
				// The 401 is closed before proceeding again so its connection is released; if the
				// wait times out, the original 401 is returned instead.
				response.close()
				val request = mutateRequest(response.request)
				chain.proceed(request)
			} else {
				response
			}
		}
	}

	private suspend fun makeRefreshTokenRequest(response: Response): Request? = defaultSignIn.execute(
		Auth(
			refreshToken = getRefreshToken().orEmpty(),
			grantType = "refresh_token"
		)
	).let {
		if (it.isSuccess) {
			response.close()
			mutateRequest(response.request)
		} else {
			unauthorizedExceptionListener?.onUnauthorizedException()
			null
		}
	}
}
