package com.pelnotra.mp3player.foldermusicplayer.alrerel.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection; the last page has no "nextPageToken".
 */
data class AlreRelDataResponse(

	@field:SerializedName("kind")
	val kind: String,

	@field:SerializedName("etag")
	val etag: String,

	@field:SerializedName("items")
	val items: List<Items>,

	@field:SerializedName("nextPageToken")
	val nextPageToken: String?,

	@field:SerializedName("pageInfo")
	val pageInfo: PageInfo
)
