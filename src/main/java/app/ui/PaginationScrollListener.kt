package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore when the last visible item comes within visibleThreshold items of the end of
 * the list.
 */
abstract class PaginationScrollListener(
    private var layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    private var visibleThreshold = 2
    var currentPage = 0
    var loadingComplete = true

    private var observedAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Rows added or replaced end the wait for the page asked for, also when no scroll followed
     * (a page appended below the visible rows, or a search's rows put in place of the list).
     */
    private val rowsObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = rowsChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = rowsChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = rowsChanged()
    }

    private fun rowsChanged() {
        val count = observedAdapter?.itemCount ?: 0
        // The item count shrank, so the data was replaced: restart paging from page 0.
        if (count < previousTotalItemCount) {
            currentPage = 0
        }
        previousTotalItemCount = count
        // an empty list waits for rows first
        loadingComplete = previousTotalItemCount == 0
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (observedAdapter !== view.adapter) {
            observedAdapter?.unregisterAdapterDataObserver(rowsObserver)
            observedAdapter = view.adapter
            observedAdapter?.registerAdapterDataObserver(rowsObserver)
        }
        val lastVisibleItem: Int
        val totalItemCount: Int = layoutManager.itemCount

        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val manager = layoutManager as StaggeredGridLayoutManager
                // last visible position of each span
                val lastVisibleItemPositions = manager.findLastVisibleItemPositions(null)
                // An empty span array yields 0 rather than failing.
                lastVisibleItem = lastVisibleItemPositions.maxOrNull() ?: 0
            }
            is GridLayoutManager -> {
                lastVisibleItem = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItem = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            else -> {
                lastVisibleItem = 0
            }
        }

        // The item count shrank, so the data was replaced: restart paging from page 0.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loadingComplete = true
            }
        }
        // New items arrived since the last load, so another load may start.
        if (loadingComplete && totalItemCount > previousTotalItemCount) {
            loadingComplete = false
            previousTotalItemCount = totalItemCount
        }

        // With 20 items and the last visible at 19, 19 + 2 > 20 triggers a load; loadingComplete
        // then blocks repeats until the count grows.
        if (!loadingComplete && lastVisibleItem + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore()
            loadingComplete = true
        }
    }

    abstract fun onLoadMore()
}
