/*
 * Pages the styles video list. On onLoadMore it takes the next-page token from the fragment's view
 * model and continues the search or the plain list with it.
 */
package styles

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles.AlreRelStylesFragment

/** Asks the styles page for the page after the shown ones: the search's while searching. */
class EndlessScrollListener(
    layoutManager: LinearLayoutManager,
    val stylesFragment: AlreRelStylesFragment
) : app.ui.PaginationScrollListener(layoutManager) {

    override fun onLoadMore() {
        val nextToken = stylesFragment.viewModel.nextPageToken
        if (nextToken.isNullOrEmpty()) {
            // A null or empty token means the last page was reached, so only a toast shows.
            AppUtils.showToast(stylesFragment.requireContext(), "No more item", ToastEnum.LONG)
        } else if (stylesFragment.viewModel.isSearch) {
            // Without a saved query, nothing is requested and no toast shows.
            stylesFragment.viewModel.searchQuery?.let { stylesFragment.searchVideos(it, nextToken, false) }
        } else {
            stylesFragment.fetchVideos(nextToken, false)
        }
    }
}
