/*
 * Scans the device's MediaStore for audio and video files of at least one second, turns each row
 * into a MusicItem, gives it a folder label and stores the lists through AppRepository. The audio
 * scan resets the shared folderNames map and then labels each song through resolveFolderName. It
 * then carries playlist, favourite and play data over from the database or a backup file, using
 * doUpdateSongsByPreviousSongs and updateBackup. The video scan reuses whatever folderNames holds,
 * so its labels are checked against folders the audio scan recorded. It creates no map of its own.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils.isNotBlankString
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils.logDebug
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * Holds scan state in singleton fields, so two scans running at once would share folderNames and
 * contentResolver.
 */
object MediaUtils {
    /**
     * Maps a plain folder label to the last file path recorded under it. It stays null until
     * readAudioFile creates it, and while it is null resolveFolderName skips the duplicate check.
     */
    private var folderNames: HashMap<String, String>? = null
    /**
     * Set by each scan from the activity it scans for.
     */
    private lateinit var contentResolver: ContentResolver
    /**
     * Columns are found by name with getColumnIndexOrThrow, so their order here does not matter.
     * Every column read in the audio loop must be listed, or the lookup throws and the whole scan
     * is logged and dropped.
     */
    private val audioProjection = arrayOf(
        MediaStore.Audio.AudioColumns._ID,
        MediaStore.Audio.AudioColumns.ALBUM_ID,
        MediaStore.Audio.AudioColumns.ALBUM,
        MediaStore.Audio.AudioColumns.ARTIST,
        MediaStore.Audio.AudioColumns.DATE_ADDED,
        MediaStore.Audio.AudioColumns.DISPLAY_NAME,
        MediaStore.Audio.AudioColumns.TITLE,
        MediaStore.Audio.AudioColumns.DATE_MODIFIED,
        MediaStore.Audio.AudioColumns.BOOKMARK,
        MediaStore.Audio.AudioColumns.DURATION,
        MediaStore.Audio.AudioColumns.SIZE,
        MediaStore.Audio.AudioColumns.DATA
    )


