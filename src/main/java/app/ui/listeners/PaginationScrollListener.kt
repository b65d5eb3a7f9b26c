package app.ui.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to its last few rows. Page 1 is the one
 * the screen loads itself, so the first request is for page 2.
 */
abstract class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    private var currentPage = 1
    private var requestedAtCount = -1

    abstract fun onLoadMore(currentPage: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val itemCount = layoutManager.itemCount
        // One request per list size, so a page that is still loading is not asked for again.
        if (itemCount != requestedAtCount &&
            layoutManager.findLastVisibleItemPosition() >= itemCount - VISIBLE_THRESHOLD
        ) {
            requestedAtCount = itemCount
            currentPage++
            onLoadMore(currentPage)
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 3
    }
}
