/*
 * Runs the app's database reads and writes in coroutines on the IO dispatcher. Each method reaches
 * the database through getDatabase, which creates it on first use and then reuses it. The suspend
 * methods launch their work and join it, so callers resume only after the write or query has
 * finished. The two plain functions start their work and return at once.
 */
package com.pelnotra.mp3player.foldermusicplayer.repository

import android.app.Application
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//Take care of all the Db operations through coroutine
class AppRepository(val application: Application) {
    /**
     * Null until the first getDatabase call, then holds that instance for the rest of the
     * repository's life.
     */
    private var database: AppDatabase? = null


    fun getDatabase(): AppDatabase {
        if (database == null) {
            database = AppDatabase.getDataBase(application)
        }
        return database!!
    }

    /*save all Song item in local Db*/
    suspend fun saveMusicItemInLocalDB(list: ArrayList<MusicItem>) {
        // The join at the end suspends the caller until the delete, the logging and the save have
        // all run.
        CoroutineScope(Dispatchers.IO).launch {
            val database = getDatabase()
            // The delete runs before the save, so the list is written only after the old rows have
            // been removed.
            database.musicDao().deleteMusicItem()
            for (msc in list) {
                AppUtils.logDebug(
                    "MediaUtils",
                    " 2 item path is ${msc.songRealPath} and folder is ${msc.folderName}"
                )
            }
            database.musicDao().saveAllMusicItem(list)
        }.join()
    }

    /*save all video item in local Db*/
    suspend fun saveVideoItemInLocalDB(list: ArrayList<MusicItem>) {
        CoroutineScope(Dispatchers.IO).launch {
            val database = getDatabase()
            database.musicDao().deleteVideoItem()
            database.musicDao().saveAllMusicItem(list)
        }.join()
    }

    /*update music  item in local Db*/
    suspend fun updateMusicItemInDB(musicItem: MusicItem) {
        CoroutineScope(Dispatchers.IO).launch {
            getDatabase().musicDao().updateMusicItem(musicItem)
        }.join()
    }

    /*update last play time in DB*/
    fun updateRecentPlayInDB(musicItem: MusicItem?) {
        // Not joined: the caller returns before the timestamp, the current time in milliseconds,
        // is stored.
        CoroutineScope(Dispatchers.IO).launch {
            getDatabase().musicDao()
                .updateRecentPlay(Date().time.toLong(), musicItem?.songUri!!)
        }
    }

    fun deleteMusicItemFromDB(musicItem: MusicItem) {
        CoroutineScope(Dispatchers.IO).launch {
            getDatabase().musicDao().deleteMusicItem(musicItem)
        }
    }

    /*if music is favorite then make it un-favorite else make it favorite*/
    suspend fun doFavorite(musicItem: MusicItem?): Int {
        // Result codes are 0 as set here, 1 when the song was a favorite and is now cleared, and 2
        // when it was just marked favorite. The value can be read safely only after the join
        // below.
        var isFavorite = 0
        CoroutineScope(Dispatchers.IO).launch {
            // isFavoriteSong suspends here and itself launches and joins a second IO job.
            if (isFavoriteSong(musicItem!!.songUri)) {
                musicItem?.isFavorite = 0
                getDatabase().musicDao().updateMusicItem(musicItem)
                isFavorite = 1
            } else {
                musicItem?.isFavorite = 1
                getDatabase().musicDao().updateMusicItem(musicItem)
                isFavorite = 2
            }
        }.join()
        return isFavorite

    }

    /*if music is favorite then return true else false*/
    suspend fun isFavoriteSong(songUri: String?): Boolean {
        var isFavorite = false
        CoroutineScope(Dispatchers.IO).launch {
            // A null songUri skips the query, leaving the result false.
            songUri?.let {
                getDatabase().musicDao().isFavorite(it)?.let {
                    // A single matching row is enough to count as a favorite; a null or empty
                    // result leaves it false.
                    if (it.size > 0) {
                        isFavorite = true
                    }
                }
            }
        }.join()
        return isFavorite
    }


}
