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
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.v_2
import com.google.android.exoplayer2.w
import com.pelnotra.mp3player.foldermusicplayer.R
import databinding.ReelsVideoFragmentBinding
import o5.g_2
import o5.n
import x4.j0_2
import m5.h_2

class ReelsVideoFragment : Fragment(), w.b_2 {

    companion object {
        const val INITIAL_STATE = 0
    }

    private var videoId: String? = null
    private var playbackStarted = false
    private var resumePosition: Long = 0
    private var binding: ReelsVideoFragmentBinding? = null
    private val baseUrl = "https://media.example/reels_videos/"

    private val viewModel: ReelsViewModel by viewModels()

    override fun Y() {
        super.Y()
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

        binding?.clickArea?.setOnClickListener {
            playbackStarted = false
        }

        return binding?.root
    }

    // Playback state: 2 = buffering, 3 = ready, 4 = ended
    override fun o0(playbackState: Int, playWhenReady: Boolean) {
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
    private val dataSourceFactory: g_2.a_2 by lazy {
        n(
            requireContext(),
            requireContext().packageName
        )
    }

    /**
     * Built lazily, so each fragment instance gets one player, created on first access.
     * requireContext() throws if that access comes while the fragment is not attached.
     */
    private val exoPlayer: a0_2 by lazy {

        val builder = j_2.b_2(requireContext())
        // A builder may create only one player
        p5.a_2.e(!builder.s)
        builder.s = true
        val newExoPlayer = a0_2(builder)
        newExoPlayer.t0()
        if (!newExoPlayer.F) {
            newExoPlayer.i.a(true)
        }
        newExoPlayer.p0(playerConfig)

        newExoPlayer
    }

    /**
     * The lazy player block reads this even though it is declared later. That works because the
     * block first runs on access, after all property initializers have run.
     */
    private var playerConfig = y3.d(2, 0, 1, 1)


    override fun w0() {
        super.w0()
        val uri: Uri = Uri.parse("$baseUrl$videoId")
        // The stream type is fixed to "default", so the progressive source is used
        val source: x4.a_2 = if ("default" == "dash") {
            val factory = DashMediaSource.Factory(dataSourceFactory)
            factory.createMediaSource(uri)
        } else {
            val mediaItemBuilder = q_2.a_2()
            mediaItemBuilder.b = uri
            x4.a0_2(
                mediaItemBuilder.a(),
                dataSourceFactory,
                m1.a_2(6, c4.f_2()),
                com.google.android.exoplayer2.drm.c_2.a,
                com.google.android.exoplayer2.upstream.a_2(),
                1048576
            )
        }
        // The source has to be set before seeking and starting, so the seek applies to this item.
        exoPlayer.f(source, true)

        binding?.playerView?.setPlayer(exoPlayer)
        // On the first run resumePosition is still 0, so playback starts from the beginning. Later
        // runs continue from the position saved in x0().
        exoPlayer.v(resumePosition)
        exoPlayer.C(true)
        exoPlayer.o(1)
        playbackStarted = true
        this.exoPlayer.d.i0(this)
    }

    override fun x0() {
        super.x0()
        // The position is read before exoPlayer.a() runs, so the next w0() can seek back to it.
        resumePosition = exoPlayer.currentPosition
        exoPlayer.a()
    }

    override fun A0() {

    }

    override fun C(reason: Int, playWhenReady: Boolean) {

    }

    override fun C0(error: v_2) {

    }

    override fun F(state: Int) {

    }

    override fun J0(loading: Boolean) {

    }

    override fun K(
        reason: Int,
        oldPosition: w.e_2,
        newPosition: w.e_2
    ) {

    }

    override fun L(playbackParameters: r_2) {

    }

    override fun N(isPlaying: Boolean) {

    }

    override fun Q(player: w, events: w.c_2) {

    }

    override fun U(trackGroups: j0_2, trackSelections: h_2) {

    }

    override fun b() {

    }

    override fun c() {

    }

    override fun e0(error: Int) {

    }

    override fun h() {

    }

    override fun k0(mediaItem: q_2?, reason: Int) {

    }

    override fun l(reason: Int) {

    }

    override fun t(error: ExoPlaybackException) {

    }

    override fun u(videoSize: f0_2) {

    }

    override fun w(shuffleModeEnabled: Boolean) {

    }

    override fun x(trackInfo: w.a_2) {

    }

    override fun y(repeatMode: Int) {

    }
}
