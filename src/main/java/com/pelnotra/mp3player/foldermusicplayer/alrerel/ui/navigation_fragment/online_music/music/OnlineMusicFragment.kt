/*
 * Shows the online-music screen: onCreateView inflates its layout without attaching it, and each
 * onResume asks the host to show its main views again, doing nothing when the host is not a
 * MainActivity.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.MainActivity
import onlinemusic.OnlineMusicViewModel

class OnlineMusicFragment : Fragment() {

    private val viewModel: OnlineMusicViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.showMainViews()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         return inflater.inflate(R.layout.online_music_fragment, container, false)
    }
}
