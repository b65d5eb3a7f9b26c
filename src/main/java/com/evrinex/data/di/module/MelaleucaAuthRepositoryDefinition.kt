package com.evrinex.data.di.module

import com.evrinex.core.auth.melaleucaAuth.MelaleucaAuthRepository
import com.evrinex.data.auth.melaleucaAuth.MelaleucaAuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * userCache and unauthorizedEvrinexService come from the Koin scope this definition runs in.
 */
val MelaleucaAuthRepositoryDefinition: Scope.(ParametersHolder) -> MelaleucaAuthRepository = {
	MelaleucaAuthRepositoryImpl(
		userCache = get(),
		service = get()
	)
}
