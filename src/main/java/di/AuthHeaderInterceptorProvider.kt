/*
 * Resolves the AuthHeaderInterceptor from the Koin container of the given component, using the
 * stored qualifier and parameters, each time it is invoked.
 */
package di

import android.content.ComponentCallbacks
import com.evrinex.data.di.module.interceptors.AuthHeaderInterceptor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthHeaderInterceptorProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> AuthHeaderInterceptor {

	override fun invoke(): AuthHeaderInterceptor = callbacks.getKoin().get(AuthHeaderInterceptor::class, qualifier, parameters)

}
