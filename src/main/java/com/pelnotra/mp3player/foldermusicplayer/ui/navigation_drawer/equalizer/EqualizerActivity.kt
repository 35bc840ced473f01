/*
 * Builds and drives an equalizer screen for the music service's audio effects. Once the player is
 * bound, initEqualizer creates one labelled seekbar row per equalizer band, fills a preset
 * spinner, and syncs the bass boost, 3D reverb and music-stream volume controls. Each of those
 * three appears both as a SeekBar and as an AnalogController knob on a 0..19 scale. Moving a
 * control writes straight to the service's effects or to AudioManager, so changes are heard before
 * saving. The save, reset and cancel menu items open confirm dialogs that end in
 * onDialogConfirmed, which stores, clears or reloads values in shared preferences, while the
 * restore methods copy stored values back into the controls.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer

import android.content.Context
import android.content.DialogInterface
import android.media.AudioManager
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.ExoPlayer
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.DialogTypeEnum
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import com.pelnotra.mp3player.foldermusicplayer.view_model.ShareViewModel

import app.databinding.EqualizerLayoutBindingBase
import equalizer.BandSeekBarListener
import app.callbacks.ActivityCallbacks
import app.callbacks.DialogEventCallbacks

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList

/**
 * Acts as the SeekBar listener for the bass boost, reverb and volume bars (band bars get their own
 * listener) and as the callback target passed to showConfirmDialog.
 */
class EqualizerActivity : BaseActivity(), SeekBar.OnSeekBarChangeListener, DialogEventCallbacks {
    private var TAG = "EqualizerActivity"
    private val viewModel: ShareViewModel by viewModels()

    /**
     * Set in onPlayerBound. initEqualizer reads the equalizer through this field, while the bass
     * boost, reverb, save and reset paths read playerService instead.
     */
    internal var service: PlayerMusicService? = null

    private var volumeBar: SeekBar? = null
    private lateinit var volume_label: TextView
    private lateinit var bass_boost_label: TextView
    private lateinit var mSeekBarBastBoost: SeekBar
    private lateinit var mReverb_3d_label: TextView
    private lateinit var mSeekBarReverb_3d: SeekBar
    /**
     * Unlike the bass and reverb knobs this one is nullable, so every call on it is null-safe;
     * initEqualizer sets it to the current stream volume.
     */
    private var volumeController: AnalogController? = null
    private lateinit var bassController: AnalogController
    private lateinit var reverbController: AnalogController


    lateinit var mBinding: EqualizerLayoutBindingBase
    @JvmField
    var audioManager: AudioManager? = null
    /**
     * Filled from AudioManager in initEqualizer; until then it is 0, so convertVolumeProgress
     * returns 0 for any knob value.
     */
    private var maxVolume = 0
    private var currentVolume = 0
    private var presetSpinner: Spinner? = null
    /**
     * Stays null until an initEqualizer pass finds an enabled equalizer; the save path checks it
     * so no band levels are stored before the rows exist.
     */
    private var bandContainer: LinearLayout? = null
    private var numberOfBands: Short = 0
    /**
     * Lowest band level in millibels. Band seekbar progress is stored as level minus this value,
     * so progress 0 means the lowest level.
     */
    internal var minBandLevel: Short = 0
    private var maxBandLevel: Short = 0
    /**
     * Observed on the service's playbackInfo in onPlayerBound, tied to this activity's lifecycle.
     */
    private val backgroundObserver = ActivityCallbacks(2, this)

