/*
 * Loads the translation catalogue for one language code.
 */
package com.evrinex.core.translate.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Catalogue

interface CatalogueRepository {
    fun getCatalogue(langCode: String): ExecutionResult<Catalogue>
}
