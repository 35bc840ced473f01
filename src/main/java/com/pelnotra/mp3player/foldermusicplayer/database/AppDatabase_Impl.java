package com.pelnotra.mp3player.foldermusicplayer.database;

import android.content.Context;

import androidx.activity.n;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import md.f_2;

import app.internal.j_2;
import app.internal.r_2;

/**
 * Room implementation of AppDatabase with the single table music_item. The CREATE statement, the
 * identity hash and the expected columns in onValidateSchema describe the same schema and must
 * change together.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile MusicDao _musicDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        u1.b_2 db;
        u1.b_2 database = super.getOpenHelper().C();
        try {
            super.beginTransaction();
            db = database;
            // Clears the whole table inside one transaction. On failure the transaction is still
            // ended and the WAL checkpoint still runs before the error is rethrown.
            database.i("DELETE FROM `music_item`");
            super.setTransactionSuccessful();
        } catch (Throwable th) {
            super.endTransaction();
            database.D("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.Q()) {
                database.i("VACUUM");
            }
            throw th;
        }
        super.endTransaction();
        // VACUUM cannot run inside a transaction, so it comes only after endTransaction. The FULL
        // checkpoint first writes the WAL contents back to the main file. VACUUM runs only when
        // Q() returns false.
        db.D("PRAGMA wal_checkpoint(FULL)").close();
        if (!database.Q()) {
            db.i("VACUUM");
        }
    }

    @Override // androidx.room.RoomDatabase
    public j_2 createInvalidationTracker() {
        // The invalidation tracker is told only about music_item, so observers are notified only
        // for changes to that table.
        return new j_2(this, new HashMap(0), new HashMap(0), "music_item");
    }

    @Override // androidx.room.RoomDatabase
    public u1.c_2 createOpenHelper(q1.c_2 configuration) {
        r_2 helperCallback = new r_2(configuration, new r_2.a_2(19) {

            @Override // q1.r_2.a_2
            public void createAllTables(u1.b_2 _db) {
                // The primary key is the pair (song_uri, song_media_uri_id), and both are NOT
                // NULL. id is NOT NULL but is not a key, so rows may share an id.
                _db.i("CREATE TABLE IF NOT EXISTS `music_item` (`id` INTEGER NOT NULL, `album_id` TEXT, `album` TEXT, `artist` TEXT, `date_added` INTEGER, `display_name` TEXT, `title` TEXT, `date_modified` INTEGER, `bookmark` INTEGER, `duration` INTEGER, `size` INTEGER, `album_img_uri` TEXT, `song_uri` TEXT NOT NULL, `song_media_uri_id` TEXT NOT NULL, `folder_name` TEXT, `play_list_name` TEXT, `is_favorite` INTEGER DEFAULT 0, `last_play_time` INTEGER DEFAULT 0, `no_of_song` TEXT DEFAULT '0', `is_video_file` INTEGER DEFAULT 0, `isPlaying` INTEGER, `defaultAlbumArt` TEXT, PRIMARY KEY(`song_uri`, `song_media_uri_id`))");
                _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to r_2 below, or the stored schema is
                // treated as different.
                _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa8aa349ddf6070a1493ac5fbec06f9a')");
            }

            @Override // q1.r_2.a_2
            public void dropAllTables(u1.b_2 _db) {
                _db.i("DROP TABLE IF EXISTS `music_item`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override // q1.r_2.a_2
            public void onCreate(u1.b_2 _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                        f_2.f(_db, "db");
                    }
                }
            }

            @Override // q1.r_2.a_2
            public void onOpen(u1.b_2 _db) {
                // The open database is stored before the invalidation tracker is initialized on
                // it.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                        f_2.f(_db, "db");
                    }
                }
            }

            @Override // q1.r_2.a_2
            public void onPreMigrate(u1.b_2 _db) {
                n.s(_db);
            }

            @Override // q1.r_2.a_2
            public void onPostMigrate(u1.b_2 _db) {
            }

            @Override // q1.r_2.a_2
            public r_2.b_2 onValidateSchema(u1.b_2 _db) {
                // Each entry must match the CREATE TABLE above: type, NOT NULL flag, default and
                // key position. song_uri is 1, song_media_uri_id is 2, every other column is 0.
                // Defaults are SQL literal text, so no_of_song expects "'0'" with its quotes.
                HashMap<String, s1.a_2.a_3> hashMap = new HashMap<>(22);
                hashMap.put("id", new s1.a_2.a_3(0, 1, "id", "INTEGER", null, true));
                hashMap.put("album_id", new s1.a_2.a_3(0, 1, "album_id", "TEXT", null, false));
                hashMap.put("album", new s1.a_2.a_3(0, 1, "album", "TEXT", null, false));
                hashMap.put("artist", new s1.a_2.a_3(0, 1, "artist", "TEXT", null, false));
                hashMap.put("date_added", new s1.a_2.a_3(0, 1, "date_added", "INTEGER", null, false));
                hashMap.put("display_name", new s1.a_2.a_3(0, 1, "display_name", "TEXT", null, false));
                hashMap.put("title", new s1.a_2.a_3(0, 1, "title", "TEXT", null, false));
                hashMap.put("date_modified", new s1.a_2.a_3(0, 1, "date_modified", "INTEGER", null, false));
                hashMap.put("bookmark", new s1.a_2.a_3(0, 1, "bookmark", "INTEGER", null, false));
                hashMap.put("duration", new s1.a_2.a_3(0, 1, "duration", "INTEGER", null, false));
                hashMap.put("size", new s1.a_2.a_3(0, 1, "size", "INTEGER", null, false));
                hashMap.put("album_img_uri", new s1.a_2.a_3(0, 1, "album_img_uri", "TEXT", null, false));
                hashMap.put("song_uri", new s1.a_2.a_3(1, 1, "song_uri", "TEXT", null, true));
                hashMap.put("song_media_uri_id", new s1.a_2.a_3(2, 1, "song_media_uri_id", "TEXT", null, true));
                hashMap.put("folder_name", new s1.a_2.a_3(0, 1, "folder_name", "TEXT", null, false));
                hashMap.put("play_list_name", new s1.a_2.a_3(0, 1, "play_list_name", "TEXT", null, false));
                hashMap.put("is_favorite", new s1.a_2.a_3(0, 1, "is_favorite", "INTEGER", "0", false));
                hashMap.put("last_play_time", new s1.a_2.a_3(0, 1, "last_play_time", "INTEGER", "0", false));
                hashMap.put("no_of_song", new s1.a_2.a_3(0, 1, "no_of_song", "TEXT", "'0'", false));
                hashMap.put("is_video_file", new s1.a_2.a_3(0, 1, "is_video_file", "INTEGER", "0", false));
                hashMap.put("isPlaying", new s1.a_2.a_3(0, 1, "isPlaying", "INTEGER", null, false));
                hashMap.put("defaultAlbumArt", new s1.a_2.a_3(0, 1, "defaultAlbumArt", "TEXT", null, false));
                s1.a_2 expectedTable = new s1.a_2("music_item", hashMap, new HashSet(0), new HashSet(0));
                s1.a_2 existingTable = s1.a_2.a(_db, "music_item");
                // A mismatch does not throw here. It returns a failed result that carries both the
                // expected and the found table description.
                if (expectedTable.equals(existingTable)) {
                    return new r_2.b_2(null, true);
                }
                return new r_2.b_2("music_item(com.pelnotra.mp3player.foldermusicplayer.database.MusicItem).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable, false);
            }
        }, "aa8aa349ddf6070a1493ac5fbec06f9a", "bfddc266a6057104391212edbcec0cf9");
        Context context = configuration.a;
        f_2.f(context, "context");
        return configuration.c.b(new u1.c_2.b_2(context, configuration.b, helperCallback));
    }

    @Override // androidx.room.RoomDatabase
    public List<r1.a_2> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecsMap) {
        return Arrays.asList(new r1.a_2[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // com.pelnotra.mp3player.foldermusicplayer.database.AppDatabase
    public MusicDao musicDao() {
        // Double-checked lazy creation. Because the field is volatile, the unlocked read sees a
        // fully built DAO, and the lock ensures at most one MusicDao_Impl is created.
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
