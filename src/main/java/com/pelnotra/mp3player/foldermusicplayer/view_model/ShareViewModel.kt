/*
 * Holds state shared across screens and runs song deletion, backup and database updates on IO
 * coroutines. The database-backed lists are fetched once in init. Deleting a song has two paths.
 * On Android 11 and later, deleteSong stores the item and launches the system's MediaStore delete
 * confirmation, then stops. On older versions it deletes the file itself through a chain of
 * fallbacks and, only on success, calls removeItem. removeItem drops the song from the player
 * queue and the database, then posts songDeleted so observers reload. Backup and single-item
 * updates go to BackupFileUtils and AppRepository.
 */
package com.pelnotra.mp3player.foldermusicplayer.view_model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.utils.BackupFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DialogState
import model.FolderItem
import java.io.File

class ShareViewModel(application: Application) : AndroidViewModel(application) {
    var dialogState: MutableLiveData<DialogState> = MutableLiveData()
    var backupSaved: MutableLiveData<Boolean> = MutableLiveData()
    var selectedItem: MusicItem? = null
    var isfromAlbum = false
    /**
     * Set by deleteSong only on the Android 11+ path, just before the confirmation is launched;
     * nothing in this class clears it.
     */
    var pendingDeleteItem: MusicItem? = null
    /**
     * Posted true by removeItem once the database row is gone; posted rather than set because
     * removeItem runs off the main thread.
     */
    val songDeleted: MutableLiveData<Boolean> = MutableLiveData()
    var updateFlag: Boolean = false
    var selectionFlag: Boolean = false
    /**
     * Declared lateinit but assigned in init, so it is readable as soon as the view model exists.
     */
    lateinit var musicItems: LiveData<List<MusicItem>>
    lateinit var playlistNames: LiveData<List<FolderItem>>
    val playMode: MutableLiveData<MusicPlayEnum> = MutableLiveData()

    /** Set while an interstitial pauses playback, so closing it resumes. */
    var playAfterInterstitial = false

    /** Set when the banner was torn down, so the main screen builds a new one on resume. */
    var reloadBanner = false

    /** The player screen shows the song info instead of the album art while set. */
    var pendingDeleteFlag = false

    init {
        // getDataBase is forced non-null here and in each line below, so a null database makes
        // construction throw.
        val db = AppDatabase.getDataBase(getApplication())!!
        musicItems = db.musicDao().getMusicItem()
        AppDatabase.getDataBase(getApplication())!!.musicDao().getRecentPlayed()
        AppDatabase.getDataBase(getApplication())!!.musicDao().getRecentAdded()
        AppDatabase.getDataBase(getApplication())!!.musicDao().getFavoriteSongs()
        playlistNames = AppDatabase.getDataBase(getApplication())!!.musicDao().getPlaylistNameList()
        val seleationIndex: MutableLiveData<Int> = MutableLiveData()
    }

