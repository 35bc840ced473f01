package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import viewmodel.YTubeEntertainmentViewModel

/**
 * Loads stored items for category 102 and publishes them to allItems; does nothing when context is
 * null or the repository returns null.
 */
suspend fun YTubeEntertainmentViewModel.doGetAllItems(context: Context?) {
    if (context != null) {
        val hashMap = NewsRepository(ApiClient.doGetApiService(context)).getAllItems(context, 102)
        if (hashMap != null) {
            this.allItems.i(hashMap as ArrayList<Items>)
        }
    }

}
