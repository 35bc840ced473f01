/*
 * Drives PlayerActivity and VideoPlayerActivity against real PlayerMusicService instances. play()
 * creates a service, registers its binder so each screen that binds gets that service, gives it a
 * queue and starts it through handleIntent, then pauses the player. Each test builds a screen,
 * waits with waitFor until the screen shows the service's state, and presses controls found by id.
 * Every service made goes into services so release() can free each player, and preferences such as
 * repeat, resize mode and background play outlast a screen and are read back through
 * AppPreferences.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.player

import android.content.ComponentName
import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.PlayRequest
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects every service play() builds, including the two in the restart test.
     */
    private val services = ArrayList<PlayerMusicService>()

    /** A song on a file of its own, so each one is a different item to the player. */
    private fun song(n: Int, video: Int = 0): MusicItem {
        // One file per number, so Song 1 and Song 2 have different URIs and paths even though they
        // hold the same bytes.
        val file = File(app.cacheDir, "song$n.mp3")
        javaClass.getResourceAsStream("/tone.mp3")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return MusicItem(id = n.toLong(), title = "Song $n", songUri = Uri.fromFile(file).toString(), songRealPath = file.path, isVideoFile = video)
    }

    /**
     * Starts the service on a queue, as a list screen does, and lets screens bind to it. The tone
     * lasts half a second, so the player is paused at once: the queue moves only when a test
     * moves it.
     */
    private fun play(vararg items: MusicItem): PlayerMusicService {
        // create() runs the service's onCreate, so its player exists before the queue is set.
        val service = Robolectric.buildService(PlayerMusicService::class.java).create().get()
        services.add(service)
        // The binder the service returns for a binding intent is the one screens must receive.
        val binder = service.onBind(Intent(app, PlayerMusicService::class.java).putExtra("is_binding", true))
        // From here on Robolectric answers bindService for this component with that binder
        // directly.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerMusicService::class.java), binder)
        service.queueState = PlayRequest(0, arrayListOf(*items))
        service.handleIntent(PlayerMusicService.IntentFactory.createIntent(app, true))
        service.player.pause()
        return service
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // Up to 300 rounds, each advancing the main looper by 20 ms and then sleeping 5 ms in real
        // time: 6 s of looper time and about 1.5 s of real time before the named wait fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(5)
        }
        throw AssertionError("waited in vain for $what")
    }

    @After
    fun release() {
        services.forEach { it.player.release() }
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    @Test
    fun showsThePlayingSongAndMovesToTheNextOnNext() {
        play(song(1), song(2))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
        val title = screen.binding!!.titleText
        waitFor("the first song") { title.text.toString() == "Song 1" }
        // The next button on the player view's controls moves the service's queue, and the title
        // follows it.
        screen.binding!!.playerView.findViewById<View>(R.id.exo_next)!!.performClick()
        waitFor("the next song") { title.text.toString() == "Song 2" }
    }

    @Test
    fun tappingAQueueRowPlaysIt() {
        // With repeat off, the last song stays the current one when it ends
        AppPreferences.putInt(app, "repeat_modes", Player.REPEAT_MODE_OFF)
        val service = play(song(1), song(2), song(3))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
        waitFor("the first song") { screen.binding!!.titleText.text.toString() == "Song 1" }
        shadowOf(screen).clickMenuItem(R.id.pm_playlist)
        val queue = screen.recyclerView!!
        // The view holder for position 2 exists only once the queue list has been laid out with
        // all three rows.
        waitFor("the queue") { queue.findViewHolderForAdapterPosition(2) != null }
        // Position 2 is the third row, Song 3.
        queue.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.silr_main_lay)!!.performClick()
        waitFor("the tapped song") { service.currentItem?.title == "Song 3" && screen.binding!!.titleText.text.toString() == "Song 3" }
    }

    @Test
    fun aNewQueueWhileTheOldOneIsShownKeepsTheScreen() {
        val service = play(song(1), song(2))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
        waitFor("the first song") { screen.binding!!.titleText.text.toString() == "Song 1" }
        shadowOf(screen).clickMenuItem(R.id.pm_playlist)
        // The shown queue holds both songs of the first request.
        waitFor("the queue") { screen.recyclerView!!.adapter!!.itemCount == 2 }
        // a list screen starts another queue, whose song the shown queue lacks
        service.queueState = PlayRequest(0, arrayListOf(song(3)))
        service.handleIntent(PlayerMusicService.IntentFactory.createIntent(app, true))
        service.player.pause()
        // The screen must follow the new song, even though its shown queue never held it.
        waitFor("the new song") { screen.binding!!.titleText.text.toString() == "Song 3" }
    }

    @Test
    fun shuffleAndRepeatSurviveARestartOfTheScreen() {
        val first = play(song(1), song(2))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java).setup()
        waitFor("the first song") { screen.get().binding!!.titleText.text.toString() == "Song 1" }
        val controls = screen.get().binding!!.playerView
        // One click turns shuffle on.
        controls.findViewById<View>(R.id.exo_shuffle)!!.performClick()
        // Repeat starts at "all": off, then one
        repeat(2) { controls.findViewById<View>(R.id.exo_repeat_toggle)!!.performClick() }
        // Lets the clicks' posted work finish before the screen is torn down.
        shadowOf(Looper.getMainLooper()).idle()
        // The screen and the first service are torn down completely, so only saved settings can
        // carry shuffle and repeat across.
        screen.pause().stop().destroy()
        first.onDestroy()

        // A new service, whose player starts with neither, and the screen opened again
        val second = play(song(1), song(2))
        val again = Robolectric.buildActivity(PlayerActivity::class.java).setup().get()
        // Waits until the new screen is attached to the second service's player, not the first
        // one's.
        waitFor("the screen on the new player") { again.binding!!.playerView.player === second.player }
        assertTrue(second.player.shuffleModeEnabled)
        assertEquals(Player.REPEAT_MODE_ONE, second.player.repeatMode)
    }

    @Test
    fun resizeButtonCyclesAndSavesTheMode() {
        play(song(1, video = 1))
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        val view = screen.binding!!.playerView
        waitFor("the player") { view.player != null }
        // Two clicks from the start leave FIXED_HEIGHT on the view.
        screen.findViewById<View>(R.id.exo_ratio)!!.performClick()
        screen.findViewById<View>(R.id.exo_ratio)!!.performClick()
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, view.resizeMode)

        // A second screen must come up already in the mode the first one saved.
        val again = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        waitFor("the player") { again.binding!!.playerView.player != null }
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, again.binding!!.playerView.resizeMode)
        // Five clicks in all bring the mode back to FIT, whose ExoPlayer constant 0 is what
        // resize_modes must then hold.
        repeat(3) { again.findViewById<View>(R.id.exo_ratio)!!.performClick() }
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, again.binding!!.playerView.resizeMode)
        assertEquals(0, AppPreferences.getInt(app, "resize_modes", -1))
    }

    @Test
    fun backgroundPlaySwitchIsSavedAndKeepsTheVideoPlaying() {
        val service = play(song(1, video = 1))
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        waitFor("the player") { screen.get().binding!!.playerView.player != null }
        // Starts playback, so the later check that playback continues has something to keep.
        screen.get().findViewById<View>(R.id.exo_play)!!.performClick()
        screen.get().findViewById<View>(R.id.exo_setting)!!.performClick()
        // Ticks the background-play box in the screen's settings popup, which saves the setting at
        // once.
        screen.get().popupWindow!!.contentView.findViewById<CheckBox>(R.id.vpsml_play_in_bg_chk)!!.performClick()
        assertTrue(AppPreferences.getBoolean(app, "is_video_play_in_bg"))

        // Pausing and stopping the screen must leave playWhenReady true once the background
        // setting is on.
        screen.pause().stop()
        assertTrue(service.player.playWhenReady)
    }

    @Test
    fun swipesOverTheVideoSeekAndSetTheBrightness() {
        val service = play(song(1, video = 1))
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        // The seek swipe is measured against the duration, so the wait also requires it to be
        // known.
        waitFor("the player") { screen.binding!!.playerView.player != null && service.player.duration > 0 }
        // The host reports the surface at the view's own laid-out size
        val texture = screen.findViewById<TextureView>(R.id.textureview)!!
        // Hands the texture view a surface at its laid-out size, the way the host would report it.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), texture.width, texture.height)
        val view = screen.binding!!.playerView
        val (w, h) = view.width.toFloat() to view.height.toFloat()
        // Each swipe is three events sent to the window's decor view: down at the start, then move
        // and up at the end point.
        fun swipe(x: Float, y: Float, toX: Float, toY: Float) = listOf(
            MotionEvent.ACTION_DOWN to (x to y), MotionEvent.ACTION_MOVE to (toX to toY), MotionEvent.ACTION_UP to (toX to toY)
        ).forEach { (action, at) -> screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.first, at.second, 0)) }

        // Up over half the height on the left half: brightness from its saved 70 of 90 to the top
        swipe(w / 4, h * 3 / 4, w / 4, h / 4)
        assertEquals("Brightness: 15", screen.positionTextView!!.text.toString())
        // Right over half the width of a clip under a minute: half its length on
        swipe(w / 4, h / 2, w * 3 / 4, h / 2)
        // With the half-second tone, half the length is 250 ms, and the allowed error of a tenth
        // of the length is 50 ms either way.
        assertEquals(service.player.duration / 2.0, service.player.currentPosition.toDouble(), service.player.duration / 10.0)
    }
}
