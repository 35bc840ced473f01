package com.pelnotra.mp3player.foldermusicplayer.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel
import java.io.File

/**
 * Keeps the songs the user marked (favourites, playlists, play times) in a JSON file in the app's
 * storage, so that a new scan can carry them over.
 */
object BackupFileUtils {
    private const val BACKUP_FILE = "music_backup.json"

    /** The saved songs, or null when there is no backup or it cannot be read. */
    fun readBackupList(activity: Activity): List<MusicItem>? {
        val file = File(activity.filesDir, BACKUP_FILE)
        if (!file.exists()) return null
        return try {
            // The type token keeps the element type; a plain class reference would give a list of
            // maps instead of MusicItem.
            Gson().fromJson<ArrayList<MusicItem>>(file.readText(), MusicListTypeToken().type)
        } catch (e: Exception) {
            AppUtils.logDebug("BackupFileUtils", e.message.toString())
            null
        }
    }

    /** Writes the marked songs from the database, then tells the screens through backupSaved. */
    fun saveBackupAsync(activity: FragmentActivity?) {
        activity ?: return
        // The query and the file write run on the calling thread. The !! throws when getDataBase
        // gives null.
        val items = AppDatabase.getDataBase(activity.application)!!.musicDao().getFavRecentPlayPlaylistMusicItem()
        File(activity.filesDir, BACKUP_FILE).writeText(Gson().toJson(items))
        // postValue works from any thread, so this line does not need the main thread.
        ViewModelProvider(activity)[ShareViewModel::class.java].backupSaved.postValue(true)
    }
}
