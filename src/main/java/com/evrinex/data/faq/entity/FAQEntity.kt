/*
 * Converts a service FAQ entry, with its optional nested children, into the domain FAQ model.
 */
package com.evrinex.data.faq.entity

import com.evrinex.core.faq.model.FAQ

data class FAQEntity(
    val id: Long,
    val title: String,
    val content: String,
    val children: List<FAQEntity>?,
) {
    fun toModel(): FAQ {
        return FAQ(
            id = id,
            title = title,
            content = content,
            children = children?.toModelList(),
        )
    }
}
