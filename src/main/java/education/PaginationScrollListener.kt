/*
 * Pages the education video list. When the base listener calls onLoadMore, this reads the
 * next-page token from the fragment's view model and uses it to continue either the current search
 * or the plain video list.
 */
package education

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education.AlreRelEducationFragment

/** Asks the education page for the page after the shown ones: the search's while searching. */
class PaginationScrollListener(
    layoutManager: LinearLayoutManager,
    val educationFragment: AlreRelEducationFragment
) : app.ui.PaginationScrollListener(layoutManager) {

    override fun onLoadMore() {
        val nextToken = educationFragment.viewModel.nextPageToken
        // A null or empty token means no further page, so only a toast shows.
        if (nextToken.isNullOrEmpty()) {
            AppUtils.showToast(educationFragment.requireContext(), "No more item", ToastEnum.LONG)
        } else if (educationFragment.viewModel.isSearching) {
            // With isSearching set but searchQuery null, nothing is requested and no toast shows.
            educationFragment.viewModel.searchQuery?.let { educationFragment.searchVideos(it, nextToken, false) }
        } else {
            educationFragment.fetchVideos(nextToken, false)
        }
    }
}
