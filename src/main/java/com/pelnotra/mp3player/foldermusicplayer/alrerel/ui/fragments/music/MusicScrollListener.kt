package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.PaginationScrollListener
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

/** Asks the music page for the page after the shown ones: the search's while searching. */
class MusicScrollListener(layoutManager: LinearLayoutManager, private val fragment: AlreRelMusicFragment) :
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
