/*
 * Picks one of ten comparators from the stored sort key and direction and applies it with
 * Collections.sort, which is stable, so songs with equal keys keep their incoming order. A true
 * order_by flag selects the descending comparator. Title comparators order through compareValues,
 * artist comparators replace a null artist with "unknown", and the date, duration and size
 * comparators use each field's own compareTo.
 */
package app.util

import android.app.Activity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import java.util.Collections

/**
 * Sorts a song list in place using the sort key and direction stored in preferences under
 * "sorting_by" and "order_by", and returns that same list.
 */
object SongSorter {
     fun sortSongs(activity: Activity, songs: ArrayList<MusicItem>): ArrayList<MusicItem> {

        run {

            var sortBy = AppPreferences.getString(activity, "sorting_by")
            val sortOrder = AppPreferences.getBoolean(activity, "order_by")

            // With no stored key, "name" is written back and re-read, so later calls see it too
            // and a first run sorts by title.
            if (sortBy == null) {
                AppPreferences.putString(activity, "sorting_by", "name")
                sortBy = AppPreferences.getString(activity, "sorting_by")
            }
            // A stored key other than the five below matches no branch, and the list comes back in
            // its original order.
            when (sortBy) {

                "duration" -> if (sortOrder) {
                    Collections.sort(songs, DurationDescComparator())
                } else {
                    Collections.sort(songs, DurationAscComparator())
                }
                "date" -> if (sortOrder) {
                    Collections.sort(songs, DateDescComparator())
                } else {
                    Collections.sort(songs, DateAscComparator())
                }
                "name" -> if (sortOrder) {
                    Collections.sort(songs, TitleDescComparator())
                } else {
                    Collections.sort(songs, TitleAscComparator())
                }
                "artist" -> if (sortOrder) {
                    Collections.sort(songs, ArtistDescComparator())
                } else {
                    Collections.sort(songs, ArtistAscComparator())
                }
                "size" -> if (sortOrder) {
                    Collections.sort(songs, SizeDescComparator())
                } else {
                    Collections.sort(songs, SizeAscComparator())
                }
            }
        }
        return songs
    }

    class TitleAscComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            // A null song or null title sorts before every title, so the order stays consistent.
            return compareValues(o1?.title, o2?.title)
        }
    }

    class TitleDescComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            // Swapping the arguments reverses the ascending order, so null titles sort after every
            // title here.
            return compareValues(o2?.title, o1?.title)
        }
    }

    class DateAscComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            // Both songs and both dateModified values must be non-null; the same holds for
            // duration and size in the comparators below.
            return (o1?.dateModified!!.compareTo(o2?.dateModified!!))
        }
    }

    class DateDescComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            return (o2?.dateModified!!.compareTo(o1?.dateModified!!))
        }
    }

    class DurationAscComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            return (o1?.duration!!.compareTo(o2?.duration!!))
        }
    }

    class SizeAscComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            return (o1?.size!!.compareTo(o2?.size!!))
        }
    }

    class DurationDescComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            return (o2?.duration!!.compareTo(o1?.duration!!))
        }
    }

    class SizeDescComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            return (o2?.size!!.compareTo(o1?.size!!))
        }
    }

    class ArtistAscComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            // String.compareTo is case-sensitive, so "Zed" sorts before "abba" because uppercase
            // letters have lower char codes; an artist actually named unknown ties with missing
            // artists.
            return (o1?.artist?: "unknown").compareTo(o2?.artist?: "unknown")
        }
    }

    class ArtistDescComparator : Comparator<MusicItem?> {
        override fun compare(o1: MusicItem?, o2: MusicItem?): Int {
            // Descending by artist with the same "unknown" substitution, so "abba" comes before
            // "Zed".
            return (o2?.artist?: "unknown").compareTo(o1?.artist?: "unknown")
        }
    }
}
