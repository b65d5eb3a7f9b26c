/*
 * A selectable recipient row holding a user, or a loader placeholder.
 */
package chat.presentation

import com.evrinex.core.user.model.User

data class RecipientItem(
    val user: User? = null,
    val isLoader: Boolean = false,
    var isSelected: Boolean = false
)
