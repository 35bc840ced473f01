/*
 * Plays songs from a static queue inside a foreground Service and keeps a status-bar notification
 * whose previous, play/pause, next and close buttons send actions back into onStartCommand. A
 * track is loaded on one of two paths: playSongAt prepares asynchronously and starts in onPrepared
 * once audio focus is granted, while playWithAction prepares synchronously and starts at once;
 * dispatchAction uses the synchronous path only when something is already playing. Completion,
 * errors, shuffle and the stored repeat mode decide the next index. After each start the equalizer
 * and bass boost are attached to the player's audio session and the notification is rebuilt. The
 * queue, index and instance handle are static, so screens reach the service through getInstance
 * and register listeners that hear about starts, pauses and queue changes, while releaseAndExit
 * tears everything down and exits the app.
 */
package com.pelnotra.mp3player.foldermusicplayer.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.pelnotra.mp3player.foldermusicplayer.ExitActivity;
import com.pelnotra.mp3player.foldermusicplayer.PlayerActivity;
import com.pelnotra.mp3player.foldermusicplayer.R;
import com.pelnotra.mp3player.foldermusicplayer.constants.AppConstants;
import com.pelnotra.mp3player.foldermusicplayer.constants.PlaybackAction;
import com.pelnotra.mp3player.foldermusicplayer.listener.PlaybackListener;
import com.pelnotra.mp3player.foldermusicplayer.listener.PlayerEventListener;
import com.pelnotra.mp3player.foldermusicplayer.listener.ProgressListener;
import com.pelnotra.mp3player.foldermusicplayer.listener.QueueListener;
import com.pelnotra.mp3player.foldermusicplayer.model.Song;
import com.pelnotra.mp3player.foldermusicplayer.receiver.HeadPhoneControl;
import com.pelnotra.mp3player.foldermusicplayer.receiver.NoisyReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service is its own prepared, completion, error and audio-focus listener, so every
 * MediaPlayer it configures reports back to the callbacks below, and memory-trim callbacks arrive
 * through ComponentCallbacks2.
 */
