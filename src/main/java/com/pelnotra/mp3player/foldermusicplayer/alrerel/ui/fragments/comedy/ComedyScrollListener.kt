package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.PaginationScrollListener
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

/** Asks the comedy page for the page after the shown ones: the search's while searching. */
class ComedyScrollListener(layoutManager: LinearLayoutManager, private val fragment: AlreRelComedyFragment) :
    PaginationScrollListener(layoutManager) {

    override fun onLoadMore() {
        val viewModel = fragment.viewModel
        val token = viewModel.nextPageToken
        if (token.isNullOrEmpty()) {
            AppUtils.showToast(fragment.requireContext(), "No more item", ToastEnum.LONG)
        } else if (viewModel.isSearching) {
            viewModel.searchQuery?.let { fragment.searchVideos(it, token, false) }
        } else {
            fragment.fetchVideos(token, false)
        }
    }
}
