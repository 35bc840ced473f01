package ui.handlers;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.google.android.exoplayer2.ExoPlayer;
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file.SoundFile;

import java.nio.Buffer;
import java.nio.ShortBuffer;

/**
 * <p>SoundPlayer uses the {@link android.media.AudioTrack} API
 * to play back in-memory samples stored in a {@link SoundFile} object.</p>
 *
 * <p>It allows seeking and getting the current playback position.</p>
 */
public final class SoundPlayer {

    /** The buffer that we're playing, samples interleaved if stereo. */
    public ShortBuffer mBuffer;

    /** Keep track of whether we're playing now. */
    public boolean mIsPlaying;

    /** Number of channels in the buffer (1=mono, 2=stereo) */
    public int mChannels;

    /** Sample rate, in samples per second (Hz) */
    public int mSampleRate;

    /** Playback offset, in frames. */
    public int mFrameOffset;

    /** Last frame of the buffer to play (not inclusive). */
    public int mEndFrame;

    /** Temporary buffer for copying frames to the playback audio track. */
    public short[] mTempBuffer;

    /** The audio track we use for playback. */
    public AudioTrack mTrack;

    /** The media player. */
    public ExoPlayer mediaPlayer;

    /** The playback thread. */
    public PlaybackThread mThread;

    /** Callback notified when playback reaches the end. */
    public PlaybackCallback listener;

    public interface PlaybackCallback {}

    private abstract class PlaybackThread extends Thread{}

    public SoundPlayer(SoundFile soundFile, ExoPlayer mediaPlayer) {
        // On API levels N and N_MR1 the samples buffer itself is used, so the playback thread
        // moves its position. On other levels a read-only view with its own position is used.
        mBuffer = (soundFile.samples == null) ? null:
                (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ||
                  Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ?
                   soundFile.samples.asReadOnlyBuffer() :
                   soundFile.samples;
        mSampleRate = soundFile.sampleRate;
        mChannels = soundFile.channels;
        mEndFrame = soundFile.numFrames;
        mFrameOffset = 0;

        //make a temporary buffer for copying data
        int playBufSize = AudioTrack.getMinBufferSize(
                mSampleRate,
                (mChannels == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        //Use a buffer holding at least one second of audio
        int recommendedByteBufferSize = mSampleRate * mChannels * 2;
        // Floor of one second of 16-bit audio. At 44100 Hz stereo this is 44100*2*2 = 176400
        // bytes, giving an mTempBuffer of 88200 shorts.
        if (playBufSize < recommendedByteBufferSize) {
            playBufSize = recommendedByteBufferSize;
        }
        mTempBuffer = new short[playBufSize / 2];

        mTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                                mSampleRate,
                                (mChannels == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                mTempBuffer.length * 2,
                                AudioTrack.MODE_STREAM);
        // One frame before the end, so onMarkerReached fires as the last frame plays.
        mTrack.setNotificationMarkerPosition(mEndFrame - 1);
        mTrack.setPlaybackPositionUpdateListener(new PlaybackPositionListener(this));

        mThread = null;
        mIsPlaying = true;
        listener = null;
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Get the current playback position, in milliseconds.
     */
    public int getPositionMs() {
        // The head position counts from the last restart, so mFrameOffset is added back. For
        // example, head 22050 plus offset 22050 at 44100 Hz gives 1000 ms.
        double time = (mTrack.getPlaybackHeadPosition() + mFrameOffset);
        return (int)(1000.0 / mSampleRate * time);
    }

    /**
     * Return true if we're playing.
     */
    public boolean isPlaying() {
        return mTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Seek to a new position in the file, specified in milliseconds.
     * This actually requires stopping and restarting playback, so if
     * it was playing playback will start again in the new location.
     *
     * @see #getPositionMs
     */
    public void seekTo(int posMs) {
        boolean isPlaying = isPlaying();
        stop();
        // For example, 1500 ms at 44100 Hz gives frame 66150. Offsets past mEndFrame are clamped
        // to mEndFrame.
        double frameNum = posMs * (mSampleRate / 1000.0);
        mFrameOffset = (int)frameNum;
        if (mFrameOffset > mEndFrame) {
            mFrameOffset = mEndFrame;
        }
        // The marker counts from the new start, so it is placed mEndFrame - mFrameOffset - 1
        // frames ahead.
        mTrack.setNotificationMarkerPosition(
            mEndFrame - mFrameOffset - 1);
        if (isPlaying) {
            play();
        }
    }

    /**
     * Start or restart playback.
     */
    public void play() {
        // Checks the track state, so calling play while already playing starts no second thread.
        if (isPlaying()) {
            return;
        }
        mIsPlaying = true;
        mTrack.flush();
        // The other player is only touched when it is set and reports isPlaying().
        if(mediaPlayer!=null && mediaPlayer.isPlaying()){
            mediaPlayer.setPlayWhenReady(false);
        }
        mTrack.play();
        mThread = new PlaybackThread() {
            public void run() {
                // Buffer positions count shorts, so frames are multiplied by mChannels. Frame 100
                // in stereo is position 200.
                int startOffset = mFrameOffset * mChannels;
                // With no samples the thread ends at once and nothing is written to the track.
                if (mBuffer == null) {
                    return;
                }
                ((Buffer) mBuffer).position(startOffset);
                int endOffset = mEndFrame * mChannels;
                while (mBuffer.position() < endOffset) {
                    // Cleared by stop(), which then joins this thread; the loop exits at its next
                    // check.
                    if (!mIsPlaying) {
                        return;
                    }
                    int remaining = endOffset - mBuffer.position();
                    // The last chunk is zero-padded so a full mTempBuffer is always written. For
                    // example, 1000 shorts left of 88200 leaves 87200 zeros.
                    if (remaining < mTempBuffer.length) {
                        for (int i = remaining; i < mTempBuffer.length; i++) {
                            mTempBuffer[i] = 0;
                        }
                        mBuffer.get(mTempBuffer, 0, remaining);
                    } else {
                        mBuffer.get(mTempBuffer);
                    }
                    mTrack.write(mTempBuffer, 0, mTempBuffer.length);
                }

            }
        };
        mThread.start();
    }

    /**
     * Stop playback.
     */
    public void stop() {
        // Does nothing unless the track is playing or paused. mIsPlaying is cleared before the
        // join so the thread loop ends.
        if (isPlaying() ||
                (mTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED)) {
            mIsPlaying = false;
            mTrack.pause();
            mTrack.stop();
            if (mThread != null) {
                try {
                    // Blocks until the playback thread returns. An interrupt ends the wait early
                    // and is ignored.
                    mThread.join();
                } catch(InterruptedException e) {
                }
                mThread = null;
            }
            mTrack.flush();
        }
    }

}
