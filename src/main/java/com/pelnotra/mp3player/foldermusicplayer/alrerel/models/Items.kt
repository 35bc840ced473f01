package com.pelnotra.mp3player.foldermusicplayer.alrerel.models

import com.google.gson.annotations.SerializedName

/**
 * One video of a response, and one row of the cache table alrerel_table_items, keyed by videoId
 * and itemType. id is the video id text in "videos" results and an object holding "videoId" in
 * "search" results (see Utils.getVideoId). The body properties are not in the response: saving a
 * page sets them.
 */
data class Items(

	@field:SerializedName("kind")
	val kind: String?,

	@field:SerializedName("etag")
	val etag: String?,

	@field:SerializedName("id")
	val id: Any?,

	@field:SerializedName("snippet")
	val snippet: Snippet?,

	@field:SerializedName("contentDetails")
	val contentDetails: ContentDetails?,

	@field:SerializedName("statistics")
	val statistics: Statistics?,

	@field:SerializedName("status")
	val videoStatus: VideoStatus?
) {
	/**
	 * These are declared outside the constructor, so equals, hashCode and copy() ignore them. A
	 * copy starts with null, 0 and null.
	 */
	var videoId: String? = null

	/** 101-107 a category page, 108 a recent play, 109 a search result. */
	var itemType: Int = 0

	/** The token of the page after the one this item came with. */
	var nextPageToken: String? = null
}
