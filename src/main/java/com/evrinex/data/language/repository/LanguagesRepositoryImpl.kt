/*
 * Serves the list of languages, fetching it from the service and keeping the mapped result in
 * memory for later calls.
 */
package com.evrinex.data.language.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.core.translate.model.Language
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class LanguagesRepositoryImpl(
        private val service: EvrinexService
) : LanguagesRepository {

    private var languagesList: List<Language>? = null

    override fun getLanguages(update: Boolean): ExecutionResult<List<Language>> {
        // Fetches when update is true or nothing is cached yet; otherwise returns the cached list
        // as Success.
        return if (update || languagesList == null) {
            apiCall { service.getLanguages() }
                    .toResource {
                        // Stores the mapped list before returning it.
                        languagesList = it.hydraCollection.map { entity -> entity.toModel() }
                        languagesList.orEmpty()
                    }
        } else ExecutionResult.Success(languagesList!!)

    }
}
