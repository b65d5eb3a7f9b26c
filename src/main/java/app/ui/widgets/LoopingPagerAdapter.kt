/*
 * A PagerAdapter that can wrap around: when infinite and holding more than one item, it adds a
 * page before the first and after the last that show the last and first items. Pager positions are
 * mapped to list positions before subclasses create or bind views through createView and bindView.
 * Detached views are kept, one per view type, and reused by instantiateItem. setItems replaces the
 * data, clears that cache and notifies, and because every page reports POSITION_NONE, each notify
 * rebuilds all pages.
 */
package app.ui.widgets

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class LoopingPagerAdapter<T>(private val context: Context, itemList: List<T>, private val isInfinite: Boolean) :
    PagerAdapter() {
    /**
     * Holds at most one spare view per type; a later put for the same type replaces the earlier
     * view.
     */
    private var viewCache: SparseArray<View> = SparseArray()
    private var items: List<T>? = null
    private var isLooping: Boolean = true
    private var isNotifying = false
    val dataSize: Int
        get() = if (items == null) 0 else items!!.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        var listPosition = position
        if (isInfinite && isLooping) {
            listPosition = getListPosition(position)
        }
        container.removeView(`object` as View)
        // Keep the view for reuse unless the whole data set is being replaced
        if (!isNotifying) {
            viewCache.put(getViewType(listPosition), `object`)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    val currentItems: List<T>?
        get() = items

    fun setItems(value: List<T>?) {
        this.items = value
        viewCache = SparseArray<View>()
        // False for zero or one item, so a single item never gets the two extra pages.
        isLooping = (items?.size ?: 0) > 1
        this.notifyDataSetChanged()
    }

    protected val adapterContext: Context
        get() = context

    protected open fun getViewType(listPosition: Int): Int {
        return 0
    }

    protected abstract fun createView(viewType: Int, container: ViewGroup?, listPosition: Int): View

    protected abstract fun bindView(view: View?, listPosition: Int, viewType: Int)

    init {
        setItems(itemList)
    }

    // Maps a pager position to a list position; the first and last pager pages are the looping copies
    private fun getListPosition(position: Int): Int {
        var listPosition = position
        if (isInfinite && isLooping) {
            // With 3 items count is 5: position 0 maps to 5 - 1 - 2 = 2 (the last item), position
            // 4 maps to 0, and positions 1 to 3 map to 0 to 2.
            if (listPosition == 0) {
                listPosition = count - 1 - 2
            } else if (listPosition > count - 2) {
                listPosition = 0
            } else {
                listPosition--
            }
        }
        return listPosition
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var listPosition = position
        if (isInfinite && isLooping) {
            listPosition = getListPosition(position)
        }
        val viewType = getViewType(listPosition)
        val view: View
        if (viewCache.get(viewType, null) == null) {
            view = createView(viewType, container, listPosition)
        } else {
            view = viewCache[viewType]
            // Taking the cached view removes it from the cache, so two pages never share one view.
            viewCache.remove(viewType)
        }
        bindView(view, listPosition, viewType)
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        if (isInfinite && isLooping) {
            return dataSize + 2
        }
        return dataSize
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the pager destroy and recreate every page on each notify, which is why destroyItem
        // checks isNotifying.
        return POSITION_NONE
    }

    override fun notifyDataSetChanged() {
        isNotifying = true
        super.notifyDataSetChanged()
        isNotifying = false
    }
}
