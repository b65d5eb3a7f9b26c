/*
 * Runs an auto-scrolling banner carousel that pairs a view pager with a row of progress bars,
 * where the highlighted bar fills over each banner's display time. bind needs a non-empty banner
 * list; bindBanners then sets up the adapter and the indicator. Each progress callback from the
 * pager runs onBannerChanged, which resets the scroll interval and the highlighted bar's max. The
 * playing flag is shared: the play/pause button flips it, onPause always stops the slideshow, and
 * onResume restarts it only if the lifecycle paused it and the user did not.
 */
package com.evrinex.evrinex.core.widget.view.viewholder

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.DrawableColorUtils
import databinding.BannerWidgetBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.evrinex.core.widget.model.BannerItem
import com.evrinex.core.widget.model.Widget
import com.yanbal.android.maya.pe.R
import dashboard.BannerAdapter
import events.ViewEvent

class BannerWidgetVH(
    itemView: View,
    private val onEvent: (ViewEvent) -> Unit
) : WidgetViewHolder(itemView), LifecycleObserver {

    // Bindings
    private val binding: BannerWidgetBinding = BannerWidgetBinding.bind(itemView)

    // Settings
    private val trackColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.black_opacity_20)
    }
    private val indicatorColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.n900)
    }
    /**
     * Set in onPause and cleared only when onResume restarts playback, so it stays true while the
     * user keeps the slideshow paused.
     */
    private var pausedByLifecycle = false
    /**
     * Starts true and is flipped only by togglePlayback; onBannerChanged and onResume restart
     * auto-scroll only while it is true.
     */
    private var playing = true

    // Setup
    private fun buildUnselectedIndicator(
        indicatorParams: FrameLayout.LayoutParams
    ): LinearProgressIndicator {
        return LinearProgressIndicator(itemView.context).apply {
            trackColor = this@BannerWidgetVH.trackColor
            layoutParams = indicatorParams
        }
    }

    /**
     * The bar's max is the span it fills over; onBannerChanged later overwrites the highlighter's
     * max with each banner's interval in milliseconds.
     */
    private fun buildSelectedIndicator(
        scrollIntervalInMillis: Int,
        indicatorParams: FrameLayout.LayoutParams
    ): LinearProgressIndicator {
        return LinearProgressIndicator(itemView.context).apply {
            trackColor = this@BannerWidgetVH.trackColor
            setIndicatorColor(this@BannerWidgetVH.indicatorColor)
            max = scrollIntervalInMillis
            layoutParams = indicatorParams
        }
    }

    // Actions
    private fun bindBanners(
        banners: List<BannerItem>,
        onBannerClicked: (String?) -> Unit
    ) {
        val numBanners = banners.size
        // Only the last banner's time, or 5 when it is null, reaches the selected-bar builder;
        // per-banner intervals are applied in onBannerChanged.
        val displayTimeInSeconds = banners.last().displayTimeInSeconds ?: 5

        // Set adapter
        binding.bannerViewPager.apply {
            // Looping and auto-scroll need at least two banners, so a single banner stays still
            // with auto-scroll paused.
            setInfinite(numBanners > 1)
            setAutoScroll(numBanners > 1)
            if (numBanners == 1) pauseAutoScroll()
        }
        val adapter = BannerAdapter(
            itemView.context,
            true,
            banners,
            onBannerClicked,
        )
        // Fewer than 8 banners get 40dp-wide bars and more get 30dp (10 banners gives 30dp each);
        // every bar is 1dp tall.
        val indicatorSize = if (banners.count() < 8) 40 else 30
        val indicatorParams = FrameLayout.LayoutParams(
            DrawableColorUtils.dpToPx(indicatorSize),
            DrawableColorUtils.dpToPx(1)
        )
        binding.bannerViewPager.setAdapter(adapter)

        // Set indicator
        binding.indicator.apply {
            // The indicator builds its bars through these factories, and all bars share one layout
            // params object.
            selectedDelegate = {
                buildSelectedIndicator(
                    displayTimeInSeconds,
                    indicatorParams
                )
            }
            unselectedDelegate = { buildUnselectedIndicator(indicatorParams) }
            setIndicatorCount(binding.bannerViewPager.indicatorCount)
        }

        // onBannerChanged runs on every progress callback, not only when the page changes, and the
        // indicator follows the same position and progress.
        binding.bannerViewPager.setOnIndicatorProgress { selectingPosition, progress ->
            val item = banners[selectingPosition]
            onBannerChanged(item)
            binding.indicator.onPageScrolled(
                selectingPosition,
                progress
            )
        }
    }

    private fun onBannerChanged(banner: BannerItem?) {
        binding.bannerViewPager.pauseAutoScroll()
        // Seconds become milliseconds, so 7 gives 7000; a null banner or a null time gives 5000.
        val nextScrollInterval = banner?.displayTimeInSeconds?.times(1000) ?: 5000
        binding.bannerViewPager.setInterval(nextScrollInterval)
        binding.indicator.highlighterView?.max = nextScrollInterval
        // Auto-scroll was paused above and restarts only if the user has not paused playback.
        if (playing) binding.bannerViewPager.resumeAutoScroll()
    }

    private fun pauseSlideshow() {
        binding.indicator.pause()
        binding.bannerViewPager.pauseAutoScroll()
    }

    private fun resumeSlideshow() {
        binding.indicator.resume()
        // The remaining time is max minus current progress, so max 5000 at 3200 leaves 1800 ms;
        // with no highlighter it is null.
        val remaining = binding.indicator.highlighterView?.run {
            max - binding.indicator.currentIndicatorProgressValue
        }
        binding.bannerViewPager.resumeAutoScroll(remaining?.toLong())
    }

    private fun togglePlayback() {
        // Acts on the old state before flipping it, then shows pause while playing and play while
        // paused.
        if (playing) pauseSlideshow() else resumeSlideshow()
        playing = !playing
        binding.buttonPlayPause.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
    }

    // Event
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Pauses whatever the playing flag says, and records that the lifecycle, not the user,
        // stopped playback.
        pausedByLifecycle = true
        pauseSlideshow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (pausedByLifecycle && playing) {
            resumeSlideshow()
            pausedByLifecycle = false
        }
    }

    /**
     * A null or empty banner list binds nothing, so the views and listeners stay as they were.
     */
    fun bind(widget: Widget.BannerWidget) {
        widget.data.bannerItems
            ?.takeIf { it.isNotEmpty() }
            ?.let { banners ->
                onEvent(ViewEvent.OnLifecycleReady(this))

                bindBanners(banners) { bannerId ->
                    onEvent(ViewEvent.BannerClick(bannerId, widget.title))
                }

                // The navigation, indicator and play/pause controls show only when there are two
                // or more banners.
                binding.previousImageButton.visibility = if (banners.size > 1) View.VISIBLE else View.GONE
                binding.nextImageButton.visibility = if (banners.size > 1) View.VISIBLE else View.GONE
                binding.indicator.visibility = if (banners.size > 1) View.VISIBLE else View.GONE
                binding.buttonPlayPause.visibility = if (banners.size > 1) View.VISIBLE else View.GONE

                binding.previousImageButton.setOnClickListener {
                    binding.bannerViewPager.moveToAdjacentPage(false)
                }

                binding.nextImageButton.setOnClickListener {
                    binding.bannerViewPager.moveToAdjacentPage(true)
                }

                binding.buttonPlayPause.setOnClickListener {
                    togglePlayback()
                }
            }
    }
}
