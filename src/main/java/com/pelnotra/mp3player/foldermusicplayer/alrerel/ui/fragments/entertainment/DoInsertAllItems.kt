/*
 * Stores a fetched list of items under a category, together with the page token that follows it,
 * through a fresh NewsRepository.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import app.alrerel.AlreRelEntertainmentViewModel

suspend fun AlreRelEntertainmentViewModel.doInsertAllItems(
    context: Context?,
    arrayListOfItems: ArrayList<Items>?,
    category: Int,
    nextPageToken: String?,
) {
    // A null context or list skips the insert silently, and callers still post Success afterwards.
    if (context != null) {
        if (arrayListOfItems != null) {
            NewsRepository(ApiClient.doGetApiService(context)).insertAllItems(
                category,
                context,
                nextPageToken,
                arrayListOfItems
            )
        }
    }
}
