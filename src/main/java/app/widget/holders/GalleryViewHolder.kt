/*
 * Binds a gallery widget: shows the title only when present, loads the description as HTML and, if
 * the gallery has items, drives an image pager with a dot indicator and previous/next buttons.
 * Page taps go from GalleryAdapter through pagerCallback to the optional onImageClicked, which
 * also gets this holder so a caller can later move it with selectPage.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import app.ui.DrawableColorUtils
import dashboard.GalleryAdapter
import app.ui.binding.ItemDetailsBinding

class GalleryViewHolder(itemView: View, private val fullscreenContainer: ViewGroup, private val activity: FragmentActivity, private val onImageClicked: ((position: Int, images: ArrayList<String>, holder: GalleryViewHolder) -> Unit)?) : WidgetViewHolder(itemView) {

    private val binding: ItemDetailsBinding = ItemDetailsBinding.bind(itemView)

    fun bindGallery(widget: Widget.GalleryWidget) {
        val data = widget.data
        // Uses descriptionHtml unless it is null or blank, otherwise description.
        val description = widget.descriptionHtml?.takeUnless { it.isBlank() } ?: widget.description
        binding.title.run {
            visibility = if (data.title.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
            text = data.title
        }

        loadHtml(binding.descriptionWebView, binding.descriptionContainer, description, activity, fullscreenContainer)

        val galleryItems = data.gallery.items
        // With zero items the block is hidden and no adapter, indicator or button listener is set
        // for this bind.
        val hasItems = galleryItems.size > 0
        binding.galleryContainer.visibility = if (hasItems) View.VISIBLE else View.GONE
        if (hasItems) {
            val galleryAdapter = GalleryAdapter(
                itemView.context,
                true,
                galleryItems,
                pagerCallback
            )
            binding.galleryViewPager.adapter = galleryAdapter
            // The indicator and arrow buttons appear only for two or more images.
            binding.indicator.visibility =
                if (galleryItems.size > 1) View.VISIBLE else View.GONE
            // Each delegate builds a fresh 12 by 24 dot (through toPx) whenever it is called;
            // unselected dots differ only in drawable and 0.4 alpha.
            binding.indicator.setHighlighterViewDelegate {
                val imageView = ImageView(itemView.context)
                imageView.setImageResource(R.drawable.selected_pager_dot)
                imageView.layoutParams =
                    FrameLayout.LayoutParams(DrawableColorUtils.toPx(12), DrawableColorUtils.toPx(24))
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView
            }
            binding.indicator.setUnselectedViewDelegate {
                val imageView = ImageView(itemView.context)
                imageView.setImageResource(R.drawable.default_pager_dot)
                imageView.layoutParams =
                    FrameLayout.LayoutParams(DrawableColorUtils.toPx(12), DrawableColorUtils.toPx(24))
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.alpha = 0.4f
                imageView
            }
            binding.indicator.setItemCount(binding.galleryViewPager.indicatorCount)
            // Keeps the highlighted dot following the pager as it scrolls.
            binding.galleryViewPager.setOnIndicatorProgress { position, positionOffset ->
                binding.indicator.setPositionOffset(
                    position,
                    positionOffset
                )
            }

            binding.previousImageButton.visibility =
                if (galleryItems.size > 1) View.VISIBLE else View.GONE
            binding.nextImageButton.visibility =
                if (galleryItems.size > 1) View.VISIBLE else View.GONE

            binding.previousImageButton.setOnClickListener { view -> showPreviousImage(view) }
            binding.nextImageButton.setOnClickListener { view -> showNextImage(view) }
        }
    }

    /**
     * Property initializers run in the constructor, so this exists before any bindGallery call
     * even though it is declared after it; with onImageClicked null, taps do nothing.
     */
    private val pagerCallback: (Int, ArrayList<String>) -> Unit = { position: Int, galleryItems: ArrayList<String> ->
        onImageClicked?.invoke(position, galleryItems, this)
    }

    fun selectPage(position: Int) {
        binding.galleryViewPager.setCurrentItem(position, false)
        binding.indicator.setCurrentSelectedPosition(position)
    }

    private fun showPreviousImage(view: View) {
        // Steps back one page, e.g. 3 to 2, then requests that same index with smooth scrolling;
        // there is no bounds check, so on page 0 the pager receives -1.
        binding.galleryViewPager.currentItem = binding.galleryViewPager.currentItem - 1
        binding.galleryViewPager.setCurrentItem(binding.galleryViewPager.currentItem, true)
    }

    private fun showNextImage(view: View) {
        // Same pattern going forward, e.g. 2 to 3; the last-page edge is also left to the pager.
        binding.galleryViewPager.currentItem = binding.galleryViewPager.currentItem + 1
        binding.galleryViewPager.setCurrentItem(binding.galleryViewPager.currentItem, true)
    }
}
