package app.di2

import com.evrinex.data.BuildConfig
import com.evrinex.data.di.module.BaseUrlBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The base URL is the build setting, independent of context or parameters.
 */
object BaseUrlSingleFactory : (Scope, ParametersHolder) -> BaseUrlBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BaseUrlBridge =
        BaseUrlBridge(BuildConfig.BASE_URL)
}
