/*
 * Robolectric tests for EqualizerActivity bound to a PlayerMusicService that has one song queued,
 * with Android's Equalizer shadowed by DeviceEqualizer. The tests drive the screen's band bars,
 * preset spinner, bass and reverb bars, and its save and reset menu items. They read the results
 * back from the service's equalizer, bass boost and reverb. The shadow answers the level range and
 * the preset count and names, and turns a preset choice into band levels. Band bars map a level to
 * progress by adding 1500, the size of the range's lower end.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.equalizer

import android.content.ComponentName
import android.content.DialogInterface
import android.media.audiofx.Equalizer
import android.os.Looper
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEqualizer
import playback.PlayRequest
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Optional

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EqualizerActivityTest.DeviceEqualizer::class])
class EqualizerActivityTest {
    /** A device's equalizer: five bands of -15..15 dB and two presets that set them. */
    @Implements(Equalizer::class)
    class DeviceEqualizer : ShadowEqualizer() {
        /**
         * Buffers are built in native order and rewound, because ByteBuffer equality compares only
         * the bytes after the position; unrewound keys would all be empty and compare equal.
         */
        private fun bytes(size: Int, put: ByteBuffer.() -> Unit): ByteBuffer =
            ByteBuffer.allocate(size).order(ByteOrder.nativeOrder()).apply(put).apply { rewind() }

        /**
         * A parameter key is its ints in order, four bytes each, so key(PARAM_GET_PRESET_NAME, 1)
         * is eight bytes.
         */
        private fun key(vararg ints: Int) = bytes(4 * ints.size) { ints.forEach { putInt(it) } }

        /**
         * The when matches on buffer content, so a request equal to a key gets the fixed answer
         * and anything else goes to ShadowEqualizer.
         */
        override fun getDefaultParameter(param: ByteBuffer): Optional<ByteBuffer> = when (param) {
            // Two shorts, -1500 and 1500 millibels, the -15..15 dB of the class comment.
            key(Equalizer.PARAM_LEVEL_RANGE) -> Optional.of(bytes(4) { putShort(-1500); putShort(1500) })
            key(Equalizer.PARAM_GET_NUM_OF_PRESETS) -> Optional.of(bytes(2) { putShort(PRESETS.size.toShort()) })
            key(Equalizer.PARAM_GET_PRESET_NAME, 0) -> Optional.of(ByteBuffer.wrap("Normal".toByteArray()))
            key(Equalizer.PARAM_GET_PRESET_NAME, 1) -> Optional.of(ByteBuffer.wrap("Rock".toByteArray()))
            else -> super.getDefaultParameter(param)
        }

        override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
            // Only the current-preset parameter is intercepted; the first psize bytes form the key
            // it is compared with.
            if (ByteBuffer.wrap(param, 0, psize) == key(Equalizer.PARAM_CURRENT_PRESET)) {
                val preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort().toInt()
                // Each level of the chosen preset is stored as its band's level, with an 8-byte
                // key and a 2-byte value, before the preset itself is stored below.
                PRESETS[preset].forEachIndexed { band, level ->
                    super.native_setParameter(8, key(Equalizer.PARAM_BAND_LEVEL, band).array(), 2,
                        bytes(2) { putShort(level) }.array())
                }
            }
            return super.native_setParameter(psize, param, vsize, value)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: PlayerMusicService
    /**
     * Non-null only once the service has set up its effects.
     */
    private val equalizer get() = service.equalizer!!

    /** A song is played, which sets up the service's effects, and screens bind to that service. */
    @Before
    fun playSong() {
        // The service gets one queued song before any screen binds to it.
        service = Robolectric.setupService(PlayerMusicService::class.java)
        service.queueState = PlayRequest(0, arrayListOf(MusicItem(title = "Tone", songUri = "file:///music/tone.mp3")))
        // The binder from onBind is handed to every later bindService for the service's component.
        val binder = service.onBind(PlayerMusicService.IntentFactory.createIntent(app, true).putExtra("is_binding", true))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerMusicService::class.java), binder)
    }

    private fun open(): EqualizerActivity {
        val activity = Robolectric.buildActivity(EqualizerActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Advances the main looper's clock by 100 ms and runs whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Band bars use the band index as their view id.
     */
    private fun EqualizerActivity.band(i: Int) = findViewById<SeekBar>(i)!!

    /**
     * Reads the five band levels from the service's equalizer, not from the screen.
     */
    private fun levels() = (0 until 5).map { equalizer.getBandLevel(it.toShort()).toInt() }

    /** Picks an item of the equalizer menu and confirms its dialog. */
    private fun EqualizerActivity.confirm(item: Int) {
        shadowOf(this).clickMenuItem(item)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun movingABandBarSetsThatBandOnTheServiceEqualizer() {
        val activity = open()
        // The test expects two children per band, so ten children mean five bands.
        assertEquals(5, activity.mBinding.equalizerLayout.childCount / 2)
        // Progress 2000 minus the 1500 offset gives band 2 a level of 500, and no other band
        // moves.
        activity.band(2).progress = 2000
        assertEquals(500, equalizer.getBandLevel(2).toInt())
        assertEquals(listOf(0, 0, 500, 0, 0), levels())
    }

    @Test
    fun choosingAPresetSetsTheBands() {
        val activity = open()
        assertEquals(listOf(0, 0, 0, 0, 0), levels())
        // Index 1 is Rock; the shadow writes its levels 500, 300, -100, 200 and 600 into the
        // bands.
        activity.mBinding.spinner.setSelection(1)
        idle()
        assertEquals(PRESETS[1].map { it.toInt() }, levels())
        // Band 0's bar follows the preset: 1500 + 500 = 2000.
        assertEquals(1500 + PRESETS[1][0], activity.band(0).progress)
    }

    @Test
    fun savedValuesComeBackWhenTheScreenOpensAgain() {
        val first = open()
        // Progress 2500 is a level of 1000 on band 1.
        first.band(1).progress = 2500
        first.mBinding.bassBoostSeekBar.progress = 600
        first.mBinding.reverb3DSeekBar.progress = 3
        first.confirm(R.id.em_save)
        first.finish()
        // The live effects are cleared, so the second screen can get these values only from what
        // was saved.
        equalizer.setBandLevel(1, 0)
        service.bassBoost!!.setStrength(0)
        service.setReverbPreset(0)

        val second = open()
        assertEquals(2500, second.band(1).progress)
        // Reopening restores the bar and also applies level 1000 to the equalizer and strength 600
        // to the service's bass boost.
        assertEquals(1000, equalizer.getBandLevel(1).toInt())
        assertEquals(600, second.mBinding.bassBoostSeekBar.progress)
        assertEquals(600, service.bassBoost!!.roundedStrength.toInt())
        assertEquals(3, second.mBinding.reverb3DSeekBar.progress)
    }

    @Test
    fun resetRestoresTheFlatValues() {
        val first = open()
        first.mBinding.spinner.setSelection(1)
        idle()
        first.mBinding.bassBoostSeekBar.progress = 600
        first.mBinding.reverb3DSeekBar.progress = 3
        first.confirm(R.id.em_save)
        // The reset follows a save, so it has to clear the stored values and not just the screen.
        first.confirm(R.id.em_reset_all)

        val second = open()
        assertEquals(0, second.mBinding.spinner.selectedItemPosition)
        assertEquals(listOf(0, 0, 0, 0, 0), levels())
        // A flat band 3 sits at progress 1500, a level of 0.
        assertEquals(1500, second.band(3).progress)
        assertEquals(0, second.mBinding.bassBoostSeekBar.progress)
        assertEquals(0, second.mBinding.reverb3DSeekBar.progress)
    }

    companion object {
        /**
         * Index 0 is flat and index 1 is the preset the shadow names Rock; the values are
         * millibels for bands 0 to 4.
         */
        val PRESETS = listOf(shortArrayOf(0, 0, 0, 0, 0), shortArrayOf(500, 300, -100, 200, 600))
    }
}
