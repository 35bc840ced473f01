/*
 * Pages the music video list. On onLoadMore it takes the next-page token from the fragment's view
 * model and continues the running search or the plain list with it.
 */
package music

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music.AlreRelMusicFragment

/** Asks the music page for the page after the shown ones: the search's while searching. */
class EndlessScrollListener(
    layoutManager: LinearLayoutManager,
    val musicFragment: AlreRelMusicFragment
) : app.ui.PaginationScrollListener(layoutManager) {

    override fun onLoadMore() {
        val nextToken = musicFragment.viewModel.nextPageToken
        if (nextToken.isNullOrEmpty()) {
            // A null or empty token means the last page was reached, so only a toast shows.
            AppUtils.showToast(musicFragment.requireContext(), "No more item", ToastEnum.LONG)
        } else if (musicFragment.viewModel.isSearching) {
            // With isSearching set but no saved query, nothing is requested and no toast shows.
            musicFragment.viewModel.searchQuery?.let { musicFragment.searchVideos(it, nextToken, false) }
        } else {
            musicFragment.fetchVideos(nextToken, false)
        }
    }
}
