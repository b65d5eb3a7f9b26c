/*
 * Builds its whole view in code: a black ViewPager whose adapter makes one fit-centered ImageView
 * per image string and loads it with Picasso. setPageChangeListener may be called before or after
 * the view exists, because the page listener reads the field at each page change.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso

/**
 * Full-screen pager over the images in "image_list_extra", opened at "image_position_extra". The
 * page listener gets one-based positions, the way the callers' looping pagers count their pages
 * (their first page is a copy of the last).
 */
class ImagePagerFragment : DialogFragment() {

    private var pageChangeListener: ((Int) -> Unit)? = null

    fun setPageChangeListener(listener: ((Int) -> Unit)?) {
        pageChangeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is created, so the full-screen black theme without a
        // title applies to it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or a missing list give an empty pager rather than an exception.
        val images = arguments?.getStringArrayList("image_list_extra").orEmpty()
        return ViewPager(requireContext()).apply {
            setBackgroundColor(Color.BLACK)
            adapter = ImagesAdapter(images)
            // Set after the adapter so the position can take effect; ViewPager clamps an index
            // past the end to the last page, and a missing argument opens page 0.
            currentItem = arguments?.getInt("image_position_extra") ?: 0
            // The listener is added after currentItem is set, so the opening page is not reported,
            // only later selections.
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Shifts to one-based numbering, so selecting index 2 reports 3.
                    pageChangeListener?.invoke(position + 1)
                }
            })
        }
    }

    private class ImagesAdapter(private val images: List<String>) : PagerAdapter() {

        override fun getCount(): Int = images.size

        /**
         * Each page's key object is its ImageView, so an identity check matches a view to its
         * page.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                // Picasso fills the view asynchronously, and the position indexes the image list
                // directly.
                Picasso.get().load(images[position]).into(this)
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
