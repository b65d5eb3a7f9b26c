/*
 * One page of participant profiles plus a separately carried item count.
 */
package com.evrinex.core.participants.model

import com.evrinex.core.profile.refactor.Profile

data class Participants(
        val participants: List<Profile>,
        val totalItems: Int)
