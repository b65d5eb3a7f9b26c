/*
 * Creates GetDeviceToken with no dependencies, so it reads neither the scope nor the parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.firebase.intercator.GetDeviceToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetDeviceTokenDefinition: (Scope, ParametersHolder) -> GetDeviceToken = {
        _, _ -> GetDeviceToken()
}
