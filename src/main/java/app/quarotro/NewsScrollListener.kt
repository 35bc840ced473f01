package app.quarotro

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.PaginationScrollListener
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.AlreRelNewsFragment

class NewsScrollListener(layoutManager: LinearLayoutManager, val fragment: AlreRelNewsFragment) : PaginationScrollListener(layoutManager) {
    
    override fun onLoadMore() {
        val viewModel = fragment.viewModel
        val query = viewModel.searchQuery
        
        // With no query there is nothing to page, so the user is told and no request is made.
        if (query.isNullOrEmpty()) {
            AppUtils.showToast(fragment.activity!!, "No more item", ToastEnum.LONG)
            return
        }

        // If hasNextPage is true but the token is null, nothing is loaded.
        if (viewModel.hasNextPage) {
            viewModel.nextPageToken?.let {
                fragment.searchVideos(it, query, false)
            }
        } else {
            fragment.fetchVideos(query, false)
        }
    }
}
