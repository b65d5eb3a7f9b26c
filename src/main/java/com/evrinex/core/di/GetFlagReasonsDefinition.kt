/*
 * Koin definition that builds GetFlagReasons, resolving its single constructor argument from the
 * container.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.GetFlagReasons
import org.koin.core.definition.Definition

internal val GetFlagReasonsDefinition: Definition<GetFlagReasons> = {
    GetFlagReasons(
        get()
    )
}
