/*
 * Bundles the four notification-center use cases so callers receive them as one dependency.
 */
package com.evrinex.core.ncenter.interactor

class NCenterInteractors(
    val getNotifications: GetNotifications,
    val getNotificationTypes: GetNotificationTypes,
    val markNotificationsAsRead: MarkNotificationsAsRead,
    val deleteNotifications: DeleteNotifications,
)
