/*
 * Checks that choosing name sorting through the "sorting_by" preference orders songs by title and
 * puts the untitled song first. The activity is built only to supply a context for the preference
 * and the sorter.
 */
package app.util

import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongSorterTest {
    @Test
    fun sortingByNamePutsSongsWithoutTitleTogetherAndTheTitledInOrder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        AppPreferences.putString(activity, "sorting_by", "name")
        val songs = arrayListOf(MusicItem(title = "b"), MusicItem(title = null), MusicItem(title = "a"))
        // Traced: input titles "b", null, "a" come back as null, "a", "b", so the null title sorts
        // before every real title.
        assertEquals(listOf(null, "a", "b"), SongSorter.sortSongs(activity, songs).map { it.title })
    }
}
