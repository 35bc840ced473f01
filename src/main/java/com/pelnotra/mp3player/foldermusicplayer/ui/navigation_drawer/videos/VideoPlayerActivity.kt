/*
 * A full-screen video screen that attaches the player supplied by the playback service and turns
 * swipes on the video into seeking, volume changes and brightness changes. It can also move the
 * video into picture-in-picture. onCreate sets the layout, the buttons and the touch listener, and
 * may show a one-time picture-in-picture permission dialog. onPlayerBound runs once the service is
 * bound: it attaches the player, restores the saved resize mode and brightness, captures the
 * surface size and enters immersive mode. screenWidth and screenHeight scale every gesture, and
 * the stopped flag, kept by onStop and onResume, decides whether leaving picture-in-picture ends
 * playback.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.videos

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.TextureView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.DataBindingUtil
import app.songs.FolderViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.util.Util
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import java.util.Formatter
import java.util.Locale
import kotlin.math.abs
import app.callbacks.DialogEventCallbacks
import app.callbacks.MenuEventCallbacks
import app.databinding.PlayerBaseBinding
import app.ui.listeners.FragmentUpdateObserver
import drawer.ViewClickHandler
import ui.click.ViewClickListener

/**
 * One instance serves as the texture view's surface listener, handles the seek bar callbacks and
 * receives the picture-in-picture confirm dialog's results.
 */
