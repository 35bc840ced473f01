/*
 * Loads the item list stored under key 105, the key GetVideosCallback writes category results
 * under, and posts it to items. A null context or a null list leaves items untouched.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports

import sports.SportsViewModel
import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository

fun doGetAllItems(
    context: Context?,
    viewModel: SportsViewModel
){
    if (context != null) {
        val repository = NewsRepository(ApiClient.doGetApiService(context))
        val list = repository.getAllItems(context, 105)
        // A null list leaves items unchanged.
        if (list != null) {
            // postValue may be called from any thread, and observers receive the list on the main
            // thread.
            viewModel.items.postValue(list as ArrayList<Items>)
        }
    }
}
