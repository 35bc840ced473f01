/*
 * Loads the items cached under key 103 through NewsRepository and posts them to
 * viewModel.allItems; a null context or a null result posts nothing.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy

import android.content.Context

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient

import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository

// fetch all previously stored videos
fun doGetAllItems(
    context: Context?,
    viewModel: AlreRelComedyViewModel
) {
    context?.let {
        val allItems = NewsRepository(
            ApiClient.doGetApiService(it)
        ).getAllItems(context, 103)
        allItems?.let {
            // postValue lets this run off the main thread.
            viewModel.allItems.postValue(it as ArrayList<Items>?)
        }
    }

}
