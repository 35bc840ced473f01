package com.pelnotra.mp3player.foldermusicplayer.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The device's media store: rows of audio or video by the column names of MediaStore. */
class FakeMediaStore : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply { rows[uri.pathSegments[1]]!!.forEach { row -> addRow(projection!!.map { row[it] }) } }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val rows = mutableMapOf<String, List<Map<String, Any?>>>()
    }
}

@RunWith(RobolectricTestRunner::class)
class MediaScanTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    private fun row(id: Long, title: String, path: String) = mapOf(
        MediaStore.MediaColumns._ID to id, MediaStore.Audio.AudioColumns.ALBUM_ID to 5L, MediaStore.MediaColumns.ALBUM to "Hits",
        MediaStore.MediaColumns.ARTIST to "Ann", MediaStore.MediaColumns.DATE_ADDED to 100L,
        MediaStore.MediaColumns.DISPLAY_NAME to File(path).name, MediaStore.MediaColumns.TITLE to title,
        MediaStore.MediaColumns.DATE_MODIFIED to 100L, MediaStore.Audio.AudioColumns.BOOKMARK to 0L,
        MediaStore.MediaColumns.DURATION to 5000L, MediaStore.MediaColumns.SIZE to 10L, MediaStore.MediaColumns.DATA to path
    )

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    @Test
    fun scanWritesSongsWhoseFilesExistAndVideosKeepingFavourites() {
        val song = File(activity.filesDir, "Music/one.mp3").apply { parentFile!!.mkdirs(); writeText("x") }
        val favourite = MusicItem(songUri = "content://old/1", songRealPath = song.path, isFavorite = 1)
        runBlocking { AppRepository(activity.application).saveMusicItemInLocalDB(arrayListOf(favourite)) }
        FakeMediaStore.rows["audio"] = listOf(row(1, "One", song.path), row(2, "Gone", "/sdcard/Music/gone.mp3"))
        FakeMediaStore.rows["video"] = listOf(row(7, "Clip", "/storage/emulated/0/Movies/clip.mp4"))
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        runBlocking {
            MediaUtils.getVideos(activity)
            MediaUtils.doSaveAudioFiles(activity)
        }
        val dao = AppDatabase.getDataBase(activity.application)!!.musicDao()
        val songs = runBlocking(Dispatchers.IO) { dao.getMusicItemWithoutObserve() }
        assertEquals(listOf("One" to "content://media/external/audio/media/1"), songs.map { it.title to it.songUri })
        assertEquals("Music" to 1, songs[0].folderName to songs[0].isFavorite)
        val videos = runBlocking(Dispatchers.IO) { dao.getVideoFoldersItemWithoutObserver() }
        assertEquals(listOf("Movies" to "1"), videos.map { it.path to it.rowCount })
    }
}
