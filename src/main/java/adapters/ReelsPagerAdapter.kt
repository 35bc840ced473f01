package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.reels.ReelsVideoFragment

/** One ReelsVideoFragment a clip name; the caller fills [videos] and announces the inserts. */
class ReelsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Callers add names here and must notify the adapter themselves. getItemCount reads the size
     * directly.
     */
    val videos = ArrayList<String>()

    override fun getItemCount(): Int = videos.size

    override fun createFragment(position: Int): Fragment =
        ReelsVideoFragment().apply { arguments = bundleOf("alrerel_video_id" to videos[position]) }
}
