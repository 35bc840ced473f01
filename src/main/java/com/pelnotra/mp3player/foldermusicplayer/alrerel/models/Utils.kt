package com.pelnotra.mp3player.foldermusicplayer.alrerel.models

object Utils {

    /**
     * The video id of an item's id: the text itself in "videos" results, the "videoId" entry of
     * the object in "search" results; null for anything else.
     */
    fun getVideoId(id: Any?): String? = when (id) {
        is String -> id
        is Map<*, *> -> id["videoId"] as? String
        else -> null
    }
}
