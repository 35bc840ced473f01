/*
 * Starts a background load of the stored items of type 106 from NewsRepository and posts them to
 * the view model's allItems. A null context or a null list leaves allItems unchanged.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//Using coroutine to get all the items of type 106 and post them to allItems
internal suspend fun AlreRelStylesViewModel.loadAllItems(context: Context?) {
    // The work runs in a new IO scope rather than viewModelScope, so this function returns before
    // the data arrives.
    CoroutineScope(Dispatchers.IO).launch {
        context?.let {
            val list = NewsRepository(ApiClient.doGetApiService(context)).getAllItems(it, 106)
            if (list != null)
                allItems.postValue(list as ArrayList<Items>)
        }
    }
}
