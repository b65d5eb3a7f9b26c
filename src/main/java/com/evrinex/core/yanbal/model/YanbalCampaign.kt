/*
 * Describes one campaign, with its dates kept as unparsed strings.
 */
package com.evrinex.core.yanbal.model

data class YanbalCampaign(
    val title: String,
    val name: String,
    val startDate: String,
    val endDate: String,
)
