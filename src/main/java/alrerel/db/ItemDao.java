/*
 * Stores and loads Items rows in alrerel_table_items for the ItemDao2 interface. The constructor
 * builds the statement objects first, so they exist before any query or write method runs. Writes
 * bind an entity's fields to fixed placeholder numbers. The five object-valued fields (id,
 * snippet, contentDetails, statistics, videoStatus) go in as Gson JSON text and come back through
 * the static ItemConverter parsers, so both sides must agree on the JSON shape. Reads acquire a
 * RoomSQLiteQuery, run it through DBUtil.query, build a fresh Items per row, and release the query
 * when done.
 */
package alrerel.db;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.ContentDetails;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Snippet;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Statistics;
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.VideoStatus;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import z2.ItemConverter;

/**
 * Room data access for alrerel_table_items. Every read maps each row back into Items with the same
 * column-by-name steps, and every write runs inside a database transaction.
 */
public final class ItemDao implements ItemDao2 {
    public final ItemConverter converter = new ItemConverter();
    /**
     * Owns every statement and transaction used here; the adapters and the shared delete statement
     * are all tied to this one database.
     */
    public final RoomDatabase __db;
    /**
     * Used only by insertItem; its anonymous subclass supplies both the SQL and the binding of an
     * Items to it.
     */
    public final EntityInsertionAdapter __insertionAdapterOfItems;
    /**
     * Shared compiled delete used by deleteByVideoId; each acquire of it must be matched by a
     * release so it can be handed out again.
     */
    public final DeleteByVideoStatement __preparedStmtOfDeleteByVideoId;
    /**
     * Builds the insert adapter and the prepared delete that the methods below need, so no method
     * may be called on a partly built instance.
     */
    public ItemDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItems = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that when the new row clashes with an existing one on a
                // uniqueness constraint, SQLite removes the old row and stores this one, so
                // inserting the same item again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `alrerel_table_items` (`kind`,`etag`,`id`,`snippet`,`contentDetails`,`statistics`,`videoStatus`,`videoId`,`itemType`,`nextPageToken`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
            // Placeholder numbers follow the column order in createQuery (1 kind, 2 etag, 3 id, 4
            // snippet, 5 contentDetails, 6 statistics, 7 videoStatus, 8 videoId, 9 itemType, 10
            // nextPageToken); reordering either side puts values into the wrong columns.
            @Override
            public void bind(
                    SupportSQLiteStatement statement,
                    Object object) {
                final Items entity = (Items) object;
                if (entity.getKind() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKind());
                }
                if (entity.getEtag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEtag());
                }
                // Gson.toJson returns the text "null" for a null object, so a null id is stored as
                // that JSON text and not as SQL NULL; the same holds for the four JSON fields
                // below.
                final String _tmp = new Gson().toJson(entity.getId());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = new Gson().toJson(entity.getSnippet());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = new Gson().toJson(entity.getContentDetails());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = new Gson().toJson(entity.getStatistics());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final String _tmp_4 = new Gson().toJson(entity.getVideoStatus());
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_4);
                }
                if (entity.getVideoId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVideoId());
                }
                // itemType is a primitive int, so it is always bound as a number and is never
                // NULL.
                statement.bindLong(9, entity.getItemType());
                if (entity.getNextPageToken() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getNextPageToken());
                }
            }
        };
        // The deletion and update adapters are created but not kept.
        new DeleteItemAdapter(__db);
        // Its statement would overwrite all ten columns of the row found by the entity's own
        // videoId and itemType.
        new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint clash fail the whole statement and undo its
                // changes, instead of replacing rows.
                return "UPDATE OR ABORT `alrerel_table_items` SET `kind` = ?,`etag` = ?,`id` = ?,`snippet` = ?,`contentDetails` = ?,`statistics` = ?,`videoStatus` = ?,`videoId` = ?,`itemType` = ?,`nextPageToken` = ? WHERE `videoId` = ? AND `itemType` = ?";
            }
            @Override
            public void bind(
                    SupportSQLiteStatement statement,
                    Object object) {
                final Items entity = (Items) object;
                if (entity.getKind() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKind());
                }
                if (entity.getEtag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEtag());
                }
                final String _tmp = new Gson().toJson(entity.getId());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = new Gson().toJson(entity.getSnippet());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = new Gson().toJson(entity.getContentDetails());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = new Gson().toJson(entity.getStatistics());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                final String _tmp_4 = new Gson().toJson(entity.getVideoStatus());
                if (_tmp_4 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_4);
                }
                if (entity.getVideoId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getVideoId());
                }
                statement.bindLong(9, entity.getItemType());
                if (entity.getNextPageToken() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getNextPageToken());
                }
                // Placeholders 11 and 12 repeat the values bound at 8 and 9 for the WHERE clause,
                // so the key columns are set to the same values they are matched on.
                if (entity.getVideoId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getVideoId());
                }
                statement.bindLong(12, entity.getItemType());
            }
        };
        // Created once and reused by every deleteByVideoId call instead of compiling the delete
        // each time.
        this.__preparedStmtOfDeleteByVideoId = new DeleteByVideoStatement(__db);
    }

    /**
     * Returns every row whose itemType equals type as a new list, in the order SQLite yields them;
     * no match or an empty table gives an empty list.
     */
    @Override
    public ArrayList getItemsByType(final int type) {
        // acquire takes a pooled query object sized for one argument; the finally block hands it
        // back through release.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from alrerel_table_items where itemType=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // Room rejects this blocking call when a suspending transaction is open on the database.
        __db.assertNotSuspendingTransaction();
        Items item;
        // The false argument asks DBUtil not to copy the result into memory, and the null passes
        // no cancellation signal, so rows are read straight from the cursor.
        final Cursor __cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up once by name before the loop, so the mapping does not
            // depend on the column order of select *; a column missing from the table throws
            // instead of returning -1.
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(__cursor, "kind");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(__cursor, "etag");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(__cursor, "snippet");
            final int _cursorIndexOfContentDetails = CursorUtil.getColumnIndexOrThrow(__cursor, "contentDetails");
            final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(__cursor, "statistics");
            final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(__cursor, "videoStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(__cursor, "videoId");
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(__cursor, "itemType");
            final int _cursorIndexOfNextPageToken = CursorUtil.getColumnIndexOrThrow(__cursor, "nextPageToken");
            // getCount gives the number of result rows, so the list is sized once and never grows
            // while rows are added.
            final ArrayList _result = new ArrayList(__cursor.getCount());
            while (__cursor.moveToNext()) {
                final String _tmpKind;
                // The isNull check keeps SQL NULL as Java null rather than relying on what
                // getString returns for a NULL field.
                if (__cursor.isNull(_cursorIndexOfKind)) {
                    _tmpKind = null;
                } else {
                    _tmpKind = __cursor.getString(_cursorIndexOfKind);
                }
                final String _tmpEtag;
                if (__cursor.isNull(_cursorIndexOfEtag)) {
                    _tmpEtag = null;
                } else {
                    _tmpEtag = __cursor.getString(_cursorIndexOfEtag);
                }
                // The id column holds JSON text written by the insert adapter; stringToId2 parses
                // it back into an object and is given null when the column is NULL.
                final Object _tmpId;
                final String _tmp;
                if (__cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(_cursorIndexOfId);
                }
                _tmpId = ItemConverter.stringToId2(_tmp);
                final Snippet _tmpSnippet;
                final String _tmp_1;
                if (__cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __cursor.getString(_cursorIndexOfSnippet);
                }
                _tmpSnippet = ItemConverter.stringToSnippet(_tmp_1);
                final ContentDetails _tmpContentDetails;
                final String _tmp_2;
                if (__cursor.isNull(_cursorIndexOfContentDetails)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __cursor.getString(_cursorIndexOfContentDetails);
                }
                _tmpContentDetails = ItemConverter.stringToContentDetails(_tmp_2);
                final Statistics _tmpStatistics;
                final String _tmp_3;
                if (__cursor.isNull(_cursorIndexOfStatistics)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = __cursor.getString(_cursorIndexOfStatistics);
                }
                _tmpStatistics = ItemConverter.stringToStatistics(_tmp_3);
                final VideoStatus _tmpVideoStatus;
                final String _tmp_4;
                if (__cursor.isNull(_cursorIndexOfVideoStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = __cursor.getString(_cursorIndexOfVideoStatus);
                }
                _tmpVideoStatus = ItemConverter.stringToVideoStatus(_tmp_4);
                // The constructor takes only the first seven columns; videoId, itemType and
                // nextPageToken are set afterwards through setters, so all ten columns reach the
                // object.
                item = new Items(_tmpKind, _tmpEtag, _tmpId, _tmpSnippet, _tmpContentDetails, _tmpStatistics, _tmpVideoStatus);
                final String _tmpVideoId;
                if (__cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = __cursor.getString(_cursorIndexOfVideoId);
                }
                item.setVideoId(_tmpVideoId);
                final int _tmpItemType;
                // itemType is read with getInt and no null check, matching the int it was bound
                // from.
                _tmpItemType = __cursor.getInt(_cursorIndexOfItemType);
                item.setItemType(_tmpItemType);
                final String _tmpNextPageToken;
                if (__cursor.isNull(_cursorIndexOfNextPageToken)) {
                    _tmpNextPageToken = null;
                } else {
                    _tmpNextPageToken = __cursor.getString(_cursorIndexOfNextPageToken);
                }
                item.setNextPageToken(_tmpNextPageToken);
                _result.add(item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally runs even if parsing a row
            // throws, so the pooled query is always returned.
            __cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as getItemsByType, but with the type fixed to 108 in the SQL text, so no
     * argument is bound and acquire is asked for zero; this is the same type that deleteByVideoId
     * removes.
     */
    @Override
    public ArrayList getItemsOfType108() {
        final String _sql = "select * from alrerel_table_items where itemType==108";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query runs, for the same reason as in getItemsByType.
        __db.assertNotSuspendingTransaction();
        Items item;
        final Cursor __cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(__cursor, "kind");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(__cursor, "etag");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(__cursor, "snippet");
            final int _cursorIndexOfContentDetails = CursorUtil.getColumnIndexOrThrow(__cursor, "contentDetails");
            final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(__cursor, "statistics");
            final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(__cursor, "videoStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(__cursor, "videoId");
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(__cursor, "itemType");
            final int _cursorIndexOfNextPageToken = CursorUtil.getColumnIndexOrThrow(__cursor, "nextPageToken");
            final ArrayList _result = new ArrayList(__cursor.getCount());
            while (__cursor.moveToNext()) {
                final String _tmpKind;
                if (__cursor.isNull(_cursorIndexOfKind)) {
                    _tmpKind = null;
                } else {
                    _tmpKind = __cursor.getString(_cursorIndexOfKind);
                }
                final String _tmpEtag;
                if (__cursor.isNull(_cursorIndexOfEtag)) {
                    _tmpEtag = null;
                } else {
                    _tmpEtag = __cursor.getString(_cursorIndexOfEtag);
                }
                final Object _tmpId;
                final String _tmp;
                if (__cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(_cursorIndexOfId);
                }
                _tmpId = ItemConverter.stringToId2(_tmp);
                final Snippet _tmpSnippet;
                final String _tmp_1;
                if (__cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __cursor.getString(_cursorIndexOfSnippet);
                }
                _tmpSnippet = ItemConverter.stringToSnippet(_tmp_1);
                final ContentDetails _tmpContentDetails;
                final String _tmp_2;
                if (__cursor.isNull(_cursorIndexOfContentDetails)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __cursor.getString(_cursorIndexOfContentDetails);
                }
                _tmpContentDetails = ItemConverter.stringToContentDetails(_tmp_2);
                final Statistics _tmpStatistics;
                final String _tmp_3;
                if (__cursor.isNull(_cursorIndexOfStatistics)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = __cursor.getString(_cursorIndexOfStatistics);
                }
                _tmpStatistics = ItemConverter.stringToStatistics(_tmp_3);
                final VideoStatus _tmpVideoStatus;
                final String _tmp_4;
                if (__cursor.isNull(_cursorIndexOfVideoStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = __cursor.getString(_cursorIndexOfVideoStatus);
                }
                _tmpVideoStatus = ItemConverter.stringToVideoStatus(_tmp_4);
                // A fresh Items is built for every row, so the list never holds the same object
                // twice even though the variable is reused.
                item = new Items(_tmpKind, _tmpEtag, _tmpId, _tmpSnippet, _tmpContentDetails, _tmpStatistics, _tmpVideoStatus);
                final String _tmpVideoId;
                if (__cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = __cursor.getString(_cursorIndexOfVideoId);
                }
                item.setVideoId(_tmpVideoId);
                final int _tmpItemType;
                _tmpItemType = __cursor.getInt(_cursorIndexOfItemType);
                item.setItemType(_tmpItemType);
                final String _tmpNextPageToken;
                if (__cursor.isNull(_cursorIndexOfNextPageToken)) {
                    _tmpNextPageToken = null;
                } else {
                    _tmpNextPageToken = __cursor.getString(_cursorIndexOfNextPageToken);
                }
                item.setNextPageToken(_tmpNextPageToken);
                _result.add(item);
            }
            // An empty table or no type-108 rows gives an empty list rather than null.
            return _result;
        } finally {
            __cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows whose itemType equals type, whose videoId differs from videoId, and whose
     * videoId appears in videoIds. Example: type 3, videoId "a", videoIds ["b","c"] builds
     * "...itemType=? and videoId!=? and videoId in (?,?)" with 4 arguments bound as 3, "a", "b",
     * "c". Rows with a NULL videoId never match, since both comparisons are unknown for NULL.
     */
    @Override
    public ArrayList getItemsExcluding(int type, String videoId,
                                       List videoIds) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("select * from alrerel_table_items where itemType=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and videoId!=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and videoId in (");
        // videoIds must not be null, as size() is called on it; an empty list yields "in ()",
        // which SQLite treats as always false, so the result is empty.
        final int _inputSize = videoIds.size();
        // one placeholder per id, separated by commas
        for (int i = 0; i < _inputSize; i++) {
            _stringBuilder.append("?");
            // The comma is left off after the last placeholder, so two ids give "?,?" and one
            // gives "?".
            if (i < _inputSize - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The two extra slots are for the type and videoId placeholders that come before the list.
        final int _argCount = _inputSize + 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindString(_argIndex, videoId);
        _argIndex = 3;
        // The raw List is cast to List<String>, so an element of any other type throws
        // ClassCastException when the loop reads it.
        for (final String _item : (List<String>) videoIds) {
            // A null element binds NULL, and videoId in (NULL) matches no row, so null entries add
            // nothing to the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // Advancing after each element puts the k-th id, counting from 1, at placeholder k+2,
            // right after the two fixed arguments.
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        Items item;
        final Cursor __cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(__cursor, "kind");
            final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(__cursor, "etag");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
            final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(__cursor, "snippet");
            final int _cursorIndexOfContentDetails = CursorUtil.getColumnIndexOrThrow(__cursor, "contentDetails");
            final int _cursorIndexOfStatistics = CursorUtil.getColumnIndexOrThrow(__cursor, "statistics");
            final int _cursorIndexOfVideoStatus = CursorUtil.getColumnIndexOrThrow(__cursor, "videoStatus");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(__cursor, "videoId");
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(__cursor, "itemType");
            final int _cursorIndexOfNextPageToken = CursorUtil.getColumnIndexOrThrow(__cursor, "nextPageToken");
            // Rows are mapped the same way as in getItemsByType, so a change to the column set
            // must be made in all three readers.
            final ArrayList _result = new ArrayList(__cursor.getCount());
            while (__cursor.moveToNext()) {
                final String _tmpKind;
                if (__cursor.isNull(_cursorIndexOfKind)) {
                    _tmpKind = null;
                } else {
                    _tmpKind = __cursor.getString(_cursorIndexOfKind);
                }
                final String _tmpEtag;
                if (__cursor.isNull(_cursorIndexOfEtag)) {
                    _tmpEtag = null;
                } else {
                    _tmpEtag = __cursor.getString(_cursorIndexOfEtag);
                }
                final Object _tmpId;
                final String _tmp;
                if (__cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = __cursor.getString(_cursorIndexOfId);
                }
                _tmpId = ItemConverter.stringToId2(_tmp);
                final Snippet _tmpSnippet;
                final String _tmp_1;
                if (__cursor.isNull(_cursorIndexOfSnippet)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = __cursor.getString(_cursorIndexOfSnippet);
                }
                _tmpSnippet = ItemConverter.stringToSnippet(_tmp_1);
                final ContentDetails _tmpContentDetails;
                final String _tmp_2;
                if (__cursor.isNull(_cursorIndexOfContentDetails)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __cursor.getString(_cursorIndexOfContentDetails);
                }
                _tmpContentDetails = ItemConverter.stringToContentDetails(_tmp_2);
                final Statistics _tmpStatistics;
                final String _tmp_3;
                if (__cursor.isNull(_cursorIndexOfStatistics)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = __cursor.getString(_cursorIndexOfStatistics);
                }
                _tmpStatistics = ItemConverter.stringToStatistics(_tmp_3);
                final VideoStatus _tmpVideoStatus;
                final String _tmp_4;
                if (__cursor.isNull(_cursorIndexOfVideoStatus)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = __cursor.getString(_cursorIndexOfVideoStatus);
                }
                _tmpVideoStatus = ItemConverter.stringToVideoStatus(_tmp_4);
                item = new Items(_tmpKind, _tmpEtag, _tmpId, _tmpSnippet, _tmpContentDetails, _tmpStatistics, _tmpVideoStatus);
                final String _tmpVideoId;
                if (__cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = __cursor.getString(_cursorIndexOfVideoId);
                }
                item.setVideoId(_tmpVideoId);
                final int _tmpItemType;
                _tmpItemType = __cursor.getInt(_cursorIndexOfItemType);
                item.setItemType(_tmpItemType);
                final String _tmpNextPageToken;
                if (__cursor.isNull(_cursorIndexOfNextPageToken)) {
                    _tmpNextPageToken = null;
                } else {
                    _tmpNextPageToken = __cursor.getString(_cursorIndexOfNextPageToken);
                }
                item.setNextPageToken(_tmpNextPageToken);
                _result.add(item);
            }
            return _result;
        } finally {
            // The cursor and pooled statement are released whatever happens during the row loop.
            __cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the adapter insert in its own transaction. setTransactionSuccessful before
     * endTransaction commits the row. If insert throws, endTransaction runs without it and the
     * write is rolled back.
     */
    @Override
    public void insertItem(final Items item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds item through its bind method and runs the INSERT OR REPLACE, so an
            // item that clashes with a stored row replaces it.
            __insertionAdapterOfItems.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every type-108 row with the given videoId; rows of other types that share that
     * videoId stay in the table.
     */
    @Override
    public void deleteByVideoId(final String videoId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled delete; the finally block returns it through
        // release after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVideoId.acquire();
        int _argIndex = 1;
        // A null videoId binds NULL, and videoId==NULL is never true in SQL, so a null argument
        // deletes nothing.
        if (videoId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, videoId);
        }
        // The argument is bound before the transaction starts; only the execution and commit run
        // inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. The statement
            // is released after it, even when the delete throws, so the shared statement is free
            // for the next call.
            __db.endTransaction();
            __preparedStmtOfDeleteByVideoId.release(_stmt);
        }
    }
}
