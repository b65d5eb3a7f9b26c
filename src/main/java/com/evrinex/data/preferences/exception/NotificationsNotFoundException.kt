package com.evrinex.data.preferences.exception

/**
 * No notification preferences are cached.
 */
class NotificationsNotFoundException : Exception()