    /**
     * The whole body, including the system request and the toasts, runs inside a Dispatchers.IO
     * coroutine.
     */
    fun deleteSong(activity: Activity, musicItem: MusicItem, service: PlayerMusicService?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Android 11+ asks the user to confirm the deletion through MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pendingDeleteItem = musicItem
                // createDeleteRequest wraps the song's content URI in a system confirmation; the
                // result returns to the activity under request code 21. The return skips the
                // direct deletion and removeItem.
                val intentSender = MediaStore.createDeleteRequest(activity!!.contentResolver, listOf(Uri.parse(musicItem!!.songUri))).intentSender
                activity!!.startIntentSenderForResult(intentSender, 21, null, 0, 0, 0)
                return@launch
            }
            // Becomes true only when a delete succeeded and the scan broadcast was sent. It is the
            // sole gate for removeItem, so a missing path or missing file ends with no toast and
            // no removal.
            var isDeleted = false
            val ctx: Context = activity
            if (musicItem != null) {
                val filePath = musicItem.songRealPath
                if (filePath != null) {
                    AppUtils.logDebug("Delete song :", " delete file name 1 " + filePath)
                    var file = File(filePath)
                    try {
                        if (file.exists()) {
                            var success = false
                            file.setWritable(true)
                            // File.delete fails on a non-empty directory, so one level of children
                            // is deleted first; nested folders are not walked.
                            if (file.isDirectory()) {
                                val children = file.list()
                                if (children != null) {
                                    for (i in children.indices) {
                                        File(file, children[i]).delete()
                                    }
                                }
                            }
                            // Each fallback below runs only while the previous attempt failed and
                            // the file still exists; if it vanished in between, success is forced
                            // to false.
                            success = file.delete()
                            if (!success) {
                                if (file.exists()) {
                                    success = file.getCanonicalFile().delete()
                                    if (!success) {
                                        if (file.exists()) {
                                            // Context.deleteFile takes only the bare name, so it
                                            // acts on a file of that name in the app's own files
                                            // directory.
                                            success = ctx.getApplicationContext().deleteFile(file.getName())
                                            if (!success) {
                                                if (file.exists()) {
                                                    val deleteFileAbsloutePath = musicItem.songRealPath
                                                    if (AppUtils.isNotBlankString(deleteFileAbsloutePath)) {
                                                        // The last fallback rebuilds the path from the file
                                                        // name. For example,
                                                        // "/storage/emulated/0/Music/a.mp3" gives "a.mp3"
                                                        // and the candidate "<external
                                                        // storage>/audio/media/a.mp3".
                                                        val fileName = deleteFileAbsloutePath?.split("/")?.last()
                                                        if (fileName != null) {
                                                            val filePath: String = Environment.getExternalStorageDirectory()
                                                                .toString() + "/audio/media/" + fileName
                                                            file = File(filePath)
                                                            // The candidate is deleted only if its canonical
                                                            // path equals the original's, so a different file
                                                            // that shares the name is left alone.
                                                            if (file.exists() && file.canonicalPath == File(deleteFileAbsloutePath!!).canonicalPath) {
                                                                success = file.delete()
                                                            } else {
                                                                success = false
                                                            }
                                                        } else {
                                                            success = false
                                                        }
                                                    }
                                                } else {
                                                    success = false
                                                }
                                            }
                                        } else {
                                            success = false
                                        }
                                    }
                                } else {
                                    success = false
                                }
                            }
                            if (success) {
                                if (ctx != null) {
                                    // The scan broadcast on the deleted file's URI lets the media
                                    // index notice that the file is gone.
                                    val resultIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                    val fileUri = AppUtils.getFileUri(ctx, file)
                                    resultIntent.setData(fileUri)
                                    ctx.sendBroadcast(resultIntent)
                                    isDeleted = true
                                }
                                // The toast reads as the "song" string, the display name, then the
                                // "is deleted" string, each joined by a space.
                                var message = StringBuilder()
                                message.append(if (ctx != null) ctx!!.getString(R.string.song) else null)
                                message.append(' ').append(musicItem.displayName)
                                message.append(' ').append(if (ctx != null) ctx!!.getString(R.string.is_deleted) else null)
                                AppUtils.showToast(ctx, message.toString(), ToastEnum.LONG)
                            } else {
                                var message = StringBuilder()
                                message.append(if (ctx != null) ctx!!.getString(R.string.song) else null).append(' ').append(musicItem.displayName).append(' ').append(
                                    if (ctx != null) ctx!!.getString(
                                        R.string.does_not_give_permission_for_delete
                                    ) else null
                                )
                                AppUtils.showToast(ctx, message.toString(), ToastEnum.LONG)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        var message = StringBuilder()
                        message.append("Exception while deleting file ").append(if (ctx != null) ctx!!.getString(R.string.song) else null).append(' ').append(musicItem.displayName)
                        AppUtils.showToast(ctx, message.toString(), ToastEnum.LONG)
                    }
                }
            }
            if (isDeleted) {
                removeItem(activity, musicItem, service)
            }
        }
    }

    /**
     * Does nothing at all when service is null, not even the database delete.
     */
    fun removeItem(activity: Activity, deleteItem: MusicItem, service: PlayerMusicService?) {
        if (service != null) {
            // The same index is removed from concatMediaSource and from queueState.items so the
            // playing sources and the queue list stay aligned. A failure in either removal is only
            // logged, and the database delete still runs.
            val currentIndexToRemove: Int? = service!!.indexOfItem(deleteItem)
            if (currentIndexToRemove != null) {
                try {
                    service!!.concatMediaSource.removeMediaSource(currentIndexToRemove.toInt())
                    service!!.queueState?.items?.removeAt(currentIndexToRemove.toInt())
                } catch (e: java.lang.Exception) {
                    AppUtils.logDebug(service.TAG, e.message.toString())
                }
            }
            // Every caller runs this on an IO coroutine, so the row is deleted here, before
            // songDeleted makes the lists read the database again.
            AppDatabase.getDataBase(activity.application)!!.musicDao().deleteMusicItem(deleteItem)
            songDeleted.postValue(true)
        }
    }

    fun getBackupOfSavedData(mActivity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reading the backup runs on the IO dispatcher because it touches files.
            BackupFileUtils.readBackupList(mActivity)
        }
    }

    fun saveBackupOfSavedData(activity: FragmentActivity?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The activity may be null; it is passed through unchanged to saveBackupAsync on the
            // IO dispatcher.
            BackupFileUtils.saveBackupAsync(activity)
        }
    }

    fun updateItem(item: MusicItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null item ends the coroutine before any repository is created; otherwise a new
            // AppRepository is built for each call.
            AppRepository(getApplication()!!).updateMusicItemInDB(item ?: return@launch)
        }
    }
}
