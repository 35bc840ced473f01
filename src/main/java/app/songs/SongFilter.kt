/*
 * Filters the adapter's songs by a search string and swaps the matches into the adapter's
 * displayed list. Android's Filter runs performFiltering off the main thread and then
 * publishResults on it. performFiltering only reads adapter.songsList, and publishResults writes
 * adapter.displayedList and refreshes the list. So the full list stays intact across successive
 * searches.
 */
package app.songs

import android.widget.Filter
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

class SongFilter(private val adapter: SongsAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence): FilterResults {
        // Both the query and each field are lowercased, so matching ignores case; for example,
        // "BEAT" matches the title "Beat It".
        val query = constraint.toString().lowercase()
        val filteredList = ArrayList<MusicItem>()
        val results = FilterResults()
        // When songsList is null, results.values stays null, so publishResults leaves the
        // displayed rows unchanged.
        if (adapter.songsList != null) {
            for (i in adapter.songsList!!.indices) {
                val item = adapter.songsList?.get((i))
                val titleString = item?.title?.lowercase()
                val albumNameString = item?.album?.lowercase()
                val artistString = item?.artist?.lowercase()
                // Fields are checked in the order title, album, artist, and only fields that pass
                // AppUtils.isNotBlankString are compared.
                if (AppUtils.isNotBlankString(titleString)) {
                    if (titleString?.contains(query)!!) {
                        filteredList.add(item)
                        // The continue stops an item whose title and album both match from being
                        // added twice.
                        continue
                    }
                }
                if (AppUtils.isNotBlankString(albumNameString)) {
                    if (albumNameString?.contains(query)!!) {
                        filteredList.add(item)
                        continue
                    }
                }
                if (AppUtils.isNotBlankString(artistString)) {
                    if (artistString?.contains(query)!!) {
                        filteredList.add(item)
                    }
                }
            }
            results.values = filteredList
            results.count = filteredList.size
        }
        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        if (results.values != null) {
            // This cast relies on values being the ArrayList built in performFiltering.
            val resultsList = results.values as ArrayList<MusicItem>
            adapter.displayedList = resultsList
            // refresh the displayed items
            adapter.notifyDataSetChanged()
        }
    }
}
