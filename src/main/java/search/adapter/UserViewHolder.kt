/*
 * Binds a user search result by showing the name and avatar, and reports a tap as OnUserClick with
 * the user id and the adapter position read when the tap happens.
 */
package search.adapter

import android.view.View
import app.search.ItemClickAction
import app.ui.binding.SearchUserBinding
import app.ui.setOnClick
import com.evrinex.core.user.model.User
import com.evrinex.evrinex.core.common.utils.loadImage

internal class UserViewHolder(itemView: View, private val onEvent: (ItemClickAction) -> Unit) :
    BaseViewHolder(itemView) {

    private val binding = SearchUserBinding.bind(itemView)

    fun bindUser(user: User) {

        binding.fullName.text = user.fullName
        // The avatar is loaded at the size set in the view's layout params.
        loadImage(user.avatar, binding.userAvatar, binding.userAvatar.layoutParams.width, binding.userAvatar.layoutParams.height)

        binding.root.setOnClick {
            onEvent.invoke(ItemClickAction.OnUserClick(itemIndex = bindingAdapterPosition, userId = user.id))
        }
    }
}
