/*
 * Stores profiles as JSON in SQLite: the current user's profile goes in a table without an id, and
 * other profiles go in a table keyed by user id. Every put stamps a ten-minute expiry onto the
 * entity before serializing it, and the expiry checks read that stamp back, deleting stale rows
 * when they find them. Each query uses the instrumentation wrapper when the handle is a
 * SQLiteDatabase and the handle's own methods otherwise. Badge and level updates read the current
 * profile, change it and store it again through put, which restarts the expiry window and may sync
 * the email-verified flag and language into the user table.
 */
package com.evrinex.data.profile.refactor

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.user.cache.UserDataParser

@Instrumented
class ProfileCacheImpl(private val dbManager: DBManager,
                       private val serializer: ProfileDataParser,
                       private val userSerializer: UserDataParser) : ProfileCache {

    /**
     * Returns null when no row exists for the id or when the parser returns null.
     */
    override fun getById(userId: Long): ProfileEntity? = getUserById(userId)?.let { serializer.toEntity(it) }

    override fun get(): ProfileEntity? = getMyProfile()?.let { serializer.toEntity(it) }

    override fun clearProfileById(profileId: Long) {
        val database = dbManager.writableDatabase
        // Deletes every row for this id, because put(entity, userId) can leave more than one.
        val selection = "profile_user_id = \"" + profileId + "\""
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.delete(database, "profile_data", selection, null)
        } else {
            database.delete("profile_data", selection, null)
        }
    }

    /**
     * Empties only the current-user table and leaves the per-id rows in profile_data untouched.
     */
    override fun cleanAll() {
        val database = dbManager.writableDatabase
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.delete(database, "my_profile_data", null, null)
        } else {
            database.delete("my_profile_data", null, null)
        }
    }

    /**
     * True when the current-user table has any row at all, whether or not it has expired.
     */
    override fun isCached(): Boolean {
        val cursor: Cursor = dbManager.readableDatabase.run {
            if (this is SQLiteDatabase) SQLiteInstrumentation.query(this, "my_profile_data", null, null, null, null, null, null)
            else this.query("my_profile_data", null, null, null, null, null, null)
        }
        val size = cursor.count
        cursor.close()
        return size > 0
    }

    override fun isCached(userId: Long): Boolean {
        val database = dbManager.readableDatabase
        val selection = "profile_user_id = \"" + userId + "\""
        val cursor: Cursor = if (database is SQLiteDatabase) {
            SQLiteInstrumentation.query(database, "profile_data", null, selection, null, null, null, null)
        } else {
            database.query("profile_data", null, selection, null, null, null, null)
        }
        val size = cursor.count
        cursor.close()
        return size > 0
    }

    /**
     * Returns true when there is no row, an unparsable row or no stamp, and deletes the table only
     * when the stamp has passed. For example, a stamp set 600000 ms after the write gives false
     * until ten minutes have gone by.
     */
    override fun isExpired(): Boolean = if (isCached()) {
        val profile = getMyProfile()?.let { serializer.toEntity(it) }
        if (profile != null) {
            val now = System.currentTimeMillis()
            val expiresAfter = profile.tokenExpiresAt
            if (expiresAfter == null) {
                true
            } else if ((expiresAfter - now) <= 0) {
                cleanAll()
                true
            } else {
                false
            }
        } else true
    } else true

    /**
     * Works the same way as isExpired() for a single id, deleting all rows for that id once the
     * stamp has passed.
     */
    override fun isExpired(userId: Long): Boolean = if (isCached(userId)) {
        val profile = getUserById(userId)?.let { serializer.toEntity(it) }
        if (profile != null) {
            val now = System.currentTimeMillis()
            val expiresAfter = profile.tokenExpiresAt
            if (expiresAfter == null) {
                true
            } else if ((expiresAfter - now) <= 0) {
                clearProfileById(userId)
                true
            } else {
                false
            }
        } else true
    } else true

    /**
     * The table is cleared first so the new entity becomes the only current-user row.
     */
    override fun put(profileEntity: ProfileEntity) {
        if (isCached()) {
            cleanAll()
        }
        val currentTimeInMillis = System.currentTimeMillis()
        // cached profile stays valid for ten minutes
        val expirationLimit = currentTimeInMillis + 600000L
        // The stamp is written into the caller's own entity object, so the caller sees the new
        // expiry as well.
        profileEntity.tokenExpiresAt = expirationLimit
        // If serialization returns null, nothing is stored, but the clear above has already run,
        // so the table is left empty.
        val userDataJson = serializer.toJson(profileEntity) ?: return
        val database = dbManager.writableDatabase
        val values = ContentValues()
        values.put("my_profile_user_json", userDataJson)
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.insert(database, "my_profile_data", null, values)
        } else {
            database.insert("my_profile_data", null, values)
        }
        // Only a verified profile triggers the sync to the user table, and a null flag counts as
        // unverified.
        val emailVerified = profileEntity.is_email_verified
        val isVerified = emailVerified ?: false
        if (isVerified) {
            val result = getUser()
            val userJson = result.second
            if (userJson != null) {
                val userEntity = userSerializer.toEntity(userJson)
                if (userEntity != null) {
                    val userEmailVerified = userEntity.is_email_verified ?: false
                    val isLangCodeChanged = userEntity.lang_code != profileEntity.lang_code
                    // The user row is rewritten only when it is not yet verified or its language
                    // differs. For example, a user lang 'en' and a profile lang 'de' copies 'de'
                    // over and sets the user to verified.
                    if (!userEmailVerified || isLangCodeChanged) {
                        userEntity.is_email_verified = isVerified
                        userEntity.lang_code = profileEntity.lang_code
                        val newUserJson = userSerializer.toJson(userEntity)
                        if (newUserJson != null) {
                            // If the user row has no id, the update is skipped.
                            result.first?.let { userId ->
                                updateUser(newUserJson, userId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike put(entity), an unexpired row for this id is kept and a second row is inserted beside
     * it, and getUserById then returns whichever row the cursor yields last.
     */
    override fun put(profileEntity: ProfileEntity, userId: Long) {
        if (isCached(userId)) {
            if (isExpired(userId)) {
                clearProfileById(userId)
            }
        }
        val currentTimeInMillis = System.currentTimeMillis()
        // cached profile stays valid for ten minutes
        val expirationLimit = currentTimeInMillis + 600000L
        profileEntity.tokenExpiresAt = expirationLimit
        val userDataJson = serializer.toJson(profileEntity) ?: return
        val database = dbManager.writableDatabase
        val values = ContentValues()
        values.put("profile_user_json", userDataJson)
        values.put("profile_user_id", userId)
        if (database is SQLiteDatabase) {
            SQLiteInstrumentation.insert(database, "profile_data", null, values)
        } else {
            database.insert("profile_data", null, values)
        }
    }

    /**
     * Appends the badge id to the stored profile, creating the list if it is absent; duplicates
     * are not checked. Storing the profile again through put resets its expiry.
     */
    override fun update(unlockedBadgeHydraId: String) {
        // If no profile is stored or it cannot be parsed, nothing changes.
        val profileJson = getMyProfile() ?: return
        val existingProfileEntity = serializer.toEntity(profileJson) ?: return
        if (existingProfileEntity.badges == null) {
            existingProfileEntity.badges = arrayListOf(unlockedBadgeHydraId)
        } else {
            existingProfileEntity.badges?.add(unlockedBadgeHydraId)
        }
        cleanAll()
        put(existingProfileEntity)
    }

    /**
     * Replaces the stored level and then inserts the profile again, which also restarts its
     * expiry.
     */
    override fun updateLevel(userLevelEntity: UserLevelEntity) {
        val profileJson = getMyProfile() ?: return
        val existingProfileEntity = serializer.toEntity(profileJson) ?: return
        existingProfileEntity.level = userLevelEntity
        cleanAll()
        put(existingProfileEntity)
    }

    /**
     * Reads every row and keeps the JSON of the last one, returning null when the table is empty.
     */
    private fun getMyProfile(): String? {
        val database = dbManager.readableDatabase
        val cursor: Cursor = if (database is SQLiteDatabase) {
            SQLiteInstrumentation.query(database, "my_profile_data", null, null, null, null, null, null)
        } else {
            database.query("my_profile_data", null, null, null, null, null, null)
        }
        var user: String? = null
        if (cursor.moveToFirst()) {
            do {
                user = cursor.getString(cursor.getColumnIndex("my_profile_user_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return user
    }

    private fun getUserById(userId: Long): String? {
        val database = dbManager.readableDatabase
        val selection = "profile_user_id = \"" + userId + "\""
        val cursor: Cursor = if (database is SQLiteDatabase) {
            SQLiteInstrumentation.query(database, "profile_data", null, selection, null, null, null, null)
        } else {
            database.query("profile_data", null, selection, null, null, null, null)
        }
        var user: String? = null
        if (cursor.moveToFirst()) {
            do {
                user = cursor.getString(cursor.getColumnIndex("profile_user_json"))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return user
    }

    /**
     * Returns the _ID and JSON of the last user_data row, or a pair of nulls when there is no such
     * row.
     */
    private fun getUser(): Pair<Long?, String?> {
        val database = dbManager.writableDatabase
        var user: String? = null
        var id: Long? = null
        val cursor = if (database != null) {
            SQLiteInstrumentation.query(database, "user_data", null, null, null, null, null, null)
        } else null
        if (cursor != null && cursor.moveToFirst()) {
            do {
                id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
                user = cursor.getString(cursor.getColumnIndex("user_json"))
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return Pair(id, user)
    }

    /**
     * Rewrites the JSON of the user_data row with the given _ID, passing the id as a bound
     * argument.
     */
    private fun updateUser(userJson: String, userId: Long) {
        val database = dbManager.writableDatabase
        val values = ContentValues()
        values.put("user_json", userJson)
        database?.let {
            SQLiteInstrumentation.update(it, "user_data", values, BaseColumns._ID + " = ? ", arrayOf(userId.toString()))
        }
    }
}
