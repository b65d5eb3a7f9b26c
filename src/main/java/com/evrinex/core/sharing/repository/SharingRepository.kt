/*
 * Turns a SharingPayload into a SharedItem wrapped in ExecutionResult, through a plain,
 * non-suspending call.
 */
package com.evrinex.core.sharing.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.sharing.model.SharedItem
import com.evrinex.core.sharing.model.SharingPayload

interface SharingRepository{
    fun getSharedItem(payload: SharingPayload):ExecutionResult<SharedItem>
}
