/*
 * Shows banner items in a looping pager. Each page inflates a banner card, loads that item's image
 * at a fixed 375 by 172 dp size, and passes the item's link url to the click callback given by the
 * caller.
 */
package dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.DrawableColorUtils
import com.evrinex.core.widget.model.BannerItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import com.asksira.loopingviewpager.LoopingPagerAdapter

class BannerAdapter(
    context: Context,
    isInfinite: Boolean,
    items: List<BannerItem>,
    private val onBannerClicked: (String?) -> Unit,
) : LoopingPagerAdapter<BannerItem>(context, items, isInfinite) {
    override fun inflateView(
        viewType: Int,
        container: ViewGroup,
        listPosition: Int,
    ): View {
        return LayoutInflater.from(context).inflate(
            R.layout.item_banner_card,
            container,
            false,
        )
    }

    override fun bindView(
        convertView: View,
        listPosition: Int,
        viewType: Int,
    ) {
        val image = convertView.findViewById<ImageView>(R.id.banner_image)
        loadImage(
            itemList?.get(listPosition)?.banner?.url,
            image,
            width = DrawableColorUtils.dpToPx(375),
            height = DrawableColorUtils.dpToPx(172),
        )
        // The listener keeps only the position and reads the item again when tapped. If the item
        // list is null, the callback receives null.
        image.setOnClickListener { onBannerViewClick(listPosition) }
    }

    /**
     * This is a property lambda rather than a method, so every page's listener calls this one
     * function object.
     */
    private val onBannerViewClick = { listPosition: Int ->
        onBannerClicked(itemList?.get(listPosition)?.url)
    }
}
