/*
 * Runs AlreRelPlayerActivity with a chosen video and checks that it shows the title and view count
 * and lists related items from the cache. Once the player is ready it must load the chosen video.
 * With the toggle switch on, it must load and record the next related one when a video ends. No
 * web player exists here, so a reflection Proxy implementing YouTubePlayer records each loadVideo
 * call, and the test feeds YouTubePlayerListener the ready and state events by hand. tearDown
 * drops the cache database instance so the next test opens a fresh one.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui

import android.content.Intent
import android.os.Looper
import app.alrerel.player.YouTubePlayerListener
import com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database.AlreRelAppDataBase
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Snippet
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Statistics
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The online player: the web page never loads here, so the test plays the host and sends its events. */
@RunWith(RobolectricTestRunner::class)
class AlreRelPlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AlreRelAppDataBase.INSTANCE?.close()
        AlreRelAppDataBase.INSTANCE = null
    }

    /**
     * Only the id, a snippet with title and publish time, and 2,500,000 views are set; the other
     * fields stay null.
     */
    private fun item(id: String, title: String) =
        Items(null, null, id, Snippet("2024-01-01T00:00:00Z", "channel", title, null, "Channel"), null, Statistics(2_500_000), null)

    /**
     * Up to 500 rounds of idling the main looper then sleeping 10 ms, so work finished in the
     * background and posted to the main thread can land.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        assertTrue(done())
    }

    @Test
    fun playsTheChosenVideoThenTheNextRelatedOneAndRecordsIt() {
        // Items b and c are stored under type 101, the same itemType the intent passes, so they
        // become the related list.
        runBlocking(Dispatchers.IO) { NewsRepository(null).insertAllItems(101, app, null, listOf(item("b", "Beta"), item("c", "Gamma"))) }
        // videosIds holds the ids joined by ':'.
        val intent = Intent(app, AlreRelPlayerActivity::class.java).putExtra("videoId", "a").putExtra("itemType", 101)
            .putExtra("videosIds", "a:b:c").putExtra("title", "Alpha").putExtra("published_at", "2024-01-01T00:00:00Z")
            .putExtra("no_of_views", 2_500_000L)
        val player = Robolectric.buildActivity(AlreRelPlayerActivity::class.java, intent).setup().get()
        val binding = player.binding!!
        assertEquals("Alpha", binding.statusText.text.toString())
        // 2,500,000 views are shown starting with '2.5 M'.
        assertTrue(binding.messageText.text.startsWith("2.5 M"))
        idleUntil { player.adapter.currentList.map { it.snippet?.title } == listOf("Beta", "Gamma") }

        val loaded = mutableListOf<String>()
        // Returns false for primitive boolean methods and null for all others, since a null result
        // for a primitive return type would throw on unboxing.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, method, args ->
            if (method.name == "loadVideo") loaded += args[0] as String
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as YouTubePlayer
        val events = YouTubePlayerListener(player)
        // Ready makes the activity load its chosen video, a, into the host.
        events.onReady(host)
        assertEquals(listOf("a"), loaded)

        binding.toggleSwitch.isChecked = true
        // With the switch checked, the ENDED state loads the next id, b, and shows its title.
        events.onStateChange(host, PlayerState.ENDED)
        assertEquals(listOf("a", "b"), loaded)
        assertEquals("Beta", binding.statusText.text.toString())
        // The played item is written to the type-108 cache in the background, hence the polling.
        idleUntil {
            runBlocking(Dispatchers.IO) { AlreRelAppDataBase.getInstance(app)!!.dao().getItemsOfType108() }.map { it.videoId } == listOf("b")
        }
    }
}
