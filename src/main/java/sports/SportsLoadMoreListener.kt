/*
 * When the list is scrolled to its end, asks the sports fragment for the next page using the view
 * model's nextPageToken: search results while searching, otherwise the most-popular list. A null
 * or empty token shows a "No more item" toast instead.
 */
package sports

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.PaginationScrollListener
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.AlreRelSportsFragment

class SportsLoadMoreListener(layoutManager: LinearLayoutManager,private val fragment: AlreRelSportsFragment) :
    PaginationScrollListener(layoutManager) {

    public override fun onLoadMore() {
        if(fragment.viewModel.nextPageToken==null || fragment.viewModel.nextPageToken?.isEmpty()!!){
            AppUtils.showToast(fragment.activity!!, "No more item", ToastEnum.LONG)
        } else if (fragment.viewModel.isSearching) {
            val query = fragment.viewModel.searchQuery
            // While searching with no stored query, no page is requested.
            if (query != null)
                fragment.searchItems(query,fragment.viewModel.nextPageToken!!,false)
        } else {
            fragment.loadMostPopular(fragment.viewModel.nextPageToken!!,false)
        }
    }
}
