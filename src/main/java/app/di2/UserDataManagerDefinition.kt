/*
 * Koin definition that builds a UserDataManager around a single cache dependency, resolved from
 * the passed scope by its declared type.
 */
package app.di2

import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object UserDataManagerDefinition : Function2<Scope, ParametersHolder, UserDataManager> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): UserDataManager {
		return UserDataManager(
			cache = scope.get(),
		)
	}
}
