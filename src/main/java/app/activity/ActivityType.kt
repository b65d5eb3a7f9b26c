/*
 * Maps the raw activity type strings in events to enum constants.
 */
package app.activity

enum class ActivityType(private val value: String) {
    CONTACT_CREATED("contact_created"),
    NOTE("note"),
    MESSAGE("message"),
    DL_ITEM("digital_library_message"),
    DL_ITEM_VIEWED("digital_library_content_sharing_viewed")

    ;

    companion object {
        /**
         * Matching ignores case, so "NOTE" gives NOTE; null or an unknown string returns null.
         */
        fun fromValue(value: String?): ActivityType? {
            return ActivityType.entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }
}
