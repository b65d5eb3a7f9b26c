package com.evrinex.data.di.module

import android.annotation.SuppressLint
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Silences lint's MissingPermission check for every definition in this module, not just one.
 */
@SuppressLint("MissingPermission")
val koinDataModule: Module = module {
    // Qualifiers that keep the authorized and unauthorized network stacks apart
    val authorizedOkHttpClient = named("authorizedOkHttpClient")
    // The names are the contract. Definitions elsewhere must register their OkHttpClient under
    // exactly these strings, or resolution fails at first use.
    val unauthorizedOkHttpClient = named("unauthorizedOkHttpClient")
    val authorizedRetrofit = named("authorizedRetrofit")
    val unauthorizedRetrofit = named("unauthorizedRetrofit")

    // Each single is created once, on first request, and then shared by every consumer.
    single(definition = HttpLoggerDefinition)

    single(definition = AuthHeaderInterceptorDefinition)

    // Passing a qualifier, not a client, defers lookup until this Retrofit is first requested.
    single(authorizedRetrofit, definition = RetrofitAuthorizedDefinition(authorizedOkHttpClient))

    single(unauthorizedRetrofit, definition = RetrofitUnauthorizedDefinition(unauthorizedOkHttpClient))

    // This is the only service built on the unauthorized stack. Everything below uses the
    // authorized one.
    single(definition = UnauthorizedServiceDefinition(unauthorizedRetrofit))

    single(definition = EvrinexServiceDefinition(authorizedRetrofit))

    single(definition = TorveFenApiDefinition(authorizedRetrofit))

    single(definition = SalesScriptApiDefinition(authorizedRetrofit))

    single(definition = TodosApiDefinition(authorizedRetrofit))

    // These parsers take no dependencies, so their order here does not matter.
    single(definition = TagCacheDataParserDefinition)
    single(definition = TaskProgramCacheDataParserDefinition)
    single(definition = UserTaskCacheDataParserDefinition)

    single(definition = ConfigCacheDataParserDefinition)

    single(definition = LocalContactsProviderDefinition)

    /**
     * [OpportunityManagerRepository]
     */
    single(definition = OpportunityManagerRepositoryDefinition)

    /**
     * [TorveFenSalesScriptRepository]
     */
    single(definition = TorveFenSalesScriptRepositoryDefinition)

    /**
     * [TorveFenToDoRepository]
     */
    single(definition = TorveFenToDoRepositoryDefinition)
}
