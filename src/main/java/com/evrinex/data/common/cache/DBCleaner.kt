/*
 * Clears stored user data at different scopes. On logout it empties a fixed list of SQLite tables
 * through the writable database from DBManager. The other methods pass the work on to the injected
 * caches and managers. Those dependencies come from Koin through lazy injection, so each is looked
 * up only when a method first uses it.
 */
package com.evrinex.data.common.cache

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.navigation.cache.NavigationCache
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.program.manager.TaskProgramManager
import com.evrinex.data.settings.manager.NotificationsConfigManager
import com.evrinex.data.tag.manager.TagManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Instrumented
class DBCleaner(private val dbManager: DBManager) : KoinComponent {

    private val badgeCache: BadgesCache by inject()
    private val tagManager: TagManager by inject()
    private val taskProgramManager: TaskProgramManager by inject()
    private val profileCache: ProfileCache by inject()
    private val navigationCache: NavigationCache by inject()
    private val notificationsConfigManager: NotificationsConfigManager by inject()

    fun clearOnLogout() {
        // If writableDatabase is null, nothing is deleted and no error is raised. Each delete
        // passes a null where clause and null arguments, which removes every row but keeps the
        // table. The deletes are not grouped in a transaction.
        dbManager.writableDatabase?.apply {
            SQLiteInstrumentation.delete(this, "user_data", null, null)
            SQLiteInstrumentation.delete(this, "my_profile_data", null, null)
            SQLiteInstrumentation.delete(this, "my_communities_data", null, null)
            SQLiteInstrumentation.delete(this, "tags", null, null)
            SQLiteInstrumentation.delete(this, "social_identities", null, null)
            SQLiteInstrumentation.delete(this, "user_task_data", null, null)
            SQLiteInstrumentation.delete(this, "task_programs", null, null)
            SQLiteInstrumentation.delete(this, "data_attributes", null, null)
            SQLiteInstrumentation.delete(this, "notification_config", null, null)
            SQLiteInstrumentation.delete(this, "badges", null, null)
            SQLiteInstrumentation.delete(this, "badge_widgets", null, null)
            SQLiteInstrumentation.delete(this, "notification_center_types", null, null)
            SQLiteInstrumentation.delete(this, "navigation_items_table", null, null)
            SQLiteInstrumentation.delete(this, "metrics_table", null, null)
            SQLiteInstrumentation.delete(this, "contact_us", null, null)
        }
    }

    /**
     * Resets the tag, task program, notification config and navigation caches. The profile cache
     * and badge cache are left alone here; they are cleared only through clearProfile and
     * clearBadgeCache.
     */
    fun clearOnProfileUpdate() {
        tagManager.clearCache()
        taskProgramManager.clearCache()
        notificationsConfigManager.clearCache()
        navigationCache.cleanAll()
    }

    fun clearProfile() {
        profileCache.cleanAll()
    }

    fun clearBadgeCache() {
        badgeCache.cleanAll()
    }

    /**
     * Removes only the entry for the given badge id, while the no-argument overload clears every
     * badge.
     */
    fun clearBadgeCache(badgeId: Long) {
        badgeCache.clear(badgeId)
    }
}
