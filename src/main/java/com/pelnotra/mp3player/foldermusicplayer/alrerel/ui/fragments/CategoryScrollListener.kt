package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.PaginationScrollListener
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

/**
 * Asks a category page (comedy, education, music, styles) for the page after the shown ones: the
 * search's while searching. The page hands in its view model's paging state and its own calls.
 */
class CategoryScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: Fragment,
    private val nextPageToken: () -> String?,
    private val isSearching: () -> Boolean,
    private val searchQuery: () -> String?,
    private val fetchVideos: (token: String) -> Unit,
    private val searchVideos: (query: String, token: String) -> Unit
) : PaginationScrollListener(layoutManager) {

    override fun onLoadMore() {
        val token = nextPageToken()
        if (token.isNullOrEmpty()) {
            AppUtils.showToast(fragment.requireContext(), "No more item", ToastEnum.LONG)
        } else if (isSearching()) {
            searchQuery()?.let { searchVideos(it, token) }
        } else {
            fetchVideos(token)
        }
    }
}