    override fun onSupportNavigateUp(): Boolean {
        // Goes back first and still returns the superclass result.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * The service is stored before initEqualizer because that method reads it. Any exception from
     * setup, such as a !! on a null band level range, is logged, reported with the equalizer_error
     * toast, and closes the screen.
     */
    override fun onPlayerBound(player: ExoPlayer, playerMusicService: PlayerMusicService?) {
        try {
            this.service = playerMusicService
            playerMusicService?.playbackInfo?.observe(this, backgroundObserver)
            initEqualizer()
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage(TAG, e.message.toString())
            showToast(getString(R.string.equalizer_error))
            onBackPressed()
        }
    }

    override fun onDialogConfirmed(di: DialogInterface?, dte: DialogTypeEnum?, obj: Any?) {
        when (dte) {
            DialogTypeEnum.SAVE_EQUALIZER -> {
                di?.dismiss()
                // Only the effect's current rounded strength is stored; the bass seekbar and knob
                // are not read here.
                var bassBoost: BassBoost? = playerService?.bassBoost
                if (bassBoost != null) {
                    val shortValue = playerService?.bassBoost?.roundedStrength
                    getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                        .putInt("bass_progress", shortValue!!.toInt()).apply()
                }
                playerService?.let { musicService ->
                    val reverbPreset: Short? = musicService.presetReverb?.preset
                    // Store the reverb preset as its position on the 3D control
                    val reverbPosition = when (reverbPreset?.toInt()) {
                        // Preset values map to knob positions 0..6, e.g. preset 5 is stored as
                        // position 1 and preset 1 as position 6. Any other value gives null and
                        // leaves the earlier stored position untouched.
                        0 -> 0
                        5 -> 1
                        3 -> 2
                        4 -> 3
                        2 -> 4
                        6 -> 5
                        1 -> 6
                        else -> null
                    }
                    if (reverbPosition != null) {
                        getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                            .putInt("preset_reverb__three_d", reverbPosition).apply()
                    }
                    // Reads the value back from the same preferences file only for the debug log;
                    // it shows 0 when nothing was ever stored.
                    AppUtils.logDebug(
                        musicService.TAG,
                        "save reverb is " + getSharedPreferences(
                            getString(R.string.app_name),
                            Context.MODE_PRIVATE
                        ).getInt("preset_reverb__three_d", 0)
                    )
                }
                if (bandContainer != null) {
                    // Levels are saved under the currently selected preset name, so saving
                    // overwrites that preset's custom levels. With no selection nothing is saved.
                    val preset: String? = presetSpinner?.selectedItem as String?
                    if (preset != null) {
                        val jarray = JSONArray()
                        // Walks each band row and keeps only SeekBar children. The frequency label
                        // sits outside the rows and the dB labels are TextViews, so the array
                        // holds one offset per band in band order, e.g. [1500, 1800, 1200, 1500,
                        // 1500] for five bands.
                        for (i in 0 until bandContainer!!.childCount) {
                            val bandView = bandContainer!!.getChildAt(i)
                            if (bandView is LinearLayout) {
                                val list = bandView
                                for (j in 0 until list.childCount) {
                                    val v = list.getChildAt(j)
                                    if (v is SeekBar) {
                                        val progress = v.progress
                                        jarray.put(progress)
                                        AppUtils.logDebug(TAG, "progress is $progress")
                                    }
                                }
                            }
                        }
                        // An empty array, as when no rows were built, is not stored, so earlier
                        // saved levels stay.
                        if (jarray.length() > 0) {
                            try {
                                val jobject = JSONObject()
                                jobject.put(preset, jarray)
                                // The object has a single key, the preset name, mapping to the
                                // offsets; initEqualizer and restoreBandLevels read it back with
                                // getJSONArray under that name.
                                AppUtils.updateEqualizerPreset(this, preset, jobject)
                            } catch (n: JSONException) {
                                n.printStackTrace()
                            }
                        }
                    }
                }
            }

            DialogTypeEnum.RESET_ALL_EQUALIZER -> {
                di?.dismiss()
                // Clear the saved settings and recreate the equalizer
                val musicService = playerService!!
                // Clears the spinner position, preset name, saved band presets, bass strength and
                // reverb position, so later restores fall back to their defaults.
                AppPreferences.remove(this, "equalizer_position")
                AppPreferences.remove(this, "equalizer_preset_name")
                AppPreferences.remove(this, "equalizer_presets")
                AppPreferences.remove(this, "bass_progress")
                AppPreferences.remove(this, "preset_reverb__three_d")
                AppUtils.logDebug(musicService.TAG, "reset Equalizer")
                val equalizer = musicService.equalizer
                if (equalizer != null) {
                    // The old equalizer is disabled and released before the field is nulled, and
                    // setupAudioEffects is then called with the same audio session id to set the
                    // effects up again.
                    equalizer.enabled = false
                    musicService.equalizer?.release()
                    musicService.equalizer = null
                    AppUtils.logDebug(musicService.TAG, "audioSessionId " + musicService.audioSessionId)
                    musicService.setupAudioEffects(musicService.audioSessionId)
                }
                // Runs after the preference keys are removed, so it applies only what AppUtils
                // still finds for the selected preset.
                restoreBandLevels()
                // Reset bass boost and reverb controls to 0
                if (playerService?.bassBoost != null) {
                    // Setting the bar to 0 fires onProgressChanged if its value changes, which
                    // disables bass boost; the knob is set as well so both views agree.
                    mSeekBarBastBoost.progress = 0
                    bassController.isActivated = true
                    bassController.setProgress(0)
                }


                if (playerService?.presetReverb != null) {
                    mSeekBarReverb_3d.progress = 0
                    reverbController.isActivated = true
                    reverbController.setProgress(0)
                }
                AppUtils.restartActivity(this, false)
            }

            DialogTypeEnum.CANCEL_EQUALIZER -> {
                di?.dismiss()
                // Discards unsaved changes by copying the stored bass, reverb and band values back
                // into the controls. Their change listeners then reapply any value that differs to
                // the effects.
                restoreBassBoost()
                restoreReverb3d()
                restoreBandLevels()
            }

            DialogTypeEnum.NOT_SUPPORT_EQUALIZER -> {
                di?.dismiss()
                // Reached from the dialog shown when the equalizer is not enabled; the screen
                // closes because no band controls were built.
                onBackPressed()
            }

            else -> {}
        }
    }

    /**
     * The negative button of the three confirm dialogs only dismisses, leaving every control and
     * stored value as it is.
     */
    override fun onSecondaryDialogAction(di: DialogInterface?, dte: DialogTypeEnum?) {
        when (dte) {
            DialogTypeEnum.SAVE_EQUALIZER, DialogTypeEnum.RESET_ALL_EQUALIZER, DialogTypeEnum.CANCEL_EQUALIZER -> {
                di?.dismiss()
            }

            else -> {}
        }
    }

    override fun onDialogAction(di: DialogInterface?, dte: DialogTypeEnum?) {
    }

    /**
     * Needs mBinding and the knobs from onCreate and a bound service. An enabled equalizer gets
     * band rows, a disabled one gets the not-supported dialog and a missing one gets a toast. The
     * volume, bass, reverb and spinner setup below runs in all three cases.
     */
    fun initEqualizer() {
        if (service?.equalizer != null) {
            if (service?.equalizer!!.enabled) {
                // Clears the rows from an earlier call so a repeat call does not duplicate them;
                // on the first call the container is still null and nothing is removed.
                bandContainer?.removeAllViews()
                bandContainer = mBinding.equalizerLayout
                numberOfBands = service?.equalizer?.numberOfBands!!
                // bandLevelRange gives [min, max] in millibels, e.g. [-1500, 1500].
                minBandLevel = service?.equalizer?.bandLevelRange!![0]
                maxBandLevel = service?.equalizer?.bandLevelRange!![1]
                // On the first call the spinner has no adapter yet, so selectedItem is null and
                // every bar starts from the live band level. Saved levels arrive later through the
                // selection listener set near the end.
                val preset = presetSpinner?.selectedItem
                var presetsArr: JSONArray? = null
                if (preset != null) {
                    val equalizerPreset =
                        AppUtils.findEqualizerPresetWithBand(this@EqualizerActivity, preset?.toString())
                    if (equalizerPreset != null) {
                        try {
                            presetsArr = equalizerPreset.getJSONArray(preset?.toString())
                        } catch (n: JSONException) {
                            n.printStackTrace()
                        }
                    }
                }
                for (i in 0 until numberOfBands) {
                    val lblView = TextView(this)
                    lblView.setTextAppearance(this, R.style.theme_font_12)
                    lblView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lblView.gravity = Gravity.CENTER_HORIZONTAL
                    // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz, e.g. 60000
                    // shows as 60 Hz.
                    lblView.text =
                        (service?.equalizer?.getCenterFreq(i.toShort())!! / 1000).toString() + " Hz"
                    lblView.setTextAppearance(this, R.style.white_font_14)
                    bandContainer?.addView(lblView)
                    val container = LinearLayout(this)
                    container.orientation = LinearLayout.HORIZONTAL
                    val minLblView = TextView(this)
                    minLblView.setTextAppearance(this, R.style.theme_font_12)
                    minLblView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Dividing millibels by 100 gives whole decibels, e.g. -1500 shows as -15 dB;
                    // integer division drops any fraction.
                    minLblView.text = (minBandLevel / 100).toString() + " dB"
                    minLblView.setTextAppearance(this, R.style.white_font_14)
                    val maxLblView = TextView(this)
                    maxLblView.setTextAppearance(this, R.style.theme_font_12)
                    maxLblView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    maxLblView.text = (maxBandLevel / 100).toString() + " dB"
                    maxLblView.setTextAppearance(this, R.style.white_font_14)

                    val sbParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    sbParams.weight = 1.0f
                    val sb = SeekBar(this)
                    sb.progressDrawable = resources.getDrawable(R.drawable.apptheme_scrubber_progress)
                    sb.thumb = AppCompatResources.getDrawable(this, R.drawable.apptheme_scrubber_control)
                    // The band index doubles as the view id, which restoreBandLevels uses to find
                    // the bar for each saved value.
                    sb.id = i
                    sb.layoutParams = sbParams
                    // The bar spans the whole range as offsets from the minimum. With -1500..1500
                    // the max is 3000 and a level of 0 sits at progress 1500.
                    sb.max = maxBandLevel - minBandLevel

                    // A saved offset is used when the saved array has an entry for this band; a
                    // shorter array leaves the remaining bands on their live levels.
                    if (presetsArr != null && presetsArr.length() > i) {
                        try {
                            sb.progress = presetsArr.getInt(i)
                        } catch (n: JSONException) {
                            n.printStackTrace()
                        }
                    } else {
                        // The live band level is in millibels, so it is shifted by minBandLevel
                        // like the saved offsets.
                        sb.progress = service?.equalizer!!.getBandLevel(i.toShort()) - minBandLevel
                    }

                    // Band bars get their own listener carrying the band index, so they never
                    // reach this activity's onProgressChanged.
                    sb.setOnSeekBarChangeListener(BandSeekBarListener(this@EqualizerActivity, i.toShort()))

                    val padding = resources.getDimension(R.dimen.padding_5).toInt()
                    container.setPadding(0, padding, 0, padding)
                    container.addView(minLblView)
                    container.addView(sb)
                    container.addView(maxLblView)

                    bandContainer?.addView(container)
                    // Runs once per band inside the loop; the equalizer was already enabled to
                    // reach this branch.
                    service?.equalizer?.enabled = true
                }
            } else {
                val title = getString(R.string.equalizer_error)
                val msg = getString(R.string.your_equalizer_does_not_support_equalizer)
                val btnText = getString(R.string.ok)
                val dte = DialogTypeEnum.NOT_SUPPORT_EQUALIZER
                val builder = AppUtils.createAlertDialogBuilder(this)

                if (msg != null) {
                    builder.setMessage(msg)
                }

                if (title != null) {
                    builder.setTitle(title)
                }

                // Not cancelable, so OK is the only way out; it routes to onDialogConfirmed with
                // NOT_SUPPORT_EQUALIZER, which closes the screen.
                builder.setCancelable(false).setPositiveButton(btnText) { dialog, _ ->
                    onDialogConfirmed(dialog, dte, null)
                }
                builder.show()
            }
        } else {
            showToast(getString(R.string.please_play_song_for_enable_equalizer))
        }

        // Devices without bass boost lose all three bass views, and restoreBassBoost below then
        // does nothing for them.
        if (playerService?.bassBoost == null) {
            mSeekBarBastBoost.visibility = View.GONE
            bass_boost_label.visibility = View.GONE
            bassController.visibility = View.GONE
        }


        /*
        Init volume
         */
        val manager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager = manager
        // Cached for convertVolumeProgress, which maps the volume knob back from its 0..19 scale.
        maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        volumeBar!!.max = maxVolume
        volumeBar!!.progress = currentVolume
        // The listener is attached only after audioManager is set, which the volume case in
        // onProgressChanged relies on.
        volumeBar!!.setOnSeekBarChangeListener(this)

        volumeController?.isActivated = true
        // Integer scaling onto the knob, e.g. volume 7 of 15 gives 133 / 15 = 8. A max volume of 0
        // would throw ArithmeticException, which onPlayerBound catches.
        volumeController?.let { controller ->
            // Map the stream volume onto the controller's 0..19 scale
            val controllerProgress = currentVolume * 19 / maxVolume
            logMessage(TAG, "pass progress is $currentVolume")
            logMessage(TAG, "get convert progress is $controllerProgress")
            controller.setProgress(controllerProgress)
        }

        restoreBassBoost()

        // Devices without preset reverb lose all three 3D views, and restoreReverb3d then does
        // nothing.
        if (playerService?.presetReverb == null) {
            mSeekBarReverb_3d.visibility = View.GONE
            mReverb_3d_label.visibility = View.GONE
            reverbController.visibility = View.GONE
        }

        restoreReverb3d()



        val equalizer: Equalizer? = service?.equalizer
        if (equalizer != null) {
            // Apply the available presets to the spinner
            val spinnerArray: ArrayList<String> = ArrayList()
            // Lists the device's built-in preset names in index order, so the stored spinner
            // position is an index into this list.
            for (i in 0 until equalizer.numberOfPresets) {
                spinnerArray.add(equalizer.getPresetName(i.toShort()))
            }
            val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this,
                R.layout.spinner_item,
                spinnerArray
            )
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            presetSpinner!!.adapter = spinnerArrayAdapter
            // Restores the last chosen position, or ZERO when none was stored.
            presetSpinner!!.setSelection(
                this.getSharedPreferences(
                    this.getString(R.string.app_name),
                    Context.MODE_PRIVATE
                ).getInt("equalizer_position", ZERO)
            )
        }

        try {
            presetSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the chosen position and name, then copies that preset's saved band
                    // offsets into the bars. A blank name is not stored, but the restore still
                    // runs. The device preset itself is not applied here.
                    if (service?.equalizer != null) {
                        presetSpinner?.selectedItem?.let { ss ->
                            val equalizerPresetName = ss as String
                            if (AppUtils.isNotBlankString(equalizerPresetName)) {
                                AppPreferences.editor(this@EqualizerActivity)
                                    .putInt("equalizer_position", position).apply()
                                AppPreferences.editor(this@EqualizerActivity)
                                    .putString("equalizer_preset_name", equalizerPresetName).apply()
                            }
                        }
                        restoreBandLevels()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (_: Exception) {
        }


        // Applied at the end so the three labels share the same text style whichever branch ran
        // above.
        bass_boost_label.setTextAppearance(this, R.style.white_font_14)
        volume_label.setTextAppearance(this, R.style.white_font_14)
        mReverb_3d_label.setTextAppearance(this, R.style.white_font_14)
    }

    /**
     * Copies the saved offsets for the selected preset name into the band bars, found by their
     * band-index ids. Nothing changes when no preset is selected or nothing is saved under that
     * name; saved entries with no matching view are skipped by the null-safe call.
     */
    fun restoreBandLevels() {
        if (presetSpinner != null) {
            presetSpinner?.selectedItem?.let { ss ->
                val equalizerPresetName = ss as String
                val equalizerPreset =
                    AppUtils.findEqualizerPresetWithBand(this@EqualizerActivity, equalizerPresetName)
                if (equalizerPreset != null && equalizerPreset.has(equalizerPresetName)) {
                    try {
                        val array = equalizerPreset.getJSONArray(ss as String)
                        for (i in 0 until array.length()) {
                            val bandSeekBar = findViewById<SeekBar>(i)
                            bandSeekBar?.progress = array.getInt(i)
                        }
                    } catch (n: JSONException) {
                        n.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Maps a knob value 0..19 to a stream volume, e.g. with maxVolume 15 a value of 10 gives 15 /
     * 19 * 10 = 7.89, truncated to 7.
     */
    fun convertVolumeProgress(progress: Int): Int {
        val resultProgress: Int = (maxVolume.toFloat() / 19 * progress).toInt()
        logMessage(TAG, "pass progress is $progress")
        logMessage(TAG, "set convert progress is $resultProgress")
        return resultProgress
    }

    /**
     * Scales knob 0..19 to about 0..1000 strength, e.g. 10 gives 526.3, truncated to 526.
     * restoreBassBoost maps 526 back to 9, so the knob can shift by one step after a save and
     * restore.
     */
    fun convertBassProgress(progress: Int): Short {
        val resultProgress = progress * 52.63158f
        logMessage(TAG, "pass progress is $progress")
        logMessage(TAG, "set convert progress is $resultProgress")
        return resultProgress.toInt().toShort()
    }

    /**
     * Scales knob 0..19 to reverb positions 0..6, e.g. 10 gives 3.16, truncated to 3.
     */
    fun convertReverbProgress(progress: Int): Short {
        val resultProgress = progress * 0.31578946f
        logMessage(TAG, "pass progress is $progress")
        logMessage(TAG, "set convert progress is $resultProgress")
        return resultProgress.toInt().toShort()
    }

    /**
     * Puts the stored strength on the bass seekbar, whose onProgressChanged applies it to the
     * effect, and on the knob, e.g. 526 becomes 9994 / 1000 = 9. With nothing stored both go to 0.
     */
    fun restoreBassBoost() {
        if (playerService?.bassBoost != null) {
            val bassProgress = AppPreferences.preferences(this).getInt("bass_progress", 0)
            mSeekBarBastBoost.progress = bassProgress
            bassController.isActivated = true
            // Map the bass strength (0..1000) onto the controller's 0..19 scale
            val controllerProgress = bassProgress * 19 / 1000
            logMessage(TAG, "pass progress is $bassProgress")
            logMessage(TAG, "get convert progress is $controllerProgress")
            bassController.setProgress(controllerProgress)
        }
    }

    /**
     * Same pattern for reverb: the stored position, 0 by default, goes on the seekbar and the
     * knob, e.g. position 3 becomes 57 / 6 = 9.
     */
    fun restoreReverb3d() {
        if (playerService?.presetReverb != null) {
            val reverb = AppPreferences.preferences(this).getInt("preset_reverb__three_d", 0)
            mSeekBarReverb_3d.progress = reverb
            reverbController.isActivated = true
            // Map the reverb position (0..6) onto the controller's 0..19 scale
            val controllerProgress = reverb * 19 / 6
            logMessage(TAG, "pass progress is $reverb")
            logMessage(TAG, "get convert progress is $controllerProgress")
            reverbController.setProgress(controllerProgress)
        }
    }


    /**
     * Only binds views and wires listeners; effect values are not read until onPlayerBound calls
     * initEqualizer, so until then the controls show their layout defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.equalizer)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_equalizer)

        setupActionBar()

        volumeBar = mBinding.volumeSeekBar
        volume_label = mBinding.volumeLabel
        mSeekBarBastBoost = mBinding.bassBoostSeekBar
        mSeekBarBastBoost.setOnSeekBarChangeListener(this)
        bass_boost_label = mBinding.bassBoostLabel

        mSeekBarReverb_3d = mBinding.reverb3DSeekBar
        mSeekBarReverb_3d.setOnSeekBarChangeListener(this)
        mReverb_3d_label = mBinding.reverb3DLabel

        presetSpinner = mBinding.spinner

        // All three knobs share the accent color for line and ring, and invalidate redraws them
        // with it.
        val blueThemeControlColor: Int = AnalogController.accentColor
        bassController = mBinding.controllerBass
        bassController.label = getString(R.string.bass)
        bassController.linePaint?.color = blueThemeControlColor
        bassController.ringPaint?.color = blueThemeControlColor
        bassController.invalidate()
        volumeController = mBinding.controllerVolume
        volumeController?.label = getString(R.string.volume)
        volumeController?.linePaint?.color = blueThemeControlColor
        volumeController?.ringPaint?.color = blueThemeControlColor
        volumeController?.invalidate()
        reverbController = mBinding.controller3D
        reverbController.label = getString(R.string.three_D)
        reverbController.linePaint.color = blueThemeControlColor
        reverbController.ringPaint.color = blueThemeControlColor
        reverbController.invalidate()

        // Before initEqualizer runs, audioManager is null and maxVolume is 0, so turning this knob
        // has no effect.
        volumeController?.setOnProgressChangedListener { value ->
            val progress = convertVolumeProgress(value)
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
        }

        // Knob values go through convertBassProgress; value 0 disables the effect while still
        // setting strength 0.
        bassController.setOnProgressChangedListener { value ->
            val shortValue = convertBassProgress(value)
            if (playerService?.bassBoost != null) {
                // Enable bass boost if the strength is greater than 0, disable otherwise
                playerService?.bassBoost?.enabled = value > 0
                playerService?.bassBoost?.setStrength(shortValue)
            }
        }

        reverbController.setOnProgressChangedListener { value ->
            val shortValue = convertReverbProgress(value)
            // Passes the converted 0..6 value to the service, while the reverb seekbar path passes
            // its raw progress.
            playerService?.setReverbPreset(shortValue)
        }

        // Dialog confirmations can also arrive through the shared view model. Each event is
        // handled once, and only when it carries a DialogInterface and a DialogTypeEnum; no extra
        // object is passed on.
        viewModel.dialogState?.observe(this) { it ->
            it.getContentIfNotHandled()?.let {
                if (it.first is DialogInterface && it.second is DialogTypeEnum)
                    onDialogConfirmed(
                        it.first as DialogInterface,
                        it.second as DialogTypeEnum,
                        null
                    )
            }
        }
        AppUtils.saveScreenFlow(this, "EqualizerActivity")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.equalizer_menu, menu)
        invalidateOptionsMenu()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each item only opens a confirm dialog tagged with its DialogTypeEnum; the actual
            // work happens in onDialogConfirmed after OK.
            R.id.em_save -> {
                showConfirmDialog(
                    getString(R.string.are_you_sure),
                    getString(R.string.save_this_setting),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    this@EqualizerActivity,
                    DialogTypeEnum.SAVE_EQUALIZER,
                    null
                )
            }

            R.id.em_reset_all -> {
                showConfirmDialog(
                    getString(R.string.are_you_sure),
                    getString(R.string.reset_all_settings),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    this@EqualizerActivity,
                    DialogTypeEnum.RESET_ALL_EQUALIZER,
                    null
                )
            }

            R.id.em_cancel -> {
                showConfirmDialog(
                    getString(R.string.are_you_sure),
                    getString(R.string.cancel_this_setting),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    this@EqualizerActivity,
                    DialogTypeEnum.CANCEL_EQUALIZER,
                    null
                )
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Returns true for the three handled items so the event is consumed.
        return true
    }


    override fun onPause() {
        super.onPause()
    }


    /**
     * Shared by the bass, reverb and volume seekbars, told apart by view id. Progress set by the
     * restore methods lands here too, because fromUser is not checked.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (seekBar.id) {
            R.id.ae_bass_boost_sb -> {
                // Update the bass boost strength if available on the device
                if (playerService?.bassBoost != null) {
                    // Enable bass boost if the strength is greater than 0, disable otherwise
                    playerService?.bassBoost?.enabled = progress > 0
                    // Progress is used directly as strength, so the bar's range is the strength
                    // range.
                    playerService?.bassBoost?.setStrength(progress.toShort())
                }
            }

            R.id.ae_reverb_3d_sb -> {
                playerService?.setReverbPreset(progress.toShort())
            }

            R.id.ae_volume_sb -> {
                // Flag 0 changes the music stream volume without showing the system volume UI.
                audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }
        }
    }


    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }


    companion object {
        /**
         * Default spinner position used when no equalizer_position is stored.
         */
        const val ZERO = 0
    }
}
