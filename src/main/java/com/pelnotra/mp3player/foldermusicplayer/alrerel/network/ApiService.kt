/*
 * Declares Retrofit GET calls against two relative paths, "videos" and "search", which resolve
 * against the base URL that ApiClient gives Retrofit. Each method returns an unstarted
 * Call<AlreRelDataResponse> that the caller must execute or enqueue, and each parameter becomes
 * one query-string pair, so every value is sent as text, numbers included. Most listings come in
 * pairs: the NextPage method repeats most of the first call's query and adds pageToken, taken from
 * the previous response's nextPageToken.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.network

import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.AlreRelDataResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/*
All the API calling are managed by this Class
* */

interface ApiService {

    /**
     * Chart listing from "videos"; fields narrows the JSON the server returns, so anything it
     * leaves out is absent from the parsed response.
     */
    @GET("videos")
    fun getYVideos(
        @Query("part") partSnippet: String,
        @Query("chart") chart: String,
        @Query("regionCode") regionCodeIndia: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("fields") fields: String,
        @Query("videoCategoryId") videoCategoryId: String
    ): Call<AlreRelDataResponse>

    /**
     * Search results carry the video id inside an "id" object, unlike "videos" results, yet both
     * map to AlreRelDataResponse.
     */
    @GET("search")
    fun getSearchYVideos(
        @Query("part") partSnippet: String,
        @Query("order") order: String,
        @Query("type") type: String,
        @Query("videoDefinition") videoDefinition: String,
        @Query("q") searchText: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String
    ): Call<AlreRelDataResponse>

    /**
     * Takes the same values as getSearchYVideos plus pageToken; because pageToken is a non-null
     * String, a response whose nextPageToken is null leaves no page to request.
     */
    @GET("search")
    fun getNextPageSearchYVideos(
        @Query("part") partSnippet: String,
        @Query("order") order: String,
        @Query("type") type: String,
        @Query("videoDefinition") videoDefinition: String,
        @Query("q") searchText: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("pageToken") pageToken: String
    ): Call<AlreRelDataResponse>

    /**
     * Sends channelId together with chart; unlike getYVideos it has no fields or videoCategoryId
     * value and no paging counterpart.
     */
    @GET("videos")
    fun getChannelYVideos(
        @Query("part") partSnippet: String,
        @Query("chart") chart: String,
        @Query("regionCode") regionCodeIndia: String,
        @Query("channelId") channelId: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String
    ): Call<AlreRelDataResponse> // to get the yvideos of the specified channel


    /**
     * Next page for getYVideos; it sends no fields value, so later pages are not narrowed the way
     * the first one can be.
     */
    @GET("videos")
    fun getNextPageYVideos(
        @Query("part") partSnippet: String,
        @Query("chart") chart: String,
        @Query("regionCode") regionCodeIndia: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("pageToken") pageToken: String,
        @Query("videoCategoryId") videoCategoryId: String
    ): Call<AlreRelDataResponse>  // to get the next page of the listed yv

    /**
     * Queries "videos" by id rather than "search" by text, with the same fields and
     * videoCategoryId filters as getYVideos.
     */
    @GET("videos")
    fun doGetSearchYVideos(
        @Query("id") videoId: String,
        @Query("part") partSnippet: String,
        @Query("regionCode") regionCodeIndia: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("fields") fields: String,
        @Query("videoCategoryId") videoCategoryId: String
    ): Call<AlreRelDataResponse> // to get yvideo by video-id

    /**
     * Paging counterpart of doGetSearchYVideos, without its fields and videoCategoryId values.
     */
    @GET("videos")
    fun doGetSearchYVideosNextPage(
        @Query("id") videoId: String,
        @Query("part") partSnippet: String,
        @Query("regionCode") regionCodeIndia: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("pageToken") pageToken: String
    ): Call<AlreRelDataResponse>

    /**
     * Asks "search" for items related to relatedToVideoId; chart and videoCategoryId are sent
     * along with type.
     */
    @GET("search")
    fun getRelatedYVideos(
        @Query("relatedToVideoId") relatedToVideoId: String,
        @Query("part") partSnippet: String,
        @Query("chart") chart: String,
        @Query("regionCode") regionCodeIndia: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("videoCategoryId") videoCategoryId: String,
        @Query("type") type: String
    ): Call<AlreRelDataResponse> // to get the related yvideos by current videoId


    /**
     * Paging counterpart of getRelatedYVideos; it keeps chart and type but drops videoCategoryId.
     */
    @GET("search")
    fun getRelatedNextPageYVideos(
        @Query("relatedToVideoId") relatedToVideoId: String,
        @Query("part") partSnippet: String,
        @Query("chart") chart: String,
        @Query("regionCode") regionCodeIndia: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("type") type: String,
        @Query("pageToken") pageToken: String
    ): Call<AlreRelDataResponse> // to get the related yvideos by current videoId


    /**
     * Free-text search with only part, q, key and maxResults, so none of the order, type or
     * definition filters of getSearchYVideos apply.
     */
    @GET("search")
    fun doSearchAndGetYVideos(
        @Query("part") partSnippet: String,
        @Query("q") videoName: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String
    ): Call<AlreRelDataResponse> // to get yvideo by video-name

    @GET("search")
    fun doSearchAndGetYVideosNextPage(
        @Query("part") partSnippet: String,
        @Query("q") videoName: String,
        @Query("key") YOUTUBE_API_KEY: String,
        @Query("maxResults") maxResults: String,
        @Query("pageToken") nextPageToken: String
    ): Call<AlreRelDataResponse>

    /**
     * part chooses which sections come back for the given id; no maxResults or pageToken is sent.
     */
    @GET("videos")
    fun getVideoStatistics(
        @Query("part") partSnippet: String,
        @Query("id") videoId: String,
        @Query("key") YOUTUBE_API_KEY: String
    ): Call<AlreRelDataResponse>


}
