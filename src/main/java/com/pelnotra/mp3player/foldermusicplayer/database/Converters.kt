package com.pelnotra.mp3player.foldermusicplayer.database

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Room stores MusicItem lists as Gson JSON text. A null list is written as the JSON text null and
 * read back as null.
 */
class Converters {

    @TypeConverter
    fun jsonToList(value: String): List<MusicItem>? {
        val jsonString = value

        val movieArray = Gson().fromJson(jsonString, Array<MusicItem>::class.java)

        return movieArray?.toList()


    }

    @TypeConverter
    fun listToJson(list: List<MusicItem>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
