/*
 * Supplies the pages of a tabbed pager: titles come from the titles string array, and getItem
 * builds a new fragment for each position, in the order songs, folders, albums, recently added,
 * recently played, favorites and playlists. Each fragment gets a "section_number" argument equal
 * to its position plus one.
 */
package drawer

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.album.AlbumFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.favorite.FavoriteFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.folder.FolderFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.playlist.PlaylistFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_added.RecentAddedFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.recent_played.RecentPlayedFragment
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.SongsFragment

class SectionsPagerAdapter(mContext: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * Read once at construction; its length is the page count, while getItem maps only positions 0
     * to 6 to distinct fragments.
     */
    private val titles = mContext.resources.getStringArray(R.array.titles)

    override fun getCount() = titles.size

    /**
     * position must lie in 0 until titles.size, or the array index throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        // Generate title based on item position
        return titles[position]
    }

    /**
     * The pager calls this when it needs a page's fragment; each call creates a new instance with
     * a fresh Bundle, e.g. position 2 gives an AlbumFragment with section_number 3.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return SongsFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
            1 -> return FolderFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
            2 -> return AlbumFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
            3 -> return RecentAddedFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
            4 -> return RecentPlayedFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
            5 -> return FavoriteFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
            6 -> return PlaylistFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
            else -> return SongsFragment().apply {
                val bundle = Bundle()
                bundle.putInt("section_number", position + 1)
                arguments = bundle
            }
        }

        // getItem is called to instantiate the fragment for the given page.
    }
}
