/*
 * Reads the items stored under key 101 through a repository built for the given context, and posts
 * them to allItems.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository

internal suspend fun AlreRelMusicViewModel.loadAllItems(context: Context?) {
    // Fetch and process all items
    context?.let { safeContext ->
        val newsRepository = NewsRepository(ApiClient.doGetApiService(safeContext))
        // 101 is the key requestVideos saves chart pages under. A null result or a null context
        // leaves allItems unchanged.
        newsRepository.getAllItems(safeContext, 101)?.let { items ->
            allItems.postValue(items as ArrayList<Items>)

        }
    }
}
