/*
 * Contract for loading languages through a plain, non-suspending call; update's meaning rests with
 * implementations.
 */
package com.evrinex.core.language.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Language

interface LanguagesRepository {
    fun getLanguages(update: Boolean): ExecutionResult<List<Language>>
}
