/*
 * Defines the Room database over the music_item table and hands out one shared instance, built
 * lazily by the first getDataBase call. Callers take MusicDao from that instance. destroyDatabase
 * drops the cached reference, so the next getDataBase call builds a new one. A stored file at
 * schema version 1 to 17 is wiped and recreated, while version 18 is upgraded in place by
 * MIGRATION_18_19, which keeps its rows.
 */
package com.pelnotra.mp3player.foldermusicplayer.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

@Database(
    entities = [MusicItem::class],
    version = 19, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun musicDao(): MusicDao


    companion object {
        /**
         * Null until a build succeeds, and again after destroyDatabase.
         */
        var INSTANCE: AppDatabase? = null
        const val DATABASE_NAME: String = "DJ_DB_Manager"


        /**
         * The outer null test skips the lock once built; the inner test stops a second thread that
         * passed the outer one from building again. If the builder throws, the exception is logged
         * and swallowed, and null is returned.
         */
        fun getDataBase(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class.java) {
                    try {
                        if (INSTANCE == null) {
                            // Only start versions 1 through 17 are rebuilt destructively; a
                            // version with neither a migration nor a fallback makes Room throw
                            // when the database is opened.
                            INSTANCE = Room.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java, DATABASE_NAME
                            ).fallbackToDestructiveMigrationFrom(
                                *((1..17).toList()
                                    .toIntArray())
                            ).addMigrations(
                                MIGRATION_18_19
                            )
                                .build()
                        }
                    } catch (e: Exception) {
                        // A null message becomes the text null here rather than throwing.
                        val logMsg: String = e.message.toString()
                        AppUtils.logDebug("AppDatabase", logMsg)
                    }

                }
            }
            return INSTANCE
        }

        fun destroyDatabase() {
            INSTANCE = null
        }


        /**
         * Rebuilds music_item through a copy table, because SQLite cannot change a table's primary
         * key in place; the new table keys rows on song_uri plus song_media_uri_id.
         */
        val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {


                // Create new table with the new schema
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `music_item_new`" +
                            "(`id` INTEGER NOT NULL ," +
                            "`album_id` TEXT," +
                            "`album` TEXT," +
                            "`artist` TEXT," +
                            "`date_added` INTEGER," +
                            "`display_name` TEXT," +
                            "`title` TEXT," +
                            "`date_modified` INTEGER," +
                            "`bookmark` INTEGER," +
                            "`duration` INTEGER," +
                            "`size` INTEGER," +
                            "`album_img_uri` TEXT," +
                            "`song_uri` TEXT NOT NULL DEFAULT 'null' ," +
                            "`song_media_uri_id` TEXT NOT NULL DEFAULT 'null' ," +
                            "`folder_name` TEXT," +
                            "`play_list_name` TEXT," +
                            "`is_favorite` INTEGER DEFAULT 0," +
                            "`last_play_time` INTEGER DEFAULT 0," +
                            "`no_of_song` TEXT DEFAULT '0'," +
                            "`is_video_file` INTEGER DEFAULT 0," +
                            "`isPlaying` INTEGER DEFAULT 0," +
                            "PRIMARY KEY('song_uri','song_media_uri_id'))"
                )

                // Copy the data from the old table into the new table
                database.execSQL("INSERT INTO `music_item_new` (`id`,`album_id`,`album`,`artist`,`date_added`,`display_name`,`title`,`date_modified`,`bookmark`,`duration`,`size`,`album_img_uri`,`song_uri`,`song_media_uri_id`,`folder_name`,`play_list_name`,`is_favorite`,`last_play_time`,`no_of_song`,`is_video_file`,`isPlaying`) SELECT `id`,`album_id`,`album`,`artist`,`date_added`,`display_name`,`title`,`date_modified`,`bookmark`,`duration`,`size`,`album_img_uri`,`song_uri`,`song_media_uri_id`,`folder_name`,`play_list_name`,`is_favorite`,`last_play_time`,`no_of_song`,`is_video_file`,`isPlaying` FROM `music_item`")

                // The old table has to go before the rename, or the name music_item would still be
                // taken.
                database.execSQL("DROP TABLE music_item")

                // Rename the new table to the old table name
                database.execSQL("ALTER TABLE music_item_new RENAME TO music_item")
                // Added after the copy, so defaultAlbumArt is NULL on every migrated row.
                database.execSQL("ALTER TABLE music_item ADD COLUMN defaultAlbumArt TEXT")
            }
        }
    }
}
