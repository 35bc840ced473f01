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
import android.os.CountDownTimer
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.lifecycle.s_2

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.v_2
import com.google.android.exoplayer2.w
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.enums.MusicPlayEnum
import com.pelnotra.mp3player.foldermusicplayer.enums.ToastEnum
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.ExitActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos.VideoPlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.player.PlayerActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.utils.MediaUtils

import java.util.Collections
import java.util.Date

import o5.n

import org.json.JSONException

import p5.e0_2

import playback.MusicPlaybackInfo

import q5.o_2

import session.MusicQueueNavigator

import x4.j0_2

class PlayerMusicService : e1.b_2() {

    val TAG = "PlayerMusicService"
    val PLAYER_CHANNEL_ID = "player_channel"
    val PLAYER_NOTIFICATION_ID = 1
    val PLAYBACK_CHANNEL_NAME = "Player"

    var notificationManager: n5.d? = null
    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaController: MediaControllerCompat
    lateinit var mediaSessionConnector: b4.a_2
    lateinit var concatMediaSource: x4.g_2
    var equalizer: Equalizer? = null
    var bassBoost: BassBoost? = null
    var presetReverb: PresetReverb? = null
    var audioAttributes = y3.d(2, 0, 1, 1)

    var queueState: q1.i_2<Int?, ArrayList<MusicItem>?>? = null
    var currentPosition: Int? = null
    var currentItem: MusicItem? = null
    var sleepTimer: SleepTimer? = null
    var audioSessionId = 0

    val player: j_2 by lazy {
        // configure the builder with two 3000 ms options, then build the player
        val builder = j_2.b_2(this)
        p5.a_2.e(!builder.s)
        builder.n = 3000L
        p5.a_2.e(!builder.s)
        builder.o = 3000L
        p5.a_2.e(!builder.s)
        builder.s = true
        val exoPlayer = a0_2(builder)
        exoPlayer.t0()
        if (!exoPlayer.F) {
            exoPlayer.i.a(true)
        }
        exoPlayer.p0(this@PlayerMusicService.audioAttributes)
        exoPlayer.H(PlayerEventListener())
        exoPlayer
    }
    val playState = s_2<MusicPlayEnum>()
    val playbackInfo = s_2<MusicPlaybackInfo>()

