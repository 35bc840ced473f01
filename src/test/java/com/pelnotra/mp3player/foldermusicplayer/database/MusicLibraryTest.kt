/*
 * Saves a small library through AppRepository and reads it back through the music DAO's
 * non-observing queries: folders, albums, favourites, playlists, recently added and recently
 * played. It also checks that video rows stay apart from songs. The three songs span two folders,
 * two albums and three added times, so each grouped count and order can be checked. The dao
 * property is a getter that goes through AppDatabase.getDataBase on every use, and closeDatabase
 * destroys the database after each test.
 */
package com.pelnotra.mp3player.foldermusicplayer.database

import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicLibraryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = AppRepository(app)
    /**
     * A getter rather than a stored DAO, so it never holds on to an instance closed by an earlier
     * test.
     */
    private val dao get() = AppDatabase.getDataBase(app)!!.musicDao()

    private fun song(id: Long, folder: String, album: String, added: Long, video: Int = 0) = MusicItem(
        id = id, albumId = album, album = "Album $album", title = "Song $id", dateAdded = added,
        songUri = "content://media/external/audio/media/$id", songRealPath = "/music/$folder/$id.mp3",
        folderName = folder, isVideoFile = video
    )

    /**
     * Song 1 in Rock, album 7, added at 10; Song 2 in Rock, album 8, at 30; Song 3 in Jazz, album
     * 8, at 20. Rock and album 8 count 2 each, and newest-first order is 2, 3, 1.
     */
    private val library = arrayListOf(song(1, "Rock", "7", 10), song(2, "Rock", "8", 30), song(3, "Jazz", "8", 20))

    /**
     * Runs the block on the IO dispatcher and waits, so the DAO calls run off the test's main
     * thread.
     */
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun titles(items: List<MusicItem>) = items.map { it.title }

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    @Test
    fun savedSongsComeBackThroughEveryList() {
        runBlocking { repository.saveMusicItemInLocalDB(library) }
        runBlocking { repository.doFavorite(library[0]) }
        library[2].playListName = "Road"
        runBlocking { repository.updateMusicItemInDB(library[2]) }
        // Not wrapped in runBlocking, so the recent-play write is not awaited here; the later
        // check polls for it.
        repository.updateRecentPlayInDB(library[1])
        onIo {
            // Sorted because the plain list's order is not what is under test.
            assertEquals(listOf("Song 1", "Song 2", "Song 3"), titles(dao.getMusicItemWithoutObserve()).sortedBy { it })
            // Row counts come back as strings.
            assertEquals(mapOf("Rock" to "2", "Jazz" to "1"), dao.getFoldersItemWithoutObserver().associate { it.path to it.rowCount })
            assertEquals(mapOf("7" to "1", "8" to "2"), dao.getAlbumsItemWithoutObserver().associate { it.albumId to it.rowCount })
            assertEquals(listOf("Song 2", "Song 3"), titles(dao.getAlbumSongsWithoutObserver("8")).sortedBy { it })
            assertEquals(listOf("Song 1"), titles(dao.getFavoriteSongsWithoutObserver()))
            assertEquals(listOf("Road"), dao.getPlaylistNameListWithoutObserver().map { it.name })
            assertEquals(listOf("Song 3"), titles(dao.getPlaylistSongsWithoutObserver("Road")))
            // Newest added first: 30, 20, 10.
            assertEquals(listOf("Song 2", "Song 3", "Song 1"), titles(dao.getRecentAddedWithoutObserver()))
            // Up to 50 waits of 20 ms for the unawaited recent-play write to land.
            repeat(50) { if (dao.getRecentPlayedWithoutObserver().isEmpty()) Thread.sleep(20) }
            assertEquals(listOf("Song 2"), titles(dao.getRecentPlayedWithoutObserver()))
        }
    }

    @Test
    fun favouriteTogglesOnAndOff() {
        runBlocking { repository.saveMusicItemInLocalDB(library) }
        // doFavorite returns 2 when it turns the favourite on and 1 when it turns it off.
        assertEquals(2, runBlocking { repository.doFavorite(library[1]) })
        assertTrue(runBlocking { repository.isFavoriteSong(library[1].songUri) })
        assertEquals(1, runBlocking { repository.doFavorite(library[1]) })
        assertEquals(emptyList<MusicItem>(), onIo { dao.getFavoriteSongsWithoutObserver() })
    }

    @Test
    fun removingAPlaylistKeepsItsSongs() {
        // Every song is put in playlist Road before saving, so removing the playlist must drop the
        // name without deleting the rows.
        library.forEach { it.playListName = "Road" }
        runBlocking { repository.saveMusicItemInLocalDB(library) }
        onIo { dao.removePlaylist("Road") }
        onIo {
            assertEquals(emptyList<Any>(), dao.getPlaylistNameListWithoutObserver())
            assertEquals(3, dao.getMusicItemWithoutObserve().size)
        }
    }

    @Test
    fun videoRowsStayApartFromSongs() {
        // The clip is saved through the video path with isVideoFile 1; song queries must leave it
        // out while the video folder queries return it.
        runBlocking { repository.saveVideoItemInLocalDB(arrayListOf(song(9, "Clips", "9", 40, video = 1))) }
        runBlocking { repository.saveMusicItemInLocalDB(library) }
        onIo {
            assertEquals(3, dao.getMusicItemWithoutObserve().size)
            assertEquals(listOf("Clips"), dao.getVideoFoldersItemWithoutObserver().map { it.path })
            assertEquals(listOf("Song 9"), titles(dao.getVideoFolderSongsWithoutObserver("Clips")))
            assertTrue(dao.getRecentAddedWithoutObserver().none { it.isVideoFile == 1 })
        }
    }
}
