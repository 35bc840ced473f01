/*
 * Room database implementation for one table, music_item. It builds the open helper that creates,
 * checks and opens the schema, empties all rows on request, and hands out one shared MusicDao. The
 * delegate inside createOpenHelper creates the table and the master row on a fresh file. It
 * compares the live table with the expected columns when validating. On open it stores the
 * connection and starts the invalidation tracker, which watches only music_item. musicDao builds
 * its DAO against this instance on first use, and getRequiredTypeConverters reports the converters
 * that DAO needs.
 */
package com.pelnotra.mp3player.foldermusicplayer.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO. It is volatile so the unlocked first check in musicDao sees a fully built
     * instance published by another thread.
     */
    private volatile MusicDao _musicDao;

    /**
     * Deletes every music_item row inside a transaction, then checkpoints and compacts the file.
     * The transaction is ended on both the success path and the failure path. On failure the
     * cleanup steps run in the catch before the original error is rethrown.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, because the delete and VACUUM
        // block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db;
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db = database;
            database.execSQL("DELETE FROM `music_item`");
            super.setTransactionSuccessful();
        } catch (Throwable th) {
            super.endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
            throw th;
        }
        super.endTransaction();
        // VACUUM cannot run inside a transaction, so it comes only after endTransaction. The FULL
        // checkpoint first writes the WAL contents back to the main file. VACUUM runs only when
        // no transaction is open.
        db.query("PRAGMA wal_checkpoint(FULL)").close();
        if (!database.inTransaction()) {
            db.execSQL("VACUUM");
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only music_item is tracked for change notifications. The two empty maps mean there are
        // no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "music_item");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 19. The two strings after the delegate are the current identity hash and
        // a legacy hash, and RoomOpenHelper accepts either one when it reads room_master_table.
        RoomOpenHelper helperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {

            @Override // RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // The primary key is the pair (song_uri, song_media_uri_id), and both columns are
                // NOT NULL. The same song_uri may appear with different media ids, but no pair may
                // appear twice. The DEFAULT clauses must match the defaults given to
                // TableInfo.Column in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `music_item` (`id` INTEGER NOT NULL, `album_id` TEXT, `album` TEXT, `artist` TEXT, `date_added` INTEGER, `display_name` TEXT, `title` TEXT, `date_modified` INTEGER, `bookmark` INTEGER, `duration` INTEGER, `size` INTEGER, `album_img_uri` TEXT, `song_uri` TEXT NOT NULL, `song_media_uri_id` TEXT NOT NULL, `folder_name` TEXT, `play_list_name` TEXT, `is_favorite` INTEGER DEFAULT 0, `last_play_time` INTEGER DEFAULT 0, `no_of_song` TEXT DEFAULT '0', `is_video_file` INTEGER DEFAULT 0, `isPlaying` INTEGER, `defaultAlbumArt` TEXT, PRIMARY KEY(`song_uri`, `song_media_uri_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to RoomOpenHelper below, or the stored schema is
                // treated as different.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa8aa349ddf6070a1493ac5fbec06f9a')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Drops only music_item. room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `music_item`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Runs after createAllTables on a fresh database and passes the connection to each
            // registered RoomDatabase.Callback in list order.
            @Override // RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // The connection is stored before the invalidation tracker is initialised so that
                // the tracker and later queries use this open database. Callbacks run last, when
                // the instance is ready.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Rebuilds the expected shape of music_item column by column. Each Column gives
                // the name, type affinity, not-null flag, position in the primary key (0 means not
                // part of it) and default text. For example, song_uri is 1 and song_media_uri_id
                // is 2, matching PRIMARY KEY(song_uri, song_media_uri_id).
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(22);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("album_id", new TableInfo.Column("album_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("date_added", new TableInfo.Column("date_added", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("date_modified", new TableInfo.Column("date_modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("album_img_uri", new TableInfo.Column("album_img_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("song_uri", new TableInfo.Column("song_uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("song_media_uri_id", new TableInfo.Column("song_media_uri_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("folder_name", new TableInfo.Column("folder_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("play_list_name", new TableInfo.Column("play_list_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("last_play_time", new TableInfo.Column("last_play_time", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("no_of_song", new TableInfo.Column("no_of_song", "TEXT", false, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("is_video_file", new TableInfo.Column("is_video_file", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("defaultAlbumArt", new TableInfo.Column("defaultAlbumArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets mean no foreign keys and no indices are expected. This value
                // is compared with the table that TableInfo.read finds in the file.
                TableInfo expectedTable = new TableInfo("music_item", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existingTable = TableInfo.read(_db, "music_item");
                if (expectedTable.equals(existingTable)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch, returns false with both table descriptions. RoomOpenHelper
                // reports that text instead of accepting the schema.
                return new RoomOpenHelper.ValidationResult(false, "music_item(com.pelnotra.mp3player.foldermusicplayer.database.MusicItem).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
            }
        }, "aa8aa349ddf6070a1493ac5fbec06f9a", "bfddc266a6057104391212edbcec0cf9");
        Context context = configuration.context;
        // Wraps the Room delegate in a framework open helper made by the configured factory, using
        // the configured database file name.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name).callback(helperCallback).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converter classes that MusicDao_Impl reports it needs, keyed by the DAO
        // interface.
        _typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
    public MusicDao musicDao() {
        // Double-checked lazy creation. The first check skips the lock once the DAO exists. The
        // second check, inside the lock, stops two threads from each building one.
        if (this._musicDao != null) {
            return this._musicDao;
        }
        synchronized (this) {
            if (this._musicDao == null) {
                this._musicDao = new MusicDao_Impl(this);
            }
        }
        return this._musicDao;
    }
}
