/*
 * Checks that NewsRepository pages a category from a local VideoApiServer and caches each page
 * with the token that fetches the next. The repository gets an ApiService built by Retrofit and
 * Gson against the server's port. The init block stores the accepted key under
 * NewsRepository.API_KEY. The server starts in a property initializer, so each test instance gets
 * its own free port; stop closes it and drops the cache database afterwards.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.repository

import alrerel.api.VideoApiServer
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
    /**
     * The resource parts requested with each video page.
     */
    private val parts = "snippet,statistics,contentDetails,status"
    private val repository = NewsRepository(
        Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    )

    init {
        AppPreferences.putString(app, NewsRepository.API_KEY, "stand-in-key-0123")
    }

    /**
     * Titles (column 8) of the non-'#' catalogue rows that pass the filter, as a set, so order and
     * repeats do not matter.
     */
    private fun titles(where: (List<String>) -> Boolean) =
        catalogue.readLines().filter { !it.startsWith("#") }.map { it.split("\t") }.filter(where).map { it[8] }.toSet()

    /**
     * Runs the block on the IO dispatcher and waits, keeping the cache queries off the test's main
     * thread.
     */
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @After
    fun stop() {
        server.stop()
        AlreRelAppDataBase.INSTANCE?.close()
        AlreRelAppDataBase.INSTANCE = null
    }

    @Test
    fun categoryPagesAreCachedWithTheTokenThatFetchesTheNext() = onIo {
        // First page of category 10, requested with no page token.
        val first = repository.getVideos(app, parts, "mostPopular", null, "10")!!.execute().body()!!
        repository.insertAllItems(101, app, first.nextPageToken, first.items)
        // The token is read back from the last cached item, so the next fetch uses what was stored
        // rather than what the response held.
        val token = repository.getAllItems(app, 101)!!.last().nextPageToken
        assertNotNull(token)
        val second = repository.getVideos(app, parts, "mostPopular", token, "10")!!.execute().body()!!
        // No token on the second page: the category ends after two pages.
        assertNull(second.nextPageToken)
        repository.insertAllItems(101, app, second.nextPageToken, second.items)
        val cached = repository.getAllItems(app, 101)!!
        // the region's music videos (the default region is IN), each once, over the two pages
        assertEquals(7, cached.size)
        assertEquals(titles { it[1] == "10" && it[2] == "*" }, cached.map { it.snippet?.title }.toSet())
    }
}
