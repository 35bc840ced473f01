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
        val queryToSearch = entertainmentFragment.viewModel.query
        // A null or empty query means there is nothing to page through, so the user gets a toast
        // and no request is made.
        if (queryToSearch == null || queryToSearch.isEmpty()) {
            AppUtils.showToast(
                entertainmentFragment.z()!!,
                "No more item",
                ToastEnum.LONG
            )
            return
        }

        // Continuation paging needs a token. When the token is null, this scroll loads nothing.
        if (entertainmentFragment.viewModel.useContinuation) {
            val nextToken = entertainmentFragment.viewModel.continuationToken
            if (nextToken != null) {
                entertainmentFragment.searchVideos(nextToken, entertainmentFragment.viewModel.query!!, false)
            }
        } else {
            entertainmentFragment.loadVideos(entertainmentFragment.viewModel.query!!, false)
        }
    }

}
