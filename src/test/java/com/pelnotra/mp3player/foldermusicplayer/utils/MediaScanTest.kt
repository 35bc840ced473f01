/*
 * Checks the audio and video scan end to end. Rows go through the content resolver into a fake
 * MediaStore provider, MediaUtils reads them into the Room database, and each test reads the
 * result back through the DAO. The provider must be created before any rows are inserted. After
 * each test the database singleton is closed and reset, so the next test opens a new one.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MediaScanTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).get()

    /**
     * Inserts one MediaStore-style row with album_id fixed at 5. The default duration of 5000 is
     * long enough to be kept, while 500 is dropped in the first test.
     */
    private fun add(table: Uri, title: String, path: String, duration: Long = 5000) {
        activity.contentResolver.insert(table, ContentValues().apply {
            put("album_id", 5); put("title", title); put("duration", duration); put("_data", path)
        })
    }

    @After
    fun closeDatabase() {
        // Closing alone would leave the singleton in place, so it is also destroyed and the next
        // test's getDataBase builds a fresh database.
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    @Test
    fun scanWritesSongsWhoseFilesExistAndVideosKeepingFavourites() {
        val song = File(activity.filesDir, "Music/one.mp3").apply { parentFile!!.mkdirs(); writeText("x") }
        val favourite = MusicItem(songUri = "content://old/1", songRealPath = song.path, isFavorite = 1)
        runBlocking { AppRepository(activity.application).saveMusicItemInLocalDB(arrayListOf(favourite)) }
        // Registers the fake provider under MediaStore.AUTHORITY, without which the inserts below
        // would have no provider to reach.
        Robolectric.buildContentProvider(StartFixture.MediaStoreProvider::class.java).create(MediaStore.AUTHORITY)
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "One", song.path)
        // Same existing file as "One", but the 500 duration keeps it out of the result.
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Short", song.path, duration = 500)
        // This path does not exist on disk, so the scan skips it.
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Gone", "/sdcard/Music/gone.mp3")
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Clip", "/storage/emulated/0/Movies/clip.mp4")

        runBlocking {
            MediaUtils.getVideos(activity)
            MediaUtils.doSaveAudioFiles(activity)
        }
        val dao = AppDatabase.getDataBase(activity.application)!!.musicDao()
        val songs = runBlocking(Dispatchers.IO) { dao.getMusicItemWithoutObserve() }
        // Only "One" remains; as the first audio row inserted, it gets id 1 in its content URI.
        assertEquals(listOf("One" to "content://media/external/audio/media/1"), songs.map { it.title to it.songUri })
        assertEquals("Music" to 1, songs[0].folderName to songs[0].isFavorite)
        val videos = runBlocking(Dispatchers.IO) { dao.getVideoFoldersItemWithoutObserver() }
        // The video is grouped under its folder "Movies", with the row count stored as the string
        // "1".
        assertEquals(listOf("Movies" to "1"), videos.map { it.path to it.rowCount })
    }

    @Test
    fun anUnreadableSongIsSavedAndFoldersOfOneNameKeepTheirOwnParents() {
        Robolectric.buildContentProvider(StartFixture.MediaStoreProvider::class.java).create(MediaStore.AUTHORITY)
        val paths = listOf("a", "b", "c").map { parent ->
            File(activity.filesDir, "$parent/Music/$parent.mp3").apply { parentFile!!.mkdirs(); writeText("x") }.path
        }
        paths.forEach { add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.substringAfterLast('/'), it) }
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(paths[1]), RuntimeException("corrupt"))

        runBlocking { MediaUtils.doSaveAudioFiles(activity) }
        val dao = AppDatabase.getDataBase(activity.application)!!.musicDao()
        val songs = runBlocking(Dispatchers.IO) { dao.getMusicItemWithoutObserve() }
        // All three folders are named Music. One keeps the bare name and the other two get their
        // parent's name as a prefix.
        assertEquals(setOf("Music", "b/Music", "c/Music"), songs.map { it.folderName }.toSet())
    }
}
