/*
 * Feeds a looping pager with pages built from a list of image source strings; each page inflates a
 * single-image layout and loads its picture once the view has been laid out.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.widgets.LoopingPagerAdapter
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

class ImageBannerAdapter(
    context: Context,
    isInfinite: Boolean,
    items: List<String>
) : LoopingPagerAdapter<String>(context, items, isInfinite) {

    override fun createView(viewType: Int, container: ViewGroup?, listPosition: Int): View {
        return LayoutInflater.from(adapterContext).inflate(R.layout.layout_fragment_image, container, false)
    }

    private fun loadBannerImage(position: Int, bannerImage: ImageView) {
        loadImage(
            currentItems?.get(position), bannerImage,
            bannerImage.width, bannerImage.height, false
        )
    }

    override fun bindView(convertView: View?, listPosition: Int, viewType: Int) {
        val slideView = convertView?.findViewById<ImageView>(R.id.photo_view) ?: return
        // Posting defers the load until after the pending layout pass, so the width and height
        // handed to loadImage are measured rather than zero.
        slideView.post { loadBannerImage(listPosition, slideView) }
    }

}
