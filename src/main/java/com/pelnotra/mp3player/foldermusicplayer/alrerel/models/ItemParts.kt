package com.pelnotra.mp3player.foldermusicplayer.alrerel.models

import com.google.gson.annotations.SerializedName

// The parts of a video that a request names in "part", in the API's JSON shape.

data class Snippet(

	@field:SerializedName("publishedAt")
	val publishedAt: String?,

	@field:SerializedName("channelId")
	val channelId: String?,

	@field:SerializedName("title")
	val title: String?,

	@field:SerializedName("thumbnails")
	val thumbnails: Thumbnails?,

	@field:SerializedName("channelTitle")
	val channelTitle: String?
)

/**
 * Only the medium size is read; Gson ignores the other sizes in the JSON.
 */
data class Thumbnails(

	@field:SerializedName("medium")
	val mediumSize: ThumbSizes?
)

data class ThumbSizes(

	@field:SerializedName("url")
	val url: String?
)

data class ContentDetails(

	/** ISO 8601, e.g. PT4M13S. */
	@field:SerializedName("duration")
	val duration: String?
)

/**
 * Null when the response has no viewCount.
 */
data class Statistics(

	@field:SerializedName("viewCount")
	val viewCount: Long?
)

/** The "status" part; kept so that an item read back from the cache equals the one saved. */
data class VideoStatus(

	@field:SerializedName("embeddable")
	val embeddable: Boolean?
)

/**
 * No fields, so Gson reads pageInfo into an empty object.
 */
class PageInfo
