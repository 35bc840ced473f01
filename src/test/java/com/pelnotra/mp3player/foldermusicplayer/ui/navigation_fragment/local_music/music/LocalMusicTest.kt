/*
 * Runs the whole app under Robolectric against a MediaStore that setUp fills with three songs,
 * Alpha in folder Rock and album Stones, Beta and Gamma in album Waves, and Gamma alone in folder
 * Jazz, and it does this before anything is launched. Each test opens a pager tab through openTab,
 * which launches MainActivity on first use and stores it in main and music. The test then taps
 * rows found by their visible text and waits, by idling the main looper, until the titles shown
 * match an exact ordered list. Database checks go through the music DAO on the IO dispatcher, and
 * the Room instance is dropped after each test.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_fragment.local_music.music

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.content.DialogInterface
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_played.RecentPlayedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The local-music page on a library of three scanned songs in two folders and two albums, on a
 * screen tall enough to lay out every row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LocalMusicTest {
    /**
     * The Robolectric application; its content resolver and files directory receive the fixture's
     * songs.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * songsShown counts only these texts as song rows, which keeps tab labels and folder names out
     * of the comparisons.
     */
    private val titles = listOf("Alpha", "Beta", "Gamma")
    /**
     * Set by the first openTab call, or directly by the empty-library test.
     */
    private lateinit var main: MainActivity
    private lateinit var music: LocalMusicFragment

    @Before
    fun setUp() {
        // A MediaStore of three songs; StartFixture.addSongs(app) alone puts a fresh, empty one.
        StartFixture.addSongs(app)
        // Calls are made in the order 1, 2, 3, which gives Gamma the latest date_added and so puts
        // it first in the recently added tab.
        addSong(1, "Alpha", "Rock", 1, "Stones")
        addSong(2, "Beta", "Rock", 2, "Waves")
        addSong(3, "Gamma", "Jazz", 2, "Waves")
        StartFixture.connectPlayerService(app)
    }

    @After
    fun closeDatabase() {
        // INSTANCE is null when nothing in the test opened the database, and the safe call then
        // skips the close.
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    /**
     * The order value n gives date_added and date_modified 1000 + n and a duration of n minutes;
     * for Gamma, with n 3, that is 1003 and 180000 ms.
     */
    private fun addSong(order: Int, title: String, folder: String, albumId: Int, album: String) {
        // The folder passed in (Rock or Jazz) becomes the parent directory of the file, and those
        // are the names the folders test waits to see.
        val file = File(File(app.filesDir, folder).apply { mkdirs() }, "$title.mp3")
        // Each song gets a real copy of the tone bytes, so _size and _data describe a file that
        // exists.
        javaClass.getResourceAsStream("/tone.mp3")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("album_id", albumId); put("album", album); put("artist", "Fixture"); put("date_added", 1000L + order)
            put("_display_name", file.name); put("title", title); put("date_modified", 1000L + order)
            put("bookmark", 0); put("duration", 60_000L * order); put("_size", file.length()); put("_data", file.path)
        })
    }

    /** Launches the app and shows tab n of the local-music page. */
    private fun openTab(n: Int): Fragment {
        // Later calls only switch the pager, so every tab a test opens belongs to the same
        // activity and fragment.
        if (!::main.isInitialized) {
            main = StartFixture.launch()
            music = main.currentFragment as LocalMusicFragment
        }
        music.requireView().findViewById<ViewPager>(R.id.lmf_view_pager)!!.currentItem = n
        // Setting currentItem is not enough, because the page's view is created while the looper
        // runs; this waits until it exists.
        StartFixture.idleUntil { music.getCurrentFragment()?.view != null }
        return music.getCurrentFragment()!!
    }

    private fun shown(page: Fragment) = StartFixture.visibleTexts(page.requireView())

    /** The song titles the page shows, in order. */
    private fun songsShown(page: Fragment) = shown(page).filter { it in titles }

    /**
     * Compares whole ordered lists, so an extra row or a wrong order keeps the wait going until
     * idleUntil gives up.
     */
    private fun waitForSongs(page: Fragment, expected: List<String>) =
        StartFixture.idleUntil { songsShown(page) == expected }

    /**
     * Runs the tasks queued on the main looper now, such as the work that a click posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the view with the given id inside the row that shows text. */
    private fun clickInRow(page: Fragment, text: String, id: Int) {
        // Climbs from the text up through its parents to the first one that contains the wanted
        // id; it throws if the view tree's top is reached first.
        var view: View = findText(page.requireView(), text)!!
        while (view.findViewById<View>(id) == null) view = view.parent as View
        view.findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Depth-first search in child order that returns the first match; views that are not shown are
     * skipped, so hidden copies of the same text are never picked.
     */
    private fun findText(root: View, text: String): View? =
        if (root is TextView && root.text.toString() == text && root.isShown) root
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    /** Opens the song popup of a row and picks the entry with the given id. */
    private fun pickFromSongPopup(page: Fragment, title: String, entry: Int) {
        clickInRow(page, title, R.id.silr_setting_img)
        // Robolectric keeps the most recently shown popup window, which here is the row's popup
        // menu opened just before.
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(entry)!!.performClick()
        idle()
    }

    /**
     * Blocks the calling thread until the block has run on an IO thread, because Room refuses
     * queries on the main thread by default.
     */
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * A getter, so each use asks getDataBase again instead of keeping an instance from an earlier
     * test.
     */
    private val dao get() = AppDatabase.getDataBase(app)!!.musicDao()

    @Test
    fun songsTabListsTheLibrary() {
        // Scanned songs appear in the order they were added: Alpha, Beta, Gamma.
        waitForSongs(openTab(0), titles)
    }

    @Test
    fun foldersTabOpensAFolderAndGoesBack() {
        val page = openTab(1)
        StartFixture.idleUntil { shown(page).containsAll(listOf("Rock", "Jazz")) }
        // The tab strip sits above the pager, and a folder row shows no delete icon.
        assertTrue(music.requireView().findViewById<View>(R.id.ay_tab_layout)!!.bottom <= music.requireView().findViewById<View>(R.id.lmf_view_pager)!!.top)
        // Climbs from the folder's name to the row holding the delete icon, to check that the icon
        // is hidden there.
        var row: View = findText(page.requireView(), "Jazz")!!
        while (row.findViewById<View>(R.id.falr_delete_img) == null) row = row.parent as View
        assertFalse(row.findViewById<View>(R.id.falr_delete_img)!!.isShown)
        clickInRow(page, "Jazz", R.id.falr_lay)
        // Jazz holds only Gamma, so seeing exactly that list shows that the folder opened.
        waitForSongs(page, listOf("Gamma"))
        // The go-back bar's click handler sits on the title's parent, not on the title itself.
        page.requireView().findViewById<View>(R.id.gbl_go_back_title_txt)!!.let { (it.parent as View).performClick() }
        // Both folders reappear and no song titles remain, so the page is back at its folder list.
        StartFixture.idleUntil { shown(page).containsAll(listOf("Rock", "Jazz")) && songsShown(page).isEmpty() }
    }

    @Test
    fun albumsTabOpensAnAlbumByItsId() {
        val page = openTab(2)
        StartFixture.idleUntil { shown(page).containsAll(listOf("Stones", "Waves")) }
        clickInRow(page, "Waves", R.id.falr_lay)
        // Album id 2 was given to both Beta and Gamma, so the album shows both songs in added
        // order.
        waitForSongs(page, listOf("Beta", "Gamma"))
    }

    @Test
    fun recentlyAddedTabListsNewestFirst() {
        // date_added values 1003, 1002 and 1001 give this newest-first order.
        waitForSongs(openTab(3), listOf("Gamma", "Beta", "Alpha"))
    }

    @Test
    fun recentlyPlayedTabListsPlayedSongsOnly() {
        // Opened before the play, the tab shows it once its page's view is built again
        val recent = openTab(4) as RecentPlayedFragment
        // Waits until the tab has built its list before the pager leaves it.
        StartFixture.idleUntil { recent.songAdapter != null }
        // Moving to the first tab takes the pager away from tab 4, so returning there later builds
        // its view again.
        openTab(0)
        // Reads Beta's row as the scan stored it, so the recent-play update acts on a real
        // database entry.
        val beta = onIo { dao.getMusicItemWithoutObserve() }.first { it.title == "Beta" }
        onIo {
            // A video row with a play time; because it is titled Alpha, any leak of videos into
            // this tab would break the expected list of only Beta.
            dao.saveMusicItem(MusicItem(id = 99, title = "Alpha", songUri = "content://video/99", isVideoFile = 1, lastPlayTime = 5L))
            AppRepository(app).updateRecentPlayInDB(beta)
        }
        // The tab is reopened only after the recent-play row has reached the database.
        StartFixture.idleUntil { onIo { dao.getRecentPlayedWithoutObserver() }.isNotEmpty() }
        waitForSongs(openTab(4), listOf("Beta"))
    }

    @Test
    fun favouriteFromThePopupMovesTheSongIntoTheFavouritesTab() {
        val songs = openTab(0)
        waitForSongs(songs, titles)
        // The favourite entry of Beta's row popup writes to the database in the background; the
        // test waits for that before opening tab 5.
        pickFromSongPopup(songs, "Beta", R.id.cp_favorite_lay)
        StartFixture.idleUntil { onIo { dao.getFavoriteSongsWithoutObserver() }.isNotEmpty() }
        waitForSongs(openTab(5), listOf("Beta"))
    }

    @Test
    fun newPlaylistFromTheDialogHoldsTheSong() {
        val songs = openTab(0)
        waitForSongs(songs, titles)
        pickFromSongPopup(songs, "Gamma", R.id.cp_add_to_playlist_lay)
        val dialog = ShadowDialog.getLatestDialog()!!
        // Opens the new-playlist part of the dialog, then names the playlist Road and confirms it.
        dialog.findViewById<View>(R.id.createHeader)!!.performClick()
        dialog.findViewById<TextView>(R.id.playlistNameInput)!!.text = "Road"
        dialog.findViewById<View>(R.id.okPlaylist)!!.performClick()
        // Waits until the Road playlist holds exactly Gamma in the database before its tab is
        // opened.
        StartFixture.idleUntil { onIo { dao.getPlaylistSongsWithoutObserver("Road") }.map { it.title } == listOf("Gamma") }
        val playlists = openTab(6)
        StartFixture.idleUntil { shown(playlists).contains("Road") }
        // Opening the playlist row lists its songs on the same page.
        clickInRow(playlists, "Road", R.id.falr_lay)
        waitForSongs(playlists, listOf("Gamma"))
    }

    @Test
    fun anEmptyLibraryIsScannedOnce() {
        // Per the setUp note, addSongs with no songs puts a fresh, empty MediaStore in place of
        // the three-song one.
        StartFixture.addSongs(app)
        main = StartFixture.launch()
        var scans = 0
        // observeForever also delivers a value that is already set, which is why one scan is
        // allowed and not zero.
        main.mainViewModel.refreshScanDone.observeForever { scans++ }
        // Fifty rounds of idling plus 10 ms sleeps give background work about half a second to
        // start any further scans.
        repeat(50) { idle(); Thread.sleep(10) }
        assertTrue("rescanned $scans times", scans <= 1)
    }

    /** MediaStore's answer to a delete request: the consent screen it would show. */
    class ConsentProvider : ContentProvider() {
        /**
         * Answers every call, whatever the method name, with a PendingIntent under "result";
         * FLAG_IMMUTABLE is needed because newer Android versions reject PendingIntents created
         * without a mutability flag.
         */
        override fun call(method: String, arg: String?, extras: Bundle?) = Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE))
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun deleteRemovesTheRowAndTheDatabaseEntry() {
        val songs = openTab(0)
        waitForSongs(songs, titles)
        // Registering under MediaStore's authority makes content-resolver calls to MediaStore
        // reach this provider and get the consent intent.
        Robolectric.buildContentProvider(ConsentProvider::class.java).create(MediaStore.AUTHORITY)
        pickFromSongPopup(songs, "Alpha", R.id.cp_delete_lay)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // From Android 11 on, the user consents through MediaStore's screen and the answer returns.
        StartFixture.idleUntil { main.shareViewModel.pendingDeleteItem != null }
        // Delivers the consent screen's OK answer to the activity for the pending delete.
        shadowOf(main).callOnActivityResult(21, Activity.RESULT_OK, null)
        waitForSongs(songs, listOf("Beta", "Gamma"))
        // Checks the database directly, so a row removed only from the list would not pass.
        assertFalse(onIo { dao.getMusicItemWithoutObserve() }.any { it.title == "Alpha" })
    }

    @Test
    fun searchNarrowsTheList() {
        val songs = openTab(0)
        waitForSongs(songs, titles)
        // The search field is opened and focused before a query is set, which follows the steps a
        // user would take.
        main.findViewById<View>(R.id.action_search_view)!!.performClick()
        music.searchView!!.requestFocus()
        // A lower-case "gam" has to bring up "Gamma", so the filter must match regardless of case;
        // false sets the text without submitting it.
        music.searchView!!.setQuery("gam", false)
        waitForSongs(songs, listOf("Gamma"))
    }

    @Test
    fun sortByTitleDescendingReordersTheList() {
        val songs = openTab(0)
        waitForSongs(songs, titles)
        main.findViewById<View>(R.id.action_setting)!!.performClick()
        // The sorting entry of the settings popup opens the sort dialog that the next lines read.
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(R.id.ssmpl_sorting_lay)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<CheckBox>(R.id.ssl_decending_orider_chk)!!.isChecked = true
        dialog.findViewById<View>(R.id.ssl_ok_btn)!!.performClick()
        waitForSongs(songs, listOf("Gamma", "Beta", "Alpha"))
    }
}
