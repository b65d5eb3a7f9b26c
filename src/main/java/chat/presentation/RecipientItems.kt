/*
 * Adds or removes recipient loader rows and wraps users as unselected rows; both list functions
 * return new copies.
 */
package chat.presentation

import com.evrinex.core.user.model.User

fun List<RecipientItem>.appendLoader() : ArrayList<RecipientItem> {
    return ArrayList(this).apply { add(RecipientItem(isLoader = true)) }
}

fun List<RecipientItem>.removeLoaders() : MutableList<RecipientItem> {
    return filter { !it.isLoader }.toMutableList()
}

fun User.toRecipientItem() : RecipientItem {
    return RecipientItem(user = this)
}
