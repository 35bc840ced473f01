/*
 * Paging scroll listener on a LinearLayoutManager whose onLoadMore has an empty body, so reaching
 * the list's end starts no request.
 */
package sports.paging

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.PaginationScrollListener

class SportsPagingScrollListener(layoutManager: LinearLayoutManager) :

    PaginationScrollListener(layoutManager) {

    public override fun onLoadMore() {
    }




}
