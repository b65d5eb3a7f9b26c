package app.di2

import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.scope.Scope

internal object UserDataManagerDefinition : Function2<Scope, gj.a_2, UserDataManager> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): UserDataManager {
		// Its single dependency, the user cache, is looked up by type from this scope.
		return UserDataManager(
			userCache = scope.get(),
		)
	}
}
