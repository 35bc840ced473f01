/*
 * Drives PlayerMusicService under Robolectric with real WAV files written to the app's files
 * directory. play saves the songs, reads them back sorted by path and sets them as the service's
 * queue state. It then sends a start command and binds to get the service object. waitFor advances
 * the main looper in 10 ms steps until the play state or playback info matches, and fails with
 * both values after 1000 tries. The tests cover queue navigation and seeking, the position after
 * next, the foreground notification on an empty start, adding to the queue, restored repeat and
 * shuffle settings, and skipping a song that fails. tearDown destroys the service and the
 * database.
 */
package com.pelnotra.mp3player.foldermusicplayer.service

import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.Player
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.PlayRequest

@RunWith(RobolectricTestRunner::class)
class PlayerMusicServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only created here; each test's start command comes later through play or directly.
     */
    private val controller = Robolectric.buildService(PlayerMusicService::class.java).create()
    private val dao get() = AppDatabase.getDataBase(app)!!.musicDao()
    private lateinit var service: PlayerMusicService

    /**
     * With exists false no file is written, so the song points at a missing file; the id comes
     * from the name's length.
     */
    private fun song(name: String, exists: Boolean = true): MusicItem {
        val file = File(app.filesDir, "$name.wav")
        // 30 s of silence: 8 kHz, 16-bit mono PCM in a WAV file
        val data = 8000 * 2 * 30
        // The 44-byte WAV header: RIFF size 36 + data, a 16-byte fmt chunk with format 1 (PCM), 1
        // channel, 8000 Hz, byte rate 16000 = 8000 × 2, block align 2, 16 bits, then the data
        // chunk's size; the zero bytes after it are the silence.
        if (exists) file.writeBytes(ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1)
            .putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
            .array() + ByteArray(data))
        return MusicItem(id = name.length.toLong(), title = name, songUri = Uri.fromFile(file).toString(), songRealPath = file.path)
    }

    /** Saves the songs, reads them back from the database and starts them as a screen does. */
    private fun play(vararg songs: MusicItem) {
        runBlocking { AppRepository(app).saveMusicItemInLocalDB(arrayListOf(*songs)) }
        // Sorted by path so the a_ song comes before the b_ song whatever order the DAO returns;
        // the queue starts at index 0.
        val saved = runBlocking(Dispatchers.IO) { dao.getMusicItemWithoutObserve() }.sortedBy { it.songRealPath }
        val intent = PlayerMusicService.IntentFactory.createIntent(app, true).putExtra("is_binding", true)
        // The queue is set before the start command so that command plays it.
        controller.get().queueState = PlayRequest(0, ArrayList(saved))
        controller.withIntent(intent).startCommand(0, 1)
        // Binding with is_binding set returns the binder whose service field the tests drive.
        service = (controller.get().onBind(intent) as PlayerMusicService.PlayerMusicServiceBinder).service
        waitFor("playing") { service.playState.value == MusicPlayEnum.PLAYING }
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            idle(10)
            Thread.sleep(1)
        }
        // Reports the last play state and playback info, so a timeout shows where the service
        // stopped.
        fail("waited for $what; state ${service.playState.value}, info ${service.playbackInfo.value}")
    }

    @After
    fun tearDown() {
        controller.destroy()
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    @Test
    fun queueOfTwoSongsPlaysWithPauseNextPreviousAndSeek() {
        play(song("a_first"), song("b_second"))
        assertEquals("a_first", service.playbackInfo.value?.musicItem?.title)
        service.player.seekToNext()
        waitFor("second") { service.playbackInfo.value?.musicItem?.title == "b_second" }
        service.player.pause()
        waitFor("paused") { service.playState.value == MusicPlayEnum.PAUSED }
        // position is the queue index: 1 for the second song.
        assertEquals(1, service.playbackInfo.value?.position)
        service.player.play()
        service.player.seekToPrevious()
        waitFor("first again") { service.playbackInfo.value?.musicItem?.title == "a_first" && service.playState.value == MusicPlayEnum.PLAYING }
        service.player.seekTo(300)
        // Waits for both the position to pass 300 ms and playback to resume after the seek.
        waitFor("seeked") { service.player.currentPosition >= 300 && service.playState.value == MusicPlayEnum.PLAYING }
        // The recent-played entry is written during playback, so the test waits for it last.
        waitFor("play time written") { runBlocking(Dispatchers.IO) { dao.getRecentPlayedWithoutObserver() }.isNotEmpty() }
    }

    @Test
    fun nextMovesTheCurrentSongAtOnce() {
        play(song("a_first"), song("b_second"), song("c_third"))
        service.player.seekToNext()
        idle(100)
        // Checked after only 100 ms of looper time, so the service's current position must move
        // with the skip.
        assertEquals(1, service.currentPosition)
        assertEquals("b_second", service.playbackInfo.value?.musicItem?.title)
    }

    @Test
    fun aStartWithNothingToPlayStillEntersTheForeground() {
        // Started with false and no queue set; the service must still post a foreground
        // notification.
        controller.withIntent(PlayerMusicService.IntentFactory.createIntent(app, false)).startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
    }

    @Test
    fun addedSongsJoinTheQueueOnce() {
        play(song("a_first"), song("b_second"))
        // c is added twice but kept once, while d, added to play next, goes right after the
        // current song at index 1.
        service.addToPlaylist(song("c_third"))
        service.addToPlaylist(song("c_third"))
        service.addToPlayNext(song("d_next"))
        assertEquals(listOf("a_first", "d_next", "b_second", "c_third"), service.queueState?.items?.map { it.title })
        // The media source must hold one entry per queued song, 4 here.
        assertEquals(4, service.concatMediaSource.size)
        assertEquals(3, service.indexOfItem(song("c_third")))
    }

    @Test
    fun repeatAndShuffleAreRestoredFromTheSettings() {
        // Written before play, since the service reads these settings when it starts.
        AppPreferences.putInt(app, "repeat_modes", Player.REPEAT_MODE_ONE)
        AppPreferences.putBoolean(app, "is_shuffle_mode_enabe", true)
        play(song("a_first"))
        assertEquals(Player.REPEAT_MODE_ONE, service.player.repeatMode)
        assertTrue(service.player.shuffleModeEnabled)
    }

    @Test
    fun aSongThatFailsIsSkipped() {
        // a_missing has no file, so it fails to load; the service moves to b_second and drops the
        // failed song from the queue.
        play(song("a_missing", exists = false), song("b_second"))
        assertEquals("b_second", service.playbackInfo.value?.musicItem?.title)
        assertEquals(listOf("b_second"), service.queueState?.items?.map { it.title })
    }
}
