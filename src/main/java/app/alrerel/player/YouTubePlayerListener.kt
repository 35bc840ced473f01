/*
 * Reacts to YouTube player events for the player activity. When the player is ready, it stores the
 * player controller and loads the activity's current video. When a video ends, it either advances
 * to the next item in the activity's list or pauses. Auto-play changes the activity's
 * selectedIndex directly, so that index is shared state between this listener and the activity.
 * Only readiness and state changes are handled; the other callbacks are empty overrides.
 */
package app.alrerel.player

import android.content.Context
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.ui.AlreRelPlayerActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubePlayerListener(val activity: AlreRelPlayerActivity) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // The controller is stored before loading so the activity can drive this same player
        // later, including the pause when a video ends.
        activity.playerController = youTubePlayer

        // Load video when player becomes ready
        if (activity.playerView != null && activity.playingVideoId != null) {
            // Playback starts at 0 seconds; if either the view or the video id is missing, nothing
            // is loaded.
            youTubePlayer.loadVideo(activity.playingVideoId!!, 0f)
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // When a video ends, play the next suggested item if auto-play is on; otherwise stop the player
        if (state == PlayerState.ENDED) {
            var  isAutoNext = false

            // The auto-play setting is read from the app-named shared preferences only when there
            // is a list to advance through, and it defaults to off.
            if (activity.items.size > 0) {
                isAutoNext =
                    activity.getSharedPreferences(
                        activity.getString(R.string.app_name),
                        Context.MODE_PRIVATE
                    ).getBoolean("is_alrerel_next_song_auto_play", false)


                if (isAutoNext) {
                    // An index of -1 means nothing is selected yet, so auto-play starts at the
                    // first item; otherwise it moves one ahead. Example: with 3 items and index 2,
                    // the index becomes 3, fails the bound check and the player is paused, with
                    // the index left at 3.
                    if (activity.selectedIndex == -1) {
                        activity.selectedIndex = 0;
                    } else {
                        activity.selectedIndex = (activity.selectedIndex + 1);
                    }


                    if (activity.selectedIndex < activity.items.size) {
                        val item: Items = activity.items[activity.selectedIndex]
                        activity.doInsertRecentPlayItem(
                            item,
                            false
                        )
                        // Returning skips the pause below; the chosen item is handed to
                        // doInsertRecentPlayItem instead.
                        return
                    }
                }
            }


            // Pausing through the stored controller stops the player; it does nothing if it was never
            // set.
            activity.playerController?.pause()
        }
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality
    ) {
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlaybackRate
    ) {
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }
}
