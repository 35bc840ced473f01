/*
 * Narrows the adapter's full song list to songs whose title, album or artist contains the query,
 * ignoring case, and hands the result back to that adapter. performFiltering reads originalSongs
 * and builds a new list. publishResults then replaces only displayedSongs and refreshes every row,
 * so each later query still searches the full set.
 */
package songs.adapter

import android.widget.Filter
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import java.util.Locale

class SongFilter(val adapter: SongListAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
        val query = constraint.toString().lowercase(Locale.getDefault())
        val results = FilterResults()
        // Before the adapter has data, values stays null, and publishResults returns without
        // touching the adapter.
        val originalSongs = adapter.originalSongs ?: return results
        val filtered = ArrayList<MusicItem>(originalSongs.size)

        for (song in originalSongs) {
            val title = song.title?.lowercase(Locale.getDefault())
            val album = song.album?.lowercase(Locale.getDefault())
            val artist = song.artist?.lowercase(Locale.getDefault())
            if (matches(title, query) || matches(album, query) || matches(artist, query)) {
                filtered.add(song)
            }
        }

        results.values = filtered
        results.count = filtered.size
        return results
    }

    /** Publishes the results of the filtering operation to the UI thread. */
    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        val songs = results.values ?: return
        adapter.displayedSongs = songs as ArrayList<MusicItem>
        adapter.notifyDataSetChanged()
    }

    /**
     * A field matches only when it is non-blank and contains the already lowercased query, so an
     * empty query matches every song with at least one non-blank field.
     */
    private fun matches(text: String?, query: String): Boolean {
        return AppUtils.isNotBlankString(text) && text?.contains(query)!!
    }
}
