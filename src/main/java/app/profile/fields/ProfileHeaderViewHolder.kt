/*
 * Renders the profile header row. A shimmer placeholder shows until the profile arrives, then
 * cover and avatar images, a level-colored avatar border and whichever edit controls the user's
 * permissions allow. Avatar or cover clicks send a media-selector event through onEvent. When the
 * caller gets a picked image back, it passes the URI to loadSelectedImage, which shows it in the
 * matching view. hideShimmer lets the caller drop the placeholder without rebinding.
 */
package app.profile.fields

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.DrawableColorUtils
import app.ui.binding.ProfileHeaderBinding
import app.ui.setFill
import app.ui.setStroke
import app.ui.toPx
import app.ui.withAlpha
import com.evrinex.evrinex.core.common.utils.loadImage
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import profile.edit.FormItem
import profile.edit.ViewEvent

class ProfileHeaderViewHolder(
    itemView: View,
    private val onEvent: (event: ViewEvent) -> Unit
) : BaseProfileHolder(itemView) {

    private val binding = ProfileHeaderBinding.bind(itemView)

    private val secondaryColor by lazy {
        configurationsManager.getConfiguration()?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    /**
     * Ignores the click unless the user may manage the whole profile or update the avatar. The
     * same check decides whether bindHeader shows the avatar icon.
     */
    private fun onAvatarClick(v: View) {
        if (permissionsManager.canManageProfile() || permissionsManager.canUpdateAvatar()) {
            // request code for picking an avatar
            onEvent(ViewEvent.MediaSelectorEvent(111))
        }
    }

    /**
     * Ignores the click unless the user may manage the profile or update the cover. The same check
     * decides whether the cover button is visible.
     */
    private fun onCoverClick(v: View) {
        if (permissionsManager.canManageProfile() || permissionsManager.canUpdateCover()) {
            // request code for picking a cover
            onEvent(ViewEvent.MediaSelectorEvent(222))
        }
    }

    fun bindHeader(item: FormItem.Header) {
        text = item.uniqueId
        // Styles the cover button's background drawable with a white stroke of width 2 and a white
        // fill on every bind.
        binding.defaultViewHeader.updateCoverButton.background.setStroke(Color.WHITE, 2)
        binding.defaultViewHeader.updateCoverButton.background.setFill(Color.WHITE)

        // Exactly one of the shimmer and the real header is visible, keyed on whether the profile
        // has arrived.
        binding.shimmerViewHeader.isVisible = item.profile == null
        binding.defaultViewHeader.root.isVisible = item.profile != null

        if (item.profile == null) {
            // while the profile loads, show the current user's images
            val user = currentProfileManager.getCurrentUser()
            // The cover is requested at 276 dp in pixels for its height and twice that for its
            // width, a 2:1 frame. If there is no current user, null is passed as each image.
            loadImage(user?.cover, binding.defaultViewHeader.userCover, 276.toPx() * 2, 276.toPx())
            loadImage(user?.avatar, binding.defaultViewHeader.userAvatar, 96.toPx(), 96.toPx())
        } else {
            // Binds the loaded profile's images, its level border and the permission-gated edit
            // controls.
            item.profile?.let { profile ->
                loadImage(profile.cover, binding.defaultViewHeader.userCover, 276.toPx() * 2, 276.toPx())
                loadImage(profile.avatar, binding.defaultViewHeader.userAvatar, 96.toPx(), 96.toPx())

                val level = profile.level
                if (level != null) {
                    // The level color string is parsed as given. Color.parseColor throws
                    // IllegalArgumentException if the string is not a valid color.
                    val color = Color.parseColor(level.color)
                    binding.defaultViewHeader.userAvatar.borderWidth = DrawableColorUtils.dpToPx(3)
                    binding.defaultViewHeader.userAvatar.borderColor = color
                }

                binding.defaultViewHeader.avatarIcon.isVisible =
                    permissionsManager.canManageProfile() || permissionsManager.canUpdateAvatar()
                binding.defaultViewHeader.userAvatar.setColorFilter(ContextCompat.getColor(itemView.context, R.color.black_opacity_40))
                binding.defaultViewHeader.updateCoverButton.isVisible =
                    permissionsManager.canManageProfile() || permissionsManager.canUpdateCover()

                binding.defaultViewHeader.updateCoverButtonLabel.setTranslatedText(R.string.button_update_cover, -1)
            }
        }

        // Runs in both branches. The cover gets a black overlay at 0.4 alpha, the avatar icon is
        // tinted white, and the click listeners are set again on each bind.
        val color = withAlpha(Color.BLACK, 0.4f)
        binding.defaultViewHeader.userCover.setColorFilter(color)

        binding.defaultViewHeader.avatarIcon.setColorFilter(Color.WHITE)
        // Listeners are attached even for users without edit rights. The permission check inside
        // each handler makes their clicks do nothing.
        binding.defaultViewHeader.userAvatarRoot.setOnClickListener { this@ProfileHeaderViewHolder.onAvatarClick(it) }
        binding.defaultViewHeader.updateCoverButton.setOnClickListener { this@ProfileHeaderViewHolder.onCoverClick(it) }

    }

    fun hideShimmer() {
        binding.shimmerViewHeader.isVisible = false
    }

    fun loadSelectedImage(uri: Uri, type: ImageType) {
        // With centerCrop plus fit, Picasso waits until the target view is measured, then scales
        // the image to fill it and crops the overflow.
        val creator = Picasso.get().load(uri).centerCrop().fit()
        // The target view is chosen from the image type, so the caller must pass the type matching
        // the selector request that produced the URI.
        val view = when (type) {
            ImageType.AVATAR -> binding.defaultViewHeader.userAvatar
            ImageType.COVER -> binding.defaultViewHeader.userCover
        }
        creator.into(view)
    }

    enum class ImageType {
        AVATAR,
        COVER
    }

}
