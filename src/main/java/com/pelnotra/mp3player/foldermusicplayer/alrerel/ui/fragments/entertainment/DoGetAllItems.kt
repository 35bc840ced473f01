/*
 * Reads the items stored under category 102, the category GetVideosCallback writes each fetched
 * page into, and posts them to itemsLiveData.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import app.alrerel.AlreRelEntertainmentViewModel

suspend fun AlreRelEntertainmentViewModel.loadAllItems(context: Context?) {
    if (context != null) {
        val hashMap = NewsRepository(ApiClient.doGetApiService(context)).getAllItems(context, 102)
        // A null context or a null result leaves itemsLiveData unchanged.
        if (hashMap != null) {
            this.itemsLiveData.postValue(hashMap as ArrayList<Items>)
        }
    }

}
