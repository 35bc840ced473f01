package com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.navigation_fragment.online_music.reels

import viewmodel.ReelsViewModel
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlaybackException
import app.databinding.BasePlayerBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences

class ReelsVideoFragment : Fragment(), Player.Listener {

    companion object {
        const val INITIAL_STATE = 0

        /** Setting in the app's settings store: where the clips are, in place of baseUrl. */
        const val BASE_URL_KEY = "alrerel_reels_base_url"
    }

    private var videoId: String? = null
    private var playbackStarted = false
    private var resumePosition: Long = 0
    private var binding: BasePlayerBinding? = null
    private val baseUrl = "https://media.example/reels_videos/"

    private val viewModel: ReelsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the arguments are missing or lack this key.
        videoId = arguments?.getString("alrerel_video_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.reels_video_fragment, container, false
        )

        binding?.rootLayout?.setOnClickListener {
            playbackStarted = false
        }

        return binding?.root
    }

    // Playback state: 2 = buffering, 3 = ready, 4 = ended
    override fun onPlaybackStateChanged(playbackState: Int) {
        // States other than 2, 3 and 4 leave the progress bar as it is.
        if (playbackState == 2) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else if (playbackState == 3 || playbackState == 4) {
            binding?.progressBar?.visibility = View.INVISIBLE
        }
    }

    /**
     * Lazy for the same reason as the player: requireContext() is only valid while attached.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(
            requireContext(),
            requireContext().packageName
        )
    }

    /**
     * Each resume builds a fresh player, as each pause releases the last one.
     * requireContext() throws if that access comes while the fragment is not attached.
     */
    private lateinit var exoPlayer: ExoPlayer
    private fun newPlayer(): ExoPlayer {

        val builder = ExoPlayer.Builder(requireContext())
        // A builder may create only one player
        val newExoPlayer = builder.build()
        newExoPlayer.setAudioAttributes(playerConfig, false)

        return newExoPlayer
    }

    /**
     * newPlayer() reads this even though it is declared later. That works because it first runs
     * from onResume(), after all property initializers have run.
     */
    private var playerConfig =
        AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()


    override fun onResume() {
        super.onResume()
        val uri: Uri = Uri.parse((AppPreferences.getString(requireContext(), BASE_URL_KEY) ?: baseUrl) + videoId)
        val source: MediaSource = ProgressiveMediaSource.Factory(
            dataSourceFactory,
        ).setContinueLoadingCheckIntervalBytes(
            1048576
        ).createMediaSource(MediaItem.fromUri(uri))
        exoPlayer = newPlayer()
        // The source has to be set before seeking and starting, so the seek applies to this item.
        exoPlayer.setMediaSource(source, true)

        binding?.playerView?.setPlayer(exoPlayer)
        // On the first run resumePosition is still 0, so playback starts from the beginning. Later
        // runs continue from the position saved in onPause().
        exoPlayer.seekTo(resumePosition)
        exoPlayer.playWhenReady = true
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        playbackStarted = true
        this.exoPlayer.addListener(this)
        exoPlayer.prepare()
    }

    override fun onPause() {
        super.onPause()
        // The position is read before exoPlayer.release() runs, so the next onResume() can seek to it.
        resumePosition = exoPlayer.currentPosition
        exoPlayer.release()
    }
}
