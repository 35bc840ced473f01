package com.pelnotra.mp3player.foldermusicplayer.alrerel.repository

import android.content.Context
import app.ui.getCountry
import com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database.AlreRelAppDataBase
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Utils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiService
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import retrofit2.Call

/**
 * The online videos' data: pages fetched through ApiService with the key from the settings store,
 * and the cache in AlreRelAppDataBase, where each item is kept under its type (101-107 a category
 * page, 108 a recent play, 109 a search result) with the token of the page after its own. A null
 * ApiService gives no call.
 */
class NewsRepository(private val apiService: ApiService?) {

    /**
     * PAGE_SIZE goes out as text with every request.
     */
    companion object {
        const val API_KEY = "alrerel_data_v3_api_key"
        const val PAGE_SIZE = "5"
        /**
         * Only the first chart page sends FIELDS; status is what fills Items.videoStatus.
         */
        const val FIELDS = "kind,etag,nextPageToken,pageInfo,items(kind,etag,id,snippet,contentDetails,statistics,status)"
    }

    /**
     * With no stored key, an empty key is sent.
     */
    private fun key(context: Context): String = AppPreferences.getString(context, API_KEY) ?: ""

    /**
     * Null when getInstance gives no database.
     */
    fun getAllItems(context: Context, type: Int): ArrayList<Items>? =
        AlreRelAppDataBase.getInstance(context)?.dao()?.getItemsByType(type)

    /**
     * A page of the chart (mostPopular) in the user's region and the given category; a null token
     * asks for the first page.
     */
    fun getVideos(
        context: Context, part: String?, chart: String?, pageToken: String?, categoryId: String
    ): Call<AlreRelDataResponse>? {
        // The region comes from the device's country; searches send none.
        val region = context.getCountry()
        // A null token asks for the first page. Any other value, even an empty one, asks for that
        // page.
        return if (pageToken == null) {
            apiService?.getYVideos(part.orEmpty(), chart.orEmpty(), region, key(context), PAGE_SIZE, FIELDS, categoryId)
        } else {
            apiService?.getNextPageYVideos(part.orEmpty(), chart.orEmpty(), region, key(context), PAGE_SIZE, pageToken, categoryId)
        }
    }

    /**
     * A page of the videos whose titles match the query. With part "id" the items hold only ids:
     * getVideosByIds fetches the videos themselves.
     */
    fun searchVideos(context: Context, part: String?, query: String?, pageToken: String?): Call<AlreRelDataResponse>? =
        if (pageToken == null) {
            apiService?.doSearchAndGetYVideos(part.orEmpty(), query.orEmpty(), key(context), PAGE_SIZE)
        } else {
            apiService?.doSearchAndGetYVideosNextPage(part.orEmpty(), query.orEmpty(), key(context), PAGE_SIZE, pageToken)
        }

    /**
     * The videos with the given comma-separated ids, one item per id. The ids name the videos, so
     * the region and the search's page token change nothing here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getVideosByIds(
        context: Context, videoIds: String?, parts: String?, region: String?, pageToken: String?
    ): Call<AlreRelDataResponse>? = apiService?.getVideoStatistics(parts.orEmpty(), videoIds.orEmpty(), key(context))

    /**
     * Saves a page under its type with the token of the next page. Each item gets its videoId,
     * itemType and nextPageToken set in place, as the lists show the same objects.
     */
    fun insertAllItems(source: Int, context: Context, nextPageToken: String?, items: List<Items>) {
        // Without a database, nothing is saved and nothing is thrown.
        val dao = AlreRelAppDataBase.getInstance(context)?.dao() ?: return
        for (item in items) {
            // An id of any other shape, or a null id, leaves videoId null.
            item.videoId = Utils.getVideoId(item.id)
            item.itemType = source
            item.nextPageToken = nextPageToken
            // Each item is a separate insert. The key is (videoId, itemType), so one video may be
            // kept once per type.
            dao.insertItem(item)
        }
    }

    /** Records a play: a copy of the item saved as type 108. */
    fun insertRecentPlayItem(context: Context, item: Items) {
        // copy() keeps the shown item's own type and token. The copy's videoId is derived again
        // from id, as copy() drops it.
        insertAllItems(108, context, null, listOf(item.copy()))
    }
}
