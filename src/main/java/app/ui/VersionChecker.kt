/*
 * Compares dotted version strings part by part as whole numbers and reports whether the given
 * version is newer than the current one; a null or blank given version never counts as newer.
 */
package app.ui

object VersionChecker {
    fun isNewerVersion(actualVersion: String?, currentVersion: String): Boolean {
        return actualVersion?.takeIf { it.isNotBlank() }?.split(".")?.let { newParts ->
            val currentParts = currentVersion.split(".")
            val maxLength = maxOf(newParts.size, currentParts.size)

            for (i in 0..maxLength) {
                // A missing or non-numeric part counts as 0, so 1.2 equals 1.2.0, and 1.10 beats
                // 1.9 because 10 > 9.
                val newVersionPart = newParts.getOrNull(i)?.toIntOrNull() ?: 0
                val currentVersionPart = currentParts.getOrNull(i)?.toIntOrNull() ?: 0

                when {
                    newVersionPart > currentVersionPart -> return true
                    newVersionPart < currentVersionPart -> return false
                }
            }
            false
        } ?: false
    }
}
