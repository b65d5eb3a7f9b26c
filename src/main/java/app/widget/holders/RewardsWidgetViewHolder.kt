/*
 * An abstract base for rewards widgets. Subclasses provide the views and the widget through
 * abstract properties and call bindRewards. That method takes the levels of the first RewardData
 * and collects their prizes. It keeps only prizes that have an image URL and shows them in a paged
 * horizontal list with previous and next buttons, and a tap opens an image pager. One snap helper
 * and the last scroll listener live across binds, so rebinding replaces the listener instead of
 * adding more.
 */
package app.widget.holders

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.binding.EmptyStateBinding
import app.ui.binding.PrizeSliderBinding
import com.evrinex.core.widget.model.Prize
import com.evrinex.core.widget.model.RewardData
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.showImagePager
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.PrizeAdapter

abstract class RewardsWidgetViewHolder(
    itemView: View,
    private val activity: FragmentActivity
) : WidgetViewHolder(itemView) {

    protected abstract val emptyStateBinding: EmptyStateBinding
    protected abstract val prizeBinding: PrizeSliderBinding
    protected abstract val descriptionView: TextView
    protected abstract val titleView: TextView
    protected abstract val container: ConstraintLayout
    /**
     * Read by bindHeader, so it must return the widget for the current bind.
     */
    protected abstract val widget: Widget

    private val prizeAdapter: PrizeAdapter by lazy {
        PrizeAdapter()
    }

    /**
     * Remembers the listener added by the previous bind so it can be removed before a new one is
     * added.
     */
    private var prizeScrollListener: RecyclerView.OnScrollListener? = null

    private val prizeSnapHelper = PagerSnapHelper()

    private fun showEmptyState(show: Boolean) {
        container.isVisible = !show
        emptyStateBinding.root.isVisible = show
        emptyStateBinding.emptyTitleText.setTranslatedText(R.string.message_data_is_not_available, -1)
        emptyStateBinding.emptyMessageText.setTranslatedText(R.string.message_please_check_back_later, -1)
    }

    private fun bindHeader() {
        titleView.text = widget.title
        descriptionView.text = widget.description
        descriptionView.isVisible = !widget.description.isNullOrBlank()
    }

    private fun setupPrizeList(prizes: List<Prize>) {
        // A null URL gives null, which is not false, so both null and blank URLs are dropped. For
        // example, URLs [null, "", "a.png"] leave only the third prize.
        val filteredPrizes = prizes.filter { it.prizeImageUrl?.isBlank() == false }

        // Only the list is hidden here. The buttons are left as they were.
        if (filteredPrizes.isEmpty()) {
            prizeBinding.prizeList.isVisible = false
            return
        }

        val prizeList = prizeBinding.prizeList

        prizeList.isVisible = true
        prizeList.adapter = prizeAdapter
        prizeAdapter.submitList(filteredPrizes)
        // Without this removal, each rebind would add another listener to the same RecyclerView.
        prizeScrollListener?.let { prizeList.removeOnScrollListener(it) }
        prizeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling stops, each button shows only if the list can still scroll that
                // way: -1 is toward the start and +1 toward the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    prizeBinding.previousButton.isVisible = prizeList.canScrollHorizontally(-1)
                    prizeBinding.nextButton.isVisible = prizeList.canScrollHorizontally(+1)
                }
            }
        }.also { prizeScrollListener = it })
        // The pager opens at the tapped prize's index in the filtered list. indexOf returns the
        // first equal element, so of two equal prizes the first one's index is used.
        prizeAdapter.setOnItemClickListener { prize ->
            showImagePager(
                activity.supportFragmentManager,
                filteredPrizes.indexOf(prize),
                ArrayList(filteredPrizes.mapNotNull { it.prizeImageUrl }),
            ) { position ->
                if (filteredPrizes.size == 1) return@showImagePager
                // The reported position is shifted down by one before scrolling. For example, 3
                // scrolls to index 2, which shows both buttons when there are more than three
                // prizes.
                val pos = position - 1
                prizeList.scrollToPosition(pos)
                prizeBinding.previousButton.isVisible = pos != 0
                prizeBinding.nextButton.isVisible = pos != filteredPrizes.lastIndex
            }
        }

        val helper = prizeSnapHelper
        // Makes each fling settle on a single item. The helper is the same instance on every bind.
        helper.attachToRecyclerView(prizeList)
        // Every bind starts at the first prize. So previous is hidden, and next shows only when
        // there are at least two prizes.
        prizeList.scrollToPosition(0)

        prizeBinding.previousButton.isVisible = false
        prizeBinding.previousButton.setOnClickListener {
            // If no item is visible the position is -1, and this guard returns early.
            if (getCurrentPosition() - 1 < 0) return@setOnClickListener
            prizeBinding.prizeList.smoothScrollToPosition(getCurrentPosition() - 1)
        }

        prizeBinding.nextButton.isVisible = filteredPrizes.size > 1
        prizeBinding.nextButton.setOnClickListener {
            // Positions past lastIndex are ignored, so next does nothing on the last prize.
            if (getCurrentPosition() + 1 > (filteredPrizes.lastIndex)) return@setOnClickListener
            prizeBinding.prizeList.smoothScrollToPosition(getCurrentPosition() + 1)
        }
    }

    /**
     * Requires the list's layout manager to be a LinearLayoutManager; any other type throws
     * ClassCastException here.
     */
    private fun getCurrentPosition(): Int =
        (prizeBinding.prizeList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /**
     * Only the first RewardData is used. A null list, an empty list or null levels leads to the
     * empty state. Non-null but empty levels skip the empty state and end with the list hidden.
     */
    protected fun bindRewards(rewards: List<RewardData>?) {
        val levels = rewards?.firstOrNull()?.levels

        if (levels == null) {
            showEmptyState(true)
            return
        }
        showEmptyState(false)
        bindHeader()
        val prizes = mutableListOf<Prize>()
        // Prizes are flattened level by level in order, and a level with null prizes adds nothing.
        levels.forEach { level ->
            prizes += level.prizes ?: emptyList()
        }
        setupPrizeList(prizes)
    }
}
