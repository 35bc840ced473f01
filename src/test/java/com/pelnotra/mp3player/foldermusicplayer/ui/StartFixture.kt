package com.pelnotra.mp3player.foldermusicplayer.ui

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnotra.mp3player.foldermusicplayer.SplashActivity
import com.pelnotra.mp3player.foldermusicplayer.service.PlayerMusicService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What the start needs under Robolectric: a MediaStore holding a few songs, the storage
 * permissions, and the player service behind bindService.
 */
object StartFixture {

    /** MediaStore's audio and video tables in an in-memory database; any other table is empty. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * The database is kept here so that addSongs can hand it to closeMediaStore.
         */
        lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            // A null path gives an in-memory database, which is lost once closed.
            db = SQLiteDatabase.create(null)
            // The columns are exactly those that addSongs fills.
            for (table in listOf("audio", "video")) db.execSQL(
                "CREATE TABLE $table (_id INTEGER PRIMARY KEY, album_id INTEGER, album TEXT, artist TEXT, " +
                    "date_added INTEGER, _display_name TEXT, title TEXT, date_modified INTEGER, bookmark INTEGER, " +
                    "duration INTEGER, _size INTEGER, _data TEXT)"
            )
            return true
        }

        /**
         * The table is chosen by path, e.g. /external/audio/media/5 maps to audio. Any other path
         * gives null.
         */
        private fun table(uri: Uri) = listOf("audio", "video").firstOrNull { uri.path?.startsWith("/external/$it/media") == true }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            table(uri)?.let { db.query(it, projection, selection, args, null, null, sort) }
                ?: MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))

        /**
         * Inserting into a URI with no table throws. A failed insert gives id -1 in the returned
         * URI.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri)!!, null, values))

        override fun getType(uri: Uri): String? = null
        /**
         * Nothing is ever deleted or updated; 0 rows are reported.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private var mediaStore: SQLiteDatabase? = null

    /** Puts one file per title in the app's Music folder and lists it in MediaStore. */
    fun addSongs(app: Application, vararg titles: String) {
        // Each call registers a new provider with a new empty database under the MediaStore
        // authority.
        val provider = Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStore.AUTHORITY).get()
        mediaStore = provider.db
        val folder = File(app.filesDir, "Music").apply { mkdirs() }
        titles.forEachIndexed { i, title ->
            val file = File(folder, "$title.mp3")
            // Every song is a copy of the same test resource. The !! fails if tone.mp3 is missing
            // from the resources.
            javaClass.getResourceAsStream("/tone.mp3")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                // Dates of 1000 + i keep the argument order: Alpha 1000, Beta 1001, Gamma 1002.
                put("album_id", 1); put("album", "Tones"); put("artist", "Fixture"); put("date_added", 1000L + i)
                put("_display_name", file.name); put("title", title); put("date_modified", 1000L + i)
                // Every song is listed at 60 000 ms, whatever the file holds.
                put("bookmark", 0); put("duration", 60_000L); put("_size", file.length()); put("_data", file.path)
            })
        }
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("us")
        // Both the newer media permissions and the older storage permission are granted, so the
        // check passes on either.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun closeMediaStore() {
        mediaStore?.close()
    }

    /** Creates the player service and hands its binder to every bindService of the screens. */
    fun connectPlayerService(app: Application): PlayerMusicService {
        val service = Robolectric.buildService(PlayerMusicService::class.java).create().get()
        val binder = service.onBind(Intent(app, PlayerMusicService::class.java).putExtra("is_binding", true))
        // Every bindService to this component receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerMusicService::class.java), binder)
        return service
    }

    /** Runs the main thread's queue until the condition holds; the scan itself runs on IO threads. */
    fun idleUntil(condition: () -> Boolean) {
        // 500 rounds with a 10 ms sleep gives the IO threads about 5 s before failing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Launches the manifest's launcher activity and the screen it opens, after the first scan. */
    fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen's started intent, with its extras, becomes the main screen's intent.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The first scan and a shown page must both be done before a test can read the screen.
        idleUntil { main.mainViewModel.firstScanDone.value == true && main.currentFragment != null }
        return main
    }

    /** The texts of the visible views below root, in screen order. */
    fun visibleTexts(root: View): List<String> =
        if (root.visibility != View.VISIBLE) emptyList()
        else if (root is ViewGroup) (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
        else listOfNotNull((root as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() })
}
