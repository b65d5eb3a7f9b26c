/*
 * Returns the navigation items wrapped in an ExecutionResult; callers set the remote flag on each
 * call.
 */
package com.evrinex.core.navigation.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.model.NavigationItem

interface NavigationRepository {
    fun getNavigationItems(remote: Boolean): ExecutionResult<List<NavigationItem>>
}
