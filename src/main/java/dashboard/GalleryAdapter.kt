/*
 * Feeds a looping pager with gallery cards, one image per item. createView inflates the card
 * layout and bindView loads the item's url into it. A tap reports the tapped position together
 * with every item url, so the receiver can show the whole gallery.
 */
package dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.DrawableColorUtils
import app.ui.widgets.LoopingPagerAdapter
import com.evrinex.core.widget.model.GalleryFile
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

class GalleryAdapter(context: Context,isInfiniteLoop:Boolean,items: List<GalleryFile>,
                     private val onImageClicked: (position: Int,
                                                  filesUrls: ArrayList<String>) -> Unit):
    LoopingPagerAdapter<GalleryFile>(context, items, isInfiniteLoop) {

    override fun createView(viewType: Int, container: ViewGroup?, listPosition: Int): View {
        return LayoutInflater.from(adapterContext).inflate(R.layout.item_gallery_card, container, false)
    }

    override fun bindView(convertView: View?, listPosition: Int, viewType: Int) {
        // Binding stops silently if the view is null or has no gallery_image.
        val galleryImage: ImageView = convertView?.findViewById(R.id.gallery_image) ?: return
        // Images are requested at 375 by 250 dp converted to pixels.
        loadImage(currentItems?.get(listPosition)?.url, galleryImage, DrawableColorUtils.dpToPx(375), DrawableColorUtils.dpToPx(250))
        galleryImage.setOnClickListener { onGalleryImageClick(listPosition, it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onGalleryImageClick(position: Int, view: View) {
        // A tap does nothing while currentItems is null.
        currentItems?.let { list ->
            onImageClicked(position, ArrayList(list.map { it?.url }) as ArrayList<String>)
        }
    }
}
