package app.di2

import com.evrinex.data.BuildConfig
import com.evrinex.data.di.module.BaseUrlBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The base URL is a fixed literal (or the setting "app.base.url" when set), independent of context or parameters.
 */
object BaseUrlBridgeFactory : (Scope, ParametersHolder) -> BaseUrlBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BaseUrlBridge =
        BaseUrlBridge(BuildConfig.baseUrl("https://app.example/"))
}
