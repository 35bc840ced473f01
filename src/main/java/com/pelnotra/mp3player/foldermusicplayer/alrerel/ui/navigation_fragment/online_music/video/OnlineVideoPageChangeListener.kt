package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.video

import androidx.viewpager.widget.ViewPager
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Utils

/** On a tab change the screen takes the tab's title and builds its menu again for the new page. */
class OnlineVideoPageChangeListener(private val fragment: OnlineVideoFragment) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        // Null once the fragment is detached; the change is then ignored.
        val activity = fragment.activity ?: return
        // The position indexes the same title array the adapter counts.
        activity.title = Utils.getPagerAlreRelPagerTitles(activity)?.get(position)
        // The search field is shown on every page but the recent plays'.
        activity.invalidateOptionsMenu()
    }
}
