/*
 * Binds a sign-up cover. It loads the item's image into the cover view and passes back-button taps
 * to an optional callback, which is skipped when null.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.evrinex.core.common.utils.loadImage
import app.ui.binding.SignUpBinding

class CoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = SignUpBinding.bind(itemView)

    fun bindCover(item: SignUpItem.Cover, onClick: (() -> Unit)?) = binding.run {

        val imageHeight = this.signUpCover.layoutParams.height
        // Both size arguments come from the view's layout height.
        loadImage(item.coverUrl, this.signUpCover, imageHeight, imageHeight * 1)

        binding.backButton.setOnClickListener {
            onClick?.invoke()
        }
    }
}
