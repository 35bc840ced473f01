/*
 * Opens the online videos' cache through Room. createOpenHelper hands the platform helper factory
 * a RoomOpenHelper whose delegate creates the table on a first open, checks its columns against
 * the expected layout on later opens, and sets up the invalidation tracker once the database is
 * open. The identity hash stored in room_master_table is what RoomOpenHelper compares on each
 * open. clearAllTables empties the table, and dao() builds one ItemDao over this database on first
 * use and returns that same one afterwards.
 */
package com.pelnotra.mp3player.foldermusicplayer.alrerel.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import alrerel.db.ItemDao;
import alrerel.db.ItemDao2;

/**
 * Room implementation of AlreRelAppDataBase with the single table alrerel_table_items, keyed by
 * (videoId, itemType). The CREATE statement, the identity hash and the expected columns in
 * onValidateSchema describe the same schema and must change together.
 */
public final class AlreRelAppDataBase_Impl extends AlreRelAppDataBase {
    /**
     * Stored in room_master_table at creation and passed to RoomOpenHelper twice, as the identity
     * hash and as the legacy hash; a stored hash that matches neither fails the open.
     */
    private static final String IDENTITY_HASH = "5e0f3c3b2f6a4c1d9b8e7a6f5d4c3b2a";
    /**
     * Volatile so that an ItemDao built by one thread in dao() is seen fully built by threads that
     * read the field outside the lock.
     */
    private volatile ItemDao2 _itemDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's 1 is the schema version that RoomOpenHelper compares with the version
        // recorded in the database file.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `alrerel_table_items` (`kind` TEXT, `etag` TEXT, `id` TEXT, `snippet` TEXT, `contentDetails` TEXT, `statistics` TEXT, `videoStatus` TEXT, `videoId` TEXT, `itemType` INTEGER NOT NULL, `nextPageToken` TEXT, PRIMARY KEY(`videoId`, `itemType`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at Room's fixed id, so running creation
                // again cannot leave two hashes behind.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room runs this on a destructive migration, and the registered callbacks are then
                // told that the old data is gone.
                db.execSQL("DROP TABLE IF EXISTS `alrerel_table_items`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) c.onDestructiveMigration(db);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) c.onCreate(db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase has to be set before internalInitInvalidationTracker, which sets up
                // the tracker on this connection, and both happen before the user callbacks run.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) c.onOpen(db);
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(10);
                // These are the eight nullable TEXT columns that lie outside the key, which is why
                // their key position is 0.
                for (String text : new String[] {"kind", "etag", "id", "snippet", "contentDetails", "statistics", "videoStatus", "nextPageToken"}) {
                    columns.put(text, new TableInfo.Column(text, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                // Key positions 1 and 2 follow PRIMARY KEY(videoId, itemType). itemType is the
                // only column marked not null, to match INTEGER NOT NULL in the CREATE statement.
                columns.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("alrerel_table_items", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "alrerel_table_items");
                // Any difference in a column's type, nullability or key position, or a missing
                // table, fails the check, and the message shows both layouts.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "alrerel_table_items(Items).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The factory gets only the file name and the RoomOpenHelper; all of the schema handling
        // above runs through that callback.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views and only writes to
        // alrerel_table_items notify observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "alrerel_table_items");
    }

    @Override
    public void clearAllTables() {
        // Clearing does blocking disk work, so a call made on the main thread is refused.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `alrerel_table_items`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so that a failed DELETE still ends the transaction;
            // because it was never marked successful, it rolls back.
            super.endTransaction();
            // The checkpoint first moves the WAL's pages into the main file so that VACUUM can
            // shrink it. SQLite refuses VACUUM inside a transaction, hence the inTransaction
            // check.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ItemDao2 dao() {
        // The field is checked once without the lock and again inside it, so that two threads
        // calling at the same moment still build only one ItemDao.
        if (_itemDao == null) {
            synchronized (this) {
                if (_itemDao == null) {
                    _itemDao = new ItemDao(this);
                }
            }
        }
        return _itemDao;
    }
}
