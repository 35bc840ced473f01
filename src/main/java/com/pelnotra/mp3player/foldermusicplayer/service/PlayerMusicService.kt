/*
 * Runs music playback as a media browser service: an ExoPlayer plays a concatenated source built
 * from the PlayRequest held in queueState, while a media session, its connector and a
 * PlayerNotificationManager expose transport controls and keep the service in the foreground. A
 * start or bind carrying needToPlay goes through handleIntent to prepareQueue, which builds one
 * progressive source per queue item, seeks to currentPosition, starts playback, attaches
 * equalizer, bass boost and reverb to the player's audio session and applies saved repeat and
 * shuffle modes. The queue list and concatMediaSource are kept index-aligned by every insert and
 * removal. Player callbacks update currentPosition and currentItem and publish playState and
 * playbackInfo as LiveData, and cancelling the notification or removing the task stops the
 * service.
 */
package com.pelnotra.mp3player.foldermusicplayer.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.media.MediaBrowserServiceCompat

import app.playback.PlayerMetadataProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.NotificationUtil
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.ExitActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.player.PlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils

import java.util.Date

import org.json.JSONException

import playback.MusicPlaybackInfo
import playback.PlayRequest

class PlayerMusicService : MediaBrowserServiceCompat() {

    val TAG = "PlayerMusicService"
    val PLAYER_CHANNEL_ID = "player_channel"
    /**
     * Shared by the first notification in onStartCommand and the player notification, so the
     * player's one replaces the first under the same id.
     */
    val PLAYER_NOTIFICATION_ID = 1
    val PLAYBACK_CHANNEL_NAME = "Player"

    /**
     * Created in onCreate and detached from the player in onDestroy.
     */
    var notificationManager: PlayerNotificationManager? = null
    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaController: MediaControllerCompat
    lateinit var mediaSessionConnector: MediaSessionConnector
    /**
     * Assigned fresh by each prepareQueue; reading it before the first prepareQueue, as
     * addToPlayNext, addToPlaylist or onPlayerError would, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var concatMediaSource: ConcatenatingMediaSource
    /**
     * Audio effects bound to the player's audio session by setupAudioEffects; null until then and
     * again after onDestroy releases them.
     */
    var equalizer: Equalizer? = null
    var bassBoost: BassBoost? = null
    var presetReverb: PresetReverb? = null
    var audioAttributes: AudioAttributes =
        AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build()

    /**
     * Within this class the request is only read and its items list edited; indices into that list
     * must match the children of concatMediaSource, which is why every insert and removal below
     * touches both.
     */
    var queueState: PlayRequest? = null
    /**
     * Index of the playing entry in queueState.items and in concatMediaSource; null until a play
     * request or a track change sets it.
     */
    var currentPosition: Int? = null
    var currentItem: MusicItem? = null
    /**
     * Only one timer runs at a time, because startSleepTimer cancels the old one before creating
     * another.
     */
    var sleepTimer: SleepTimer? = null
    /**
     * Read after prepare in prepareQueue and used to attach the audio effects to this playback.
     */
    var audioSessionId = 0

    /**
     * Built on first access, which is the setPlayer call in onCreate; onDestroy releases it.
     */
    val player: ExoPlayer by lazy {
        // the builder takes the two 3000 ms seek increments, then builds the player
        val exoPlayer = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(3000L)
            .setSeekForwardIncrementMs(3000L)
            .build()
        // The player pauses when audio output becomes noisy, for example when headphones are
        // unplugged.
        exoPlayer.setHandleAudioBecomingNoisy(true)
        // Passing true lets the player request and abandon audio focus itself using these
        // attributes.
        exoPlayer.setAudioAttributes(this@PlayerMusicService.audioAttributes, true)
        exoPlayer.addListener(PlayerEventListener())
        exoPlayer
    }
    /**
     * LiveData outputs written by PlayerEventListener: playState holds the last mapped player
     * state, and playbackInfo pairs it with the current index and item.
     */
    val playState = MutableLiveData<MusicPlayEnum>()
    val playbackInfo = MutableLiveData<MusicPlaybackInfo>()

