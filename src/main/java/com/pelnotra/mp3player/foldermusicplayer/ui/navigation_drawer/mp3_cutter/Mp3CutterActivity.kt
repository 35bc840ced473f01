/*
 * Lets the user pick a part of a sound and save it. The sound comes either from a file, read by
 * SoundFileLoader while a progress dialog runs, or from the microphone, through SoundFile.record
 * on a plain thread; finishOpeningSoundFile then sets the waveform and the positions. Marker
 * drags, key steps, typed times and waveform touches change startPos, endPos and offset, and most
 * of them end in updateDisplay, which reposts itself every 20 ms through handler while playing or
 * scrolling. Saving writes the WAV on a thread, and afterSavingCut then registers it in the media
 * store and follows up according to its kind.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter

import android.Manifest
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.callbacks.ActivityCallbacks
import app.databinding.AudioCutterBinding
import app.databinding.BaseAudioCutterBinding
import app.permission.dialog.PermissionDialogHandler
import app.permission.dialog.PermissionResultCallback
import com.google.android.exoplayer2.ExoPlayer
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file.SoundFile
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import drawer.ViewClickHandler
import ui.click.ViewClickListener
import ui.handlers.ActivityDialogClickListener
import ui.handlers.CutterTask
import ui.handlers.CutterUiTask
import ui.handlers.CutterViewTask
import ui.handlers.Mp3CutterAlarmClickListener
import ui.handlers.Mp3CutterCancelListener
import ui.handlers.Mp3CutterDialogClickListener
import ui.handlers.Mp3CutterErrorRunnable
import ui.handlers.Mp3CutterNotificationClickListener
import ui.handlers.SaveFileDialog
import ui.handlers.SoundFileLoader
import ui.handlers.SoundPlayer
import ui.handlers.StatusTextHandler
import ui.handlers.StorageHandler
import java.io.File
import java.util.Locale

/**
 * Cuts a part out of a song, or out of a recording from the microphone (data "record"): shows
 * the waveform with a start and an end marker, plays the part between them and saves it as
 * music, alarm, notification or ringtone, which can then be made the default or given to a
 * contact. Positions are pixels of the waveform.
 */
