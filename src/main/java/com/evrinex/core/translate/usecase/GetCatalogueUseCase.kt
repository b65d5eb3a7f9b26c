/*
 * Fetches the catalogue for a language code by delegating to CatalogueRepository, switching to
 * Dispatchers.IO so the repository call runs off the caller's dispatcher.
 */
package com.evrinex.core.translate.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.core.translate.repository.CatalogueRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCatalogueUseCase(
    private val catalogueRepository: CatalogueRepository
) {
    suspend fun execute(langCode: String): ExecutionResult<Catalogue> {
        // The repository's ExecutionResult is returned as-is, with no mapping or error handling
        // here.
        return withContext(Dispatchers.IO) {
            catalogueRepository.getCatalogue(langCode)
        }
    }
}