    override fun onCreate() {
        super.onCreate()
        mediaSession = MediaSessionCompat(applicationContext, PLAYBACK_CHANNEL_NAME, null, null).apply {
            d(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_NONE keeps this channel silent and without heads-up display.
            val channel = NotificationChannel(PLAYER_CHANNEL_ID, "My$TAG", NotificationManager.IMPORTANCE_NONE)
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
        mediaController = MediaControllerCompat(this, mediaSession.sessionToken)
        p5.a_2.c(PLAYER_NOTIFICATION_ID > 0)
        val notificationAdapter = NotificationAdapter(mediaController)
        p5.s_2.a(applicationContext, PLAYER_CHANNEL_ID, R.string.app_name, 2)
        notificationManager = n5.d(
            applicationContext, PLAYER_CHANNEL_ID, PLAYER_NOTIFICATION_ID, notificationAdapter, notificationListener,
            R.drawable.exo_notification_small_icon,
            R.drawable.exo_notification_play,
            R.drawable.exo_notification_pause,
            R.drawable.exo_notification_stop,
            R.drawable.exo_notification_rewind,
            R.drawable.exo_notification_fastforward,
            R.drawable.exo_notification_previous,
            R.drawable.exo_notification_next
        ).apply {
            // attach the media session token
            val token = mediaSession.sessionToken
            if (!e0_2.a(t, token)) {
                t = token
                b()
            }
        }
        // notification options; every change refreshes the notification
        notificationManager?.apply {
            if (C != R.drawable.app_icon) {
                C = R.drawable.app_icon
                b()
            }
            if (w) {
                w = false
                b()
            }
            if (x) {
                x = false
                b()
            }
            if (!v) {
                v = true
                b()
            }
            if (!u) {
                u = true
                b()
            }
            if (!z_3) {
                z_3 = true
                b()
            }
        }
        notificationManager?.c(player)
        mediaSessionConnector = b4.a_2(mediaSession).apply {
            // swap in the queue navigator
            val queueNavigator = MusicQueueNavigator(this@PlayerMusicService, mediaSession)
            val previousNavigator = j
            // The previous navigator is removed before the new one is registered, so repeated
            // calls never leave two navigators registered.
            if (previousNavigator !== queueNavigator) {
                if (previousNavigator != null) {
                    d.remove(previousNavigator)
                }
                j = queueNavigator
                if (!d.contains(queueNavigator)) {
                    d.add(queueNavigator)
                }
            }
            e(player)
        }
    }


    var notificationListener: n5.d.e_2 = object : n5.d.e_2 {
        override fun b() {
            stopPlaybackService()
        }

        override fun a(notificationId: Int, notification: Notification?, ongoing: Boolean) {
            // The service enters the foreground only for ongoing notifications.
            if (ongoing) {
                startForeground(notificationId, notification)
            }
        }
    }


    /**
     * Effects are disabled before release, and the fields are nulled so a later setupAudioEffects
     * call would create new ones.
     */
    override fun onDestroy() {
        AppUtils.logDebug(TAG, "onDestroy is called")
        mediaSession.a.a()
        mediaSessionConnector.e(null)
        notificationManager?.c(null)
        player.a()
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
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    fun startSleepTimer(interval: Int, duration: Int, cancel: Boolean) {
        val timer = sleepTimer
        // A running timer is stopped only when cancel is true. With cancel true and no timer yet,
        // execution falls through and a new timer is started.
        if (timer != null && cancel) {
            timer.cancel()
            return
        }
        // Both arguments are minutes converted to milliseconds, e.g. 30 becomes 1,800,000 ms.
        // SleepTimer takes (duration, bindInterval), so interval sets the total countdown and
        // duration sets the tick period.
        sleepTimer = SleepTimer(interval * 1 * 60 * 1000L, duration * 1 * 60 * 1000L, this)
        sleepTimer!!.start()
    }

    fun handleIntent(intent: Intent?) {
        // Only intents with needToPlay set to true start playback. The queue is rebuilt only when
        // the requested item is not the one already playing.
        if (intent != null && intent.getBooleanExtra("needToPlay", false)) {
            queueState?.let { queueState ->
                currentPosition = queueState.a
                queueState.a?.let { position ->
                    if (queueState.b?.size!! > position) {
                        AppUtils.logDebug(
                            TAG,
                            "position is $position and size is ${queueState.b?.size} and title is ${queueState.b?.get(
                                position)?.title} and uri is ${queueState.b?.get(
                                position)?.songUri}")
                        if (!isCurrentlyPlaying(queueState.b?.get(position))) {
                            currentItem = queueState.b?.get(position)
                            prepareQueue(queueState, 0L, true)
                        }
                    }
                }
            }
        }
    }

    fun isCurrentlyPlaying(musicItem: MusicItem?): Boolean {
        // Items are matched by songUri, not by identity, so two MusicItem objects with the same
        // URI count as the same song.
        return playState.d() == MusicPlayEnum.PLAYING && currentItem?.songUri == musicItem?.songUri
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
    private fun prepareQueue(pairQ: q1.i_2<Int?, ArrayList<MusicItem>?>, position: Long, resetPosition: Boolean) {
        // A fresh concatenated source replaces the previous one on every call. Items added earlier
        // through addToPlaylist or addToPlayNext are dropped unless they are also in pairQ.
        concatMediaSource = x4.g_2()
        pairQ.b?.forEach {
            val mediaSource = createMediaSource(it)
            // append at the end of the concatenated source
            synchronized(concatMediaSource) {
                val size = concatMediaSource.j.size
                synchronized(concatMediaSource) {
                    concatMediaSource.y(size, Collections.singletonList(mediaSource))
                }
            }
        }
        prepareAndSeek(position, resetPosition)
        seekPlayer(0f)
        // Audio effects are bound to the session id read after preparation, and the effects exist
        // only after this call.
        audioSessionId = player.audioSessionId
        setupAudioEffects(audioSessionId)
        applyRepeatMode()
        applyShuffleMode()
    }

    fun prepareAndSeek(position: Long, resetPosition: Boolean) {
        AppUtils.logDebug(
            TAG,
            "concat media source position is $currentPosition and size is ${synchronized(concatMediaSource) { concatMediaSource.j.size }}")
        // -1 means no start position
        val hasPosition = position != -1L
        // The second argument is true only when position is -1.
        player.f(concatMediaSource, !hasPosition)
    }

    fun seekPlayer(startPosition: Float?) {
        try {
            AppUtils.logDebug(
                TAG,
                "seek fun position is $currentPosition and size is ${queueState?.b?.size} and title is ${
                    queueState?.b?.let { it[currentPosition!!]?.title }} and uri is ${
                    queueState?.b?.let { it[currentPosition!!]?.songUri }}")

            // A null currentPosition or out-of-range index throws here. It is caught and logged,
            // and execution still reaches C(true).
            player.h(currentPosition!!, 0L)
        } catch (e: Exception) {
            AppUtils.logDebug(TAG, e.message.toString())
        }
        startPosition?.toFloat()
        player.C(true)
    }


    fun applyRepeatMode() {
        val sharedPreferences = androidx.activity.n.A(this)
        val repeatModes = sharedPreferences.getInt("repeat_modes", 5)
        // 0 = off, 1 = one, 2 = all
        when (repeatModes) {
            0 -> player.o(0)
            1 -> player.o(1)
            // The stored default is 5, so a missing preference behaves the same as 2.
            2, 5 -> player.o(2)
        }
    }

    fun applyShuffleMode() {
        val sharedPreferences = androidx.activity.n.A(this)
        if (sharedPreferences.getBoolean("is_shuffle_mode_enabe", false))
            player.m(true)
        else
            player.m(false)
    }

    fun applyEqualizerPreset() {
        val sharedPref = androidx.activity.n.A(this)
        val presetName = sharedPref.getString("equalizer_preset_name", null)
        if (AppUtils.isNotBlankString(presetName)) {
            val preset = AppUtils.findEqualizerPresetWithBand(this, presetName)
            preset?.let {
                // Bands are set only when the preset JSON has a key equal to the preset name. A
                // malformed array is logged and the remaining bands are skipped.
                if (it.has(presetName)) {
                    try {
                        val presetBandJsonArray = it.getJSONArray(presetName)
                        AppUtils.logDebug(TAG, "get Equalizer saved bands size is =>${presetBandJsonArray.length()}")
                        AppUtils.logDebug(TAG, "get Equalizer saved bands =>\n $presetBandJsonArray")
                        for (idx in 0 until presetBandJsonArray.length()) {
                            val bandLevel =
                                (presetBandJsonArray.getInt(idx) + equalizer?.bandLevelRange!![0]).toShort()
                            equalizer?.setBandLevel(idx.toShort(), bandLevel)
                        }
                    } catch (e: JSONException) {
                        AppUtils.logDebug(TAG, "get Equalizer bands error is ${e.message}}")
                        e.printStackTrace()
                    }
                }
            }

        } else {
            // With no saved preset name, the first built-in preset is used if the device reports
            // any.
            val numPresets = equalizer?.numberOfPresets
            numPresets?.let {
                AppUtils.logDebug(TAG, "get Equalizer bands support size is =>$numPresets")
                if (it > 0)
                    equalizer?.usePreset(0)
            }
        }
    }


    fun setupAudioEffects(audioSessionId: Int) {
        AppUtils.logDebug(TAG, "set Equalizer")
        try {
            if (equalizer == null) {
                // Each effect object is created once with priority 0 on the session id given at
                // that time. Later calls with another session id reuse the existing object.
                equalizer = Equalizer(0, audioSessionId)
                equalizer!!.enabled = true
                applyEqualizerPreset()
            }
            equalizer?.let { equalizer ->
                if (!AppUtils.isNotBlankString(androidx.activity.n.A(this).getString("equalizer_presets", null)))
                    AppUtils.saveEqualizerPresets(this, equalizer)
            }

            if (bassBoost == null) {
                bassBoost = BassBoost(0, audioSessionId)
            }
            bassBoost?.let {
                val bassProgress = androidx.activity.n.A(this).getInt("bass_progress", 0).toShort()
                it.setStrength(bassProgress)
                // Bass boost is enabled only for a positive saved strength.
                it.enabled = bassProgress > 0
            }
            if (presetReverb == null) {
                presetReverb = PresetReverb(0, audioSessionId)
            }
            val reverb = androidx.activity.n.A(this).getInt("preset_reverb__three_d", 0).toShort()
            setReverbPreset(reverb)

        } catch (e: RuntimeException) {
            AppUtils.logDebug(TAG, "error in set Equalizer ${e.message}")
            e.printStackTrace()
        }
    }


    fun setReverbPreset(mPreset: Short) {
        when (mPreset) {
            // Values outside 0 to 6 leave the current preset unchanged. Any positive value still
            // enables reverb.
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

    fun addToPlayNext(musticItem: MusicItem) {
        val mediaItem = createMediaSource(musticItem)
        // Nothing is inserted while currentPosition is null. The item goes right after the current
        // position in both the media source and the queue list so their indices stay aligned.
        currentPosition?.let { position ->
            val nextPosition = position + 1
            synchronized(concatMediaSource) {
                concatMediaSource.y(nextPosition, Collections.singletonList(mediaItem))
            }
            queueState?.b?.add(nextPosition, musticItem)
            AppUtils.showToast(this, getString(R.string.successfully_added_in_play_next), ToastEnum.SHORT)
        }
    }

    fun addToPlaylist(musItem: MusicItem) {
        // Duplicates are detected by songUri. A song already queued is not appended again.
        if (indexOfItem(musItem) != null)
            AppUtils.showToast(this, getString(R.string.this_song_is_already_exist_in_running_playlist), ToastEnum.LONG)
        else {
            val mediaItem = createMediaSource(musItem)
            // append at the end of the concatenated source
            synchronized(concatMediaSource) {
                val size = concatMediaSource.j.size
                synchronized(concatMediaSource) {
                    concatMediaSource.y(size, Collections.singletonList(mediaItem))
                }
            }
            // The list append mirrors the media source append so indices in both stay equal.
            queueState?.b?.add(musItem)
            AppUtils.showToast(this, getString(R.string.added_to_playlist_successfully), ToastEnum.LONG)
        }
    }

    /**
     * Returns the first index whose songUri matches. Returns null for a missing or empty queue, no
     * match, or any exception during the scan.
     */
    fun indexOfItem(musicItem: MusicItem): Int? {
        try {
            queueState?.let { queue ->
                if (queue.b?.size!! > 0)
                    for (songIndex in 0 until queueState?.b!!.size) {
                        if (queueState?.b?.get(songIndex)?.songUri?.equals(musicItem.songUri)!!)
                            return songIndex
                    }
            }
        } catch (e: Exception) {
            AppUtils.logDebug(TAG, e.message.toString())
        }
        return null
    }


    fun createMediaSource(musicItem: MusicItem): x4.a0_2 {
        val userAgent: String = e0_2.y(applicationContext)
        val dataSourceFactory = n(this, userAgent)
        val extractorsFactory = c4.f_2()
        val extractorFactory = m1.a_2(6, extractorsFactory)
        val drmLock = Any()
        val loadErrorHandlingPolicy = com.google.android.exoplayer2.upstream.a_2()
        val uri = Uri.parse(musicItem.songUri)
        val mediaItemBuilder = q_2.a_2()
        mediaItemBuilder.b = uri
        val song = mediaItemBuilder.a()
        val drmConfiguration = song.b!!.c
        // a DRM session manager is only created for items with DRM configuration
        val drmSessionManager: com.google.android.exoplayer2.drm.c_2 =
            if (drmConfiguration != null && e0_2.a >= 18) {
                synchronized(drmLock) {
                    val manager: DefaultDrmSessionManager? =
                        if (!e0_2.a(drmConfiguration, null)) com.google.android.exoplayer2.drm.a_2.a(drmConfiguration)
                        else null
                    manager!!
                }
            } else {
                com.google.android.exoplayer2.drm.c_2.a
            }
        return x4.a0_2(song, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        stopPlaybackService()
        super.onTaskRemoved(rootIntent)
    }

    fun stopPlaybackService() {
        player.C(false)
        BaseActivity.dismissActivities()
        // Foreground state is dropped before stopSelf so the notification goes with the service.
        // Failures launching ExitActivity are ignored.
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

    override fun onBind(intent: Intent): IBinder? {
        // A binder is returned only when is_binding is set. That bind also runs handleIntent, so
        // it can start playback.
        return if (intent.getBooleanExtra("is_binding", false)) {
            handleIntent(intent)
            ServiceBinder()
        } else super.onBind(intent)
    }

    override fun a(clientPackageName: String) {

    }

    override fun b(parentId: String, result: e1.b_2.h_2<MutableList<MediaBrowserCompat.MediaItem>>) {
    }

    inner class PlayerEventListener : w.d {
        override fun u(playbackParametersifact: f0_2?) {}

        override fun N(isShuffleModeEnabled: Boolean) {}

        override fun o(audioAttr: y3.d?) {}
        override fun f(metadata: List<*>?) {}
        override fun A0() {}
        override fun g0() {}
        override fun y(shuffleModeEnabled: Int) {}
        override fun e(loading: Boolean) {}
        override fun F(repeatMode: Int) {}

        override fun d() {}
        override fun Q(player: w?, reason: w.c_2?) {}
        override fun l(reason: Int) {}

        override fun C(changedWindowIndex: Int, timesIndex: Boolean) {}
        override fun a(message: Metadata?) {}
        override fun e0(reason: Int) {}
        override fun J0(currentPlayWhenReady: Boolean) {}
        override fun B0(width: Int, height: Int) {}
        override fun U(trackGroupArray: j0_2?, trackSelectionArray: m5.h_2?) {}

        override fun L(playbackParameters: r_2?) {
        }

        override fun h() {
        }

        override fun k0(displayedObject: q_2?, playbackState: Int) {
        }

        override fun w(isPlaying: Boolean) {
        }

        override fun b() {
        }

        override fun g(videoSize: o_2?) {

        }

        override fun x(state: w.a_2?) {
        }

        override fun K(reason: Int, previousWindowInfo: w.e_2, newWindowInfo: w.e_2) {
            // Reason 1 is ignored. The index is checked against the queue size so a stale or
            // missing queue cannot cause an out-of-range get.
            if (reason == 1)
                return
            val index = player.A()
            val queueSize = queueState?.b?.size
            if (queueSize == null || queueSize <= index)
                return
            currentItem = queueState?.b?.get(index)
            AppUtils.logDebug(TAG, "PlayerMusicService Track is changed position is $currentPosition and title is ${currentItem?.title}")
            playbackInfo.k(MusicPlaybackInfo(index, currentItem, null))
        }

        override fun C0(parameters: v_2?) {
        }

        override fun c() {
        }

        override fun m0() {
        }

        override fun o0(playbackState: Int, playWhenReady: Boolean) {
            // 3 = ready, 4 = ended
            when (playbackState) {
                3 -> {
                    // Play time is recorded and written to the database only when a queue exists
                    // and j() is true. Otherwise state 3 reports PAUSED.
                    if (player.j()) {
                        if (queueState != null) {
                            playState.k(MusicPlayEnum.PLAYING)
                            currentItem?.let {
                                it.lastPlayTime = Date().time
                                AppRepository(application).updateRecentPlayInDB(it)
                            }
                        }
                    } else
                        playState.k(MusicPlayEnum.PAUSED)
                }
                4 -> {
                    playState.k(MusicPlayEnum.ENDED)
                }
                else -> playState.k(MusicPlayEnum.OTHER)
            }
            playbackInfo.k(MusicPlaybackInfo(currentPosition, currentItem, playState.d()))
            if (playbackState == 3) {
                player.j()
            }
        }

        override fun t(error: ExoPlaybackException) {
            playState.k(MusicPlayEnum.ERROR)
            // On error the failing entry is removed from the concatenated source, then a new index
            // is picked from the reduced size. Example: size 5, failure at 2, size becomes 4;
            // since 4 > 2 the index becomes 3. Failure at 0 with one item leaves size 0 and index
            // 0.
            var index = player.A()
            concatMediaSource.D(index)
            index = when {
                synchronized(concatMediaSource) { concatMediaSource.j.size } > index -> {
                    index.inc()
                }
                index == 0 -> {
                    index
                }
                index >= synchronized(concatMediaSource) { concatMediaSource.j.size } -> {
                    index.dec()
                }
                else -> {
                    index
                }
            }
            // Passing a non-negative index gives a false second argument in prepareAndSeek, unlike
            // the -1 case.
            prepareAndSeek(index.toLong(), false)
            when (error.a) {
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

    inner class ServiceBinder : Binder()

    inner class NotificationAdapter(
        mediaController: MediaControllerCompat,
    ) : n5.d.c_2 {
        override fun a(player: w): PendingIntent? {
            // isVideoFile 1 opens the video player. 0, null or any other value opens
            // PlayerActivity. From Android S on a mutability flag is required, so FLAG_MUTABLE is
            // added there.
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

        override fun b(player: w): CharSequence {
            // An empty string is shown when no item is current.
            return currentItem?.title ?: ""
        }

        override fun e(player: w): CharSequence {
            return currentItem?.artist ?: ""
        }

        override fun d(
            player: w,
            callback: n5.d.a_2?,
        ): Bitmap? {
            return MediaUtils.getBitmapFromImageUri(applicationContext, currentItem?.albumImgUri, callback)
        }

        override fun c() {
        }

    }

    class IntentFactory {
        companion object {
            fun createIntent(context: Context, isPlaying: Boolean?): Intent {
                val intent = Intent(context, PlayerMusicService::class.java)
                // With null the extra is absent, and handleIntent then reads needToPlay as false.
                if (isPlaying != null)
                    intent.putExtra("needToPlay", isPlaying)
                return intent
            }
        }
    }

    class SleepTimer(duration: Long, bindInterval: Long, val service: PlayerMusicService) : CountDownTimer(duration, bindInterval) {
        /**
         * Only the finish callback acts. Ticks do nothing.
         */
        override fun onFinish() {
            service.player.C(false)
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    companion object {
        const val NO_OP_FLAG: Int = 0b0
    }
}