class Mp3CutterActivity : BaseActivity(), MarkerView.MarkerListener, WaveformView.WaveformListener,
    PermissionResultCallback {

    companion object {
        private const val TAG = "Mp3CutterActivity"

        /** Milliseconds on a clock that only goes forward. */
        @JvmStatic
        fun now(): Long = System.nanoTime() / 1000000

        /** Shows the loaded or recorded sound: its waveform, the markers at its ends, its length. */
        @JvmStatic
        fun finishOpeningSoundFile(activity: Mp3CutterActivity) = with(activity) {
            // Returns without any change if nothing is loaded yet or the waveform view was not
            // found.
            val sound = soundFile ?: return@with
            val wave = waveform ?: return@with
            wave.setSoundFile(sound)
            // The markers start at both ends, so at first the whole sound is selected.
            maxPos = wave.maxPos()
            startPos = 0
            endPos = maxPos
            // Zeroing both the offset and its goal starts the view at the left edge with no scroll
            // animation.
            offset = 0
            offsetGoal = 0
            // The length in seconds is frames over the sample rate; for example, 1,323,000 frames
            // at 44,100 Hz is 30.0 s, which shows as 0:30.00.
            caption = formatTime(sound.numFrames.toDouble() / sound.sampleRate)
            // runOnUiThread runs the task at once when this is already the UI thread, and posts it
            // otherwise.
            runOnUiThread(CutterViewTask(this, 1))
            updateDisplay()
        }

        private fun formatTime(seconds: Double): String {
            val minutes = (seconds / 60).toInt()
            // %05.2f pads the seconds to five characters, so 125.5 s gives 2 minutes and "05.50",
            // that is 2:05.50. Locale.US keeps the decimal point a dot.
            return String.format(Locale.US, "%d:%05.2f", minutes, seconds - minutes * 60)
        }
    }

    @JvmField
    val activity: Mp3CutterActivity = this
    @JvmField
    var binding: BaseAudioCutterBinding? = null
    @JvmField
    var handler: Handler? = null

    // Loading: the loader reads sourceFile into soundFile while the dialog shows loadProgress.
    @JvmField
    var sourceFile: File? = null
    @JvmField
    var soundFile: SoundFile? = null
    @JvmField
    var progressDialog: ProgressDialog? = null
    @JvmField
    var loadProgress = 0.0
    /**
     * Shared by loading and recording; while recording, it limits timer updates to one every 5 ms
     * or more.
     */
    @JvmField
    var lastUpdateTime = 0L
    /** Text of the info line: the length of the sound, or the last error. */
    @JvmField
    var caption: String? = null
    /** Cleared by cancelling the load, which then finishes the screen if shouldFinish is set. */
    @JvmField
    var keepLoading = false
    /**
     * Read once the recording thread ends: when set, the screen finishes instead of opening the
     * recording.
     */
    @JvmField
    var shouldFinish = false

    // Playing the part from playStartMs to maxPositionMs.
    @JvmField
    var soundPlayer: SoundPlayer? = null
    @JvmField
    var isPlaying = false
    @JvmField
    var playStartMs = 0
    /**
     * Playback stops once the position reaches this; a tap seeks only within playStartMs to
     * maxPositionMs.
     */
    @JvmField
    var maxPositionMs = 0
    @JvmField
    var startMarker: MarkerView? = null
    @JvmField
    var endMarker: MarkerView? = null
    /**
     * placeMarker posts the task that shows a marker only while its flag is false, and clears the
     * flag when the marker leaves the view.
     */
    @JvmField
    var startMarkerVisible = false
    @JvmField
    var endMarkerVisible = false

    // Recording, until keepRecording is cleared.
    @JvmField
    var recordingTime = 0.0
    @JvmField
    var timerTextView: TextView? = null
    /**
     * The record callback returns this value, so clearing it, here or in onDestroy, ends the
     * recording.
     */
    @JvmField
    var keepRecording = false

    /** The file type picked in the save dialog: 0 music, 1 alarm, 2 notification, 3 ringtone. */
    @JvmField
    var lastMessageCode = 0
    /** The saved cut in the media store. */
    @JvmField
    var savedFileUri: Uri? = null

    private var waveform: WaveformView? = null
    private var startText: EditText? = null
    private var endText: EditText? = null
    private var recordingDialog: AlertDialog? = null
    /**
     * A single instance, so that removeCallbacks in updateDisplay can drop a pending repost and at
     * most one stays queued.
     */
    private val displayTask = CutterTask(this, 0)
    /**
     * Set while updateDisplay writes the time fields, so that timeWatcher ignores these edits
     * instead of moving the markers in a loop.
     */
    private var updatingTimes = false
    /**
     * Waveform pixels, with 0 <= startPos <= endPos <= maxPos kept by trap and the coerce calls;
     * offset is the pixel at the view's left edge.
     */
    private var startPos = 0
    private var endPos = 0
    private var maxPos = 0
    private var offset = 0
    /**
     * The offset the view scrolls towards, one step per updateDisplay.
     */
    private var offsetGoal = 0
    /**
     * The measured waveform width, set in onWaveformDrawn; it is 0 until then, so clampOffset
     * allows offsets up to maxPos.
     */
    private var width = 0
    /**
     * While set, updateDisplay takes no scroll step, so the finger alone moves the view.
     */
    private var touchDragging = false
    private var touchStart = 0f
    private var touchInitialOffset = 0
    private var touchInitialStartPos = 0
    private var touchInitialEndPos = 0
    /**
     * Tells a tap from a drag: a touch shorter than 300 ms counts as a tap.
     */
    private var waveformTouchStartMs = 0L

    /** A typed time moves its marker; the start stays before the end. */
    private val timeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val wave = waveform
            // Text that does not parse as a number, such as an empty field, leaves the markers
            // where they are.
            val seconds = s?.toString()?.toDoubleOrNull()
            if (updatingTimes || wave == null || !wave.isInitialized || seconds == null) return
            // Compared by identity: only the start field's own Editable moves the start marker.
            if (s === startText?.text) {
                startPos = trap(wave.secondsToPixels(seconds))
                // Typing a start past the end carries the end marker along with it.
                if (endPos < startPos) endPos = startPos
            } else {
                // A typed end before the start is raised to the start; with the start at 200 px,
                // an end typed as 150 px becomes 200 px.
                endPos = trap(wave.secondsToPixels(seconds)).coerceAtLeast(startPos)
            }
            updateDisplay()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tasks posted from the loading, recording and saving threads run on the main thread
        // through this handler.
        handler = Handler(Looper.getMainLooper())
        val binding = DataBindingUtil.setContentView<AudioCutterBinding>(this, R.layout.activity_mp3_cutter)
        this.binding = binding
        setupActionBar()
        // Extra 2 comes from the ringtone maker, 1 from the mp3 cutter.
        setTitle(if (intent.getIntExtra("arg_mp3_cutter_ringtone", 1) == 2) R.string.ringtone_maker else R.string.mp3_cutter)
        loadBackgroundImage(binding.backgroundImage?.imageView)
        waveform = binding.root.findViewById(R.id.waveform)
        waveform?.setListener(this)
        startMarker = binding.startMarker
        endMarker = binding.endMarker
        // Both markers start fully transparent; placeMarker makes them visible once their
        // positions are known.
        for (marker in arrayOf(startMarker, endMarker)) {
            marker?.setListener(this)
            marker?.alpha = 0f
        }
        startText = binding.root.findViewById(R.id.amc_mark_start_edt)
        endText = binding.root.findViewById(R.id.amc_mark_end_edt)
        startText?.addTextChangedListener(timeWatcher)
        endText?.addTextChangedListener(timeWatcher)
        // The button always starts at the start marker; pressed while playing, it stops playback,
        // since onPlay toggles.
        binding.playImage.setOnClickListener { onPlay(startPos) }
        binding.rewindImage.setOnClickListener(ViewClickListener(3, this))
        binding.forwardImage.setOnClickListener(ViewClickHandler(1, this))

        val data = intent.data
        // data.toString() turns a missing URI into "null", which does not match here, so a missing
        // URI falls through to finish().
        if (data.toString() == "record") {
            val granted = PermissionDialogHandler(this, this)
                .requestPermissions(this, listOf(Manifest.permission.RECORD_AUDIO), 14)
            // When the permission must first be asked for, the answer comes back through
            // onRequestPermissionsResult, and code 14 in onPermissionsGranted starts the
            // recording.
            if (granted) recordAudio()
        } else if (data != null) {
            // The URI's text is used directly as a file path.
            loadFromFile(File(data.toString()))
        } else {
            finish()
        }
    }

    private fun loadFromFile(file: File) {
        sourceFile = file
        loadProgress = 0.0
        lastUpdateTime = now()
        // Set before the loader starts; cancelling the dialog clears it, and so does onDestroy.
        keepLoading = true
        shouldFinish = false
        progressDialog = ProgressDialog(this).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setTitle(file.name)
            setCancelable(true)
            setOnCancelListener(Mp3CutterCancelListener(this@Mp3CutterActivity))
            show()
        }
        SoundFileLoader(this, ActivityCallbacks(0, this)).start()
    }

    /** Records from the microphone, showing the time, until Stop (then edits it) or Cancel. */
    private fun recordAudio() {
        recordingTime = 0.0
        lastUpdateTime = now()
        keepRecording = true
        shouldFinish = false
        timerTextView = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 32f
            setPadding(0, 48, 0, 48)
        }
        // Runs, once and on the main thread before the dialog appears, the same task that the
        // recording thread posts for each update.
        CutterTask(this, 1).run()
        recordingDialog = AppUtils.createAlertDialogBuilder(this)
            .setTitle(R.string.recording)
            .setView(timerTextView)
            .setPositiveButton(R.string.stop, Mp3CutterAlarmClickListener(this, 0))
            .setNegativeButton(R.string.cancel, ActivityDialogClickListener(this, 1))
            .setCancelable(false)
            .show()
        Thread {
            try {
                // The lambda receives the seconds recorded so far, and its result is
                // keepRecording.
                val sound = SoundFile.record { seconds ->
                    recordingTime = seconds
                    val now = now()
                    // The callback runs on this worker thread, so views are updated only through
                    // posts to handler, and at most one post goes out every 5 ms.
                    if (now - lastUpdateTime > 5) {
                        handler?.post(CutterTask(this, 1))
                        lastUpdateTime = now
                    }
                    keepRecording
                }
                soundFile = sound
                soundPlayer = SoundPlayer(sound, player).apply { listener = ActivityCallbacks(0, this@Mp3CutterActivity) }
            } catch (e: Exception) {
                recordingDialog?.dismiss()
                caption = e.toString()
                runOnUiThread(CutterViewTask(this, 1))
                handler?.post(Mp3CutterErrorRunnable(this, e, 1))
                return@Thread
            }
            recordingDialog?.dismiss()
            // After Stop or Cancel the dialog closes; a recording made only to be left behind is
            // not opened.
            if (shouldFinish) {
                finish()
            } else {
                handler?.post(CutterTask(this, 2))
            }
        }.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mp3_cutter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.mcm_save) {
            onSave()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /** Asks for the name and the file type; the reply goes to saveCut. */
    private fun onSave() {
        // Playback is stopped before the dialog opens, and nothing is offered before a sound
        // exists.
        if (isPlaying) onPlaybackEnd()
        if (soundFile == null) return
        // A file keeps its own name without the extension; a recording is named after the
        // "recording" string.
        val name = sourceFile?.nameWithoutExtension ?: getString(R.string.recording)
        SaveFileDialog(this, resources, name, Message.obtain(StatusTextHandler(this)), RingToneEnum.SAVE).show()
    }

    /** Writes the part between the markers as a WAV file of the kind in lastMessageCode. */
    fun saveCut(title: CharSequence) {
        val sound = soundFile ?: return
        val wave = waveform ?: return
        // The kind is read here, on the main thread, before the worker thread starts.
        val kind = lastMessageCode
        val name = title.toString().trim()
        val startFrame = (wave.pixelsToSeconds(startPos) * sound.sampleRate).toInt()
        // For example, with the markers at 2.0 s and 5.5 s at 44,100 Hz, startFrame is 88,200 and
        // frames is 242,550 - 88,200 = 154,350.
        val frames = (wave.pixelsToSeconds(endPos) * sound.sampleRate).toInt() - startFrame
        progressDialog = ProgressDialog(this).apply {
            setTitle(R.string.file_save_title)
            isIndeterminate = true
            setCancelable(false)
            show()
        }
        Thread {
            // The file lookup touches the disk, so it runs on the worker thread; when every name
            // is taken, the error is shown through handler.
            val file = makeOutputFile(name, kind)
            if (file == null) {
                progressDialog?.dismiss()
                handler?.post(CutterViewTask(this, 3))
                return@Thread
            }
            try {
                sound.writeWAVFile(file, startFrame, frames)
            } catch (e: Exception) {
                progressDialog?.dismiss()
                handler?.post(Mp3CutterErrorRunnable(this, e, 2))
                return@Thread
            }
            progressDialog?.dismiss()
            // The duration in ms is computed in Long: 154,350 frames at 44,100 Hz gives 3,500 ms,
            // and in Int the product would overflow past about 2,147,483 frames, roughly 48.7 s at
            // 44,100 Hz.
            handler?.post { afterSavingCut(name, file, frames * 1000L / sound.sampleRate, kind) }
        }.start()
    }

    /** A new file in the public folder of the kind, named after the title, or null if all are taken. */
    private fun makeOutputFile(title: String, kind: Int): File? {
        val folder = Environment.getExternalStoragePublicDirectory(
            when (kind) {
                1 -> Environment.DIRECTORY_ALARMS
                2 -> Environment.DIRECTORY_NOTIFICATIONS
                3 -> Environment.DIRECTORY_RINGTONES
                else -> Environment.DIRECTORY_MUSIC
            }
        )
        folder.mkdirs()
        // Only letters, digits, spaces, dashes and underscores go into the file name.
        val base = title.filter { it.isLetterOrDigit() || it in " -_" }.trim().ifEmpty { getString(R.string.song) }
        // Tries "name.wav", then "name 1.wav" up to "name 99.wav": 100 names in all.
        for (i in 0 until 100) {
            val file = File(folder, if (i == 0) "$base.wav" else "$base $i.wav")
            if (!file.exists()) return file
        }
        return null
    }

    /** Adds the saved file to the media store with the flag of its kind, then offers what fits it. */
    private fun afterSavingCut(title: String, file: File, durationMs: Long, kind: Int) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, title)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav")
        values.put(MediaStore.Audio.AudioColumns.DURATION, durationMs)
        // For kinds 0 to 3, exactly one of the four flags is true.
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, kind == 0)
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, kind == 1)
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, kind == 2)
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, kind == 3)
        try {
            // The returned URI is kept for setting the default tone or giving it to a contact
            // later.
            savedFileUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            showErrorMessage(e, getText(R.string.write_error))
            return
        }
        // Music shows a toast and leaves. Alarm and notification offer to become the default under
        // request codes 10 and 11, and a ringtone opens the assign dialog with a StorageHandler
        // message.
        when (kind) {
            0 -> {
                showMessage(getString(R.string.song) + " " + getString(R.string.save_success_message))
                finish()
            }
            1 -> offerDefault(R.string.type_alarm, 10, ActivityDialogClickListener(this, 0))
            2 -> offerDefault(R.string.type_notification, 11, Mp3CutterNotificationClickListener(this, 1))
            else -> SaveFileDialog(this, resources, title, Message.obtain(StorageHandler(this)), RingToneEnum.ASSIGN).show()
        }
    }

    /** "Alarm tone saved": Make default (after the write-settings permission) or leave. */
    private fun offerDefault(typeRes: Int, requestCode: Int, leave: android.content.DialogInterface.OnClickListener) {
        AppUtils.createAlertDialogBuilder(this)
            .setMessage(getString(typeRes) + " " + getString(R.string.save_success_message))
            .setPositiveButton(R.string.make_default) { _, _ ->
                if (PermissionDialogHandler(this, this).requestWriteSettings(requestCode)) {
                    // When writing settings is already allowed, the step goes on at once;
                    // otherwise the settings page returns through onActivityResult under the same
                    // code.
                    onPermissionsGranted(requestCode)
                }
            }
            .setNegativeButton(R.string.no, leave)
            .setCancelable(false)
            .show()
    }

    override fun onPermissionsGranted(requestCode: Int) {
        // Codes 10 and 11 set the alarm and the notification default, 12 the ringtone default, 13
        // the contact picker and 14 the recording.
        when (requestCode) {
            10 -> Mp3CutterAlarmClickListener(this, 1).onClick(null, 0)
            11 -> Mp3CutterNotificationClickListener(this, 0).onClick(null, 0)
            12 -> onStorageReady()
            13 -> chooseContactForRingtone(savedFileUri)
            14 -> recordAudio()
        }
    }

    /** The write-settings page returns under the request code that opened it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Settings.System.canWrite exists only from API 23. If the user did not allow writing,
        // nothing follows.
        if (requestCode in 10..12 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this)) {
            onPermissionsGranted(requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runtime permission answers go to PermissionDialogHandler, which receives this activity
        // as the callback for onPermissionsGranted.
        PermissionDialogHandler(this, this).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** Storage and the write-settings permission are there: the saved ringtone becomes the default. */
    fun onStorageReady() {
        Mp3CutterDialogClickListener(this, 0).onClick(null, 0)
    }

    fun chooseContactForRingtone(ringtone: Uri?) {
        startActivity(Intent(Intent.ACTION_EDIT, ringtone, this, ChooseContactForSetRingtoneActivity::class.java))
        // The screen closes as soon as the contact picker is started.
        finish()
    }

    fun showStorageError(messageRes: Int) {
        showErrorMessage(messageRes, Exception())
    }

    fun showMessage(message: CharSequence) {
        showToast(message.toString())
    }

    /** Shows an error; with nothing loaded there is nothing to edit, so OK leaves the screen. */
    fun showErrorMessage(e: Exception?, message: CharSequence) {
        Log.e(TAG, "Error: $message", e)
        AppUtils.createAlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, if (soundFile == null) ActivityDialogClickListener(this, 0) else null)
            .setCancelable(false)
            .show()
    }

    fun showErrorMessage(messageRes: Int, e: Exception?) {
        showErrorMessage(e, getText(messageRes))
    }

    /**
     * Clamps a position into the waveform: with maxPos 1000, -5 becomes 0 and 1200 becomes 1000.
     */
    private fun trap(pos: Int) = pos.coerceIn(0, maxPos)

    /**
     * The largest offset lets the end reach the middle of the view: maxPos 1000 and width 600 give
     * 0 to 700. A view wider than twice the sound gives 0 only.
     */
    private fun clampOffset(pos: Int) = pos.coerceIn(0, (maxPos - width / 2).coerceAtLeast(0))

    /** Plays from startPosition to the end marker (or the start marker, or the end, if outside). */
    @Synchronized
    private fun onPlay(startPosition: Int) {
        // A second call while playing stops playback instead of starting it again.
        if (isPlaying) {
            onPlaybackEnd()
            return
        }
        val wave = waveform
        val sound = soundPlayer
        if (wave == null || sound == null || !wave.isInitialized) return
        playStartMs = wave.pixelsToMillisecs(startPosition)
        // With the markers at 100 and 400 px, starting at 50 stops at 100, starting at 250 stops
        // at 400, and starting at 500 plays to the end of the sound.
        maxPositionMs = wave.pixelsToMillisecs(
            when {
                startPosition < startPos -> startPos
                startPosition > endPos -> maxPos
                else -> endPos
            }
        )
        sound.seekTo(playStartMs)
        sound.play()
        isPlaying = true
        binding?.playImage?.setImageResource(R.drawable.ic_pause)
        updateDisplay()
    }

    @Synchronized
    fun onPlaybackEnd() {
        soundPlayer?.stop()
        waveform?.setPlayback(-1)
        isPlaying = false
        binding?.playImage?.setImageResource(R.drawable.ic_play_arrow)
    }

    /**
     * Moves the playback line and the view towards its goal (following playback), and
     * puts the markers and their times where the positions are; repeats while anything moves.
     */
    @Synchronized
    fun updateDisplay() {
        val wave = waveform
        if (wave == null || !wave.isInitialized) return
        if (isPlaying) {
            // The !! holds because isPlaying is set only in onPlay, after soundPlayer has been
            // checked for null.
            val now = soundPlayer!!.getPositionMs()
            val pos = wave.millisecsToPixels(now)
            wave.setPlayback(pos)
            // The goal keeps the playback line in the middle of the view.
            offsetGoal = clampOffset(pos - width / 2)
            if (now >= maxPositionMs) onPlaybackEnd()
        }
        if (!touchDragging && offset != offsetGoal) {
            // A tenth of the way to the goal each step, at least a pixel.
            val diff = offsetGoal - offset
            // A gap of 250 px moves 25 px this step; a gap of 7 px moves 1 px.
            offset += if (Math.abs(diff) > 10) diff / 10 else Integer.signum(diff)
        }
        wave.setParameters(startPos, endPos, offset)
        placeMarker(startMarker, startPos, true)
        placeMarker(endMarker, endPos, false)
        updatingTimes = true
        showTime(startText, wave.pixelsToSeconds(startPos))
        showTime(endText, wave.pixelsToSeconds(endPos))
        updatingTimes = false
        // Any pending repost is dropped first, so that at most one is queued; a new one is posted
        // only while playing or still scrolling, 20 ms apart.
        handler?.removeCallbacks(displayTask)
        if (isPlaying || offset != offsetGoal) {
            handler?.postDelayed(displayTask, 20)
        }
    }

    /** The start marker sits on the top edge of the waveform, the end marker on the bottom edge. */
    private fun placeMarker(marker: MarkerView?, pos: Int, isStart: Boolean) {
        val wave = waveform
        if (marker == null || wave == null) return
        // The marker is centred on its pixel relative to the view's left edge.
        val x = pos - offset - marker.width / 2
        marker.x = x.toFloat()
        marker.y = (if (isStart) wave.top else wave.bottom - marker.height).toFloat()
        // The marker is shown when any part of it lies between 0 and the wider of the view's width
        // and the measured width.
        if (x + marker.width >= 0 && x <= wave.width.coerceAtLeast(width)) {
            // Shown once the task runs, so a marker does not flash at its old place.
            if (isStart && !startMarkerVisible) handler?.post(CutterUiTask(this, 0))
            if (!isStart && !endMarkerVisible) handler?.post(CutterViewTask(this, 0))
        } else {
            // Clearing the flag makes the show task post again when the marker scrolls back into
            // view.
            if (isStart) startMarkerVisible = false else endMarkerVisible = false
            marker.alpha = 0f
        }
    }

    private fun showTime(edit: EditText?, seconds: Double) {
        val text = String.format(Locale.US, "%.2f", seconds)
        // The field the user is typing in is left alone, and equal text is not set again, which
        // would fire timeWatcher.
        if (edit != null && !edit.hasFocus() && edit.text.toString() != text) edit.setText(text)
    }

    private fun moveMarker(marker: MarkerView, pos: Int) {
        // The start cannot pass the end and the end cannot pass the start; dragging the start to
        // 500 with the end at 400 stops the start at 400.
        if (marker == startMarker) {
            startPos = trap(pos).coerceAtMost(endPos)
        } else {
            endPos = trap(pos).coerceAtLeast(startPos)
        }
        updateDisplay()
    }

    override fun onMarkerPressed(markerView: MarkerView, f: Float) {
        // The positions at the press are kept, so each move applies the total distance from the
        // press rather than a step from the last move.
        touchDragging = true
        touchStart = f
        touchInitialStartPos = startPos
        touchInitialEndPos = endPos
    }

    override fun onMarkerMoved(markerView: MarkerView, f: Float) {
        // For example, a press at x 300 and a move to 340 place the marker 40 px right of where it
        // was at the press.
        val delta = (f - touchStart).toInt()
        moveMarker(markerView, (if (markerView == startMarker) touchInitialStartPos else touchInitialEndPos) + delta)
    }

    override fun onMarkerReleased(markerView: MarkerView) {
        touchDragging = false
        onMarkerFocused(markerView)
    }

    override fun onMarkerStepLeft(markerView: MarkerView, i: Int) {
        moveMarker(markerView, (if (markerView == startMarker) startPos else endPos) - i)
        onMarkerFocused(markerView)
    }

    override fun onMarkerStepRight(markerView: MarkerView, i: Int) {
        moveMarker(markerView, (if (markerView == startMarker) startPos else endPos) + i)
        onMarkerFocused(markerView)
    }

    /** The D-pad centre on a marker plays the part. */
    override fun onMarkerCentered(markerView: MarkerView) {
        onPlay(startPos)
    }

    /** The focused marker is the one the keys move; the view scrolls to it. */
    override fun onMarkerFocused(markerView: MarkerView) {
        // The goal puts the focused marker in the middle of the view, within the limits of
        // clampOffset.
        offsetGoal = clampOffset((if (markerView == startMarker) startPos else endPos) - width / 2)
        updateDisplay()
    }

    override fun onKeyReleased() {
        updateDisplay()
    }

    override fun onMarkersDrawn() {}

    override fun onWaveformTouchStart(x: Float) {
        touchDragging = true
        touchStart = x
        touchInitialOffset = offset
        waveformTouchStartMs = now()
    }

    override fun onWaveformTouchMove(x: Float) {
        // Dragging left scrolls right: a touch at 200 moved to 150 with an initial offset of 0
        // gives an offset of 50.
        offset = clampOffset((touchInitialOffset + touchStart - x).toInt())
        updateDisplay()
    }

    /** A short tap plays from there, or while playing seeks there (or stops outside the part). */
    override fun onWaveformTouchEnd() {
        touchDragging = false
        // The goal is set to where the drag left the view, so it does not scroll back.
        offsetGoal = offset
        val wave = waveform ?: return
        if (now() - waveformTouchStartMs < 300) {
            // The tapped pixel of the sound is the touch x plus the offset.
            val pos = (touchStart + offset).toInt()
            if (!isPlaying) {
                onPlay(pos)
            } else {
                val ms = wave.pixelsToMillisecs(pos)
                // A tap inside the playing part seeks there; a tap outside it stops playback.
                if (ms >= playStartMs && ms < maxPositionMs) soundPlayer?.seekTo(ms) else onPlaybackEnd()
            }
        }
        updateDisplay()
    }

    override fun onWaveformDrawn() {
        val measured = waveform?.measuredWidth ?: return
        // Only a change of measured width redraws, so that clampOffset and the marker bounds use
        // the new width.
        if (measured != width) {
            width = measured
            updateDisplay()
        }
    }

    override fun onPlayerBound(exoPlayer: ExoPlayer, service: PlayerMusicService?) {
        // The app's player is paused while a cut plays.
        soundPlayer?.mediaPlayer = exoPlayer
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground.
        if (isPlaying) onPlaybackEnd()
    }

    override fun onDestroy() {
        // Clearing both flags lets the loader and the recording callback stop; all pending posts,
        // displayTask among them, are dropped so that none run after destroy.
        keepLoading = false
        keepRecording = false
        handler?.removeCallbacksAndMessages(null)
        soundPlayer?.stop()
        soundPlayer?.mTrack?.release()
        progressDialog?.dismiss()
        recordingDialog?.dismiss()
        super.onDestroy()
    }
}
