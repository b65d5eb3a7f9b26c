/*
 * Fills a count into a translated string by trying four placeholder spellings in a fixed order and
 * replacing only the first kind found.
 */
package com.evrinex.data.translate.manager.ext

fun String.replaceKeyWithValue(count: Int): String {
    var returnText = this
    // For example, "%n% of %d%" with 3 gives "3 of %d%", because the later placeholder kinds are
    // not checked.
    returnText = if (returnText.contains("%count%")) {
        returnText.replace("%count%".toRegex(), count.toString())
    } else if (returnText.contains("%n%")) {
        returnText.replace("%n%".toRegex(), count.toString())
    } else if (returnText.contains("%d%")) {
        returnText.replace("%d%".toRegex(), count.toString())
    } else if (returnText.contains("%number%")) {
        returnText.replace("%number%".toRegex(), count.toString())
    } else returnText
    return returnText
}
