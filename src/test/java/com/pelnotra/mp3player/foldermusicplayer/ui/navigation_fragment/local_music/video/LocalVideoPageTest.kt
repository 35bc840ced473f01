/*
 * Runs the local-video page against MediaStore with one song and three video files, Beach and
 * Dunes in a Trip folder and Cat in Clips, then connects the player service, launches MainActivity
 * and switches the bottom navigation to videos. Tests open Trip by tapping its text and then play
 * a video, step through Trip in the video player, or share and delete a video from its gear popup.
 * Robolectric records started services without running them, so the tests hand the recorded intent
 * to the kept service's onStartCommand themselves. After each test the player is released and the
 * Room instance dropped.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.video

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music.LocalMusicTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocalVideoPageTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayerMusicService
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        StartFixture.addSongs(app, "Alpha")
        // Index i gives date_added 2000 + i, that is 2000 for Beach, 2001 for Dunes and 2002 for
        // Cat.
        listOf("Trip/Beach", "Trip/Dunes", "Clips/Cat").forEachIndexed { i, name ->
            val file = File(app.filesDir, "Movies/$name.mp4").apply { parentFile!!.mkdirs() }
            javaClass.getResourceAsStream("/tone.mp3")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                // Only the part after the slash is the title, so "Trip/Beach" is listed as Beach.
                put("title", name.substringAfter('/')); put("date_added", 2000L + i); put("duration", 5000L)
                put("_data", file.path)
            })
        }
        // The service is kept so tests can feed it started intents and the teardown can release
        // its player.
        service = StartFixture.connectPlayerService(app)
        main = StartFixture.launch()
        main.bottomNav!!.selectedItemId = R.id.navigation_local_video
    }

    @After
    fun closeDatabase() {
        service.player.release()
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    /**
     * The cast throws while another screen is current, which is why openTrip first waits for the
     * video fragment.
     */
    private fun page() = main.currentFragment as LocalVideoFragment

    private fun shown() = StartFixture.visibleTexts(page().requireView())

    private fun tap(text: String) {
        var view: View = findText(page().requireView(), text)!!
        // Climbs from the text to the first ancestor with a click listener, the view a finger on
        // that text would trigger.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun findText(root: View, text: String): View? =
        if (root is TextView && root.text.toString() == text && root.isShown) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    private fun openTrip() {
        // Waits for the fragment switch and the video scan before tapping.
        StartFixture.idleUntil { main.currentFragment is LocalVideoFragment && shown().containsAll(listOf("Trip", "Clips")) }
        tap("Trip")
        StartFixture.idleUntil { shown().containsAll(listOf("Beach", "Dunes")) }
    }

    @Test
    fun listsTheFoldersOfTheScannedVideosAndOpensOne() {
        openTrip()
        // Cat lives in Clips, so it must not appear inside Trip.
        assertFalse(shown().contains("Cat"))
    }

    @Test
    fun tappingAVideoPlaysItThroughTheServiceInTheVideoPlayer() {
        openTrip()
        tap("Dunes")
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Drains every service start recorded so far and keeps the last; last() throws if none was
        // recorded.
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals(PlayerMusicService::class.java.name, started.component!!.className)
        // Carries out that start by hand, so the service takes Dunes from the intent as its
        // current item.
        service.onStartCommand(started, 0, 1)
        assertEquals("Dunes", service.currentItem?.title)
    }

    @Test
    fun nextAndPreviousInTheVideoPlayerShowEachTitle() {
        openTrip()
        tap("Beach")
        service.onStartCommand(generateSequence { shadowOf(app).nextStartedService }.last(), 0, 1)
        // Builds the video player from the exact intent the page started, so it opens on the same
        // state.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val title = player.findViewById<TextView>(R.id.exo_title)!!
        StartFixture.idleUntil { title.text.toString() == "Beach" }
        player.findViewById<View>(R.id.exo_next)!!.performClick()
        // Both the service's item and the screen's title have to change, so a title that moves
        // without the player, or a player that moves without the title, keeps the wait going.
        StartFixture.idleUntil { service.currentItem?.title == "Dunes" && title.text.toString() == "Dunes" }
        player.findViewById<View>(R.id.exo_prev)!!.performClick()
        StartFixture.idleUntil { service.currentItem?.title == "Beach" && title.text.toString() == "Beach" }
    }

    /** Opens the popup of a video row's gear and picks the entry with the given id. */
    private fun pickFromGear(title: String, entry: Int) {
        var view: View = findText(page().requireView(), title)!!
        // Climbs from the title to the row that holds the gear image, as clickInRow does in the
        // music tests.
        while (view.findViewById<View>(R.id.vilr_setting_img) == null) view = view.parent as View
        view.findViewById<View>(R.id.vilr_setting_img)!!.performClick()
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(entry)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGearOfAVideoSharesItAsAVideoAndDeletesIt() {
        openTrip()
        pickFromGear("Dunes", R.id.cp_share_lay)
        val chooser = shadowOf(main).nextStartedActivity
        // The share is wrapped in a chooser; the wrapped intent has to carry the video MIME type.
        assertEquals("video/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Reuses the music tests' provider, so the delete gets a consent intent from MediaStore's
        // authority.
        Robolectric.buildContentProvider(LocalMusicTest.ConsentProvider::class.java).create(MediaStore.AUTHORITY)
        pickFromGear("Dunes", R.id.cp_delete_lay)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartFixture.idleUntil { main.shareViewModel.pendingDeleteItem != null }
        // Answers the consent screen with OK, which lets the pending delete finish.
        shadowOf(main).callOnActivityResult(21, Activity.RESULT_OK, null)
        StartFixture.idleUntil { shown().contains("Beach") && !shown().contains("Dunes") }
    }
}