    /**
     * Order matters here: the session must exist before the controller, the notification manager
     * and the connector, which all take its token or the session itself.
     */
    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(applicationContext, PLAYBACK_CHANNEL_NAME, null, null).apply {
            // An active session is what lets media controllers and media buttons reach it.
            isActive = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps this channel silent and without heads-up display.
            val channel = NotificationChannel(PLAYER_CHANNEL_ID, "My$TAG", NotificationManager.IMPORTANCE_LOW)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        // The controller is built from the session token and is only handed on to
        // NotificationAdapter.
        mediaController = MediaControllerCompat(this, mediaSession.sessionToken)
        val notificationAdapter = NotificationAdapter(mediaController)
        notificationManager = PlayerNotificationManager.Builder(applicationContext, PLAYER_NOTIFICATION_ID, PLAYER_CHANNEL_ID)
            .setMediaDescriptionAdapter(notificationAdapter)
            .setNotificationListener(notificationListener)
            .setChannelNameResourceId(R.string.app_name)
            .setChannelImportance(NotificationUtil.IMPORTANCE_LOW)
            .setSmallIconResourceId(R.drawable.exo_notification_small_icon)
            .setPlayActionIconResourceId(R.drawable.exo_notification_play)
            .setPauseActionIconResourceId(R.drawable.exo_notification_pause)
            .setStopActionIconResourceId(R.drawable.exo_notification_stop)
            .setRewindActionIconResourceId(R.drawable.exo_notification_rewind)
            .setFastForwardActionIconResourceId(R.drawable.exo_notification_fastforward)
            .setPreviousActionIconResourceId(R.drawable.exo_notification_previous)
            .setNextActionIconResourceId(R.drawable.exo_notification_next)
            .build().apply {
                // attach the media session token
                setMediaSessionToken(mediaSession.sessionToken)
            }
        // notification options; every change refreshes the notification
        notificationManager?.apply {
            setSmallIcon(R.drawable.app_icon)
            setUseRewindAction(false)
            setUseFastForwardAction(false)
            setUseNextActionInCompactView(true)
            setUsePreviousActionInCompactView(true)
            setUseStopAction(true)
        }
        // Attaching the player here is also what triggers the lazy build of the ExoPlayer.
        notificationManager?.setPlayer(player)
        // The connector mirrors player state into the session and forwards session transport
        // commands to the player.
        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            // the queue navigator describes each queue entry to the session
            setQueueNavigator(PlayerMetadataProvider(this@PlayerMusicService, mediaSession))
            setPlayer(player)
        }
    }


    /**
     * Ties the notification's life to the service: when the notification goes away the service
     * shuts down, and an ongoing notification promotes the service to the foreground.
     */
    var notificationListener: PlayerNotificationManager.NotificationListener =
        object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // The service shuts down whether or not the user dismissed the notification.
            stopPlaybackService()
        }

        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // An ongoing notification keeps the service in the foreground.
            if (ongoing) {
                startForeground(notificationId, notification)
            }
        }
    }


    /**
     * Releases in dependency order: the session first, then the player is detached from the
     * connector and the notification manager before its release, and then each effect is disabled,
     * released and nulled.
     */
    override fun onDestroy() {
        AppUtils.logDebug(TAG, "onDestroy is called")
        mediaSession.release()
        mediaSessionConnector.setPlayer(null)
        notificationManager?.setPlayer(null)
        player.release()
        if (equalizer != null) {
            equalizer!!.enabled = false
            equalizer?.release()
            equalizer = null
        }
        if (bassBoost != null) {
            bassBoost!!.enabled = false
            bassBoost?.release()
            bassBoost = null
        }
        if (presetReverb != null) {
            presetReverb!!.enabled = false
            presetReverb?.release()
            presetReverb = null
        }
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Screens start the service with startForegroundService from Android O on, so it enters the
        // foreground at once; the player's notification replaces this one under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(PLAYER_NOTIFICATION_ID, NotificationCompat.Builder(this, PLAYER_CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon).setContentTitle(getString(R.string.app_name)).build())
            // Forces the player notification to be rebuilt and posted, so onNotificationPosted
            // takes over the foreground slot with it.
            notificationManager?.invalidate()
        }
        // A null intent passes through handleIntent without effect.
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Restarts or cancels the sleep timer that later pauses playback; interval and duration are
     * minutes.
     */
    fun startSleepTimer(interval: Int, duration: Int, cancel: Boolean) {
        // A running timer is stopped either way; with cancel true nothing new is started.
        sleepTimer?.cancel()
        sleepTimer = null
        if (cancel) {
            return
        }
        // Both values are multiplied by 60,000 to get milliseconds, so 30 becomes 1,800,000 ms;
        // the first value sets how long the countdown runs before onFinish pauses the player.
        sleepTimer = SleepTimer(interval * 1 * 60 * 1000L, duration * 1 * 60 * 1000L, this)
        sleepTimer!!.start()
    }

    /**
     * Starts the queue in queueState only when the intent carries needToPlay true, a queue and a
     * start position exist, and the position lies inside the items list. For example, position 3
     * in a 10-item queue passes the check, and prepareQueue runs unless item 3 is already the
     * playing song.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null && intent.getBooleanExtra("needToPlay", false)) {
            queueState?.let { queueState ->
                currentPosition = queueState.position
                queueState.position?.let { position ->
                    if (queueState.items?.size!! > position) {
                        AppUtils.logDebug(
                            TAG,
                            "position is $position and size is ${queueState.items?.size} and title is ${queueState.items?.get(
                                position)?.title} and uri is ${queueState.items?.get(
                                position)?.songUri}")
                        // Skipping here keeps a repeated request for the song that is already
                        // playing from restarting it.
                        if (!isCurrentlyPlaying(queueState.items?.get(position))) {
                            currentItem = queueState.items?.get(position)
                            prepareQueue(queueState, 0L, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares by songUri, so two different MusicItem objects for the same file count as the same;
     * a paused or ended song never counts as playing.
     */
    fun isCurrentlyPlaying(musicItem: MusicItem?): Boolean {
        return playState.value == MusicPlayEnum.PLAYING && currentItem?.songUri == musicItem?.songUri
    }

    /**
     * Method responsible for preparing the queue
     *
     * @param pairQ
     *      the current queue state (index of the song to start the playback and the queue contents)
     * @param position
     *      passed on to prepareAndSeek; -1 means no start position
     * @param resetPosition
     *      passed on to prepareAndSeek
     */
    private fun prepareQueue(pairQ: PlayRequest, position: Long, resetPosition: Boolean) {
        // The source is rebuilt from pairQ.items in list order, so child i plays items[i].
        concatMediaSource = ConcatenatingMediaSource()
        pairQ.items?.forEach {
            val mediaSource = createMediaSource(it)
            // append at the end of the concatenated source
            concatMediaSource.addMediaSource(mediaSource)
        }
        // handleIntent passes 0, so prepareAndSeek puts the player on the first item, and
        // seekPlayer then moves to currentPosition. With currentPosition 3, the player first sits
        // on item 0, then jumps to item 3 at 0 ms and starts.
        prepareAndSeek(position, resetPosition)
        seekPlayer(0f)
        // Read after prepare so the effects bind to the audio session of this playback.
        audioSessionId = player.audioSessionId
        setupAudioEffects(audioSessionId)
        // Repeat and shuffle modes are read from preferences again each time a queue is prepared.
        applyRepeatMode()
        applyShuffleMode()
    }

    /**
     * Any position other than -1 is a queue index: the source is set without a reset and the
     * player seeks to that item's start, while -1 resets to the default start. onPlayerError also
     * uses it to restart after dropping a failed entry.
     */
    fun prepareAndSeek(position: Long, resetPosition: Boolean) {
        AppUtils.logDebug(
            TAG,
            "concat media source position is $currentPosition and size is ${concatMediaSource.size}")
        // -1 means no start position
        val hasPosition = position != -1L
        player.setMediaSource(concatMediaSource, !hasPosition)
        if (hasPosition)
            player.seekTo(position.toInt(), 0L)
        player.prepare()
    }

    /**
     * Moves to the start of item currentPosition and sets playWhenReady so playback begins as soon
     * as the prepared source is ready.
     */
    fun seekPlayer(startPosition: Float?) {
        try {
            AppUtils.logDebug(
                TAG,
                "seek fun position is $currentPosition and size is ${queueState?.items?.size} and title is ${
                    queueState?.items?.let { it[currentPosition!!]?.title }} and uri is ${
                    queueState?.items?.let { it[currentPosition!!]?.songUri }}")

            // A null currentPosition or out-of-range index throws here. It is caught and logged,
            // and execution still reaches setPlayWhenReady(true).
            player.seekTo(currentPosition!!, 0L)
        } catch (e: Exception) {
            AppUtils.logDebug(TAG, e.message.toString())
        }
        startPosition?.toFloat()
        player.playWhenReady = true
    }


    /**
     * A missing preference yields 5, which maps to repeat all just like 2; stored values other
     * than 0, 1, 2 and 5 leave the player's current mode untouched.
     */
    fun applyRepeatMode() {
        val sharedPreferences = AppPreferences.preferences(this)
        val repeatModes = sharedPreferences.getInt("repeat_modes", 5)
        // 0 = off, 1 = one, 2 = all
        when (repeatModes) {
            0 -> player.repeatMode = Player.REPEAT_MODE_OFF
            1 -> player.repeatMode = Player.REPEAT_MODE_ONE
            2, 5 -> player.repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    /**
     * Shuffle is on only when the stored flag is true; a missing key means off.
     */
    fun applyShuffleMode() {
        val sharedPreferences = AppPreferences.preferences(this)
        if (sharedPreferences.getBoolean("is_shuffle_mode_enabe", false))
            player.shuffleModeEnabled = true
        else
            player.shuffleModeEnabled = false
    }

    /**
     * With a saved preset name, looks up that preset's band list through AppUtils and writes each
     * stored value as a band level. Without a saved name, falls back to the device's first
     * built-in preset when the device has any.
     */
    fun applyEqualizerPreset() {
        val sharedPref = AppPreferences.preferences(this)
        val presetName = sharedPref.getString("equalizer_preset_name", null)
        if (AppUtils.isNotBlankString(presetName)) {
            val preset = AppUtils.findEqualizerPresetWithBand(this, presetName)
            preset?.let {
                if (it.has(presetName)) {
                    try {
                        val presetBandJsonArray = it.getJSONArray(presetName)
                        AppUtils.logDebug(TAG, "get Equalizer saved bands size is =>${presetBandJsonArray.length()}")
                        AppUtils.logDebug(TAG, "get Equalizer saved bands =>\n $presetBandJsonArray")
                        for (idx in 0 until presetBandJsonArray.length()) {
                            // Each stored value is added to the lowest level of bandLevelRange, in
                            // millibels: with a range of -1500 to 1500, a stored 1500 gives band
                            // level 0 and a stored 0 gives -1500.
                            val bandLevel =
                                (presetBandJsonArray.getInt(idx) + equalizer?.bandLevelRange!![0]).toShort()
                            // The array index is used as the band number, so entry 0 sets band 0,
                            // entry 1 sets band 1, and so on.
                            equalizer?.setBandLevel(idx.toShort(), bandLevel)
                        }
                    } catch (e: JSONException) {
                        AppUtils.logDebug(TAG, "get Equalizer bands error is ${e.message}}")
                        e.printStackTrace()
                    }
                }
            }

        } else {
            val numPresets = equalizer?.numberOfPresets
            numPresets?.let {
                AppUtils.logDebug(TAG, "get Equalizer bands support size is =>$numPresets")
                if (it > 0)
                    equalizer?.usePreset(0)
            }
        }
    }


    /**
     * Each effect is created once with priority 0 on the given session and then reused. Bass boost
     * and reverb are read again from preferences on every call, but the saved equalizer preset is
     * applied only when the equalizer is first created.
     */
    fun setupAudioEffects(audioSessionId: Int) {
        AppUtils.logDebug(TAG, "set Equalizer")
        try {
            if (equalizer == null) {
                equalizer = Equalizer(0, audioSessionId)
                equalizer!!.enabled = true
                applyEqualizerPreset()
            }
            equalizer?.let { equalizer ->
                if (!AppUtils.isNotBlankString(AppPreferences.preferences(this).getString("equalizer_presets", null)))
                    AppUtils.saveEqualizerPresets(this, equalizer)
            }

            if (bassBoost == null) {
                bassBoost = BassBoost(0, audioSessionId)
            }
            bassBoost?.let {
                // The strength is used as stored, and the effect is enabled only for values above
                // 0, so 0 turns bass boost off.
                val bassProgress = AppPreferences.preferences(this).getInt("bass_progress", 0).toShort()
                it.setStrength(bassProgress)
                it.enabled = bassProgress > 0
            }
            if (presetReverb == null) {
                presetReverb = PresetReverb(0, audioSessionId)
            }
            val reverb = AppPreferences.preferences(this).getInt("preset_reverb__three_d", 0).toShort()
            setReverbPreset(reverb)

        } catch (e: RuntimeException) {
            AppUtils.logDebug(TAG, "error in set Equalizer ${e.message}")
            e.printStackTrace()
        }
    }


    /**
     * Maps the stored index 0 to 6 onto PresetReverb constants, and other values leave the preset
     * unchanged. Any value above 0 enables the effect and 0 disables it.
     */
    fun setReverbPreset(mPreset: Short) {
        when (mPreset) {
            0.toShort() -> presetReverb?.preset = PresetReverb.PRESET_NONE
            1.toShort() -> presetReverb?.preset = PresetReverb.PRESET_LARGEHALL
            2.toShort() -> presetReverb?.preset = PresetReverb.PRESET_LARGEROOM
            3.toShort() -> presetReverb?.preset = PresetReverb.PRESET_MEDIUMHALL
            4.toShort() -> presetReverb?.preset = PresetReverb.PRESET_MEDIUMROOM
            5.toShort() -> presetReverb?.preset = PresetReverb.PRESET_PLATE
            6.toShort() -> presetReverb?.preset = PresetReverb.PRESET_SMALLROOM
        }
        presetReverb?.apply { enabled = mPreset > 0 }
        AppUtils.logDebug(TAG, "enable reverb is ${presetReverb?.preset}")
    }

    /**
     * Inserts the song right after currentPosition in both the source and the queue list so their
     * indices stay aligned; with currentPosition 2 the song lands at index 3. Nothing is inserted
     * and no toast shows when currentPosition is null, and no duplicate check is made.
     */
    fun addToPlayNext(musticItem: MusicItem) {
        val mediaItem = createMediaSource(musticItem)
        currentPosition?.let { position ->
            val nextPosition = position + 1
            concatMediaSource.addMediaSource(nextPosition, mediaItem)
            queueState?.items?.add(nextPosition, musticItem)
            AppUtils.showToast(this, getString(R.string.successfully_added_in_play_next), ToastEnum.SHORT)
        }
    }

    /**
     * Rejects a song whose songUri is already queued; otherwise appends it to the end of both the
     * source and the queue list.
     */
    fun addToPlaylist(musItem: MusicItem) {
        if (indexOfItem(musItem) != null)
            AppUtils.showToast(this, getString(R.string.this_song_is_already_exist_in_running_playlist), ToastEnum.LONG)
        else {
            val mediaItem = createMediaSource(musItem)
            // append at the end of the concatenated source
            concatMediaSource.addMediaSource(mediaItem)
            queueState?.items?.add(musItem)
            AppUtils.showToast(this, getString(R.string.added_to_playlist_successfully), ToastEnum.LONG)
        }
    }

    /**
     * Linear scan by songUri that returns the first match. Null means there is no queue, the list
     * is empty, nothing matches, or an exception such as a null items list was caught and logged.
     */
    fun indexOfItem(musicItem: MusicItem): Int? {
        try {
            queueState?.let { queue ->
                if (queue.items?.size!! > 0)
                    for (songIndex in 0 until queueState?.items!!.size) {
                        if (queueState?.items?.get(songIndex)?.songUri?.equals(musicItem.songUri)!!)
                            return songIndex
                    }
            }
        } catch (e: Exception) {
            AppUtils.logDebug(TAG, e.message.toString())
        }
        return null
    }


    /**
     * Each call builds new factories and one progressive source for the item's URI; this
     * single-file source is what the concatenating source holds for each queue entry.
     */
    fun createMediaSource(musicItem: MusicItem): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(this)
        val extractorsFactory = DefaultExtractorsFactory()
        val uri = Uri.parse(musicItem.songUri)
        val song = MediaItem.fromUri(uri)
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(song)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    /**
     * Swiping the app away from recents stops playback and the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopPlaybackService()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Pauses, closes screens through BaseActivity, leaves the foreground with the notification
     * removed and asks the service to stop. It then opens ExitActivity in a new cleared task kept
     * out of recents, and a failure to start it is ignored.
     */
    fun stopPlaybackService() {
        player.playWhenReady = false
        BaseActivity.dismissActivities()
        stopForeground(true)
        stopSelf()
        try {
            val intent = Intent(this, ExitActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Only binds carrying is_binding true get the local binder, after handleIntent has had a
     * chance to start the queue; other binds, such as media browser connections, get the base
     * class binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return if (intent.getBooleanExtra("is_binding", false)) {
            handleIntent(intent)
            PlayerMusicServiceBinder()
        } else super.onBind(intent)
    }

    /**
     * A null root refuses every media browser client, so control comes only through the local
     * binder and the media session.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        return null
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
    }

    /**
     * Keeps the service's position and item in step with the player, and turns player state
     * changes and errors into LiveData updates.
     */
    inner class PlayerEventListener : Player.Listener {
        override fun onPositionDiscontinuity(
            previousWindowInfo: Player.PositionInfo, newWindowInfo: Player.PositionInfo, reason: Int
        ) {
            // A seek within the same item is ignored. The index is checked against the queue size so a stale or
            // missing queue cannot cause an out-of-range get.
            if (reason == Player.DISCONTINUITY_REASON_SEEK && previousWindowInfo.mediaItemIndex == newWindowInfo.mediaItemIndex)
                return
            val index = player.currentMediaItemIndex
            val queueSize = queueState?.items?.size
            if (queueSize == null || queueSize <= index)
                return
            currentPosition = index
            currentItem = queueState?.items?.get(index)
            AppUtils.logDebug(TAG, "PlayerMusicService Track is changed position is $currentPosition and title is ${currentItem?.title}")
            // The state is null in this update; onPlayerStateChanged supplies it in its own
            // update.
            playbackInfo.value = MusicPlaybackInfo(index, currentItem, null)
        }

        /**
         * Maps ExoPlayer states onto MusicPlayEnum and publishes position, item and state
         * together; buffering and idle both report OTHER.
         */
        @Deprecated("Player.Listener reports the state and playWhenReady together here")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    // Play time is recorded and written to the database only when a queue exists
                    // and playWhenReady is true. Otherwise STATE_READY reports PAUSED.
                    if (player.playWhenReady) {
                        if (queueState != null) {
                            playState.value = MusicPlayEnum.PLAYING
                            // A resume from pause also arrives here, so the recent-play time is
                            // refreshed on each resume as well as on each new track.
                            currentItem?.let {
                                it.lastPlayTime = Date().time
                                AppRepository(application).updateRecentPlayInDB(it)
                            }
                        }
                    } else
                        playState.value = MusicPlayEnum.PAUSED
                }
                Player.STATE_ENDED -> {
                    playState.value = MusicPlayEnum.ENDED
                }
                else -> playState.value = MusicPlayEnum.OTHER
            }
            playbackInfo.value = MusicPlaybackInfo(currentPosition, currentItem, playState.value)
            if (playbackState == Player.STATE_READY) {
                player.playWhenReady
            }
        }

        /**
         * Drops the failing entry from the source and the queue list, picks a new index and
         * prepares again from there; the error type is only logged.
         */
        override fun onPlayerError(error: PlaybackException) {
            playState.value = MusicPlayEnum.ERROR
            var index = player.currentMediaItemIndex
            concatMediaSource.removeMediaSource(index)
            // The queue list drops the same entry so its indices stay equal to the source's.
            queueState?.items?.takeIf { it.size > index }?.removeAt(index)
            // With 5 entries and an error at index 2, removal leaves 4 and 4 > 2, so the target is
            // 3. An error at the last index 4 leaves 4 entries, so the target becomes 3. A
            // one-entry queue failing at 0 leaves an empty source and a target of 0.
            index = when {
                concatMediaSource.size > index -> {
                    index.inc()
                }
                index == 0 -> {
                    index
                }
                index >= concatMediaSource.size -> {
                    index.dec()
                }
                else -> {
                    index
                }
            }
            // Because the index is not -1, prepareAndSeek keeps the source position and seeks to
            // the chosen item's start, and playWhenReady keeps its value.
            prepareAndSeek(index.toLong(), false)
            // Errors that are not an ExoPlaybackException give a null type and log nothing.
            when ((error as? ExoPlaybackException)?.type) {
                ExoPlaybackException.TYPE_SOURCE -> {
                    AppUtils.logDebug(TAG, "TYPE_SOURCE: " + error.message)
                }
                ExoPlaybackException.TYPE_RENDERER -> {
                    AppUtils.logDebug(TAG, "TYPE_RENDERER: " + error.message)
                }
                ExoPlaybackException.TYPE_UNEXPECTED -> {
                    AppUtils.logDebug(TAG, "TYPE_UNEXPECTED: " + error.message)
                }
            }
        }
    }

    /**
     * Returned by onBind for is_binding requests; it gives the bound caller direct access to this
     * service instance, including the player, the queue fields and the LiveData.
     */
    inner class PlayerMusicServiceBinder : Binder() {
        val service: PlayerMusicService = this@PlayerMusicService
    }

    /**
     * Supplies the player notification's title, text, icon and tap target from currentItem, with
     * blank strings when there is no item.
     */
    inner class NotificationAdapter(
        mediaController: MediaControllerCompat,
    ) : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * isVideoFile 1 opens VideoPlayerActivity, while 0, null or any other value opens
         * PlayerActivity. All three share request code 0, so FLAG_UPDATE_CURRENT updates one
         * pending intent; Android 12 and later require a mutability flag, hence FLAG_MUTABLE
         * there.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return when (currentItem?.isVideoFile) {
                0 -> PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(applicationContext, PlayerActivity::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT)
                1 -> PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(applicationContext, VideoPlayerActivity::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT)
                else -> PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(applicationContext, PlayerActivity::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        override fun getCurrentContentTitle(player: Player): CharSequence {
            return currentItem?.title ?: ""
        }

        override fun getCurrentContentText(player: Player): CharSequence {
            return currentItem?.artist ?: ""
        }

        /**
         * The album image URI and the library's callback, which can deliver a bitmap later, are
         * passed to MediaUtils.
         */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback,
        ): Bitmap? {
            return MediaUtils.getBitmapFromImageUri(applicationContext, currentItem?.albumImgUri, callback)
        }

        override fun getCurrentSubText(player: Player): CharSequence? {
            return null
        }

    }

    /**
     * needToPlay is set only when isPlaying is non-null; without it, handleIntent reads false and
     * plays nothing.
     */
    class IntentFactory {
        companion object {
            fun createIntent(context: Context, isPlaying: Boolean?): Intent {
                val intent = Intent(context, PlayerMusicService::class.java)
                if (isPlaying != null)
                    intent.putExtra("needToPlay", isPlaying)
                return intent
            }
        }
    }

    /**
     * A CountDownTimer whose only effect is pausing the player when it runs out; ticks do nothing
     * and the service keeps running.
     */
    class SleepTimer(duration: Long, bindInterval: Long, val service: PlayerMusicService) : CountDownTimer(duration, bindInterval) {
        override fun onFinish() {
            service.player.playWhenReady = false
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    companion object {
        const val NO_OP_FLAG: Int = 0b0
    }
}
