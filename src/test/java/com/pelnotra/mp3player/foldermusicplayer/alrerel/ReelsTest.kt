/*
 * Checks the Reels tab and the online music tab under Robolectric. setUp seeds a song, connects
 * the player service and publishes an API key of more than 10 characters as remote config.
 * openReels starts the VideoApiServer on a free port and stores its reels_videos address as the
 * clips' base URL before launching the main activity. It then switches to the Reels tab, whose
 * pages are fragments tagged 'f' plus their position. Each page's PlayerView holds an ExoPlayer,
 * which untilReady brings to the ready state by advancing the main looper's clock.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel

import alrerel.api.VideoApiServer
import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.music.OnlineMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.reels.ReelsFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.reels.ReelsVideoFragment
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The online tabs beside the video pages: reels from the stand-in's clips, and the online music page. */
@RunWith(RobolectricTestRunner::class)
class ReelsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Serves both the catalogue and the clips under reels_videos from this process.
     */
    private val server = VideoApiServer("stand-in-key-0123", File("stubs/alrerel/api/catalogue.tsv").toPath())

    @Before
    fun setUp() {
        StartFixture.addSongs(app, "Alpha")
        StartFixture.connectPlayerService(app)
        // a key of more than 10 characters shows the online tabs
        val config = File.createTempFile("remote_config", ".properties").apply { writeText("key_alrerel_data_v3_api=stand-in-key-0123") }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.path)
        FirebaseRemoteConfig.getInstance().run { fetch(); activate() }
    }

    @After
    fun tearDown() {
        // runCatching because theOnlineMusicItemOpensItsPage never starts the server.
        runCatching { server.stop() }
        StartFixture.closeMediaStore()
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    /** Opens the Reels tab with the clips' address pointing at the stand-in; returns the tab and its address. */
    private fun openReels(): Pair<ReelsFragment, String> {
        // The server starts here rather than in setUp; start(0) picks a free port and returns it.
        val clips = "http://127.0.0.1:${server.start(0)}/reels_videos/"
        // Written before launch so the reels page builds its media items from this address.
        AppPreferences.putString(app, ReelsVideoFragment.BASE_URL_KEY, clips)
        val main = StartFixture.launch()
        main.bottomNav!!.selectedItemId = R.id.navigation_reels
        // Waits until page 0 is resumed, not merely added, before the caller reaches into its
        // view.
        StartFixture.idleUntil { page(main.currentFragment as? ReelsFragment, 0)?.isResumed == true }
        return main.currentFragment as ReelsFragment to clips
    }

    /**
     * Null-safe throughout, so idleUntil can poll before the tab or the page exists.
     */
    private fun page(reels: ReelsFragment?, position: Int) = reels?.childFragmentManager?.findFragmentByTag("f$position")

    private fun player(reels: ReelsFragment, position: Int) =
        page(reels, position)!!.requireView().findViewById<PlayerView>(R.id.exoplayerView)!!.player!!

    /** Runs the main looper and the clock until the player is ready (ExoPlayer's thread waits on the clock). */
    private fun untilReady(player: Player) {
        // Up to 500 rounds: 10 ms of looper time advances the player's scheduled work, and the 5
        // ms real sleep gives its playback thread time to run.
        repeat(500) {
            if (player.playbackState == Player.STATE_READY) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // Reached only when the player never became ready, so the failure shows the last state.
        assertEquals(Player.STATE_READY, player.playbackState)
    }

    @Test
    fun theReelsTabPlaysTheVisibleClipFromTheSettingsAddress() {
        val (reels, clips) = openReels()
        val player = player(reels, 0)
        // Page 0 plays clip 1: the URI is the stored base address plus '1.mp4'.
        assertEquals("${clips}1.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // The clip starts by itself and loops, since repeat one is set.
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        // ready with the clip's length: the stand-in served the clip
        untilReady(player)
        // 1000 ms is the served clip's length, so a ready player reporting it shows the file came
        // from the server.
        assertEquals(1000L, player.duration)
    }

    @Test
    fun leavingAReelReleasesItsPlayerAndComingBackResumesWhereItWas() {
        val (reels, _) = openReels()
        val first = player(reels, 0)
        untilReady(first)
        // 400 ms of looper time plays the clip forward, so the position left behind is past the
        // 200 ms the final check requires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        reels.mViewPager.currentItem = 1
        StartFixture.idleUntil { page(reels, 1)?.isResumed == true }
        // Moving to page 1 released page 0's player, which is why it reports idle.
        assertEquals(Player.STATE_IDLE, first.playbackState)
        // Read after the release, this is the position page 0 kept.
        val left = first.currentPosition
        reels.mViewPager.currentItem = 0
        StartFixture.idleUntil { page(reels, 0)?.isResumed == true }
        val again = player(reels, 0)
        // Coming back builds a new player instance rather than reusing the released one.
        assertNotSame(first, again)
        untilReady(again)
        // the position is saved just before the release, so it may be a few milliseconds short of left
        assertTrue("resumed at ${again.currentPosition}, left at $left", left > 200 && again.currentPosition >= left - 100)
    }

    @Test
    fun theOnlineMusicItemOpensItsPage() {
        val main = StartFixture.launch()
        // Only checks that the item shows its fragment; no server is started for this tab.
        main.bottomNav!!.selectedItemId = R.id.navigation_online_music
        StartFixture.idleUntil { main.currentFragment is OnlineMusicFragment }
    }
}
