package app.quarotro

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.PaginationScrollListener
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.AlreRelNewsFragment

class NewsScrollListener(layoutManager: LinearLayoutManager, val fragment: AlreRelNewsFragment) : PaginationScrollListener(layoutManager) {
    
    override fun onLoadMore() {
        val viewModel = fragment.getViewModel()
        val token = viewModel.nextPageToken
        
        // With no token the last page is shown, so the user is told and no request is made.
        if (token.isNullOrEmpty()) {
            AppUtils.showToast(fragment.activity, "No more item", ToastEnum.LONG)
            return
        }

        // While searching (hasNextPage), the search's next page is asked for, else the chart's.
        if (viewModel.hasNextPage) {
            viewModel.searchQuery?.let {
                fragment.searchVideos(it, token, false)
            }
        } else {
            fragment.fetchVideos(token, false)
        }
    }
}
