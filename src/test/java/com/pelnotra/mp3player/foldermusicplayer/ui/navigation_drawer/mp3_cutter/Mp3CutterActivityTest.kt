/*
 * Robolectric tests for the MP3 cutter: its song picker, opening a file, cutting a span, saving as
 * music or ringtone, setting the default ringtone, giving a contact a ringtone, recording and
 * refusing other extensions. Two TableProvider instances serve the media and contacts authorities.
 * Through them the tests read back a saved file's row and a contact's ringtone. Most tests open
 * the cutter with an ACTION_EDIT intent and wait for infoText to fill once the sound is decoded.
 * They then save through the menu and SaveFileDialog with save and pick, and read the inserted
 * row.
 */
package com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter

import android.Manifest
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.repository.AppRepository
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture
import com.pelnotra.mp3player.foldermusicplayer.ui.StartFixture.idleUntil
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.sound_file.SoundFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import songs.adapter.SongListAdapter
import ui.handlers.SaveFileDialog
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.Locale

/** The cutter on a 1 s MP3 of a tone: pick, open, cut, save, make default, assign, record, refuse. */
@RunWith(RobolectricTestRunner::class)
class Mp3CutterActivityTest {
    /**
     * Holds files the tests create, here the .ogg file.
     */
    @get:Rule
    val dir = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Columns of the media table; save reads _data and the is_* flags from the row it inserts.
     */
    private val media = TableProvider("_data TEXT, title TEXT, _display_name TEXT, _size INTEGER, mime_type TEXT, " +
            "duration INTEGER, is_music INTEGER, is_alarm INTEGER, is_notification INTEGER, is_ringtone INTEGER")
    /**
     * Contacts table; rows go in through contacts.db table t, and custom_ringtone receives the
     * saved URI.
     */
    private val contacts = TableProvider("display_name TEXT, custom_ringtone TEXT, starred INTEGER, " +
            "times_contacted INTEGER, last_time_contacted INTEGER")

