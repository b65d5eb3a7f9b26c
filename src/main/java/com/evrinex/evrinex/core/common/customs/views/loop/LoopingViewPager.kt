package com.evrinex.evrinex.core.common.customs.views.loop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.widgets.LoopingPagerAdapter
import com.asksira.loopingviewpager.LoopingPagerAdapter as BannerPagerAdapter

/**
 * A ViewPager over a looping adapter: when the adapter adds a copy of the last page before the
 * first and of the first after the last, reaching a copy jumps to the page it copies, so paging
 * wraps around. It can also page forward on its own every interval.
 */
class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isInfinite = true
    private var isAutoScroll = false
    private var interval = 5000
    private var onIndicatorProgress: ((selectingPosition: Int, progress: Float) -> Unit)? = null
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private val autoScrollTask = object : Runnable {
        override fun run() {
            moveToAdjacentPage(true)
            autoScrollHandler.postDelayed(this, interval.toLong())
        }
    }

    /**
     * The number of pages the list holds, without the looping copies.
     */
    val indicatorCount: Int
        get() = when (val pagerAdapter = adapter) {
            is LoopingPagerAdapter<*> -> pagerAdapter.dataSize
            is BannerPagerAdapter<*> -> pagerAdapter.listCount
            else -> pagerAdapter?.count ?: 0
        }

    private val isLooping: Boolean
        get() = isInfinite && (adapter?.count ?: 0) == indicatorCount + 2

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                onIndicatorProgress?.invoke(listPosition(position), positionOffset)
            }

            override fun onPageSelected(position: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) {
                if (state != SCROLL_STATE_IDLE || !isLooping) return
                val count = adapter?.count ?: return
                // A copy page gives way to the page it copies.
                when (currentItem) {
                    0 -> setCurrentItem(count - 2, false)
                    count - 1 -> setCurrentItem(1, false)
                }
            }
        })
    }

    fun setInfinite(infinite: Boolean) {
        isInfinite = infinite
    }

    fun setAutoScroll(autoScroll: Boolean) {
        isAutoScroll = autoScroll
        if (autoScroll) resumeAutoScroll() else pauseAutoScroll()
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }

    fun setOnIndicatorProgress(listener: (selectingPosition: Int, progress: Float) -> Unit) {
        onIndicatorProgress = listener
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // The first real page follows the copy of the last one.
        if (isLooping) setCurrentItem(1, false)
    }

    fun pauseAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollTask)
    }

    /**
     * The next page comes after delay, or after the interval when no delay is given.
     */
    fun resumeAutoScroll(delay: Long? = null) {
        pauseAutoScroll()
        if (isAutoScroll) autoScrollHandler.postDelayed(autoScrollTask, delay ?: interval.toLong())
    }

    fun moveToAdjacentPage(forward: Boolean) {
        val count = adapter?.count ?: return
        val next = currentItem + if (forward) 1 else -1
        when {
            next in 0 until count -> setCurrentItem(next, true)
            // Without looping copies, paging wraps to the other end.
            isInfinite && count > 1 -> setCurrentItem(if (forward) 0 else count - 1, false)
        }
    }

    override fun onDetachedFromWindow() {
        pauseAutoScroll()
        super.onDetachedFromWindow()
    }

    private fun listPosition(position: Int): Int {
        if (!isLooping) return position
        val size = indicatorCount
        return (position - 1 + size) % size
    }
}
