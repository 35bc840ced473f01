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
    private var layoutManager: LinearLayoutManager
) : RecyclerView.q_2() {

    private var previousTotalItemCount = 0
    private var visibleThreshold = 5
    var currentPage = 0
    var loadingComplete = true

    override fun b(dx: Int, dy: Int, view: RecyclerView) {
        val lastVisibleItem: Int
        val totalItemCount: Int = layoutManager.A()

        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val manager = layoutManager as StaggeredGridLayoutManager
                // last visible position of each span
                val lastVisibleItemPositions = IntArray(manager.p)
                for (i in 0 until manager.p) {
                    val span = manager.q[i]
                    lastVisibleItemPositions[i] =
                        if (manager.w) span.e(0, span.a.size, true, false)
                        else span.e(span.a.size - 1, -1, true, false)
                }
                // An empty span array yields 0 rather than failing.
                lastVisibleItem = lastVisibleItemPositions.maxOrNull() ?: 0
            }
            is GridLayoutManager -> {
                lastVisibleItem = (layoutManager as GridLayoutManager).P0()
            }
            is LinearLayoutManager -> {
                lastVisibleItem = (layoutManager as LinearLayoutManager).P0()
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

        // With 20 items and the last visible at 16, 16 + 5 > 20 triggers a load; loadingComplete
        // then blocks repeats until the count grows.
        if (!loadingComplete && lastVisibleItem + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore()
            loadingComplete = true
        }
    }

    abstract fun onLoadMore()
}