    @Before
    fun setUp() {
        // The providers are created by hand and then registered under their authorities.
        media.onCreate()
        contacts.onCreate()
        // RingtoneManager adds the user to the authority of the URI it checks.
        ShadowContentResolver.registerProviderInternal("media", media)
        ShadowContentResolver.registerProviderInternal("0@media", media)
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, contacts)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Any screen that binds the player service gets the fixture's binder.
        StartFixture.connectPlayerService(app)
    }

    @After
    fun closeDatabase() {
        // The picker test writes songs through AppRepository into AppDatabase, which is closed and
        // destroyed after each test.
        AppDatabase.INSTANCE?.close()
        AppDatabase.destroyDatabase()
    }

    private fun open(data: String): Mp3CutterActivity {
        // data is either a file path or the word record, which the recording test uses.
        val intent = Intent(Intent.ACTION_EDIT, Uri.parse(data)).setClass(app, Mp3CutterActivity::class.java)
        return Robolectric.buildActivity(Mp3CutterActivity::class.java, intent).setup().get()
    }

    private fun openTone(): Mp3CutterActivity {
        val activity = open(File(javaClass.getResource("/tone.mp3")!!.toURI()).path)
        // infoText stays empty until the file is decoded and its length is shown.
        idleUntil { activity.binding!!.infoText.text.isNotEmpty() }
        return activity
    }

    private fun pick(dialog: SaveFileDialog, index: Int) {
        val list = dialog.fileTypeList
        // A click needs the row's view, so it is built from the adapter for that index; the index
        // picks the save type or the follow-up choice.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves through the menu and the save dialog as type 0 music, 1 alarm, 2 notification or 3 ringtone. */
    private fun save(activity: Mp3CutterActivity, name: String, type: Int): Cursor {
        // The name and type are entered in the SaveFileDialog, and savedFileUri is set once the
        // file is written and listed.
        shadowOf(activity).clickMenuItem(R.id.mcm_save)
        val dialog = ShadowDialog.getLatestDialog() as SaveFileDialog
        dialog.filenameEdit.setText(name)
        pick(dialog, type)
        idleUntil { activity.savedFileUri != null }
        // The row inserted for the saved file, with the cursor moved to its first line.
        return app.contentResolver.query(activity.savedFileUri!!, null, null, null, null)!!.apply { moveToFirst() }
    }

    private fun Cursor.text(column: String) = getString(getColumnIndexOrThrow(column))

    @Test
    fun songPickerListsTheAudioAndATapOpensItInTheCutter() {
        // Song 1 is audio and song 2 is a video file.
        fun song(id: Long, video: Int) = MusicItem(id = id, title = "Song $id", songRealPath = "/music/$id.mp3",
            songUri = "content://media/external/audio/media/$id", isVideoFile = video)
        runBlocking { AppRepository(app).saveMusicItemInLocalDB(arrayListOf(song(1, 0), song(2, 1))) }
        val picker = Robolectric.buildActivity(Mp3CutterSongsActivity::class.java,
            Intent().putExtra("arg_mp3_cutter_ringtone", 2)).setup().get()
        // With ringtone extra 2, only the audio song is listed, so the list holds one row.
        idleUntil { picker.recyclerView?.adapter?.itemCount == 1 }
        (picker.recyclerView!!.findViewHolderForAdapterPosition(0) as SongListAdapter.ListViewHolder).binding.rowContainer.performClick()

        val started = shadowOf(picker).nextStartedActivity
        assertEquals(Mp3CutterActivity::class.java.name, started.component!!.className)
        // The cutter receives the song's real path as data, and the same extra passed on
        // unchanged.
        assertEquals("/music/1.mp3", started.dataString)
        assertEquals(2, started.getIntExtra("arg_mp3_cutter_ringtone", 0))
    }

    @Test
    fun opensASongAndShowsItsDuration() {
        val activity = openTone()
        val sound = activity.soundFile!!
        // Length in seconds is frames over sample rate; for this tone it comes out a little above
        // 1 and below 1.2.
        val seconds = sound.numFrames.toDouble() / sound.sampleRate
        assertTrue("$seconds s", seconds > 1 && seconds < 1.2)
        // infoText shows minutes and zero-padded seconds to two places, so 1.05 s gives 0:01.05.
        assertEquals(String.format(Locale.US, "0:%05.2f", seconds), activity.binding!!.infoText.text.toString())
        assertEquals("0.00", activity.findViewById<EditText>(R.id.amc_mark_start_edt)!!.text.toString())
    }

    @Test
    fun movedMarkersSaveTheirSpanAsMusicThatDecodesAgain() {
        val activity = openTone()
        // Markers at 0.25 and 0.75 s keep a span of 0.5 s.
        activity.findViewById<EditText>(R.id.amc_mark_start_edt)!!.setText("0.25")
        activity.findViewById<EditText>(R.id.amc_mark_end_edt)!!.setText("0.75")
        val row = save(activity, "my cut", 0)

        assertEquals("1", row.text("is_music"))
        assertEquals("0", row.text("is_ringtone"))
        // Type 0 saves the cut as a WAV named after the entered name, although the source is an
        // MP3.
        assertTrue(row.text("_data"), row.text("_data").endsWith("/my cut.wav"))
        // Decoding again with a listener that always continues checks that the saved span is
        // within 0.03 s of 0.5 s.
        val cut = SoundFile.create(row.text("_data")) { true }
        assertEquals(0.5, cut.numFrames.toDouble() / cut.sampleRate, 0.03)
        // Saving as music closes the cutter.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ringtoneMadeTheDefault() {
        // Setting the default ringtone needs WRITE_SETTINGS.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        val activity = openTone()
        assertEquals("1", save(activity, "ring", 3).text("is_ringtone"))
        // After a ringtone save, a second SaveFileDialog offers what to do with it; choice 0 makes
        // it the default.
        pick(ShadowDialog.getLatestDialog() as SaveFileDialog, 0)

        assertEquals(activity.savedFileUri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun ringtoneGivenToTheContactPickedFromTheStarredFirstList() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Bob is starred and Ann is not.
        for ((name, starred) in listOf("Ann" to 0, "Bob" to 1)) {
            contacts.db.insert("t", null, ContentValues().apply { put("display_name", name); put("starred", starred) })
        }
        val activity = openTone()
        save(activity, "ring", 3)
        // Choice 1 opens the contact chooser instead, and its recorded intent is replayed into a
        // real activity.
        pick(ShadowDialog.getLatestDialog() as SaveFileDialog, 1)

        val chooser = Robolectric.buildActivity(ChooseContactForSetRingtoneActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        val list = chooser.findViewById<ListView>(R.id.accfsr_list_view)!!
        idleUntil { list.adapter.count == 2 }
        // The chooser lists starred contacts first, so row 0 is Bob.
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0))

        // Ordered by name, Ann comes first and must have no ringtone; Bob comes second with the
        // saved URI.
        val rows = contacts.db.rawQuery("SELECT display_name, custom_ringtone FROM t ORDER BY display_name", null)
        rows.moveToFirst()
        assertEquals(null, rows.getString(1))
        rows.moveToNext()
        assertEquals(activity.savedFileUri.toString(), rows.getString(1))
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun recordingFromTheMicrophoneIsEditedAndSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every read fills its buffer with 1000 and sleeps 5 ms, so the recording grows in real
        // time and holds a known sample value.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(5)
                buffer.fill(1000, offset, offset + size)
                return size
            }
        })
        val activity = open("record")
        // Waits for at least 1 s of recording, then checks that the timer reads m:ss.ss.
        idleUntil { activity.recordingTime >= 1 }
        assertTrue(activity.timerTextView!!.text.toString(), activity.timerTextView!!.text.matches(Regex("0:\\d\\d\\.\\d\\d")))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the recording dialog's positive button, infoText fills just as it does for an
        // opened file.
        idleUntil { activity.binding!!.infoText.text.isNotEmpty() }

        val cut = SoundFile.create(save(activity, "take", 0).text("_data")) { true }
        // Saving without moving the markers keeps every frame, and the middle sample still reads
        // 1000.
        assertEquals(activity.soundFile!!.numFrames, cut.numFrames)
        assertEquals(1000, cut.samples.get(cut.numFrames / 2).toInt())
    }

    @Test
    fun otherFileTypeShowsTheBadExtensionMessage() {
        // An .ogg file gets the bad-extension error text followed by a space and its extension,
        // here " ogg".
        open(dir.newFile("notes.ogg").path)
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.bad_extension_error) + " ogg", message.toString())
    }
}