class VideoPlayerActivity : BaseActivity(), MenuEventCallbacks,TextureView.SurfaceTextureListener,
    SeekBar.OnSeekBarChangeListener,DialogEventCallbacks {
    var binding: PlayerBaseBinding? = null
    private var audioManager: AudioManager? = null
    private var window:Window? =null
    /**
     * Written only by onSurfaceTextureAvailable, from the texture view's reported size; it stays 0
     * until that callback runs, and both values are the denominators for scaling swipe distances.
     */
    private var screenWidth:Int = 0
    private var screenHeight:Int = 0
    private var textureView: TextureView? = null
    var positionTextView: TextView? = null
    /**
     * True from onStop until the next onResume; onPictureInPictureModeChanged reads it to tell a
     * closed picture-in-picture window from a restored one.
     */
    private var stopped = false
    private var playerService2: PlayerMusicService? = null
    /**
     * Exposed as a plain JVM field so code outside this class can assign it; onPause dismisses it
     * if it is showing.
     */
    @JvmField var popupWindow: PopupWindow? = null

    /**
     * The ViewModel outlives recreation on rotation, so its isFirstLoad and isLoaded flags carry
     * across the new activity instance.
     */
    private val playerViewModel: FolderViewModel by viewModels()



    /**
     * One instance is attached to the player view in onCreate; it keeps the gesture's start values
     * between its onSwipe and onSwiping calls.
     */
    private val swipeListener = SwipeGestureListener()

    inner class SwipeGestureListener : OnSwipeTouchListener() {
        val activity get() = this@VideoPlayerActivity
        private var startVolume = 0
        private var maxVolume = 0
        private var startBrightness = 0
        private var maxBrightness = 0
        // Signed milliseconds between the current position and seekTarget, negative when seeking
        // backwards.
        private var seekOffset = -1F
        // Target position in milliseconds for a horizontal swipe; -1 marks a vertical gesture,
        // where no seek target applies.
        var seekTarget = -1F
        // Takes a snapshot of volume and brightness when a swipe starts, so each later onSwiping
        // adds its delta to these start values rather than to the previous step.
        override fun onSwipe(direction: Direction) {
            if(direction == Direction.LEFT || direction == Direction.RIGHT)
                positionTextView?.visibility = View.VISIBLE
            else {
                // Brightness works on a 0..90 scale, matching the division by 90 in onPlayerBound
                // and the stored "video_player_brightness" value.
                maxBrightness = 90
                window?.attributes?.let {
                    startBrightness = (it.screenBrightness * maxBrightness.toFloat()).toInt()
                }
                // Falls back to 100 when no AudioManager has been set yet, because it is only
                // assigned in onPlayerBound.
                maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?:100
                startVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?:100
                positionTextView?.visibility = View.VISIBLE
            }
        }
        override fun onSwiping(direction: Direction, distance: Float) {
            if (direction == Direction.LEFT || direction == Direction.RIGHT) {
                player?.let {
                    val range = 60000F
                    seekOffset =
                        if (it.duration <= 60000L) distance * it.duration.toFloat() / screenWidth else distance * range / screenWidth
                    if (direction == Direction.LEFT) seekOffset *= -1
                    seekTarget = it.currentPosition + seekOffset
                    // Clamps the target to the range 0..duration.
                    if (seekTarget < 0) seekTarget = 0F else if (seekTarget > it.duration) seekTarget = it.duration.toFloat()
                    // Recomputed after clamping so the label shows the real jump. At position
                    // 10000 with an offset of -30000, the target clamps to 0, the offset becomes
                    // -10000 and the label reads 0:00 [-0:10].
                    seekOffset = seekTarget - it.currentPosition
                    val timeString =
                        formatTime(seekTarget.toLong()) + " [" + (if (direction == Direction.LEFT) "-" else "+") + formatTime(abs(seekOffset).toLong()) + "]"
                    positionTextView?.text = timeString
                }
            } else {
                seekTarget = -1F
                // Right half (or no window) controls the volume, left half the brightness
                if (downX >= screenWidth / 2 || window == null) {
                    // A swipe over half the view height covers the full volume range. With
                    // maxVolume 15, screenHeight 1920 and distance 480, the delta is 7.5,
                    // truncated to 7 when added to startVolume.
                    var volumeDelta = (maxVolume * distance / (screenHeight.toFloat() / 2))
                    if (direction == Direction.DOWN) volumeDelta *= -1
                    var volume = startVolume + volumeDelta.toInt()
                    if (volume < 0) volume = 0 else if (volume > maxVolume) volume = maxVolume
                    val volumeText = getString(R.string.video_volume)
                    val volString = String.format(volumeText, volume)
                    positionTextView?.text = volString
                    // Flag 0 changes the stream volume without showing the system volume UI.
                    audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                } else {
                    var brightnessDelta = (maxBrightness * distance / (screenHeight.toFloat() / 2))
                    if (direction == Direction.DOWN) brightnessDelta *= -1
                    var brightness = startBrightness + brightnessDelta.toInt()
                    if (brightness < 0) brightness = 0 else if (brightness > maxBrightness)
                        brightness = maxBrightness
                    val brightnessText = getString(R.string.brightness)
                    val briString = String.format(
                        brightnessText,
                        brightness / (maxBrightness / 15)
                    )
                    positionTextView?.text = briString
                    val attrs = window?.attributes
                    // Converts the 0..90 value into the 0..1 float that window brightness takes;
                    // 45 becomes 0.5.
                    attrs?.screenBrightness = brightness.toFloat() / maxBrightness
                    window?.attributes = attrs
                    // за да се запази при затварянето
                    AppPreferences.editor(this@VideoPlayerActivity)
                        .putInt("video_player_brightness", brightness)
                        .apply()
                }
            }
        }
    }

    /**
     * Hides the controller and sets immersive full-screen flags, then gives the top and bottom
     * bars a 10-pixel inset. The controller visibility listener runs it again each time the
     * controls hide.
     */
    private fun setupFullscreen() {
        binding?.playerView?.hideController()
        getWindow().decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE) else 0) or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN)
        val topBar = findViewById<LinearLayout>(R.id.topLay)
        // applyMargins casts to RelativeLayout.LayoutParams, so both bars must sit directly inside
        // a RelativeLayout.
        topBar?.applyMargins()
        val bottomBar = findViewById<LinearLayout>(R.id.bottomLay)
        bottomBar?.applyMargins()
    }

    override fun onDialogAction(di: DialogInterface?, dte: DialogTypeEnum?) {
        di?.dismiss()
    }

    override fun onSecondaryDialogAction(di: DialogInterface?, dte: DialogTypeEnum?) {
        di?.dismiss()
    }

    /**
     * Called once the playback service hands over its player. It sets all state the gestures
     * depend on (audioManager, window, textureView, positionTextView), so swipes before this call
     * only reach the null-safe fallbacks.
     */
    override fun onPlayerBound(player: ExoPlayer, playerMusicService: PlayerMusicService?) {
        playerService2 = playerMusicService
        binding?.playerView?.player = player
        val preferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
        // Stored values 0 to 4 choose fit, fixed width, fixed height, fill or zoom, and set the
        // matching icon on the ratio button; any other value leaves the view's current resize mode
        // and icon unchanged.
        val ratio = preferences.getInt("resize_modes", 0)
        when (ratio) {
            0 -> {
                binding?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                findViewById<AppCompatImageButton>(R.id.exo_ratio)?.apply {
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_fit_to_screen))
                }
            }
            1 -> {
                binding?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                findViewById<AppCompatImageButton>(R.id.exo_ratio)?.apply {
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_zoom_fit_width))
                }
            }
            2 -> {
                binding?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                findViewById<AppCompatImageButton>(R.id.exo_ratio)?.apply {
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_zoom_fit_height))
                }
            }
            3 -> {
                binding?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                findViewById<AppCompatImageButton>(R.id.exo_ratio)?.apply {
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_stretch_fill_screen))
                }
            }
            4 -> {
                binding?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                findViewById<AppCompatImageButton>(R.id.exo_ratio)?.apply {
                    setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_crop_scree))
                }
            }
        }
        // Setup initial video title
        val videoTitle = findViewById<TextView>(R.id.exo_title)
        videoTitle?.text = playerMusicService?.currentItem?.title.toString()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        window = getWindow()
        textureView = findViewById(R.id.textureview)
        textureView?.surfaceTextureListener = this
        // A listener set after the surface already exists gets no availability callback, so the
        // size is taken directly from the player view's measured size here.
        if (textureView?.isAvailable == true) {
            textureView?.surfaceTexture?.let { surfaceTexture ->
                onSurfaceTextureAvailable(surfaceTexture,
                    binding?.playerView?.measuredWidth!!,
                    binding?.playerView?.measuredHeight!!
                )
            }
        }
        // Shared label for seek, volume and brightness feedback; the shadow keeps it readable over
        // bright video.
        positionTextView = findViewById(R.id.position_textview)
        positionTextView?.setShadowLayer(3F, 3F, 3F, Color.BLACK)
        val attrs = window?.attributes
        attrs?.let {
            val brightness = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
                .getInt("video_player_brightness", 70)
            // Restores the brightness last set by a swipe, on the same 0..90 scale; the default 70
            // gives about 0.78.
            attrs.screenBrightness = brightness.toFloat() / 90
        }
        window?.attributes = attrs
        setupFullscreen()
    }

    /**
     * Check if device is equipped with a navigation bar on the bottom
     */
    private fun hasNavigationBar(): Boolean {
        // getIdentifier returns 0 when the framework resource is absent, which makes the result
        // false.
        val id: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && resources.getBoolean(id)
    }

    /**
     * On devices with picture-in-picture, back moves a playing video into a floating window
     * instead of closing the screen, but only when background play is on and the app op is
     * allowed.
     */
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE) && isActivityVisible) {
            // The elvis operator binds tighter than ==, so a missing current item counts as 0 and
            // means not a video.
            val isVideoFile = playerService?.currentItem?.isVideoFile?:0 == 1
            if (isVideoFile&&
                AppPreferences.getBoolean(this, "is_video_play_in_bg") &&
                isPipPermissionGranted()
            ) {
                // When user press back and enabled the background video playback
                onUserLeaveHint()
                // Returning here skips super.onBackPressed, so the activity is not finished.
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which follows on the next
        // lines.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)
        FirebaseAnalytics.getInstance(this)
        // Also run directly from onSongChanged, so dialog state changes and song changes trigger
        // the same update.
        shareViewModel.dialogState?.observe(this, FragmentUpdateObserver(2, this))
        shareViewModel.getBackupOfSavedData(this)
        // Rotate button
        findViewById<View>(R.id.exo_rotate_button)?.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("SourceLockedOrientationActivity")
            override fun onClick(v: View?) {
                // Both branches set isFirstLoad so that the onStop caused by the orientation
                // change does not pause playback.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Turn the screen into portrait mode activity
                    playerViewModel.isFirstLoad = true
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else {
                    // Turn the screen into landscape mode activity
                    playerViewModel.isFirstLoad = true
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
        })
        val exoRatioBtn: View? = findViewById(R.id.exo_ratio)
        exoRatioBtn?.setOnClickListener(ViewClickListener(4, this))
        val exoSettingBtn: View? = findViewById(R.id.exo_setting)
        exoSettingBtn?.setOnClickListener(ViewClickHandler(2, this))
        val exoBackBtn: View? = findViewById(R.id.exo_back)
        exoBackBtn?.setOnClickListener { onBackPressed() }
        // All swipe gestures on the video go through swipeListener.
        binding?.playerView?.setOnTouchListener(swipeListener)
        // When the controls hide, the system bars hide with them again
        binding?.playerView?.setControllerVisibilityListener(PlayerControlView.VisibilityListener { visibility ->
            if (visibility != View.VISIBLE) setupFullscreen()
        })
        // Only when OS API Level supports
        if(playerViewModel.isLoaded) return
        // isLoaded lives in the ViewModel, so this check and the permission dialog run only once,
        // not again on each rotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            val isPermissionGranted = isPipPermissionGranted()
            if(!isPermissionGranted) {
                playerViewModel.isLoaded = true
                showConfirmDialog(
                    title = getString(R.string.picture_in_picture_mode),
                    message = getString(R.string.picture_in_picture_mode_is_disabled_from_setting),
                    positiveText = getString(R.string.ok),
                    negativeText = getString(R.string.cancel),
                    isCancellable = false,
                    myListener = this,
                    type = DialogTypeEnum.PIP_MODE,
                    menuButton = null)
            }
        }
        AppUtils.saveScreenFlow(this, "VideoPlayerActivity")
    }

    /**
     * Check if permission is granted for Picture in Picture(PIP) mode
     */
    private fun isPipPermissionGranted(): Boolean {
        // Returns false when the service is unavailable; otherwise it checks the
        // picture-in-picture app op for this app's own uid.
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) ?: return false
        val mode = (appOpsManager as AppOpsManager).checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            packageManager!!.getApplicationInfo(packageName, PackageManager.GET_META_DATA).uid,
            packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * When the player screen is paused, dismiss the popup window.
     */
    override fun onPause() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        super.onPause()
    }


    /**
     * Turns off the player controls while in the floating window and turns them back on when
     * leaving it.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
        if (isInPictureInPictureMode) {
            // Hide controllers while in PIP mode
            binding?.playerView?.useController = false
        } else {
            // Show controllers again when leaving PIP mode
            binding?.playerView?.useController = true
            // The activity is still stopped when picture-in-picture ends, which means the floating
            // window was closed rather than expanded, so the screen finishes and the playback
            // service stops.
            if (stopped) {
                // App was closed while in PIP mode, close and destroy the activity now and release player
                finish()
                playerService2?.stopPlaybackService()
            }
        }
    }

    // Handling of video playback position bar
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags seek; progress is used directly as milliseconds.
        if (fromUser) {
            val newPosition = progress.toLong()
            player?.seekTo(newPosition)
            positionTextView?.text = formatTime(newPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag, so returning from the floating window into the full screen does not
        // stop playback.
        stopped = false
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        positionTextView?.visibility = View.VISIBLE
    }

    /**
     * Playback pauses when the screen stops, unless background play is enabled or the stop comes
     * from a rotation started by the rotate button.
     */
    override fun onStop() {
        super.onStop()
        stopped = true
        val isPlayInBackground =
            AppPreferences.getBoolean(this, "is_video_play_in_bg")
        val isFirstTimeToPlay = playerViewModel.isFirstLoad
        // Stop player when the video player stopped
        if (!isPlayInBackground && !isFirstTimeToPlay) {
            player?.playWhenReady = false
        }
        // The rotation flag is used only once and is cleared on every stop.
        playerViewModel.isFirstLoad = false
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        positionTextView?.visibility = View.GONE
    }

    override fun pause() {
        // No impl
    }

    //Handling of changes in video surface
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
    }
    override fun onSurfaceTextureDestroyed(p0: SurfaceTexture): Boolean {
        return false
    }
    /**
     * Scales the texture so the player view's aspect ratio fits inside the new size, centered.
     * Take a 1920x1080 texture and a view ratio of 0.75: hh 1440 exceeds 1080, so hh becomes 1080
     * and ww 1440. That gives a 240 left margin and a scale of 0.75 by 1.
     */
    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        val playerView = binding?.playerView
        playerView?.let {
            val videoWidth = it.width
            val videoHeight = it.height
            val ratio = videoHeight.toDouble() / videoWidth.toDouble()

            var ww = width
            var hh = (ww * ratio).toInt()

            if (height <= hh) {
                hh = height
                ww = (hh / ratio).toInt()
            }

            val leftM = (width - ww) / 2
            val topM = (height - hh) / 2

            val matrix = Matrix()
            textureView?.getTransform(matrix)
            matrix.setScale(ww.toFloat() / width, hh.toFloat() / height)
            matrix.postTranslate(leftM.toFloat(), topM.toFloat())
            textureView?.setTransform(matrix)
        }
    }
    override fun onSurfaceTextureUpdated(p0: SurfaceTexture) {
        // No impl
    }

    /**
     * Runs when the user leaves the app, and is also called from onBackPressed. It enters
     * picture-in-picture only for video items, with background play enabled and the app op
     * allowed, and hides the controls first so none appear in the small window.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE) && isActivityVisible) {
            val isVideoFile = playerService?.currentItem?.isVideoFile?:0 == 1
            if (isVideoFile) {
                val sharedPreferences =
                    getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
                if (sharedPreferences.getBoolean("is_video_play_in_bg", false) &&
                    isPipPermissionGranted()
                ) {
                    binding?.playerView?.useController = false
                    // The params builder exists from API 26; older devices use the parameterless
                    // call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                    } else {
                        this.enterPictureInPictureMode()
                    }
                }
            }
        }
    }

    override fun onMenuItemSelected() {
        // No impl
    }
    /**
     * Open the PIP mode settings of this app
     */
    override fun onDialogConfirmed(di: DialogInterface?, dte: DialogTypeEnum?, extra: Any?) {
        // Open the PIP permission for Activity specifically
        di?.dismiss()
        // Opens the system picture-in-picture settings page for this app, where the user can allow
        // the mode.
        startActivity(Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.parse("package:$packageName")))
    }

    override fun onPlaybackStopped() {
    }

    override fun onPlaybackUpdated() {
    }

    /**
     * Reuses the dialog state observer with a null value, so a song change runs the same screen
     * update.
     */
    override fun onSongChanged() {
        FragmentUpdateObserver(2, this).onChanged(null)
    }

    override fun end() {
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** A time in ms as m:ss, or h:mm:ss from an hour on. */
        fun formatTime(ms: Long): String = StringBuilder().let { Util.getStringForTime(it, Formatter(it, Locale.getDefault()), ms) }
        /**
         * Sets a fixed 10-pixel margin on every side; the layout params must be
         * RelativeLayout.LayoutParams, or the cast throws.
         */
        private fun LinearLayout.applyMargins() {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.setMargins(10, 10, 10, 10)
            layoutParams = params
        }
    }
}
