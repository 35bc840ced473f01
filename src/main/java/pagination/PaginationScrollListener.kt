/*
 * Pages the comedy video list. On onLoadMore it reads the next-page token held by the fragment's
 * view model and continues the running search or the plain list with that token.
 */
package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy.AlreRelComedyFragment

/** Asks the comedy page for the page after the shown ones: the search's while searching. */
class PaginationScrollListener(
    layoutManager: LinearLayoutManager,
    val comedyFragment: AlreRelComedyFragment
) : app.ui.PaginationScrollListener(layoutManager) {

    override fun onLoadMore() {
        val nextToken = comedyFragment.viewModel.nextPageToken
        if (nextToken.isNullOrEmpty()) {
            // A null or empty token means the last page was reached, so only a toast shows.
            AppUtils.showToast(comedyFragment.requireContext(), "No more item", ToastEnum.LONG)
        } else if (comedyFragment.viewModel.isSearching) {
            // With isSearching set but no saved query, no page is requested and no toast shows.
            comedyFragment.viewModel.searchQuery?.let { comedyFragment.searchVideos(it, nextToken, false) }
        } else {
            comedyFragment.fetchVideos(nextToken, false)
        }
    }
}
