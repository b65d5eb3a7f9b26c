/*
 * Holds one locale's translation domains and a translation version, all nullable.
 */
package com.evrinex.core.translate.model

import com.evrinex.core.common.model.BaseHydraItem

data class Catalogue(
    val locale: String?,
    val domains: List<Domain>?,
    val translationVersion: Long?
) : BaseHydraItem()
