package app.alrerel

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.PaginationScrollListener
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.AlreRelEntertainmentFragment

class EndlessScrollListener(
    layoutManager: LinearLayoutManager,
    val entertainmentFragment: AlreRelEntertainmentFragment
) : PaginationScrollListener(layoutManager) {

    override fun onLoadMore() {
        val nextToken = entertainmentFragment.viewModel.nextPageToken
        // A null or empty token means the last page is shown, so the user gets a toast and no
        // request is made.
        if (nextToken == null || nextToken.isEmpty()) {
            AppUtils.showToast(
                entertainmentFragment.context,
                "No more item",
                ToastEnum.LONG
            )
            return
        }

        // While searching, the search's next page is asked for, else the chart's.
        if (entertainmentFragment.viewModel.isSearch) {
            val queryToSearch = entertainmentFragment.viewModel.query
            if (queryToSearch != null) {
                entertainmentFragment.searchVideos(queryToSearch, nextToken, false)
            }
        } else {
            entertainmentFragment.loadVideos(nextToken, false)
        }
    }

}
