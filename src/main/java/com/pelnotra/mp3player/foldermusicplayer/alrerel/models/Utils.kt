package com.pelnotra.mp3player.foldermusicplayer.alrerel.models

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.R

/**
 * id is declared Any, so Gson gives a String for text and a Map for an object; getVideoId reads
 * both.
 */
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

    /** The online page's tab titles, one per page of OnlineVideoPagerAdapter. */
    fun getPagerAlreRelPagerTitles(context: Context): List<String>? =
        context.resources.getStringArray(R.array.alrerel_pager_titles).toList()
}
