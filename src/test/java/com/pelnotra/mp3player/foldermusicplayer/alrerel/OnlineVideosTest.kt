/*
 * Drives the online video page end to end under Robolectric against a local VideoApiServer that
 * serves the rows of a catalogue file. It checks paging, taps, the recent tab, refresh throttling,
 * error dialogs, search and the cached rows. setUp seeds one song, connects the player service and
 * points ApiClient's base URL preference at the server's port. It then clears ApiClient's cached
 * Retrofit objects and publishes the API key and search switch as remote config. The chart and
 * titles helpers recompute from the catalogue what the page should show, and
 * StartFixture.idleUntil polls until the UI matches. tearDown stops the server and closes both
 * databases, so no instance carries over.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel

import adapters.ItemsAdapter
import alrerel.api.VideoApiServer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database.AlreRelAppDataBase
import com.pelnotra.mp3player.foldermusicplayer.alrerel.network.ApiClient
import com.pelnotra.mp3player.foldermusicplayer.alrerel.repository.NewsRepository
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.AlreRelPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music.AlreRelMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.recent_play.AlreRelRecentPlayFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video.OnlineVideoFragment
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The online page's category tabs against the video API stand-in on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class OnlineVideosTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server is built with this key and setUp publishes the same value; requests with another
     * key are refused with the service error, which the refresh tests rely on.
     */
    private val key = "stand-in-key-0123"
    /**
     * Resolved against the test's working directory; tab-separated rows whose '#' lines are
     * skipped, read here for category (column 1), regions (2), view count (5) and title (8).
     */
    private val catalogue = File("stubs/alrerel/api/catalogue.tsv")
    private val server = VideoApiServer(key, catalogue.toPath())

    @Before
    fun setUp() {
        StartFixture.addSongs(app, "Alpha")
        StartFixture.connectPlayerService(app)
        // start(0) lets the system choose a free port and returns it; the trailing slash is needed
        // because Retrofit requires a base URL ending in '/'.
        AppPreferences.putString(app, ApiClient.BASE_URL_KEY, "http://127.0.0.1:${server.start(0)}/")
        // Both cached client objects are cleared so the next request builds a client from the
        // preference just written, not from an earlier test's port.
        ApiClient.apiService = null
        ApiClient.retrofitInstance = null
        // The published key is the one the server accepts, so the page's first fetch succeeds
        // unless a test overrides it.
        publishRemoteConfig("key_alrerel_data_v3_api=$key", "enable_alrerel_search_option=true")
    }

    @After
    fun tearDown() {
        // runCatching because theCachedRowsAreShownAfterARestartWithoutTheServer has already
        // stopped the server.
        runCatching { server.stop() }
        AlreRelAppDataBase.INSTANCE?.close()
        AlreRelAppDataBase.INSTANCE = null
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    private fun publishRemoteConfig(vararg values: String) {
        // Writes the values as key=value lines of a properties file, hands its path over through
        // the CONFIG_FILE_PROPERTY system property, then fetch and activate apply it.
        val file = File.createTempFile("remote_config", ".properties").apply { writeText(values.joinToString("\n")) }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
        FirebaseRemoteConfig.getInstance().run { fetch(); activate() }
    }

    /** The US chart of a category, most viewed first, as the stand-in pages it. */
    private fun chart(category: String) = catalogue.readLines().filter { !it.startsWith("#") }.map { it.split("\t") }
        .filter { it[1] == category && (it[2] == "*" || "US" in it[2].split(",")) }
        .sortedByDescending { it[5].toLong() }.map { it[8] }

    /** Opens the online page from the bottom navigation; its first tab is the music page. */
    private fun openMusicPage(): Pair<MainActivity, AlreRelMusicFragment> {
        val main = StartFixture.launch()
        // Selecting the bottom navigation item opens the online page; the fragment transaction
        // only runs as the looper idles, hence the wait.
        main.bottomNav!!.selectedItemId = R.id.navigation_online_video
        StartFixture.idleUntil { main.currentFragment is OnlineVideoFragment }
        val online = main.currentFragment as OnlineVideoFragment
        val pager = online.requireView().findViewById<ViewPager>(R.id.ay_view_pager)!!
        // FragmentPagerAdapter tags each page 'android:switcher:<pager id>:<position>', so
        // position 0 finds the first tab once the pager has created it.
        StartFixture.idleUntil { online.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:0") != null }
        return main to online.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:0") as AlreRelMusicFragment
    }

    private fun list(page: AlreRelMusicFragment): RecyclerView = page.mBinding.videoList

    /**
     * Reads the adapter's committed list, not the rows laid out on screen, so it counts loaded
     * items even when they are off screen.
     */
    private fun titles(page: AlreRelMusicFragment) = (list(page).adapter as ItemsAdapter).currentList.map { it.snippet?.title }

    /** How many times the service-error message was shown. */
    private fun serviceErrors() = ShadowDialog.getShownDialogs()
        .count { it.findViewById<TextView>(R.id.title)?.text == app.getString(R.string.service_error) }

    @Test
    fun aCategoryPageShowsItsChartAndTheNextPageOnScroll() {
        val (_, page) = openMusicPage()
        // Category 10 is what the music tab loads first; its first page shows the top 5 rows of
        // that chart.
        val chart = chart("10")
        StartFixture.idleUntil { titles(page) == chart.take(5) }
        // Scrolling to row 4, the last of the first page, loads the next page; the whole chart
        // then matches, so the second page completes it.
        list(page).scrollToPosition(4)
        StartFixture.idleUntil { titles(page) == chart }
    }

    @Test
    fun aTapPlaysTheRowAndTheRecentTabListsThePlayUntilRemoved() {
        val (main, page) = openMusicPage()
        StartFixture.idleUntil { titles(page).size >= 5 }
        // Captured before the tap so the started intent and the recent-play cache are compared
        // with the same row.
        val first = (list(page).adapter as ItemsAdapter).currentList[0]
        // A view holder exists only after the RecyclerView has laid out row 0, so the click waits
        // for it.
        StartFixture.idleUntil { list(page).findViewHolderForAdapterPosition(0) != null }
        list(page).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the started activity instead of launching it; its component and
        // videoId extra show what the tap opens.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(AlreRelPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(first.videoId, started.getStringExtra("videoId"))
        // Reads the stored type-108 rows directly, so the tap's write is checked apart from the
        // recent tab's display.
        StartFixture.idleUntil { recentPlays() == listOf(first.videoId) }
        // the recent tab lists the play; its row menu's remove deletes it from the cache and the list
        val online = main.currentFragment as OnlineVideoFragment
        val pager = online.requireView().findViewById<ViewPager>(R.id.ay_view_pager)!!
        // The recent tab is the pager's last page.
        pager.currentItem = pager.adapter!!.count - 1
        val tag = "android:switcher:${pager.id}:${pager.currentItem}"
        StartFixture.idleUntil { online.childFragmentManager.findFragmentByTag(tag) != null }
        val recent = online.childFragmentManager.findFragmentByTag(tag) as AlreRelRecentPlayFragment
        StartFixture.idleUntil { recent.mBinding.videosList.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf(first.videoId), recent.adapter.currentList.map { it.videoId })
        // The row menu's delete entry lives in a popup window, which the shadow application keeps
        // as its latest popup.
        recent.mBinding.videosList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.yvlil_menu_img)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.ysm_delete_lay)!!.performClick()
        // Both the adapter and the stored rows must empty, so removal clears the cache and not
        // just the list.
        StartFixture.idleUntil { recent.adapter.currentList.isEmpty() && recentPlays().isEmpty() }
    }

    /**
     * Blocks on the IO dispatcher so the DAO query runs off the test's main thread.
     */
    private fun recentPlays() =
        runBlocking(Dispatchers.IO) { AlreRelAppDataBase.getInstance(app)!!.dao().getItemsOfType108() }.map { it.videoId }

    @Test
    fun aRefreshWithinTheHourFetchesNothing() {
        val (_, page) = openMusicPage()
        StartFixture.idleUntil { titles(page) == chart("10").take(5) }
        // A request with this key is refused and shows the service error: the probe for a fetch.
        AppPreferences.putString(app, NewsRepository.API_KEY, "not-the-key-0123")
        // First refresh with the refused key: one fetch, one service-error dialog.
        page.onRefresh()
        StartFixture.idleUntil { serviceErrors() == 1 }
        // An immediate second refresh must not fetch, so the dialog count has to stay at 1.
        page.onRefresh()
        // 50 rounds of idling plus a 10 ms sleep, about half a second, give a fetch time to fail
        // before the count is checked.
        repeat(50) { StartFixture.idleUntil { true }; Thread.sleep(10) }
        assertEquals(1, serviceErrors())
        // an hour later the refresh fetches again
        AppPreferences.putLong(app, "101", System.currentTimeMillis() - 61 * 60 * 1000)
        page.onRefresh()
        StartFixture.idleUntil { serviceErrors() == 2 }
    }

    @Test
    fun aRefusedRefreshStopsTheSpinnerAndHidesTheLoader() {
        val (_, page) = openMusicPage()
        StartFixture.idleUntil { titles(page) == chart("10").take(5) }
        AppPreferences.putString(app, NewsRepository.API_KEY, "not-the-key-0123")
        // The spinner is turned on by hand, as a pull would, so the test can see the refused
        // refresh turn it off.
        page.mBinding.refreshLayout.isRefreshing = true
        page.onRefresh()
        StartFixture.idleUntil { serviceErrors() == 1 }
        // After the failure both the swipe spinner and the included progress bar must be hidden.
        StartFixture.idleUntil { !page.mBinding.refreshLayout.isRefreshing && page.mBinding.progressBar.progressBar.visibility == View.GONE }
    }

    @Test
    fun aWrongKeyShowsTheServiceError() {
        // Published before the page opens, so the very first fetch is made with the wrong key and
        // refused.
        publishRemoteConfig("key_alrerel_data_v3_api=not-the-key-0123")
        openMusicPage()
        StartFixture.idleUntil { serviceErrors() > 0 }
    }

    @Test
    fun theSearchFieldShowsTheMatchingVideosAndTheirNextPageOnScroll() {
        val (main, page) = openMusicPage()
        StartFixture.idleUntil { titles(page) == chart("10").take(5) }
        // the chart's next page comes below the shown rows, then the search replaces them
        list(page).scrollToPosition(4)
        StartFixture.idleUntil { titles(page) == chart("10") }
        // The search action lives in the main activity's toolbar menu; expanding it creates the
        // SearchView, and setQuery with submit true runs the search for 'the'.
        val item = main.binding.appBar.toolbar.menu.findItem(R.id.alrerel_action_search_view)
        item.expandActionView()
        (item.actionView as SearchView).setQuery("the", true)
        // Matches are every catalogue title containing 'the' in any case, across all categories
        // and regions, in file order.
        val matching = catalogue.readLines().filter { !it.startsWith("#") }.map { it.split("\t")[8] }
            .filter { it.contains("the", ignoreCase = true) }
        // The first search page replaces the chart rows with 5 matches, and one scroll adds the
        // next 5 for 10 in all.
        StartFixture.idleUntil { titles(page) == matching.take(5) }
        list(page).scrollToPosition(4)
        StartFixture.idleUntil { titles(page) == matching.take(10) }
    }

    @Test
    fun theCachedRowsAreShownAfterARestartWithoutTheServer() {
        val (first, page) = openMusicPage()
        StartFixture.idleUntil { titles(page) == chart("10").take(5) }
        val shown = titles(page)
        // Finishing the activity, stopping the server and dropping the database instance leave
        // only the stored rows on disk for the reopened page.
        first.finish()
        server.stop()
        AlreRelAppDataBase.INSTANCE!!.close()
        AlreRelAppDataBase.INSTANCE = null
        val (_, again) = openMusicPage()
        // Equal lists, in order, show the cached rows come back in the order they were shown.
        StartFixture.idleUntil { titles(again) == shown }
    }
}
