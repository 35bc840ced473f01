/*
 * Asks NewsRepository for all items under source 104, the source fetchVideos stores its results
 * under, and posts them to viewModel.items.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import app.quarotro.AlreRelNewsViewModel

suspend fun fetchAllItems(context: Context?, viewModel: AlreRelNewsViewModel){
    context?.let {context->
       val data = NewsRepository(ApiClient.doGetApiService(context)).getAllItems(context, 104)
        // A null context or a null result posts nothing, so items keeps its previous value.
        data?.let {
            viewModel.items.postValue(it as ArrayList<Items>)
        }
    }

}
