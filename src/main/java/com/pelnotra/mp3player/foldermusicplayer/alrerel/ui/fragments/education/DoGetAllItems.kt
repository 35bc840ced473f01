/*
 * Fetches all items for the value 107 through a NewsRepository over ApiClient's service and posts
 * them to the view model's allItems.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository

suspend fun doGetAllItems(
    context: Context?,
    viewModel: YTubeEducationViewModel
) {
    if (context != null) {
        val list = NewsRepository(
            ApiClient.doGetApiService(
                context
            )
        ).getAllItems(
            context,
            107
        )
        if (list != null) {
            // postValue works from any thread, so it does not matter which dispatcher the caller
            // runs this suspend function on.
            viewModel.allItems.postValue(list as ArrayList<Items>)
        }
    }
}
