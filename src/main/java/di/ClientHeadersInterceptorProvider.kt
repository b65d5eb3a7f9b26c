/*
 * Resolves the ClientHeadersInterceptor from the Koin container reached through the given
 * component, passing the stored qualifier and parameters on every invocation.
 */
package di

import android.content.ComponentCallbacks
import com.evrinex.data.di.module.interceptors.ClientHeadersInterceptor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ClientHeadersInterceptorProvider(private val callbacks: ComponentCallbacks,

private val qualifier: Qualifier?,

private val parameters: (() -> ParametersHolder)?,

) : () -> ClientHeadersInterceptor {

	override fun invoke(): ClientHeadersInterceptor = callbacks.getKoin().get(ClientHeadersInterceptor::class, qualifier, parameters)

}
