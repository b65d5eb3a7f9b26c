/*
 * Turns strings like "user_data_attributes[3].value" into 3; returns null otherwise.
 */
package app.profile

fun String.parseUserDataAttribute(): Int? {
    if (this.contains("user_data_attributes")) {
        return this.replace("user_data_attributes", "")
            .replace("[", "")
            .replace("]", "")
            .replace(".value", "")
            .toIntOrNull()
    }

    return null
}
