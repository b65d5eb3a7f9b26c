/*
 * Models the polymorphic navigation entries read from the API. Each subclass carries its own
 * payload, while the shared properties live on the base class and are filled in by
 * deserialization. toModel switches on the concrete subclass to build the matching NavigationItem,
 * and copies the shared fields into every variant.
 */
package com.evrinex.data.navigation

import com.evrinex.core.navigation.model.NavigationItem

sealed class NavigationEntity {

    data class NavigationEntityReport(
        val url: String,
        val data: ReportEntity?,
    ) : NavigationEntity()

    data class NavigationEntityFAQGroup(val data: GroupIdEntity) : NavigationEntity()

    /**
     * Attribute and Url entries both become CustomContent, so the distinction between them does
     * not survive past mapping.
     */
    data class NavigationEntityAttribute(val data: UrlEntity?) : NavigationEntity()

    data class NavigationEntityUrl(val data: UrlEntity?) : NavigationEntity()

    data class NavigationEntityDefault(val data: DefaultItemEntity) : NavigationEntity()

    /** Common properties for the navigation entity */
    var icon: String? = null
    var icon_active: String? = null
    var priority: Int = 0
    var type: String? = null
    var uuid: String = "uuid_unknown"
    var title: String = "unknown title"
    var enabled: Boolean = true

    /** Mapping to the [NavigationItem] model */
    fun toModel(): NavigationItem = when (this) {
        is NavigationEntityReport -> NavigationItem.CustomReport(uuid, title, enabled, priority, icon, icon_active, data?.toModel())
        is NavigationEntityFAQGroup -> NavigationItem.CustomFAQ(uuid, title, enabled, priority, icon, icon_active, data.toModel())
        is NavigationEntityAttribute -> NavigationItem.CustomContent(uuid, title, enabled, priority, icon, icon_active, data?.toModel())
        is NavigationEntityUrl -> NavigationItem.CustomContent(uuid, title, enabled, priority, icon, icon_active, data?.toModel())
        is NavigationEntityDefault -> {
            // The raw key is compared rather than the mapped name, so a default "reports" entry
            // yields a ReportsItem with children instead of a DefaultItem.
            if (data.screen == "reports") {
                val children = data.children?.map {
                    // Children are NavigationEntityReport, whose toModel always returns
                    // CustomReport, so this cast cannot fail; null children stay null.
                    it.toModel() as NavigationItem.CustomReport
                }

                NavigationItem.ReportsItem(uuid, title, enabled, priority, icon, icon_active, children)
            } else {
                NavigationItem.DefaultItem(uuid, title, enabled, priority, icon, icon_active, data.toModel())
            }
        }
    }
}
