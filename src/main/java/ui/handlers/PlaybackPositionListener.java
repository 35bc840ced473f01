package ui.handlers;

import android.media.AudioTrack;

import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.Mp3CutterActivity;

import app.callbacks.ActivityCallbacks;

/**
 * Listener class for onMarkerReached and onPeriodicNotification methods
 */
public final class PlaybackPositionListener implements
                  AudioTrack.OnPlaybackPositionUpdateListener {
    public final SoundPlayer owner;

    public PlaybackPositionListener(SoundPlayer owner) {
        this.owner = owner;
    }

    /**
     * Fires when the track reaches the marker set by SoundPlayer, one frame before the end. A set
     * listener must be an ActivityCallbacks whose target is an Mp3CutterActivity, or the
     * casts throw.
     */
    @Override
    public void onMarkerReached(final AudioTrack track) {
        // Playback is stopped before the activity is told that it ended.
        owner.stop();
        SoundPlayer.PlaybackCallback listener = owner.listener;
        if (listener != null) {
            Mp3CutterActivity activity = (Mp3CutterActivity) ((ActivityCallbacks) listener).target;
            activity.onPlaybackEnd();
        }
    }

    @Override
    public void onPeriodicNotification(final AudioTrack track) {}
}