public class ForegroundService extends Service implements android.media.MediaPlayer.OnPreparedListener,
        android.media.MediaPlayer.OnCompletionListener, android.media.MediaPlayer.OnErrorListener, android.media.AudioManager.OnAudioFocusChangeListener,
        ComponentCallbacks2 {

    /**
     * Cleared by releaseAndExit; the focus-gain branch resumes playback only while this is true.
     */
    public static boolean isRunning = false;
    /**
     * Assigned in onStartCommand rather than onCreate, so getInstance returns null until the first
     * start command has been delivered.
     */
    private static ForegroundService instance;
    MediaPlayer mediaPlayer;
    /**
     * Static, so the queue outlives a service instance and is shared by every caller; it stays
     * null until setQueue, a play-queue method or getQueue assigns it.
     */
    private static ArrayList<Song> queue;
    /**
     * Position in queue of the song loaded or playing; methods compare it with queue.size() before
     * indexing.
     */
    private static int currentIndex;
    /**
     * Set by pause and by the stay-paused paths, cleared by startPlayback; the play button uses it
     * to choose resume over a fresh prepare.
     */
    private boolean isPausedFlag;
    private Equalizer equalizer;
    /**
     * Path last handed to the player; insertSong compares against it to recognise the song that is
     * currently running.
     */
    private String currentPath;
    /**
     * Static so a later startSleepTimer call can cancel the timer an earlier call started.
     */
    private static CountDownTimer SleepTimer = null;
    private PlaybackListener playbackListener;
    private ProgressListener progressListener;
    /**
     * Receives song changes forwarded by notifySongChanged.
     */
    private PlayerEventListener queueListener;
    /**
     * Told after starts, pauses and completions so queue screens can refresh.
     */
    private QueueListener queueUpdateListener;
    private NoisyReceiver noisyReceiver;
    private AudioManager audioManager;
    private ComponentName mediaButtonReceiver;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private BassBoost bassBoost = null;
    /**
     * Set only when a transient focus loss paused a playing song, and cleared by startPlayback, so
     * a later focus gain does not start a song the user paused.
     */
    private boolean resumeAfterFocus = false;
    private AudioManager focusAudioManager;
    /**
     * Counts consecutive songs skipped in playSongAt because their path was unusable; reset as
     * soon as a song yields a URI.
     */
    private int errorCount;
    /**
     * Filled from the app name on every notification rebuild, before the channel and the builder
     * read it.
     */
    private static String CHANNEL_ID;
    private static String CHANNEL_NAME;
    private NotificationManager mNotificationManager;
    private boolean stopRequested = false;
    /**
     * Cleared by removeSong so the next prepared song is loaded without starting; onPrepared sets
     * it back after one use.
     */
    private boolean startWhenPrepared = true;

    /**
     * Requests lasting music-stream focus with this service as the listener; callers start
     * playback only on AUDIOFOCUS_REQUEST_GRANTED, and the listener is kept in focusListener so
     * the focus-loss branch can abandon focus with the same object.
     */
    private int requestAudioFocus() {
        focusAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        focusListener = this;
        return focusAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Rebuilds the whole notification on each call, so the play icon and title reflect isPlaying
     * and the current index at that moment; callers invoke it after every state change. The id 101
     * is shared by notify, the Glide NotificationTarget and startForeground, so each rebuild
     * replaces the same notification instead of adding another.
     */
    private void showNotification() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.status_bar);
        Intent notificationIntent = new Intent(this, PlayerActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);
        // All four service PendingIntents use request code 0, but PendingIntent matching compares
        // the intent action, so each button keeps its own intent; onStartCommand dispatches on
        // these action strings.
        Intent previousIntent = new Intent(this, ForegroundService.class);
        previousIntent.setAction("com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.prev");
        PendingIntent ppreviousIntent = PendingIntent.getService(this, 0,
                previousIntent, 0);

        Intent playIntent = new Intent(this, ForegroundService.class);
        playIntent.setAction("com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.play");
        PendingIntent pplayIntent = PendingIntent.getService(this, 0,
                playIntent, 0);

        Intent nextIntent = new Intent(this, ForegroundService.class);
        nextIntent.setAction("com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.next");
        PendingIntent pnextIntent = PendingIntent.getService(this, 0,
                nextIntent, 0);

        Intent closeIntent = new Intent(this, ForegroundService.class);
        closeIntent.setAction("com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.stopforeground");
        PendingIntent pcloseIntent = PendingIntent.getService(this, 0,
                closeIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.status_bar_play, pplayIntent);

        remoteViews.setOnClickPendingIntent(R.id.status_bar_next, pnextIntent);

        remoteViews.setOnClickPendingIntent(R.id.status_bar_prev, ppreviousIntent);
        remoteViews.setOnClickPendingIntent(R.id.status_bar_collapse, pcloseIntent);
        // isPlaying creates a MediaPlayer when none exists, so the notification can be built
        // before any song is loaded and then shows the play icon.
        int identifier = isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play_arrow;
        remoteViews.setImageViewResource(R.id.status_bar_play, identifier);
        remoteViews.setTextViewText(R.id.status_bar_track_name, getCurrentTitle() + "");
        CHANNEL_ID = getString(R.string.app_name);
        CHANNEL_NAME = getString(R.string.app_name) + " notification";
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; creating a channel whose id already exists
        // leaves that channel in place, so calling this on every rebuild is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel(mNotificationManager);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.c(true);
        builder.b(R.drawable.ic_notification);
        builder.a(pendingIntent);
        builder.a(remoteViews);
        Notification notification = builder.a();
        // The target redraws the album-art view inside remoteViews and re-posts notification 101
        // when the bitmap arrives, so the art appears after the first notify call.
        NotificationTarget target = new NotificationTarget(ForegroundService.this, R.id.status_bar_album_art,
                remoteViews, notification, 101);
        mNotificationManager.notify(101, notification);
        String albumArtUri = AppHelper.getInstance().getAlbumArtUri(ForegroundService.this, getCurrentSongId());
        int glideImageSizeList = AppHelper.getInstance().getImageSize(ForegroundService.this, AppConstants.GLIDE_IMAGE_SIZE_LIST);
        // With an album-art URI the image is loaded at the list image size; without one, the
        // bundled placeholder drawable itself is loaded into the same view.
        if(AppHelper.getInstance().isNotNull((Object) albumArtUri)){
            Glide.with(ForegroundService.this).asBitmap()
                    .apply(new RequestOptions()
                            .override(glideImageSizeList, glideImageSizeList)
                            .c()
                            .b(R.drawable.melody_tune_white)
                            .a(R.drawable.melody_tune_white))
                    .load(albumArtUri)
                    .into(target);
        }else{
            Glide.with(ForegroundService.this).asBitmap()
                    .apply(new RequestOptions()
                            .c()
                            .b(R.drawable.melody_tune_white)
                            .a(R.drawable.melody_tune_white))
                    .load(R.drawable.melody_tune_white)
                    .into(target);
        }
        // A second request for the same URI is sent to ArtTarget, which receives this service and
        // the same NotificationTarget.
        Glide.with(ForegroundService.this).asBitmap()
                .apply(new RequestOptions()
                        .override(glideImageSizeList, glideImageSizeList)
                        .c()
                        .b(R.drawable.melody_tune_white)
                        .a(R.drawable.melody_tune_white))
                .load(albumArtUri)
                .into(new ArtTarget(ForegroundService.this, target));
        // Promotes the service to the foreground with the same id; because onCreate calls this
        // method, the service is in the foreground from creation.
        startForeground(101, notification);
    }

    /**
     * Picks a random position, which may be the current one, and loads it synchronously through
     * playWithAction even while paused; with an empty queue the index becomes 0 and the size check
     * prevents playback.
     */
    private void playRandomNext() {
        currentIndex = pickRandomIndex();
        if (currentIndex < queue.size()) {
            playWithAction(PlaybackAction.NEXT);
        }
    }

    /**
     * Unlike playRandomNext this goes through dispatchAction, so when nothing is playing the
     * random song is prepared asynchronously and started in onPrepared.
     */
    private void playRandomPrevious() {
        currentIndex = pickRandomIndex();
        if (currentIndex < queue.size()) {
            dispatchAction(PlaybackAction.PREVIOUNS);
        }
    }

    /**
     * IMPORTANCE_LOW keeps the persistent playback notification silent.
     */
    private void createNotificationChannel(NotificationManager mNotificationManager){
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Returns null before the first onStartCommand; initEqualizer and insertSong dereference it,
     * so they need the service to have been started.
     */
    public static ForegroundService getInstance() {
        return instance;
    }

    /**
     * Binding is not supported; clients start the service and then reach it through getInstance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onAudioFocusChange(int i) {
        switch (i) {
            // Gain restores full volume after ducking and resumes only when isRunning is set and
            // an earlier transient loss had paused a playing song.
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mediaPlayer != null)
                    mediaPlayer.setVolume(1.0f, 1.0f);
                if (isRunning) {
                    if (resumeAfterFocus) {
                        resume();
                    }
                }
                break;
            // Permanent loss pauses a playing song; if nothing plays, the media-button receiver
            // and focus are given up and the player is stopped. A null player is replaced first so
            // the isPlaying call cannot throw.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (mediaPlayer == null)
                    mediaPlayer = createMediaPlayer();
                if (mediaPlayer.isPlaying())
                    pause();
                else {
                    audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
                    audioManager.abandonAudioFocus(focusListener);
                    mediaPlayer.stop();
                }
                break;
            // Transient loss records that playback was active so the later gain can resume it; a
            // song that was already paused stays paused.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mediaPlayer == null)
                    mediaPlayer = createMediaPlayer();
                if (mediaPlayer.isPlaying()) {
                    resumeAfterFocus = true;
                    pause();
                }
                break;
            // Ducking lowers both channels to 20% until a gain restores 1.0.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mediaPlayer != null)
                    mediaPlayer.setVolume(0.2f, 0.2f);
                break;
        }
    }

    /**
     * Chooses what follows a finished song from the stored repeat mode. Mode 2 advances and, at
     * the last song, pauses and signals PAUSE_AND_RESET_SEEKBAR; mode 0 advances and wraps, so
     * with 3 songs at index 2 it plays index 0; mode 1 replays the current index; any other value
     * does nothing.
     */
    private void handleCompletion() {
        switch (getRepeatMode()) {
            case 2:
                if (currentIndex < queue.size() - 1) {
                    currentIndex++;
                    playWithAction(PlaybackAction.NEXT);
                } else {
                    if (mediaPlayer == null)
                        mediaPlayer = createMediaPlayer();
                    mediaPlayer.pause();
                    isPausedFlag = true;
                    showNotification();
                    if (playbackListener != null) {
                        playbackListener.onPlaybackAction(PlaybackAction.PAUSE_AND_RESET_SEEKBAR);
                    }
                    if (queueUpdateListener != null) {
                        queueUpdateListener.onQueueChanged();
                    }
                }
                break;
            case 0:
                if (currentIndex < queue.size() - 1) {
                    currentIndex++;
                    playWithAction(PlaybackAction.NEXT);
                } else {
                    currentIndex = 0;
                    playWithAction(PlaybackAction.PLAY);
                }
                break;
            case 1:
                playWithAction(PlaybackAction.PLAY);
                break;
            default:
                break;
        }
    }

    /**
     * Returns an empty string rather than null for an empty queue, an out-of-range index, or a
     * null song or title.
     */
    private String getCurrentTitle() {
        String songTitle = "";
        if (queue != null && queue.size() > 0 && currentIndex < queue.size()) {
            Song song = queue.get(currentIndex);
            if (song != null && song.getTitle() != null)
                songTitle = song.getTitle();
        }
        return songTitle;
    }

    /**
     * Restores saved band levels, or falls back to preset 0 when nothing is stored. Saved levels
     * are offsets from the lowest band level, so with a range of -1500..1500 millibels a stored
     * 1200 becomes -300.
     */
    private void restoreEqualizerSettings() {
        String eqStr = AppPreferences.getInstance().getEqualizerSettings(ForegroundService.this);
        if (AppHelper.getInstance().isNotEmpty(eqStr)) {
            JSONObject eqObject = AppHelper.getInstance().getJsonObject(ForegroundService.this, eqStr);
            if (AppHelper.getInstance().isNotNull(eqObject)) {
                if (eqObject.has(eqStr)) {
                    try {
                        JSONArray jsonArray = eqObject.getJSONArray(eqStr);
                        // The loop index is a short because setBandLevel takes the band number as
                        // a short; each array entry maps to the band at the same position.
                        for (short i = 0; i < jsonArray.length(); i++) {
                            int level = jsonArray.getInt(i);
                            equalizer.setBandLevel(i, (short) (level + equalizer.getBandLevelRange()[0]));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Fall back to the first built-in preset
            if (equalizer.getNumberOfPresets() > 0) {
                equalizer.usePreset((short) 0);
            }
        }
    }


    /**
     * Starts the already prepared player and then does the per-start setup: the equalizer needs
     * the player's audio session, listeners and the notification are refreshed, and the noisy and
     * media-button receivers are registered.
     */
    private void startPlayback() {
        try {
            mediaPlayer.start();
            resumeAfterFocus = false;
            initEqualizer();
            isPausedFlag = false;
            if (playbackListener != null)
                playbackListener.onPlaybackAction(PlaybackAction.START);
            if (queueUpdateListener != null)
                queueUpdateListener.onQueueChanged();
            showNotification();
            // Any earlier noisy receiver is unregistered before a new one is registered, so
            // repeated starts keep a single registration for ACTION_AUDIO_BECOMING_NOISY, which
            // the system sends when audio output is about to switch to the speaker.
            if (noisyReceiver != null)
                unregisterReceiver(noisyReceiver);
            noisyReceiver = new NoisyReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            registerReceiver(noisyReceiver, filter);
            audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            // Headset and media-button presses are routed to HeadPhoneControl's receiver while
            // playback is active.
            mediaButtonReceiver = new ComponentName(this, HeadPhoneControl.HeadPhoneControlReceiver.class);
            audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Shows the notification immediately, which also calls startForeground.
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sets the instance on every start command, then maps the notification actions to playback
        // calls.
        instance = this;
        // The intent is null when the system restarts this sticky service, so it is checked before
        // reading the action.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(
                    "com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.startforeground")) {
                Log.i("ForegroundService", "Received Start Foreground Intent ");
            } else if (intent.getAction().equals(
                    "com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.prev")) {
                Log.i("ForegroundService", "Clicked Previous");
                playPrevious();
            } else if (intent.getAction().equals(
                    "com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.play")) {
                // Play toggles between three states: pause when playing, resume a paused player,
                // otherwise prepare the current index from scratch.
                if (isPlaying()) {
                    pause();
                } else if (isPausedFlag) {
                    resume();
                } else {
                    playSongAt(currentIndex);
                }
            } else if (intent.getAction().equals(
                    "com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.next")) {
                Log.i("ForegroundService", "Clicked Next");
                playNext();
            } else if (intent.getAction().equals(
                    "com.pelnotra.mp3player.foldermusicplayer.foregroundservice.action.stopforeground")) {
                releaseAndExit();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the player, effects and receivers before the framework finishes destruction.
        releaseAndExit();
        super.onDestroy();
        // Failures in cleanUp are logged so destruction still completes.
        try {
            AppHelper.cleanUp(ForegroundService.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Without the required permissions the next song cannot be read, so the service shuts down
        // instead of advancing.
        if (PermissionChecker.hasPermissions(ForegroundService.this, PermissionChecker.PERMISSIONS)) {
            if (AppPreferences.getInstance().isShuffleEnabled(ForegroundService.this))
                playRandomNext();
            else
                handleCompletion();
        } else {
            releaseAndExit();
        }
    }


    @Override
    public void onTrimMemory(int level) {
        // Running-state trim levels start TrimMemoryTask on a new thread so the work stays off the
        // main thread; the other levels are only logged.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                AppHelper.getInstance().logEvent(ForegroundService.this, "Memory >>> critical low", "15");
                new Thread(new TrimMemoryTask(ForegroundService.this)).start();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                AppHelper.getInstance().logEvent(ForegroundService.this, "Memory >>> ", "20");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                AppHelper.getInstance().logEvent(ForegroundService.this, "Memory >>> low", "80");
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion; playback skips to the next song.
        playNext();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The prepared player replaces the field so later calls act on the instance that finished
        // preparing.
        mediaPlayer = mp;
        if (progressListener != null)
            progressListener.onPreparedChanged(true);
        // When removeSong asked for a paused load, the song stays prepared but stopped, the flag
        // returns to true for the next load, and the notification shows the play icon.
        if (!startWhenPrepared) {
            startWhenPrepared = true;
            isPausedFlag = true;
            showNotification();
            return;
        }
        // Playback starts only if focus is granted; otherwise the prepared song is left unstarted.
        int result = requestAudioFocus();
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            startPlayback();
            // Only songs that actually started are added to the recent list, keyed by the current
            // song's key.
            AppHelper.getInstance().addToRecent(ForegroundService.this, queue.get(currentIndex).getKey(), queue.get(currentIndex));

        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app away while a song plays keeps the service alive; otherwise it releases
        // everything and exits.
        if (!isPlaying()) {
            super.onTaskRemoved(rootIntent);
            releaseAndExit();
        }
    }

    /**
     * Creates a player when none exists so the pause call has an object to act on, then marks the
     * paused state and tells the notification and listeners.
     */
    public void pause() {
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer();
        }
        mediaPlayer.pause();
        isPausedFlag = true;
        showNotification();
        if (playbackListener != null) {
            playbackListener.onPlaybackAction(PlaybackAction.PAUSE);
        }
        if (queueUpdateListener != null) {
            queueUpdateListener.onQueueChanged();
        }
    }

    /**
     * Forwards to the PlayerEventListener registered through setQueueListener, if one is set.
     */
    public void notifySongChanged(Song song) {
        if (AppHelper.getInstance().isNotNull(queueListener)) {
            queueListener.onSongChanged(song);
        }
    }

    /**
     * Replaces the queue and index only when index is within lastQueue, then plays it with
     * CALL_UPDATE, so listeners are told about the change.
     */
    public void playQueueWithUpdate(ArrayList<Song> lastQueue, int index) {
        if (lastQueue != null && lastQueue.size() > index) {
            this.queue = lastQueue;
            this.currentIndex = index;
            dispatchAction(PlaybackAction.CALL_UPDATE);
        }
    }

    /**
     * Returns null for an empty queue or an index past its end.
     */
    public String getCurrentSongId() {
        if (queue != null && queue.size() > 0 && queue.size() > currentIndex) {
            Song song = queue.get(currentIndex);
            return song.getId();
        }
        return null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Song getCurrentSong() {
        if (AppHelper.getInstance().isNotNull(queue) && queue.size() > 0 && queue.size() > currentIndex) {
            return queue.get(currentIndex);
        }
        return null;
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public Equalizer getEqualizer() {
        return equalizer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getRepeatMode() {
        return AppPreferences.getInstance().getRepeatMode(ForegroundService.this);
    }

    public ArrayList<Song> getQueue() {
        // Lazily stores an empty list, so callers always get a non-null list that is the service's
        // own queue.
        if (queue == null)
            queue = new ArrayList<>();
        return queue;
    }

    public boolean isPaused() {
        // Creating the player here is only a side effect; the result comes from isPausedFlag.
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer();
        }
        return isPausedFlag;
    }

    /**
     * Any exception from isPlaying, such as an IllegalStateException from a player in an invalid
     * state, is logged and reported as not playing.
     */
    public boolean isPlaying() {
        boolean isPlaying = false;
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer();
        }
        if (AppHelper.getInstance().isNotNull(mediaPlayer)) {
            try {
                isPlaying = mediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isPlaying;
    }

    /**
     * Does nothing for a null or empty queue; with shuffle on a random song is chosen, otherwise
     * the index advances and wraps, so with 4 songs index 3 becomes 0.
     */
    public void playNext() {
        if (queue != null && queue.size() > 0) {
            if (AppPreferences.getInstance().isShuffleEnabled(ForegroundService.this)) {
                playRandomNext();
            } else if (currentIndex < queue.size() - 1) {
                currentIndex++;
                dispatchAction(PlaybackAction.NEXT);
            } else if (currentIndex == queue.size() - 1) {
                currentIndex = 0;
                dispatchAction(PlaybackAction.NEXT);
            }
        }
    }

    /**
     * Mirrors playNext: index 0 wraps to the last song, so with 4 songs it becomes 3.
     */
    public void playPrevious() {
        if (queue != null && queue.size() > 0) {
            if (AppPreferences.getInstance().isShuffleEnabled(ForegroundService.this)) {
                playRandomPrevious();
            } else if (currentIndex != 0) {
                currentIndex--;
                dispatchAction(PlaybackAction.PREVIOUNS);
            } else if (currentIndex == 0) {
                currentIndex = queue.size() - 1;
                dispatchAction(PlaybackAction.PREVIOUNS);
            }
        }
    }

    /**
     * Called in playSongAt once a song yields a URI, ending a run of skipped songs.
     */
    public void resetErrorCount() {
        errorCount = 0;
    }

    /**
     * Creates the equalizer once, at priority 0 on the current player's audio session, and
     * restores saved settings; later calls keep that instance. Effect creation can throw a
     * RuntimeException when the effect is unavailable, which is logged and leaves the field as it
     * was.
     */
    public Equalizer initEqualizer() {
        try {
            if (equalizer == null) {
                equalizer = new Equalizer(0, ForegroundService.getInstance().getMediaPlayer()
                        .getAudioSessionId());
                equalizer.setEnabled(true);
                restoreEqualizerSettings();
            }
            // When no preset name is stored, applyEqualizerPreset from the helper runs on every
            // call, not only when the equalizer is first created.
            if (equalizer != null && !AppHelper.getInstance().isNotEmpty(AppPreferences.getInstance().getEqualizerPreset(ForegroundService.this))) {
                AppHelper.getInstance().applyEqualizerPreset(ForegroundService.this, equalizer);
            }

            if (bassBoost == null) {
                // Bass boost shares the player's audio session; its strength is re-read from
                // preferences on every call and cast to a short.
                bassBoost = new BassBoost(0, ForegroundService.getInstance().getMediaPlayer().getAudioSessionId());
            }
            if (bassBoost != null) {
                bassBoost.setStrength((short) AppPreferences.getInstance().getBassBoostStrength(ForegroundService.this));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return equalizer;
    }

    /**
     * Unlike playSongAt this does not reload the song; it restarts the current player only if
     * audio focus is granted.
     */
    public void resume() {
        if (mediaPlayer == null) {
            mediaPlayer = createMediaPlayer();
        }
        int result = requestAudioFocus();
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            startPlayback();
        }
    }

    /**
     * Loads the song at index asynchronously: reset, set the source, then prepareAsync, after
     * which onPrepared starts it or onError skips it. Out-of-range indexes and empty queues are
     * ignored.
     */
    public void playSongAt(int index) {
        if (queue != null && queue.size() > 0 && index < queue.size()) {
            try {
                currentPath = queue.get(index).getPath();
                if (AppHelper.getInstance().isNotNull((Object) currentPath)
                        && AppHelper.getInstance().isNotNull((Object) Uri.parse(currentPath))) {
                    Uri uri = Uri.parse(currentPath);
                    if (uri != null) {
                        resetErrorCount();
                        if (mediaPlayer == null) {
                            mediaPlayer = createMediaPlayer();
                        }
                        if (progressListener != null)
                            progressListener.onPreparedChanged(false);
                        // reset returns the player to the idle state, which setDataSource requires
                        // whatever state it was in before.
                        mediaPlayer.reset();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.setDataSource(ForegroundService.this, uri);
                        mediaPlayer.setOnPreparedListener(this);
                        mediaPlayer.setOnCompletionListener(this);
                        mediaPlayer.setOnErrorListener(this);
                        mediaPlayer.prepareAsync();
                    } else {
                        /* For uri null */
                        errorCount++;
                        // Unusable songs are skipped through playNext, but only while fewer than 5
                        // have failed in a row: the first four failures move on, the fifth stops
                        // the chain.
                        if (errorCount < 5) {
                            playNext();
                        }
                    }
                } else {
                    errorCount++;
                    if (errorCount < 5) {
                        playNext();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only when the removed song is the current one, matched by path. After removal the index
     * points at the following song, so with A, B, C playing B, removing B leaves A, C with index 1
     * on C. A playing song switches at once; otherwise the next song is loaded paused. Removing
     * the last song loads nothing.
     */
    public void removeSong(Song song) {
        if (AppHelper.getInstance().isNotNull(queue) && queue.size() > currentIndex) {
            if (AppHelper.getInstance().isNotNull(song)) {
                if (song.getPath().equals(queue.get(currentIndex).getPath())) {
                    queue.remove(queue.get(currentIndex));
                    if (queue != null && queue.size() > currentIndex && currentIndex <= queue.size() - 1) {
                        if (isPlaying()) {
                            dispatchAction(PlaybackAction.NEXT);
                        } else {
                            // Not playing means dispatchAction goes through playSongAt, so this
                            // flag makes onPrepared keep the new song paused.
                            startWhenPrepared = false;
                            dispatchAction(PlaybackAction.PAUSE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as playQueueWithUpdate but with NO_CALL_UPDATE, which stops playWithAction from
     * notifying listeners.
     */
    public void playQueueWithoutUpdate(ArrayList<Song> lastQueue, int index) {
        if (lastQueue != null && lastQueue.size() > index) {
            this.queue = lastQueue;
            this.currentIndex = index;
            dispatchAction(PlaybackAction.NO_CALL_UPDATE);
        }
    }

    /**
     * Releases and rebuilds the equalizer so saved settings are applied afresh; does nothing if
     * none was created.
     */
    public void resetEqualizer() {
        if (equalizer != null) {
            equalizer.setEnabled(false);
            equalizer.release();
            equalizer = null;
            initEqualizer();
        }
    }

    public BassBoost getBassBoost() {
        return bassBoost;
    }

    /**
     * Stops and releases the player and effects, drops foreground state and the notification,
     * stops the service, unregisters the receivers and exits the app through ExitActivity.
     */
    public void releaseAndExit() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (equalizer != null) {
            equalizer.release();
        }
        if (bassBoost != null) {
            bassBoost.release();
        }
        isRunning = false;
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
        stopSelf();
        // Unregistering a receiver that is not registered throws, so failures here are logged and
        // shutdown continues.
        try {
            if (noisyReceiver != null) {
                unregisterReceiver(noisyReceiver);
            }
            if (audioManager != null && mediaButtonReceiver != null) {
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExitActivity.exitApplication(ForegroundService.this);
    }

    public void addToQueue(Context context, Song song) {
        // Mode 4 appends the song to the end of the running queue.
        insertSong(context, song, 4);
    }

    /**
     * A playing player can be switched synchronously at once; otherwise the song is prepared
     * asynchronously and started, or kept paused, in onPrepared.
     */
    private void dispatchAction(PlaybackAction playbackAction) {
        if (isPlaying()) {
            playWithAction(playbackAction);
        } else {
            playSongAt(currentIndex);
        }
    }

    public void addToPlayNext(Context context, Song song) {
        // Mode 2 places the song right after the current one.
        insertSong(context, song, 2);
    }

    // mode 2 inserts the song after the current one, mode 4 appends it to the queue
    private void insertSong(Context context, Song song, int mode) {
        // Nothing happens unless the service exists and something is playing, so with a paused or
        // empty player the call is silently ignored.
        if (AppHelper.getInstance().isNotNull((Object) instance) && AppHelper.getInstance().isNotNull(song)
                        && AppHelper.getInstance().isNotNull((Object) context)
                        && AppHelper.getInstance().isNotNull(queue) && instance.isPlaying()) {
            // Songs are matched by path, so a copy already in the queue is moved or reported
            // instead of being added twice.
            for (int index = 0; index < queue.size(); index++) {
                Song tempSong = queue.get(index);
                if (tempSong.getPath().equals(song.getPath())) {
                    // Trying to add the song that is currently running leaves the queue unchanged
                    // and only shows a toast.
                    if (currentPath.equals(tempSong.getPath())) {
                        AppHelper.getInstance().showToast(context,
                                context.getString(R.string.song_is_already_running));
                        return;
                    }
                    switch (mode) {
                        case 2: {
                            queue.remove(index);
                            if (index < currentIndex)
                                currentIndex--;
                            int newIndex = currentIndex + 1;
                            // currentIndex is moved back when the old copy sat before it, so it
                            // still points at the playing song. The song goes to the front only
                            // if the list is shorter than currentIndex + 1.
                            if (queue.size() < newIndex) {
                                queue.add(0, song);
                            } else {
                                queue.add(newIndex, song);
                            }
                            AppHelper.getInstance().showToast(context,
                                    context.getString(R.string.successfully_added_in_play_next));
                        }
                        break;
                        case 4: {
                            AppHelper.getInstance().showToast(context,
                                    context.getString(R.string.this_song_is_already_exist_in_running_playlist));
                        }
                        break;
                        default:
                            break;
                    }
                    return;
                }
            }
            // For a song not yet in the queue, mode 2 inserts it at currentIndex + 1, so with 3
            // songs at index 1 it becomes index 2; mode 4 appends it.
            switch (mode) {
                case 2: {
                    queue.add(currentIndex + 1, song);
                    AppHelper.getInstance().showToast(context,
                            context.getString(R.string.successfully_added_in_play_next));
                }
                break;
                case 4: {
                    queue.add(song);
                    AppHelper.getInstance().showToast(context,
                            getString(R.string.successfully_added_in_queue));
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Converts minutes to milliseconds, so 30 minutes gives 1,800,000 ms and an interval of 1
     * gives a 60,000 ms tick.
     */
    public void startSleepTimer(int sleepTimerInMinutes, int countDownInterval, boolean wasSleepTimerRunning) {
        long millisInFuture = sleepTimerInMinutes * 1 * 60 * 1000;
        long countDownIntervalInMillis = countDownInterval * 1 * 60 * 1000;
        // When the caller says a timer was running and one exists, the call only cancels it and
        // starts no new timer; otherwise a new timer replaces the static reference and starts.
        if (SleepTimer != null && wasSleepTimerRunning) {
            SleepTimer.cancel();
        } else {
            SleepTimer = new SleepTimer(ForegroundService.this,
                    millisInFuture, countDownIntervalInMillis);
            SleepTimer.start();
        }
    }

    /**
     * Replaces the queue and index and refreshes the notification without starting playback; an
     * out-of-range index leaves everything unchanged.
     */
    public void setQueue(ArrayList<Song> lastQueue, int index) {
        if (lastQueue != null && lastQueue.size() > index) {
            this.queue = lastQueue;
            this.currentIndex = index;
            showNotification();
        }
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setQueueUpdateListener(QueueListener queueUpdateListener) {
        this.queueUpdateListener = queueUpdateListener;
    }

    public void setQueueListener(PlayerEventListener listener) {
        this.queueListener = listener;
    }

    /**
     * Loads the current song synchronously and starts it at once, without requesting audio focus.
     * Without the required permissions the service shuts down instead.
     */
    private void playWithAction(PlaybackAction playbackAction) {
        if (currentIndex < queue.size()) {
            if (PermissionChecker.hasPermissions(ForegroundService.this, PermissionChecker.PERMISSIONS)) {
                currentPath = queue.get(currentIndex).getPath();
                if (AppHelper.getInstance().isNotEmpty(currentPath)) {
                    Uri uri = Uri.parse(currentPath);
                    if (AppHelper.getInstance().isNotNull((Object) uri)) {
                        if (mediaPlayer == null) {
                            mediaPlayer = createMediaPlayer();
                        }
                        if (progressListener != null)
                            progressListener.onPreparedChanged(false);
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            try {
                                mediaPlayer.setDataSource(ForegroundService.this, uri);
                                // prepare blocks the calling thread until the file is ready.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                playNext();
                                return;
                            }
                            mediaPlayer.start();
                            showNotification();
                            /////////// For Equalizer /////////////////
                            initEqualizer();
                            // NO_CALL_UPDATE plays the song without telling listeners; every other
                            // action is passed on unchanged.
                            if (playbackListener != null && playbackAction != PlaybackAction.NO_CALL_UPDATE) {
                                playbackListener.onPlaybackAction(playbackAction);
                            }
                            if (queueUpdateListener != null && playbackAction != PlaybackAction.NO_CALL_UPDATE) {
                                queueUpdateListener.onQueueChanged();
                            }
                        }
                    }
                }
            } else {
                releaseAndExit();
            }
        }
    }

    /**
     * Returns a uniform index in 0..size-1, or 0 for a null or empty queue; the local variable
     * shadows the static field, so the field is not changed here.
     */
    private int pickRandomIndex() {
        int currentIndex = 0;
        try {
            int size = (AppHelper.getInstance().isNotNull(queue) && queue.size() > 0) ? queue.size() : 0;
            if (size > 0) {
                return new Random().nextInt(size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentIndex;
    }

    /**
     * Stores the new player in the field as well as returning it. The partial wake lock keeps the
     * CPU running during playback with the screen off; a failure to set it is logged and the
     * player is still returned.
     */
    private MediaPlayer createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }
}
