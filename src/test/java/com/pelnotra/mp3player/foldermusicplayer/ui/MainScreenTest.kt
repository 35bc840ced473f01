/*
 * Robolectric tests that drive the main screen from the splash onward, on three songs put in
 * MediaStore by StartFixture and with the player service bound through the fixture. Each test
 * starts from setUp, which adds the songs and connects the service. It then calls
 * StartFixture.launch, which returns a MainActivity only once its first scan is done and a page is
 * shown. The tests click views in the drawer, the mini player, a picker or a dialog, run the main
 * looper, and check the activities started, the service's state or the visible texts.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.language.SelectLanguageActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.theme.SelectThemeActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music.LocalMusicFragment
import org.junit.After
import android.widget.SeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The Robolectric application shared with StartFixture; its shadow records the services and
     * activities the screens start.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp; the tests read its current item, queue and player directly instead of going
     * through the binder.
     */
    private lateinit var service: PlayerMusicService

    @Before
    fun setUp() {
        // Also sets the network country to us and grants the media permissions; the online-page
        // test depends on that country.
        StartFixture.addSongs(app, "Alpha", "Beta", "Gamma")
        service = StartFixture.connectPlayerService(app)
    }

    @After
    fun closeDatabase() {
        // Closes the in-memory MediaStore database and then the app's database after every test.
        StartFixture.closeMediaStore()
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    /** Publishes remote values the way the console would, then fetches and activates them. */
    private fun publishRemoteConfig(vararg values: String) {
        // Each value becomes one key=value line; the file's path goes into the config-file
        // property before fetch and activate, so a launch after this call sees these values.
        val file = File.createTempFile("remote_config", ".properties").apply { writeText(values.joinToString("\n")) }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
        val config = FirebaseRemoteConfig.getInstance()
        config.fetch()
        config.activate()
    }

    /**
     * h1000dp gives a screen tall enough for the list to lay out all three rows, and visibleTexts
     * only sees views that exist.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun splashOpensTheLocalMusicPageWithTheScannedSongs() {
        val main = StartFixture.launch()
        val page = main.currentFragment
        assertTrue(page is LocalMusicFragment)
        // The scan runs off the main thread, so the titles are polled for rather than asserted
        // once.
        StartFixture.idleUntil { StartFixture.visibleTexts(page!!.requireView()).containsAll(listOf("Alpha", "Beta", "Gamma")) }
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun miniPlayerShowsEachPlayingTitle() {
        val main = StartFixture.launch()
        val page = main.currentFragment!!.requireView()
        StartFixture.idleUntil { StartFixture.visibleTexts(page).contains("Beta") }
        val found = ArrayList<android.view.View>().apply { page.findViewsWithText(this, "Beta", android.view.View.FIND_VIEWS_WITH_TEXT) }
        // The matching text view has no listener of its own; walking up its parents finds the row
        // view that handles the click.
        var row = found.first { it.isShown }
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        row.performClick()
        // Robolectric only records startService, so the newest recorded intent is replayed into
        // onStartCommand by hand; generateSequence drains the recorded intents until null and
        // last() keeps the newest.
        service.onStartCommand(generateSequence { shadowOf(app).nextStartedService }.last(), 0, 1)
        val miniPlayer = main.binding.appBar.headerLayout.playRowBinding
        // Checking both sides ties the header to the service: a title set only in the view or only
        // in the service would not pass.
        fun waitForTitle(title: String) = StartFixture.idleUntil {
            service.currentItem?.title == title && miniPlayer.titleText.text.toString() == title
        }
        waitForTitle("Beta")
        // From Beta, next moves to Gamma and previous goes back to Beta, following the order
        // Alpha, Beta, Gamma.
        miniPlayer.nextImage.performClick()
        waitForTitle("Gamma")
        miniPlayer.prevImage.performClick()
        waitForTitle("Beta")
    }

    /**
     * Position 3 of the drawer list must open SelectThemeActivity for result with request code 5.
     */
    @Test
    fun drawerItemOpensItsScreen() {
        val main = StartFixture.launch()
        val drawer: RecyclerView = main.binding.recyclerView
        drawer.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SelectThemeActivity::class.java.name, started.intent.component!!.className)
        assertEquals(5, started.requestCode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chosenLanguageShowsTheDrawerAndTheTabsInIt() {
        // main is replaced each round by the activity that the language change starts, so the
        // second language is chosen from a screen already shown in the first.
        var main = StartFixture.launch()
        for ((language, texts) in listOf(
            "Deutsch" to listOf("Hintergrund", "Sprache auswählen", "Titel", "Ordner", "Alben", "Musik"),
            "Español" to listOf("Fondo", "Seleccionar idioma", "Canciones", "Carpetas", "Álbumes", "Música")
        )) {
            // Position 4 opens the language picker for result; its intent is replayed into a real
            // SelectLanguageActivity.
            main.binding.recyclerView.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
            val started = shadowOf(main).nextStartedActivityForResult
            val picker = Robolectric.buildActivity(SelectLanguageActivity::class.java, started.intent).setup().get()
            // The row is found by language name, then scrolled to and laid out by the idle,
            // because findViewHolderForAdapterPosition returns null for rows that are not laid
            // out.
            val row = (picker.mRecyclerView.adapter as LanguageAdapter).languages.indexOfFirst { it.language == language }
            picker.mRecyclerView.scrollToPosition(row)
            shadowOf(Looper.getMainLooper()).idle()
            picker.mRecyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.lalr_lang_lay)!!.performClick()
            // Hands the picker's result code back to main, which answers by starting a new
            // MainActivity; that started intent builds the next main.
            shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, null)
            main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            StartFixture.idleUntil { main.currentFragment != null }
            // The expected words come from the drawer, the current page and the bottom tabs
            // together.
            val shown = StartFixture.visibleTexts(main.binding.recyclerView) + StartFixture.visibleTexts(main.currentFragment!!.requireView()) +
                StartFixture.visibleTexts(main.bottomNav!!)
            assertTrue(shown.containsAll(texts))
        }
    }

    @Test
    fun miniPlayerPlayButtonHandsTheQueueToTheService() {
        val main = StartFixture.launch()
        // playQueue is filled after launch, so the click waits for it.
        StartFixture.idleUntil { main.playQueue != null }
        main.binding.appBar.headerLayout.playRowBinding.playImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.playQueue, service.queueState)
        // The click must also start the service, not only hand it the queue.
        assertEquals(PlayerMusicService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun onlinePageNeedsAnApiKeyAndAnAllowedCountry() {
        // The network country is us from addSongs, so a ban list of XX keeps the page while XX:US
        // removes it.
        publishRemoteConfig("key_alrerel_data_v3_api=0123456789abcdef", "alrerel_banned_country_locale=XX")
        val allowed = StartFixture.launch()
        assertNotNull(allowed.bottomNav!!.menu.findItem(R.id.navigation_online_video))

        publishRemoteConfig("key_alrerel_data_v3_api=0123456789abcdef", "alrerel_banned_country_locale=XX:US")
        val banned = StartFixture.launch()
        assertNull(banned.bottomNav!!.menu.findItem(R.id.navigation_online_video))

        // A shorter key and no ban list must also hide the page.
        publishRemoteConfig("key_alrerel_data_v3_api=0123456789")
        val noKey = StartFixture.launch()
        assertNull(noKey.bottomNav!!.menu.findItem(R.id.navigation_online_video))
    }

    /**
     * h2000dp makes the drawer tall enough for position 12, the timer item, to have a view holder.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun sleepTimerDialogPausesPlaybackAfterItsMinutesAndRemoveCancelsIt() {
        val main = StartFixture.launch()
        service.player.play()
        // Opens the timer dialog from the drawer, sets its bar to 0 and presses one of its
        // buttons.
        fun pressOnTimerDialog(button: Int) {
            main.binding.recyclerView.findViewHolderForAdapterPosition(12)!!.itemView.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<SeekBar>(R.id.cdt_seekbar)!!.progress = 0
            dialog.findViewById<android.view.View>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Starting a timer and then pressing the neutral button removes it, so 90 s of looper time
        // later the player still plays.
        pressOnTimerDialog(R.id.cdt_pos_btn_txt)
        pressOnTimerDialog(R.id.cdt_neu_btn_txt)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        assertTrue(service.player.playWhenReady)
        // A new timer with the bar at 0 must have paused the player once 61 s of main-looper time
        // have passed.
        pressOnTimerDialog(R.id.cdt_pos_btn_txt)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(service.player.playWhenReady)
    }
}