    /**
     * Holds the single string "1000", the number of milliseconds in one second, which fills the
     * "?" of durationSelection for the audio query.
     */
    private val durationArgs = arrayOf(
        TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS).toString()
    )

    /**
     * Has no album id column, so readVideoFile gives every video an empty albumId.
     */
    private val videoProjection = arrayOf(
        MediaStore.Video.VideoColumns._ID,
        MediaStore.Video.VideoColumns.ALBUM,
        MediaStore.Video.VideoColumns.ARTIST,
        MediaStore.Video.VideoColumns.DATE_ADDED,
        MediaStore.Video.VideoColumns.DISPLAY_NAME,
        MediaStore.Video.VideoColumns.TITLE,
        MediaStore.Video.VideoColumns.DATE_MODIFIED,
        MediaStore.Audio.AudioColumns.BOOKMARK,
        MediaStore.Video.VideoColumns.DURATION,
        MediaStore.Video.VideoColumns.SIZE,
        MediaStore.Video.VideoColumns.DATA

    )


    /**
     * Used by both the audio and the video query. With the argument "1000" it keeps only rows
     * whose duration is at least 1000 ms.
     */
    private const val durationSelection = MediaStore.Video.VideoColumns.DURATION + " >= ?"

    /**
     * Same value as durationArgs, "1000", passed to the video query.
     */
    private val durationSelectionArgs = arrayOf(
        TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS).toString()
    )


    /**
     * Returns the plain parent folder name unless another folder of that name with a different
     * path before it is already recorded; in that case it returns the two-level name. An empty
     * result becomes "default".
     */
    fun resolveFolderName(filePath: String): String {
        var folderName = getFolderNameFromPath(filePath, false)
        // With no map, as in a video scan run before any audio scan, the plain name is returned
        // unchecked.
        folderNames?.let { folderHashMap ->
            if (folderHashMap.containsKey(folderName)) {
                val oldPath = folderHashMap[folderName]
                var isPathMatches = false
                if (isNotBlankString(folderName) && isNotBlankString(oldPath) && isNotBlankString(filePath)
                ) {
                    // Compares the text before the folder name in both paths. Old path
                    // "/storage/emulated/0/Music/Rock/a.mp3" and new path ".../Music/Rock/b.mp3"
                    // both give "/storage/emulated/0/Music/", so they match. A new path
                    // ".../Other/Rock/c.mp3" differs and is labelled "Other/Rock".
                    val oldFilePart = oldPath?.split(folderName)
                    val newFilePart = filePath.split(folderName)
                    if (oldFilePart != null && oldFilePart.isNotEmpty() && newFilePart.isNotEmpty() && oldFilePart[0] == newFilePart[0]
                    ) {
                        isPathMatches = true
                    }
                }
                if (!isPathMatches) {
                    logDebug(
                        "MediaUtils",
                        "folder already exist  $folderName  $filePath"
                    )
                    // The nested name is built from the new filePath, so each folder of the same
                    // name gets its own parent label. The map entry is left unchanged.
                    folderName = getFolderNameFromPath(filePath, true)
                    logDebug(
                        "MediaUtils",
                        "folder already exist new  $folderName  $filePath"
                    )
                } else {
                    // On a match the stored path moves to the newest file of that folder.
                    folderHashMap[folderName] = filePath
                }
            } else {
                folderHashMap[folderName] = filePath
            }
        }

        // An empty label, for example from a path with no slash, is reported as "default".
        return if (!isNotBlankString(folderName)) {
            "default"
        } else {
            folderName
        }
    }

    /*
    * Return folder name from given filepath
    * */
    fun getFolderNameFromPath(folderDir: String?, isNested: Boolean): String {
        var mFolderDir = folderDir
        // Storage roots are renamed first, so a file straight under a root is labelled by the new
        // name. "/storage/emulated/0/a.mp3" becomes "/sdcard/a.mp3", which gives "sdcard".
        return if (isNotBlankString(mFolderDir)) {
            mFolderDir = if (mFolderDir!!.contains("storage/emulated/0")) {
                mFolderDir.replace("storage/emulated/0", "sdcard")
            } else if (mFolderDir.contains("storage/emulated/1")) {
                mFolderDir.replace("storage/emulated/1", "sdcard2")
            } else {
                if (mFolderDir.contains("storage/sdcard0")) {
                    mFolderDir.replace("storage/sdcard0", "sdcard")
                } else if (mFolderDir.contains("storage/sdcard1")) {
                    mFolderDir.replace("storage/sdcard1", "sdcard2")
                } else {
                    mFolderDir
                }
            }

            // A path with no slash has no folder and returns an empty string at once.
            val split: List<String> = if (mFolderDir!!.contains("/")) {
                mFolderDir.split("/")
            } else {
                return ""
            }
            // Split keeps the empty text before a leading slash. So "/a.mp3" gives ["", "a.mp3"],
            // size 2, and returns "", which resolveFolderName turns into "default".
            return when (split.size) {
                0 -> {
                    mFolderDir
                }
                1 -> {
                    split[0]
                }
                2 -> {
                    split[0]
                }
                else -> {
                    // For "/sdcard/Music/Rock/a.mp3" the parts are ["", "sdcard", "Music", "Rock",
                    // "a.mp3"]. The plain name is "Rock" and the nested one is "Music/Rock".
                    if (isNested) {
                        split[split.lastIndex - 2] + "/" + split[split.lastIndex - 1]
                    } else {
                        split[split.lastIndex - 1]
                    }
                }
            }
        } else {
            ""
        }
    }

    /**
     * Starts a Glide load of imgUri. When the bitmap is ready, it is handed to the notification's
     * callback. The return value is whatever resource holds when the coroutine joins. A blank
     * imgUri starts no load.
     */
    fun getBitmapFromImageUri(
        context: Context,
        imgUri: String?,
        msg: PlayerNotificationManager.BitmapCallback?
    ): Bitmap? {
        // Written only from Glide's onResourceReady, which also hands the same bitmap to msg.
        var resource: Bitmap? = null
        try {
            runBlocking {
                launch {
                    // With a blank imgUri nothing is loaded, msg is never called and null is
                    // returned.
                    if (isNotBlankString(imgUri)) {
                        val customeTarget = object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                mResource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                resource = mResource
                                msg?.onBitmap(mResource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        }
                        // The launched job ends once into() has queued the request. The bitmap
                        // reaches the target through Glide's callback, not through this call.
                        Glide.with(context).asBitmap()
                            .load(imgUri).into(customeTarget)

                    }
                }.join()

            }
        } catch (e: Exception) {
            // Any exception is logged and the method still returns whatever resource holds.
            logDebug(
                "MediaUtils",
                e.message.toString()
            )
        }
        return resource
    }

    fun randomAlbumName(): String {
        // Draws uniformly from 1 to 11. A 1 falls through to "album_1", so each of the eleven
        // labels has a 1 in 11 chance.
        return when ((1..11).random()) {
            2 -> "album_2"
            3 -> "album_3"
            4 -> "album_4"
            5 -> "album_5"
            6 -> "album_6"
            7 -> "album_7"
            8 -> "album_8"
            9 -> "album_9"
            10 -> "album_10"
            11 -> "album_11"

            else -> {
                "album_1"
            }
        }
    }

    /**
     * Does nothing for a null activity. Errors thrown by readAudioFile are logged here rather than
     * passed on.
     */
    suspend fun doSaveAudioFiles(activity: MainActivity?) {
        activity?.let {
            try {
                readAudioFile(it)
            } catch (e: Exception) {
                logDebug(
                    "MediaUtils",
                    " error in save file is ${e.message}"
                )
            }
        }
    }


    /*
    * Carries playlist, favourite and play data over from the database or the backup file
    * */
    suspend fun doUpdateSongsByPreviousSongs(
        activity: Activity?,
        saveSongList: ArrayList<MusicItem>
    ): ArrayList<MusicItem> {
        // Set inside the IO coroutine. The join below makes the method wait for it before reading
        // the result.
        var updatedList: ArrayList<MusicItem>? = null
        activity?.let { it ->
            CoroutineScope(Dispatchers.IO).launch {
                var oldList: List<MusicItem>? = null

                // The backup file is read this way only while the preference is false. The flag is
                // then set, so later scans start from the database instead.
                if (!it.getBooleanPref("is_take_backup")) {
                    oldList = BackupFileUtils.readBackupList(it)
                    it.putBooleanPref("is_take_backup", true)
                    // An empty backup is treated as no backup, so the database is tried next.
                    if (oldList.isNullOrEmpty()) {
                        oldList = null
                    }
                }

                // Throws if the database is unavailable.
                val myAppDatabase =
                    AppDatabase.getDataBase(
                        it.application
                    )!!
                val favRecentPlayList =
                    myAppDatabase.musicDao().getFavRecentPlayPlaylistMusicItem()


                // Source order: a backup read on the first run, else favourite, recent and
                // playlist items from the database, else the backup file read again.
                if (oldList.isNullOrEmpty()) {
                    if (!favRecentPlayList.isNullOrEmpty()) {
                        updatedList =
                            updateBackup(
                                favRecentPlayList as ArrayList<MusicItem>,
                                saveSongList
                            )
                    } else {
                        // Reached when the first-run read was skipped or empty and the database
                        // has no such items. The backup file is read regardless of the preference.
                        oldList = BackupFileUtils.readBackupList(it)
                        if (!oldList.isNullOrEmpty()) {
                            updatedList =
                                updateBackup(
                                    oldList as ArrayList<MusicItem>,
                                    saveSongList
                                )
                        }
                    }
                } else {
                    // A non-empty first-run backup wins, and the database list is not used.
                    updatedList =
                        updateBackup(oldList as ArrayList<MusicItem>, saveSongList)
                }
            }.join()
        }

        // With a null activity or no data from either source, the scanned list is returned
        // unchanged.
        return updatedList ?: saveSongList
    }

    /**
     * Copies playlist name, favourite flag, last play time, video flag and row count from old
     * items onto scanned songs with the same non-blank songRealPath.
     */
    suspend fun updateBackup(
        oldList: ArrayList<MusicItem>?,
        saveSongList: ArrayList<MusicItem>
    ): ArrayList<MusicItem> {
        var updatedList: ArrayList<MusicItem>? = null
        oldList?.let { oldMusicList ->
            CoroutineScope(Dispatchers.IO).launch {
                // If either list is empty, no copy is made and saveSongList is returned as is.
                if (saveSongList.size > 0 && oldMusicList.size > 0) {
                    val newList: ArrayList<MusicItem> = arrayListOf()
                    for (song in saveSongList) {
                        // Every old item is checked. If two share a path, the later one's values
                        // overwrite the earlier.
                        for (olditem in oldMusicList) {
                            if (isNotBlankString(song.songRealPath)
                                && isNotBlankString(olditem.songRealPath)
                                &&
                                olditem.songRealPath == song.songRealPath
                            ) {
                                // The song objects are changed in place, so the items in
                                // saveSongList carry the copied values too.
                                song.playListName = olditem.playListName
                                song.isFavorite = olditem.isFavorite
                                song.lastPlayTime = olditem.lastPlayTime
                                song.isVideoFile = olditem.isVideoFile
                                song.rowCount = olditem.rowCount
                                logDebug(
                                    "MediaUtils",
                                    " Item is matches and details are title , name , isfav , last play time  and isVideoFile are ${song.title} ${song.playListName}  ${song.isFavorite}" +
                                            " ${
                                                song.lastPlayTime
                                            }" +
                                            " ${song.isVideoFile}"
                                )
                            }

                        }
                        // Songs with no match are kept with their scanned values, and the scan
                        // order is kept.
                        newList.add(song)
                    }
                    updatedList = newList
                }
            }.join()
        }
        // Returns the same list when oldList is null.
        return updatedList ?: saveSongList
    }


    suspend fun readAudioFile(activity: MainActivity) {
        try {
            // A fresh map per audio scan keeps folders from earlier scans from forcing nested
            // labels.
            folderNames = HashMap()
            contentResolver = activity.contentResolver
            // A null cursor skips the body, so nothing is saved.
            contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                audioProjection,
                durationSelection,
                durationArgs,
                null
            )?.use { cursor ->
                logDebug(
                    "MediaUtils",
                    " cursor size is ${cursor.count}"
                )
                // A missing column throws here. The outer catch logs it and nothing is saved.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID)
                val albumIdColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)
                val albumColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)
                val artistColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)
                val dateAddedColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_ADDED)
                val dispaynameColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
                val titleColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE)
                val dateModifyColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_MODIFIED)
                val bookmarkAudioColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.BOOKMARK)
                val durationColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION)
                val sizeColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE)
                val dataColoumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA)


                val songList = ArrayList<MusicItem>()
                while (cursor.moveToNext()) {
                    val filePath = cursor.getString(dataColoumn)
                    // Rows with no path or whose file is gone from disk are skipped.
                    if (filePath != null && File(filePath).exists()) {
                        val musicItem = MusicItem(
                            id = cursor.getLong(idColumn),
                            albumId = cursor.getLong(albumIdColumn).toString(),
                            album = cursor.getString(albumColumn),
                            artist = cursor.getString(artistColumn),
                            dateAdded = cursor.getLong(dateAddedColoumn),
                            displayName = cursor.getString(dispaynameColoumn),
                            title = cursor.getString(titleColoumn),
                            dateModified = cursor.getLong(dateModifyColoumn),
                            bookmark = cursor.getLong(bookmarkAudioColoumn),
                            duration = cursor.getLong(durationColoumn),
                            size = cursor.getLong(sizeColoumn),
                        )

                        val albumart_uri = Uri.parse("content://media/external/audio/albumart")

                        // Content URI built from the MediaStore id, for example id 17 gives the
                        // external audio URI followed by "/17".
                        musicItem.songUri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            musicItem.id
                        ).toString()
                        logDebug(
                            "MediaUtils",
                            " song uri is  ${musicItem.songUri}"
                        )

                        // runBlocking with join holds the loop until this song's art and folder
                        // are set, so each song is finished before the next row.
                        runBlocking {
                            launch {

                                val mmr = MediaMetadataRetriever()
                                // A file the retriever can't read keeps no album art, and the
                                // scan goes on with the next song.
                                try {
                                    mmr.setDataSource(filePath)

                                    if (mmr.embeddedPicture == null) {
                                        musicItem.albumImgUri = null
                                    } else {
                                        musicItem.albumImgUri = ContentUris.withAppendedId(
                                            albumart_uri,
                                            musicItem.albumId!!.toLong()
                                        ).toString()
                                        logDebug(
                                            "MediaUtils",
                                            "album img is displayName \n ${musicItem.albumImgUri}"
                                        )
                                    }
                                } catch (e: RuntimeException) {
                                    musicItem.albumImgUri = null
                                } finally {
                                    mmr.release()
                                }

                                musicItem.songRealPath = filePath
                                // Folder labels depend on the order songs are read, because the
                                // first path seen for a name becomes the reference.
                                musicItem.folderName = resolveFolderName(musicItem.songRealPath)
                            }.join()
                        }
                        // A random default art label is stored with each song.
                        musicItem.defaultAlbumArt = randomAlbumName()
                        songList.add(musicItem)
                    }
                }
                // Previous user data is merged before the save, so a rescan keeps playlists and
                // favourites for files whose path is unchanged.
                val updatedList = doUpdateSongsByPreviousSongs(activity, songList)
                AppRepository(activity.application)
                    .saveMusicItemInLocalDB(updatedList as ArrayList<MusicItem>)
            }
        } catch (e: Exception) {
            logDebug(
                "MediaUtils",
                "error in save file ${e.message}"
            )
        }
    }


    suspend fun readVideoFile(activity: Activity) {
        // Unlike the audio scan, this neither resets folderNames nor catches errors. Failures go
        // to the caller, as getVideos does.
        contentResolver = activity.contentResolver
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            videoProjection,
            durationSelection,
            durationSelectionArgs,
            null
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
            val albumColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ALBUM)
            val artistColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ARTIST)
            val dateAddedColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
            val dispaynameColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME)
            val titleColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE)
            val dateModifyColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED)
            val bookmarkAudioColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BOOKMARK)
            val durationColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)
            val sizeColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE)
            val dataColoumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)


            val songList = ArrayList<MusicItem>()
            while (cursor.moveToNext()) {
                // Missing files are not filtered here, and isVideoFile is 1 for every row.
                val musicItem = MusicItem(
                    id = cursor.getLong(idColumn),
                    albumId = "",
                    album = cursor.getString(albumColumn),
                    artist = cursor.getString(artistColumn),
                    dateAdded = cursor.getLong(dateAddedColoumn),
                    displayName = cursor.getString(dispaynameColoumn),
                    title = cursor.getString(titleColoumn),
                    dateModified = cursor.getLong(dateModifyColoumn),
                    bookmark = cursor.getLong(bookmarkAudioColoumn),
                    duration = cursor.getLong(durationColoumn),
                    size = cursor.getLong(sizeColoumn),
                    songRealPath = cursor.getString(dataColoumn),
                    isVideoFile = 1
                )
                // Videos use their file path as album art
                musicItem.albumImgUri = musicItem.songRealPath.toString()

                // Content URI from the video id under the external video collection.
                musicItem.songUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    musicItem.id
                ).toString()

                logDebug(
                    "MediaUtils",
                    " song uri is  ${musicItem.songUri}"
                )

                // Uses the folderNames map left by the last audio scan, so a video folder sharing
                // a name with a differently placed audio folder gets a nested label.
                runBlocking {
                    launch {
                        musicItem.folderName = resolveFolderName(musicItem.songRealPath)
                    }.join()
                }
                songList.add(musicItem)
            }
            // Videos are saved without merging previous playlist or favourite data.
            AppRepository(activity.application)
                .saveVideoItemInLocalDB(songList)
        }
    }

    /**
     * Errors are logged rather than thrown.
     */
    suspend fun getVideos(activity: Activity?) {
        // A null activity does nothing.
        activity?.let {
            try {
                readVideoFile(activity)
            } catch (e: Exception) {
                logDebug(
                    "MediaUtils",
                    e.message.toString()
                )
            }
        }

    }

}
