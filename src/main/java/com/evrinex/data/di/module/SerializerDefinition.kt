/*
 * Returns a new Serializer built with no arguments each time Koin invokes it; the scope and
 * parameters go unused.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.serializer.Serializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SerializerDefinition : (Scope, ParametersHolder) -> Serializer {
    override fun invoke(scope: Scope, params: ParametersHolder): Serializer {
        return Serializer()
    }
}
