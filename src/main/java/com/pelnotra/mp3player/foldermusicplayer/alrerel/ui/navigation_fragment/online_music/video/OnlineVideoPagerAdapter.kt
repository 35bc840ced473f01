/*
 * Builds the online screen's pages on demand. getCount and getPageTitle both read the titles
 * array, while getItem maps each position to its fragment.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Utils
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.comedy.AlreRelComedyFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.education.AlreRelEducationFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.entertainment.AlreRelEntertainmentFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.music.AlreRelMusicFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.news.AlreRelNewsFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.recent_play.AlreRelRecentPlayFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.sports.AlreRelSportsFragment
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.fragments.styles.AlreRelStylesFragment

/**
 * The online page's tabs: the seven categories in the order of their types (101-107), then the
 * recent plays; the titles are Utils.getPagerAlreRelPagerTitles'.
 */
class OnlineVideoPagerAdapter(context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once, at construction; a missing array gives an empty list and so zero pages.
     */
    private val titles = Utils.getPagerAlreRelPagerTitles(context).orEmpty()

    /**
     * The page count is the length of the titles array, so the array and the positions in getItem
     * must stay in step.
     */
    override fun getCount(): Int = titles.size

    /**
     * FragmentPagerAdapter calls this only for a position it holds no fragment for yet. Position 7
     * gives a recent-plays page, and so does any position beyond it.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AlreRelMusicFragment()
        1 -> AlreRelEntertainmentFragment()
        2 -> AlreRelComedyFragment()
        3 -> AlreRelNewsFragment()
        4 -> AlreRelSportsFragment()
        5 -> AlreRelStylesFragment()
        6 -> AlreRelEducationFragment()
        else -> AlreRelRecentPlayFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
