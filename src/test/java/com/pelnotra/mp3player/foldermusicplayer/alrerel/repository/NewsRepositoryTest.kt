package com.pelnotra.mp3player.foldermusicplayer.alrerel.repository

import alrerel.api.VideoApiServer
import app.ui.joinVideoIds
import com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database.AlreRelAppDataBase
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiService
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class NewsRepositoryTest {
    private val catalogue = File("stubs/alrerel/api/catalogue.tsv")
    private val server = VideoApiServer("stand-in-key-0123", catalogue.toPath())
    private val port = server.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val parts = "snippet,statistics,contentDetails,status"
    private val repository = NewsRepository(
        Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    )

    init {
        AppPreferences.putString(app, NewsRepository.API_KEY, "stand-in-key-0123")
    }

    private fun titles(where: (List<String>) -> Boolean) =
        catalogue.readLines().filter { !it.startsWith("#") }.map { it.split("\t") }.filter(where).map { it[8] }.toSet()

    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @After
    fun stop() {
        server.stop()
        AlreRelAppDataBase.INSTANCE?.close()
        AlreRelAppDataBase.INSTANCE = null
    }

    @Test
    fun categoryPagesAreCachedWithTheTokenThatFetchesTheNext() = onIo {
        val first = repository.getVideos(app, parts, "mostPopular", null, "10")!!.execute().body()!!
        repository.insertAllItems(101, app, first.nextPageToken, first.items)
        val token = repository.getAllItems(app, 101)!!.last().nextPageToken
        assertNotNull(token)
        val second = repository.getVideos(app, parts, "mostPopular", token, "10")!!.execute().body()!!
        assertNull(second.nextPageToken)
        repository.insertAllItems(101, app, second.nextPageToken, second.items)
        val cached = repository.getAllItems(app, 101)!!
        // the region's music videos (the default region is IN), each once, over the two pages
        assertEquals(7, cached.size)
        assertEquals(titles { it[1] == "10" && it[2] == "*" }, cached.map { it.snippet?.title }.toSet())
    }

    @Test
    fun searchFindsTheVideosWhoseTitlesMatch() = onIo {
        val found = repository.searchVideos(app, "id", "guitar", null)!!.execute().body()!!
        val videos = repository.getVideosByIds(app, joinVideoIds(found.items), parts, "IN", null)!!.execute().body()!!
        repository.insertAllItems(109, app, videos.nextPageToken, videos.items)
        assertEquals(titles { it[8].contains("Guitar") }, repository.getAllItems(app, 109)!!.map { it.snippet?.title }.toSet())
    }

    @Test
    fun aWrongKeyIsRefused() = onIo {
        AppPreferences.putString(app, NewsRepository.API_KEY, "not-the-key-0123")
        assertEquals(403, repository.getVideos(app, parts, "mostPopular", null, "23")!!.execute().code())
    }

    @Test
    fun theCacheKeepsItsRowsWhenReopened() = onIo {
        val page = repository.getVideos(app, parts, "mostPopular", null, "25")!!.execute().body()!!
        repository.insertAllItems(104, app, page.nextPageToken, page.items)
        AlreRelAppDataBase.INSTANCE!!.close()
        AlreRelAppDataBase.INSTANCE = null
        val cached = repository.getAllItems(app, 104)!!
        assertEquals(page.items.map { it.id }, cached.map { it.videoId })
        assertEquals(page.items, cached)
        assertEquals(page.nextPageToken, cached[0].nextPageToken)
        assertEquals(page.items[0].snippet?.thumbnails?.mediumSize?.url, cached[0].snippet?.thumbnails?.mediumSize?.url)
    }
}
