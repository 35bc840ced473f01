/*
 * Maps the music_item table to and from MusicItem and FolderItem objects through Room, keeping
 * audio rows (is_video_file 0) and video rows (is_video_file 1) in one table. Writes go through
 * compiled insert, delete and update adapters or through shared single-statement SQL, each wrapped
 * in a transaction that commits only when no exception is thrown. Most reads come in pairs: one
 * returns LiveData that re-runs its query whenever music_item changes, the other runs once on the
 * calling thread and returns a plain list. Each read turns SQL NULL into Java null column by
 * column, and each pooled statement is handed back once its cursor or LiveData is finished with
 * it.
 */
package com.pelnotra.mp3player.foldermusicplayer.database;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import model.FolderItem;

/**
 * Implements MusicDao against a single RoomDatabase; every method reads or writes only the
 * music_item table, so each LiveData it hands out watches that one table. The eight final fields
 * are built once in the constructor and shared by all calls made on this instance.
 */
public final class MusicDao_Impl implements MusicDao {
  /**
   * Database handle used for opening transactions, for running cursors and for its invalidation
   * tracker, which is what drives the LiveData queries further down.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 22 columns with INSERT OR REPLACE, so saving an item whose key collides with an
   * existing row replaces that row instead of failing; both save methods go through this adapter.
   */
  private final EntityInsertionAdapter<MusicItem> __insertionAdapterOfMusicItem;

  /**
   * Deletes one row per MusicItem, matched on song_uri and song_media_uri_id only; every other
   * field of the item is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<MusicItem> __deletionAdapterOfMusicItem;

  /**
   * Rewrites all 22 columns of the row matched on song_uri and song_media_uri_id, using UPDATE OR
   * REPLACE, so a unique-constraint clash removes the clashing row instead of aborting the
   * statement.
   */
  private final EntityDeletionOrUpdateAdapter<MusicItem> __updateAdapterOfMusicItem;

  /**
   * Parameterless statement that deletes every audio row (is_video_file equal to 0); it backs the
   * no-argument deleteMusicItem.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicItem;

  /**
   * Two-parameter statement used by updateRecentPlay: position 1 takes the new last_play_time,
   * position 2 the song_uri to match.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecentPlay;

  /**
   * One-parameter statement used by removePlaylist; it clears the playlist name on matching audio
   * rows rather than deleting them.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemovePlaylist;

  /**
   * Parameterless statement that deletes every video row (is_video_file equal to 1); it backs
   * deleteVideoItem.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoItem;

  /**
   * Creates every adapter and shared statement up front, all bound to the same database. Each
   * anonymous subclass only supplies its SQL through createQuery and, for the entity adapters, a
   * bind method. Room compiles that SQL when a statement is first acquired, so a mistake in any of
   * these strings surfaces on the first call that uses it, not while constructing this object.
   */
  public MusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicItem = new EntityInsertionAdapter<MusicItem>(__db) {
      @Override
      public String createQuery() {
        // Column list and the 22 placeholders are positional: placeholder n receives whatever bind
        // puts at index n, so adding or reordering a column means changing this string and every
        // index in bind together.
        return "INSERT OR REPLACE INTO `music_item` (`id`,`album_id`,`album`,`artist`,`date_added`,`display_name`,`title`,`date_modified`,`bookmark`,`duration`,`size`,`album_img_uri`,`song_uri`,`song_media_uri_id`,`folder_name`,`play_list_name`,`is_favorite`,`last_play_time`,`no_of_song`,`is_video_file`,`isPlaying`,`defaultAlbumArt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicItem value) {
        // id is bound as a plain long with no null branch, so every inserted row carries a
        // concrete id value; each remaining field goes through a null check first.
        stmt.bindLong(1, value.getId());
        // Pattern for each nullable field: a null getter result becomes SQL NULL through bindNull,
        // otherwise the value is bound with the matching type. Text fields use bindString and
        // numeric ones bindLong, and SQLite stores whichever kind was bound.
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumId());
        }
        // album is position 3; the album summary queries later read it back under the alias
        // folder_name.
        if (value.getAlbum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbum());
        }
        // artist is stored as text at position 4 and is only read back as part of a full
        // MusicItem.
        if (value.getArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtist());
        }
        // date_added is bound as a long; the recently added and favorite queries sort on this
        // column in descending order, so a NULL stored here places the row at the end of those
        // lists.
        if (value.getDateAdded() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDateAdded());
        }
        // display_name at position 6 is a separate column from title at position 7; both are
        // stored as given, with null kept as SQL NULL.
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // date_modified is numeric like date_added but no query in this class filters or sorts on
        // it.
        if (value.getDateModified() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDateModified());
        }
        // bookmark, duration and size (positions 9 to 11) are nullable numbers; a null getter
        // stores NULL, not 0, and the read side restores null from it.
        if (value.getBookmark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBookmark());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        if (value.getSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSize());
        }
        // album_img_uri is text at position 12; the folder, album and playlist summaries copy it
        // from one row of each group.
        if (value.getAlbumImgUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlbumImgUri());
        }
        // song_uri at position 13 is one of the two columns the delete and update adapters match
        // on, and the column updateRecentPlay and isFavorite look up.
        if (value.getSongUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSongUri());
        }
        // The value of getSongRealPath is what fills column song_media_uri_id at position 14; the
        // delete and update adapters use this same column as the second half of their match key.
        if (value.getSongRealPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSongRealPath());
        }
        // folder_name at position 15 is what the folder summaries group on and what the folder
        // song queries compare against exactly.
        if (value.getFolderName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFolderName());
        }
        // play_list_name at position 16: the playlist queries treat both NULL and empty text as no
        // playlist, and removePlaylist resets names to empty text.
        if (value.getPlayListName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlayListName());
        }
        // isFavorite yields a number here, bound with bindLong; the favorite queries select rows
        // where is_favorite is not 0, so 0 and NULL both count as not favorite and any other
        // number counts as favorite.
        if (value.isFavorite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.isFavorite());
        }
        // last_play_time at position 18 feeds the recently played queries, which keep only rows
        // where it is neither 0 nor NULL.
        if (value.getLastPlayTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLastPlayTime());
        }
        // getRowCount goes into column no_of_song as text through bindString, and every read path
        // pulls it back with getString.
        if (value.getRowCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRowCount());
        }
        // is_video_file splits the table: read queries filter on ==0 for audio and ==1 for video.
        // A row stored with NULL or any other number matches neither filter and also escapes both
        // bulk deletes.
        if (value.isVideoFile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.isVideoFile());
        }
        // The Boolean is first turned into an Integer so that three states survive: true becomes
        // 1, false becomes 0, and null stays null and is stored as SQL NULL. Every read path
        // reverses this with a test against 0.
        final Integer _tmp;
        _tmp = value.isPlaying() == null ? null : (value.isPlaying() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        // defaultAlbumArt is the last of the 22 positions; like isPlaying it is written here but
        // restored on read through a setter rather than the constructor.
        if (value.getDefaultAlbumArt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDefaultAlbumArt());
        }
      }
    };
    this.__deletionAdapterOfMusicItem = new EntityDeletionOrUpdateAdapter<MusicItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on both key columns; under SQL equality a NULL bound for either column
        // never matches, so an item whose song uri or song_media_uri_id value is null deletes
        // nothing.
        return "DELETE FROM `music_item` WHERE `song_uri` = ? AND `song_media_uri_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicItem value) {
        // Binding order follows the WHERE clause: position 1 is song_uri, position 2 the
        // getSongRealPath value for song_media_uri_id.
        if (value.getSongUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongUri());
        }
        if (value.getSongRealPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSongRealPath());
        }
      }
    };
    this.__updateAdapterOfMusicItem = new EntityDeletionOrUpdateAdapter<MusicItem>(__db) {
      @Override
      public String createQuery() {
        // 24 placeholders: 1 to 22 set the columns in the same order as the insert, 23 and 24
        // locate the row. Because the SET and WHERE values come from one object, the key columns
        // are written back with the very values used to find the row.
        return "UPDATE OR REPLACE `music_item` SET `id` = ?,`album_id` = ?,`album` = ?,`artist` = ?,`date_added` = ?,`display_name` = ?,`title` = ?,`date_modified` = ?,`bookmark` = ?,`duration` = ?,`size` = ?,`album_img_uri` = ?,`song_uri` = ?,`song_media_uri_id` = ?,`folder_name` = ?,`play_list_name` = ?,`is_favorite` = ?,`last_play_time` = ?,`no_of_song` = ?,`is_video_file` = ?,`isPlaying` = ?,`defaultAlbumArt` = ? WHERE `song_uri` = ? AND `song_media_uri_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicItem value) {
        // Positions 1 to 22 repeat the insertion adapter's binding exactly, including the
        // Boolean-to-0/1 mapping for isPlaying; the two must stay in step or saving and updating
        // the same item would store it differently.
        stmt.bindLong(1, value.getId());
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumId());
        }
        if (value.getAlbum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbum());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtist());
        }
        if (value.getDateAdded() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDateAdded());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getDateModified() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDateModified());
        }
        if (value.getBookmark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBookmark());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDuration());
        }
        if (value.getSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSize());
        }
        if (value.getAlbumImgUri() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlbumImgUri());
        }
        // song_uri is bound here at position 13 for the SET list and bound again at position 23
        // for the WHERE clause below.
        if (value.getSongUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSongUri());
        }
        // Same dual use for the song_media_uri_id value: position 14 in SET, position 24 in WHERE.
        if (value.getSongRealPath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSongRealPath());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFolderName());
        }
        if (value.getPlayListName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPlayListName());
        }
        // is_favorite is rewritten from the item on every update, so an update built from a stale
        // copy can undo a favorite flag set since that copy was read.
        if (value.isFavorite() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.isFavorite());
        }
        if (value.getLastPlayTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLastPlayTime());
        }
        if (value.getRowCount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRowCount());
        }
        if (value.isVideoFile() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.isVideoFile());
        }
        // Same three-state conversion as in the insert adapter, so an update leaves isPlaying as
        // 1, 0 or NULL exactly as an insert would.
        final Integer _tmp;
        _tmp = value.isPlaying() == null ? null : (value.isPlaying() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        if (value.getDefaultAlbumArt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDefaultAlbumArt());
        }
        // Positions 23 and 24 bind the key from the same item again for the WHERE clause. Example:
        // an item with song uri u and song_media_uri_id m rewrites only the row whose key is (u,
        // m); if no such row exists the update affects zero rows and nothing is inserted.
        if (value.getSongUri() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSongUri());
        }
        if (value.getSongRealPath() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSongRealPath());
        }
      }
    };
    this.__preparedStmtOfDeleteMusicItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses ==, which SQLite accepts as equality. Rows whose is_video_file is NULL or any value
        // other than 0 survive this delete.
        final String _query = "DELETE FROM music_item WHERE is_video_file==0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecentPlay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Limited to audio rows: a video row that shares the uri keeps its old last_play_time.
        // Placeholder 1 takes the time, placeholder 2 the uri.
        final String _query = "UPDATE music_item SET last_play_time = ? WHERE is_video_file==0 AND song_uri =?";
        return _query;
      }
    };
    this.__preparedStmtOfRemovePlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets play_list_name to empty text, the value every playlist query excludes, so the songs
        // stay in the table but the playlist disappears from getPlaylistNameList. SQLite reads the
        // double-quoted empty value as an empty string literal since no column has that name.
        final String _query = "UPDATE music_item SET play_list_name = \"\" WHERE is_video_file==0 AND play_list_name =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideoItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Counterpart of the audio bulk delete; rows whose flag is NULL are left alone by both.
        final String _query = "DELETE FROM music_item WHERE is_video_file==1";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: no binding or read in this class goes through a type converter class,
   * and the one Boolean column is converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes each given item inside one transaction, so either all matching rows go or none do.
   * handleMultiple binds and runs the delete once per item and sums the affected rows, a total
   * this void method drops; items with no matching row are passed over silently, and an empty
   * argument list commits an empty transaction.
   */
  @Override
  public void deleteMusicItem(final MusicItem... musicItem) {
    // Room's check that this blocking call is not made from a coroutine context that inherited a
    // suspending transaction it does not hold; in that case it throws IllegalStateException before
    // anything is touched.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before any statement runs; without it each delete would commit on its
    // own and a failure midway would leave some items deleted and others not.
    __db.beginTransaction();
    try {
      __deletionAdapterOfMusicItem.handleMultiple(musicItem);
      // Reached only if every delete succeeded; marking the transaction successful is what lets
      // endTransaction commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an exception propagates, closing the transaction opened above; if it was
      // not marked successful, every delete in this call is rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Removes every video row with one statement in one transaction; audio rows and rows with a NULL
   * flag are untouched.
   */
  @Override
  public void deleteVideoItem() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired before the transaction starts and released only
    // after it ends. Releasing in the finally block makes it reusable even when execution throws;
    // left unreleased, every later call would have to compile a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoItem.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is not used; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed to another caller while
      // this transaction is still open.
      __preparedStmtOfDeleteVideoItem.release(_stmt);
    }
  }

  /**
   * Observable list of audio rows for one album id. Nothing executes here: the bound query is
   * stored and run by the LiveData when it is observed and again after each change to music_item.
   * A null albumId binds SQL NULL, and album_id = NULL never matches, so the list then stays
   * empty.
   */
  @Override
  public LiveData<List<MusicItem>> getAlbumSongs(final String albumId) {
    // Audio rows only; a video row carrying the same album id is excluded by the is_video_file
    // test.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND album_id =?";
    // Takes a pooled query object sized for one argument; the pool gets it back only through
    // release, which for this LiveData happens in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, outside the callable, because every re-run of the LiveData
    // reuses this same bound statement.
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    // createLiveData ties the callable to the listed table, so any insert, update or delete on
    // music_item makes an active LiveData re-run the query; the false argument means the callable
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // No cancellation signal is passed, and false asks Room not to copy the cursor into memory
        // before returning it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the loop; SELECT * returns
          // all 22 columns, and a missing one makes getColumnIndexOrThrow throw instead of
          // silently reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          // no_of_song is looked up by name like the rest, even though this list query does not
          // compute a count; whatever text was stored for the row is returned.
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Sized from the cursor's row count; with no matching rows the list is empty, never
          // null.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop body runs exactly once per result
          // row and not at all for an empty result.
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            // id is read with getLong and has no isNull check, matching the unconditional bind on
            // the write side.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            // Every nullable column is tested with isNull before reading, so SQL NULL reaches
            // MusicItem as Java null rather than as 0 or empty text.
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            // Numeric columns are held as boxed Long so that null can stand for a missing value; a
            // primitive would turn NULL into 0.
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            // is_favorite is read as an Integer, keeping the stored number rather than collapsing
            // it to a boolean; callers see 0, null or the exact value written.
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            // no_of_song is read as text, mirroring the bindString on the write side.
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            // is_video_file comes back as an Integer too; every row reaching this point has 0
            // there because of the WHERE clause.
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // The constructor takes the first twenty column values in table order; isPlaying and
            // defaultAlbumArt are not constructor parameters and are applied through setters right
            // after.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Reverses the write-side mapping: 0 becomes false, any other number true, NULL stays
            // null. Example: a stored 1 gives Boolean.TRUE, a stored 0 gives Boolean.FALSE.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            // Set after construction, so whatever the constructor may assign to this field is
            // overwritten with the stored value, including null.
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            // Items are appended in cursor order; this query has no ORDER BY, so the order within
            // an album is whatever SQLite returns.
            _result.add(_item);
          }
          // A new list is built on every run, so an observer always receives a fresh list rather
          // than a mutated earlier one.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay alive because the
          // LiveData may run this callable again.
          _cursor.close();
        }
      }

      // The pooled statement is returned when the callable object is finalized, that is after the
      // LiveData and this callable are no longer reachable; releasing it earlier would let the
      // pool hand out and rebind a statement this LiveData still uses.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot, blocking form of getAlbumSongs with the same SQL and the same null-argument rule. It
   * runs on the calling thread, and Room rejects that on the main thread unless the database was
   * built to allow main-thread queries.
   */
  @Override
  public List<MusicItem> getAlbumSongsWithoutObserver(final String albumId) {
    // Identical SQL to getAlbumSongs, so both forms return the same rows for the same album id at
    // a given moment.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND album_id =?";
    // Acquired fresh per call; the finally block below returns it to the pool as soon as the list
    // is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null album id binds SQL NULL and the method returns an empty list without error.
    if (albumId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumId);
    }
    // Checked after binding but before the cursor opens, since the query runs right away on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // The list is fully built before returning, so later changes to the table never reach the
    // caller's copy.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once per call, so the mapping below holds even if the table's
      // physical column order differs from the entity order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Empty when the album has no audio rows; callers can test isEmpty rather than null.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      // Each pass copies one row into a new MusicItem; the cursor row itself is not kept.
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Argument order matters: the slot named after getSongRealPath sits between song uri and
        // folder name, matching the column order song_uri, song_media_uri_id, folder_name.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Same 0/nonzero/NULL rule as the LiveData form, so both forms agree on isPlaying for a
        // given row.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        // defaultAlbumArt is applied last and may be null when the column is NULL.
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Returned only after every row has been mapped; an exception midway leaves nothing
      // partially returned.
      return _result;
    } finally {
      // Closing happens in finally, so an exception while mapping a row still frees the cursor.
      _cursor.close();
      // The query object goes back to the pool only after the cursor is closed, and on every exit
      // path because it sits in finally.
      _statement.release();
    }
  }

  /**
   * Observable album summary: one FolderItem per distinct album_id among audio rows, each carrying
   * a song count. The statement has no arguments, and like the other LiveData forms it is released
   * only in finalize.
   */
  @Override
  public LiveData<List<FolderItem>> getAlbumsItem() {
    // For each album_id group, COUNT(*) gives the number of audio rows; album, album_img_uri and
    // song_media_uri_id are bare columns, so SQLite takes them from one row of the group without
    // saying which. Example: three songs with album_id 7 yield one item with count 3; all rows
    // with NULL album_id fall into one group together.
    final String _sql = "SELECT album as folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY album_id";
    // Zero arguments, so nothing is bound before the query is handed to the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the grouping after any change to music_item, including changes to video rows that
    // cannot alter this result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<FolderItem>>() {
      @Override
      public List<FolderItem> call() throws Exception {
        // Each run opens a new cursor on the shared statement; runs happen on Room's query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, not by name: 0 album (aliased folder_name), 1 album_id,
          // 2 album_img_uri, 3 song_media_uri_id, 4 the count. Reordering the select list would
          // shift every field.
          final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
          // One iteration per album group; an empty table of audio rows yields an empty list.
          while (_cursor.moveToNext()) {
            final FolderItem _item;
            final String _tmpFolderName;
            // Column 0 is the album title here; it is null when the row SQLite picked for the
            // group has no album value.
            if (_cursor.isNull(0)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(0);
            }
            final String _tmpAlbumId;
            if (_cursor.isNull(1)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(1);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(2)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(2);
            }
            final String _tmpAlbumRealPath;
            if (_cursor.isNull(3)) {
              _tmpAlbumRealPath = null;
            } else {
              _tmpAlbumRealPath = _cursor.getString(3);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(4)) {
              _tmpRowCount = null;
            } else {
              // The count comes back through getString, so FolderItem receives its text form; a
              // count of 3 arrives as the text 3. COUNT never yields NULL, so the null branch is
              // not taken for a grouped row.
              _tmpRowCount = _cursor.getString(4);
            }
            // Argument order is folder name, album id, image uri, song_media_uri_id value, count;
            // in this summary the first slot holds the album title.
            _item = new FolderItem(_tmpFolderName,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,_tmpRowCount);
            _result.add(_item);
          }
          // List order follows SQLite's grouping output, as the query has no ORDER BY.
          return _result;
        } finally {
          // Closing the cursor each time keeps repeated re-runs from holding open cursors.
          _cursor.close();
        }
      }

      // Releases the argument-free statement back to the pool once this LiveData's callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot variant of getAlbumsItem: same SQL and column positions, result built before
   * returning, statement released in finally.
   */
  @Override
  public List<FolderItem> getAlbumsItemWithoutObserver() {
    // Same grouping and bare-column choice as the LiveData form, so which row supplies the image
    // uri for an album is not fixed between the two.
    final String _sql = "SELECT album as folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY album_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs before the cursor is opened because the query executes immediately on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously; the caller's thread waits until every group has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity equals the number of album groups, not the number of songs.
      final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderItem _item;
        final String _tmpFolderName;
        if (_cursor.isNull(0)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(0);
        }
        final String _tmpAlbumId;
        if (_cursor.isNull(1)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(1);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(2)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(2);
        }
        final String _tmpAlbumRealPath;
        if (_cursor.isNull(3)) {
          _tmpAlbumRealPath = null;
        } else {
          _tmpAlbumRealPath = _cursor.getString(3);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(4)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(4);
        }
        // Same constructor order as in getAlbumsItem: album title first, count last.
        _item = new FolderItem(_tmpFolderName,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,_tmpRowCount);
        _result.add(_item);
      }
      // Returns a snapshot; a later save or delete does not change this list.
      return _result;
    } finally {
      // Closed in finally so a failure mapping any group still frees the cursor.
      _cursor.close();
      // Returned to the pool after the cursor is closed, on every exit path.
      _statement.release();
    }
  }

  /**
   * Returns audio rows that carry any user state: marked favorite, assigned to a playlist, or
   * played at least once. Runs once on the calling thread and has no LiveData counterpart here.
   */
  @Override
  public List<MusicItem> getFavRecentPlayPlaylistMusicItem() {
    // A row is kept if any of the three tests is true; SQL treats a comparison with NULL as
    // unknown, so a NULL column simply does not help. Example: is_favorite 0, play_list_name NULL,
    // last_play_time 5000 gives false OR unknown OR true, which is true, so the row is returned;
    // 0, empty text and 0 exclude it.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND (is_favorite!=0 OR play_list_name!= \"\" OR last_play_time!=0)";
    // No arguments, since the filter is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before any database access, as with every blocking method in this class.
    __db.assertNotSuspendingTransaction();
    // The cursor holds every matching row; the loop below copies them all into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups by name rely on SELECT * returning the full entity; a missing column throws
      // here before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity equals the number of audio rows carrying any of the three states.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      // Rows come out in no defined order; the SQL has no ORDER BY.
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        // is_favorite is returned as stored, so callers can tell 0 from null even though the query
        // treats both as not favorite.
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        // last_play_time keeps null distinct from 0 here, although neither counts as played in the
        // WHERE clause.
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        // no_of_song text is passed through unchanged; this query does not compute any count.
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Same twenty-argument construction as every full-row query, so the objects returned here
        // can be passed straight to updateMusicItem or deleteMusicItem.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Converted to Boolean before setPlaying, keeping null when the column is NULL.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Returns the complete list at once; an empty list means no audio row carries any of the
      // three states.
      return _result;
    } finally {
      // Cursor closed before the statement is released, on success and on exception alike.
      _cursor.close();
      // Statement returned to the pool in finally, so a mapping error does not leak it.
      _statement.release();
    }
  }

  /**
   * Observable favorite audio rows, newest date_added first. Rows whose is_favorite is NULL or 0
   * are left out, and the LiveData refreshes when any music_item row changes, not only when a
   * favorite flag changes.
   */
  @Override
  public LiveData<List<MusicItem>> getFavoriteSongs() {
    // In SQLite NULL sorts before every value, so under DESC rows without a date_added come last;
    // rows with equal date_added have no defined order among themselves.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND is_favorite!=0 ORDER BY date_added DESC";
    // Zero arguments; the same statement serves every re-run of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs when any row of music_item is written, for example after updateRecentPlay, even
    // though that cannot change which rows are favorites.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Each run re-reads the table, so the observer sees the latest favorites in date order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names are resolved per run because each run opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Empty list when there are no favorites; observers receive the empty list rather than
          // null.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          // The loop preserves the SQL ordering, so index 0 is the newest favorite by date_added.
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            // A missing date_added stays null here; such rows already appear at the end because of
            // the sort.
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            // Every row returned has a non-null, nonzero is_favorite, because the WHERE clause
            // excluded the rest.
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Constructed with the stored values; nothing here defaults a missing field.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // isPlaying is read back exactly as stored; this query neither filters nor sorts on
            // it.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // List returned in descending date_added order.
          return _result;
        } finally {
          // Only the cursor is closed here; the statement outlives this run.
          _cursor.close();
        }
      }

      // Finalization is the only point where this LiveData's statement returns to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same favorites query as getFavoriteSongs, executed once and returned as a plain list in the
   * same descending date order.
   */
  @Override
  public List<MusicItem> getFavoriteSongsWithoutObserver() {
    // Kept identical to the LiveData SQL so both forms order and filter favorites the same way.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND is_favorite!=0 ORDER BY date_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard first, then the cursor, as in every blocking query here.
    __db.assertNotSuspendingTransaction();
    // Synchronous execution; the calling thread waits for the whole list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity matches the number of favorite audio rows.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        // date_added null stays null in the object; the ordering already placed such rows last.
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Construction mirrors the LiveData form, so a row maps to equal field values in both.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Three-state Boolean: NULL gives null, 0 false, anything else true.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Snapshot in date order; later favorite changes are not reflected.
      return _result;
    } finally {
      // Closed in finally, before the statement is released.
      _cursor.close();
      // Returned to the pool on every exit path.
      _statement.release();
    }
  }

  /**
   * Observable audio rows whose folder_name equals the argument exactly; a null folder name binds
   * SQL NULL and yields an empty list, since equality with NULL never holds.
   */
  @Override
  public LiveData<List<MusicItem>> getFolderSongs(final String folderName) {
    // Exact equality, so a folder name differing in any character does not match; video rows in
    // the same folder are excluded by the flag test.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND folder_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL; rows stored with a NULL folder_name cannot be fetched
    // through this method.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    // The bound folder name stays fixed for the life of this LiveData; asking for another folder
    // needs another call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Re-runs on every change to music_item, with the same folder argument each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolved by name so the mapping does not depend on column order in the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Empty when the folder has no audio rows.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          // Rows are added in cursor order; the query sets no ORDER BY.
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            // Every returned row has folder_name equal to the argument, since NULL folders cannot
            // match.
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Same construction as the other full-row reads; isPlaying and defaultAlbumArt are set
            // next.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Stored 0 maps to false, any other number to true, NULL to null.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // A fresh list per run for the LiveData to deliver.
          return _result;
        } finally {
          // Cursor closed per run; the bound statement is kept for the next one.
          _cursor.close();
        }
      }

      // Pooled statement returned only once this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getFolderSongs; it returns a snapshot that ignores later changes to the
   * table.
   */
  @Override
  public List<MusicItem> getFolderSongsWithoutObserver(final String folderName) {
    // Same SQL as the LiveData form, so both return the same rows for the same folder name.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND folder_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL and the call returns an empty list.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    // Guard placed after binding and before execution.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity equals the folder's audio row count.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      // One MusicItem per row, in SQLite's output order.
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        // folder_name read back is the same text that was passed in, for every returned row.
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Twenty constructor arguments in table order, followed by the two setters.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // The same Boolean rule as every other full-row read.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Returned after all rows are mapped.
      return _result;
    } finally {
      // Closed even if mapping fails partway through.
      _cursor.close();
      // Pool gets the query object back on every exit path.
      _statement.release();
    }
  }

  /**
   * Observable folder summary for audio rows: one FolderItem per distinct folder_name with its row
   * count. The album id, image uri and song_media_uri_id shown for a folder come from some row in
   * that folder.
   */
  @Override
  public LiveData<List<FolderItem>> getFoldersItem() {
    // Unlike the album summary, column 0 here is folder_name itself; rows with a NULL folder_name
    // are counted together in one group whose name reads back as null. Example: five songs in
    // folder A and two in B give two items with counts 5 and 2.
    final String _sql = "SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY folder_name";
    // No arguments; the summary always covers all audio rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to music_item triggers a regrouping, so counts stay current while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<FolderItem>>() {
      @Override
      public List<FolderItem> call() throws Exception {
        // The grouping is recomputed from scratch on each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One entry per folder group; empty when no audio rows exist.
          final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderItem _item;
            final String _tmpFolderName;
            // Position 0 holds the folder name; positions must track the select list order.
            if (_cursor.isNull(0)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(0);
            }
            final String _tmpAlbumId;
            if (_cursor.isNull(1)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(1);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(2)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(2);
            }
            final String _tmpAlbumRealPath;
            if (_cursor.isNull(3)) {
              _tmpAlbumRealPath = null;
            } else {
              _tmpAlbumRealPath = _cursor.getString(3);
            }
            // The count arrives as text through getString.
            final String _tmpRowCount;
            if (_cursor.isNull(4)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(4);
            }
            // FolderItem receives folder name, representative album id, image uri,
            // song_media_uri_id value and count, in that order.
            _item = new FolderItem(_tmpFolderName,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,_tmpRowCount);
            _result.add(_item);
          }
          // Order follows SQLite's grouping output.
          return _result;
        } finally {
          // Cursor closed each run; the statement is kept for re-runs.
          _cursor.close();
        }
      }

      // Statement released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getFoldersItem with the same SQL and column positions.
   */
  @Override
  public List<FolderItem> getFoldersItemWithoutObserver() {
    // Same grouping as the LiveData form; which row supplies each folder's image uri is not fixed.
    final String _sql = "SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY folder_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before execution on the calling thread.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously and returns once every group is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity equals the number of distinct folder names among audio rows.
      final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderItem _item;
        final String _tmpFolderName;
        if (_cursor.isNull(0)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(0);
        }
        final String _tmpAlbumId;
        if (_cursor.isNull(1)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(1);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(2)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(2);
        }
        final String _tmpAlbumRealPath;
        if (_cursor.isNull(3)) {
          _tmpAlbumRealPath = null;
        } else {
          _tmpAlbumRealPath = _cursor.getString(3);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(4)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(4);
        }
        // Same constructor argument order as in getFoldersItem.
        _item = new FolderItem(_tmpFolderName,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,_tmpRowCount);
        _result.add(_item);
      }
      // Snapshot of the folder summary at call time.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Observable list of every audio row. The SQL has no ORDER BY, so row order is whatever SQLite
   * returns and may differ between runs.
   */
  @Override
  public LiveData<List<MusicItem>> getMusicItem() {
    // Only the flag filters rows, so the result grows with the whole audio part of the table.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0";
    // Zero arguments; one pooled statement serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to music_item, audio or video, triggers a full re-read of all audio rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Each run maps the complete audio set again, so cost grows with the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices resolved by name per run.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Empty list when there are no audio rows.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          // One MusicItem per audio row.
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            // duration stays null when missing; no default is substituted here.
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Full-row construction identical to the other MusicItem queries.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Stored flag mapped back to Boolean with null preserved.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // Fresh list delivered to observers on each run.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Pooled statement held until this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking snapshot of all audio rows, using the same unordered SQL as getMusicItem.
   */
  @Override
  public List<MusicItem> getMusicItemWithoutObserve() {
    // Identical to the LiveData SQL; neither imposes an order.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before the immediate query.
    __db.assertNotSuspendingTransaction();
    // Executes on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity equals the total number of audio rows.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      // Copies every audio row; for a large table this is the heaviest blocking call here.
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Same constructor order as every full-row read.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Null-preserving Boolean conversion.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Snapshot list of all audio rows.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Observable list of playlists: one FolderItem per distinct non-empty play_list_name among audio
   * rows, with album id, image uri and song_media_uri_id taken from one row of that playlist.
   */
  @Override
  public LiveData<List<FolderItem>> getPlaylistNameList() {
    // Selects six columns by position: 0 id, 1 play_list_name, 2 album_id, 3 album_img_uri, 4
    // song_media_uri_id, 5 the count. Excluding empty names is what makes removePlaylist's reset
    // hide a playlist from this list. Example: songs tagged Road and Gym give two items, one per
    // name.
    final String _sql = "SELECT id,play_list_name,album_id,album_img_uri,song_media_uri_id, count(*) as no_of_song FROM music_item WHERE is_video_file==0 AND  play_list_name  IS NOT NULL AND play_list_name!= \"\" GROUP BY play_list_name";
    // No arguments; the list always spans every playlist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs after any write to music_item, so saving a song with a new playlist name adds that
    // playlist to the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<FolderItem>>() {
      @Override
      public List<FolderItem> call() throws Exception {
        // Each run regroups all audio rows by playlist name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Empty when no audio row has a non-empty playlist name.
          final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderItem _item;
            // Reading starts at position 2; the playlist name at position 1 is read after
            // construction.
            final String _tmpAlbumId;
            if (_cursor.isNull(2)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(2);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(3)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(3);
            }
            final String _tmpAlbumRealPath;
            if (_cursor.isNull(4)) {
              _tmpAlbumRealPath = null;
            } else {
              _tmpAlbumRealPath = _cursor.getString(4);
            }
            // The constructor receives null in its first and last slots; the name from column 1 is
            // applied afterwards through setPlayListName.
            _item = new FolderItem(null,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,null);
            // The playlist name is never NULL or empty here because of the WHERE clause, so the
            // null branch is not taken for returned rows.
            final String _tmpPlayListName;
            if (_cursor.isNull(1)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(1);
            }
            // Setter call after construction; this is the only field set this way for playlist
            // items.
            _item.setPlayListName(_tmpPlayListName);
            _result.add(_item);
          }
          // Order follows SQLite's grouping output.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Statement released once the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getPlaylistNameList with the same SQL and column positions.
   */
  @Override
  public List<FolderItem> getPlaylistNameListWithoutObserver() {
    // Same filter as the LiveData form, so a playlist cleared by removePlaylist is absent from
    // both.
    final String _sql = "SELECT id,play_list_name,album_id,album_img_uri,song_media_uri_id, count(*) as no_of_song FROM music_item WHERE is_video_file==0 AND  play_list_name  IS NOT NULL AND play_list_name!= \"\" GROUP BY play_list_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before executing on this thread.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity equals the number of distinct non-empty playlist names.
      final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderItem _item;
        final String _tmpAlbumId;
        if (_cursor.isNull(2)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(2);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(3)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(3);
        }
        final String _tmpAlbumRealPath;
        if (_cursor.isNull(4)) {
          _tmpAlbumRealPath = null;
        } else {
          _tmpAlbumRealPath = _cursor.getString(4);
        }
        // Same null first and last constructor arguments as the LiveData form.
        _item = new FolderItem(null,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,null);
        final String _tmpPlayListName;
        if (_cursor.isNull(1)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(1);
        }
        // The playlist name is set from column 1 after construction.
        _item.setPlayListName(_tmpPlayListName);
        _result.add(_item);
      }
      // Snapshot of playlist names at call time.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Observable audio rows of one playlist. Passing an empty string matches rows whose playlist was
   * cleared by removePlaylist, while null matches nothing.
   */
  @Override
  public LiveData<List<MusicItem>> getPlaylistSongs(final String playListName) {
    // Exact equality on play_list_name; each row holds a single name, so a song belongs to at most
    // one playlist in this table.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND play_list_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL, giving a permanently empty LiveData list.
    if (playListName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListName);
    }
    // The bound name stays fixed for this LiveData's lifetime.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Each run re-reads the playlist's rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices resolved by name per run.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Empty when the playlist has no audio rows, including after removePlaylist cleared it.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            // Every returned row has play_list_name equal to the argument.
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Full-row construction, so returned items can be passed straight to updateMusicItem.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Null-preserving Boolean conversion.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // Fresh list for each delivery.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Statement released once finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getPlaylistSongs; same SQL and the same empty-string and null rules.
   */
  @Override
  public List<MusicItem> getPlaylistSongsWithoutObserver(final String playListName) {
    // Identical SQL to the LiveData form.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND play_list_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL and the list comes back empty.
    if (playListName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListName);
    }
    // Guard before the immediate query.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity equals the playlist's row count.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        // Returned rows all carry the requested playlist name.
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Same construction as the LiveData form.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Same Boolean rule as elsewhere.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Snapshot of the playlist at call time.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Observable list of all audio rows, newest date_added first; there is no limit, so it grows
   * with the table.
   */
  @Override
  public LiveData<List<MusicItem>> getRecentAdded() {
    // DESC with SQLite's NULL-lowest rule puts rows without a date_added at the end. Example:
    // dates 30, NULL and 50 come back as 50, 30, then the NULL row.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 ORDER BY date_added DESC";
    // No arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-sorted after every write to music_item.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Each run reads and sorts the full audio set.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Capacity equals the number of audio rows.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            // date_added kept as a nullable Long, matching the sort's treatment of missing dates.
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Full-row construction, unchanged by the ordering.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Null-preserving Boolean conversion.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // List in descending date order.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Statement released once finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getRecentAdded with the same ordering rules.
   */
  @Override
  public List<MusicItem> getRecentAddedWithoutObserver() {
    // Same SQL as the LiveData form.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 ORDER BY date_added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before executing.
    __db.assertNotSuspendingTransaction();
    // Synchronous execution.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity equals the number of audio rows.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Same construction as the LiveData form.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Same Boolean rule.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Snapshot in descending date order.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Observable audio rows that have been played, most recent last_play_time first.
   * updateRecentPlay sets that time, and its write to music_item triggers a re-run. Example: times
   * 300, 100 and 200 come back ordered 300, 200, 100; a row holding 0 or NULL is absent.
   */
  @Override
  public LiveData<List<MusicItem>> getRecentPlayed() {
    // Rows with last_play_time NULL fail the != 0 test as unknown, so only rows with a real
    // nonzero time appear.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND last_play_time!=0 ORDER BY last_play_time DESC";
    // No arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each updateRecentPlay call causes active observers to receive a reordered list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Each run re-reads and re-sorts the played rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Empty when nothing has been played; isRecentPlayedExist tests the same condition.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            // Non-null and nonzero for every returned row because of the filter.
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Full-row construction as elsewhere.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Null-preserving Boolean conversion.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // List in descending last_play_time order.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Statement released once finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getRecentPlayed with the same filter and order.
   */
  @Override
  public List<MusicItem> getRecentPlayedWithoutObserver() {
    // Same SQL as the LiveData form.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND last_play_time!=0 ORDER BY last_play_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before executing.
    __db.assertNotSuspendingTransaction();
    // Synchronous execution.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity equals the number of played audio rows.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        // Always a nonzero value here because of the WHERE clause.
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Same construction as the LiveData form.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Same Boolean rule.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Snapshot in descending play-time order.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Observable video rows in one folder; same shape as getFolderSongs but filtering is_video_file
   * equal to 1, and likewise empty for a null folder name.
   */
  @Override
  public LiveData<List<MusicItem>> getVideoFolderSongs(final String folderName) {
    // Video counterpart of the folder song query; audio rows in the same folder are excluded.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==1 AND folder_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL, so nothing matches.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    // Folder argument fixed for this LiveData's lifetime.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Each run re-reads the folder's video rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Empty when the folder has no video rows.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            // Every returned row holds 1 here.
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Video rows are mapped into MusicItem with the same twenty constructor arguments as
            // audio rows.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Same Boolean rule as for audio rows.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // Fresh list for each delivery.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Statement released once finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getVideoFolderSongs.
   */
  @Override
  public List<MusicItem> getVideoFolderSongsWithoutObserver(final String folderName) {
    // Same SQL as the LiveData form.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==1 AND folder_name =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL and the list comes back empty.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    // Guard before executing.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Capacity equals the folder's video row count.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        // Always 1 for returned rows.
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Same construction as every full-row read.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Same Boolean rule.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Snapshot of the folder's videos.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Observable folder summary for video rows: one FolderItem per distinct folder_name with its
   * video count, built like the audio folder summary.
   */
  @Override
  public LiveData<List<FolderItem>> getVideoFoldersItem() {
    // Same bare-column grouping as getFoldersItem, restricted to is_video_file equal to 1; NULL
    // folder names form one group.
    final String _sql = "SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==1 GROUP BY folder_name";
    // No arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs after any write to music_item, audio writes included.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<FolderItem>>() {
      @Override
      public List<FolderItem> call() throws Exception {
        // Grouping recomputed each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Empty when no video rows exist.
          final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderItem _item;
            final String _tmpFolderName;
            if (_cursor.isNull(0)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(0);
            }
            final String _tmpAlbumId;
            if (_cursor.isNull(1)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(1);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(2)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(2);
            }
            final String _tmpAlbumRealPath;
            if (_cursor.isNull(3)) {
              _tmpAlbumRealPath = null;
            } else {
              _tmpAlbumRealPath = _cursor.getString(3);
            }
            // Count arrives as text.
            final String _tmpRowCount;
            if (_cursor.isNull(4)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(4);
            }
            // Same constructor order as the audio folder summary.
            _item = new FolderItem(_tmpFolderName,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,_tmpRowCount);
            _result.add(_item);
          }
          // Order follows SQLite's grouping output.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Statement released once finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getVideoFoldersItem.
   */
  @Override
  public List<FolderItem> getVideoFoldersItemWithoutObserver() {
    // Same SQL as the LiveData form.
    final String _sql = "SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==1 GROUP BY folder_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before executing.
    __db.assertNotSuspendingTransaction();
    // Synchronous execution.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity equals the number of video folders.
      final List<FolderItem> _result = new ArrayList<FolderItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FolderItem _item;
        final String _tmpFolderName;
        if (_cursor.isNull(0)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(0);
        }
        final String _tmpAlbumId;
        if (_cursor.isNull(1)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(1);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(2)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(2);
        }
        final String _tmpAlbumRealPath;
        if (_cursor.isNull(3)) {
          _tmpAlbumRealPath = null;
        } else {
          _tmpAlbumRealPath = _cursor.getString(3);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(4)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(4);
        }
        // Same constructor order as the LiveData form.
        _item = new FolderItem(_tmpFolderName,_tmpAlbumId,_tmpAlbumImgUri,_tmpAlbumRealPath,_tmpRowCount);
        _result.add(_item);
      }
      // Snapshot of the video folder summary.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Observable list of every video row, unordered; video rows use the same MusicItem mapping as
   * audio rows.
   */
  @Override
  public LiveData<List<MusicItem>> getVideoMusicItem() {
    // Only the flag filters; rows with a NULL flag are in neither this list nor getMusicItem.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==1";
    // No arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs after any write to music_item.
    return __db.getInvalidationTracker().createLiveData(new String[]{"music_item"}, false, new Callable<List<MusicItem>>() {
      @Override
      public List<MusicItem> call() throws Exception {
        // Full re-read of all video rows per run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
          final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
          final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
          final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
          final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
          final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
          final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
          final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
          // Empty when there are no video rows.
          final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MusicItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpDateModified;
            if (_cursor.isNull(_cursorIndexOfDateModified)) {
              _tmpDateModified = null;
            } else {
              _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
            }
            final Long _tmpBookmark;
            if (_cursor.isNull(_cursorIndexOfBookmark)) {
              _tmpBookmark = null;
            } else {
              _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpAlbumImgUri;
            if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
              _tmpAlbumImgUri = null;
            } else {
              _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
            }
            final String _tmpSongUri;
            if (_cursor.isNull(_cursorIndexOfSongUri)) {
              _tmpSongUri = null;
            } else {
              _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
            }
            final String _tmpSongRealPath;
            if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
              _tmpSongRealPath = null;
            } else {
              _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpPlayListName;
            if (_cursor.isNull(_cursorIndexOfPlayListName)) {
              _tmpPlayListName = null;
            } else {
              _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
            }
            final Integer _tmpIsFavorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            final Long _tmpLastPlayTime;
            if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
              _tmpLastPlayTime = null;
            } else {
              _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
            }
            final String _tmpRowCount;
            if (_cursor.isNull(_cursorIndexOfRowCount)) {
              _tmpRowCount = null;
            } else {
              _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
            }
            // Always 1 here because of the filter.
            final Integer _tmpIsVideoFile;
            if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
              _tmpIsVideoFile = null;
            } else {
              _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
            }
            // Same twenty-argument construction.
            _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
            final Integer _tmpIsPlaying;
            if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
              _tmpIsPlaying = null;
            } else {
              _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
            }
            final Boolean _tmp;
            // Same Boolean rule.
            _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
            _item.setPlaying(_tmp);
            final String _tmpDefaultAlbumArt;
            if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
              _tmpDefaultAlbumArt = null;
            } else {
              _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
            }
            _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
            _result.add(_item);
          }
          // Fresh list per delivery.
          return _result;
        } finally {
          // Cursor closed per run.
          _cursor.close();
        }
      }

      // Statement released once finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports whether music_item has any row at all, audio or video, since the inner SELECT has no
   * filter.
   */
  @Override
  public boolean hasMusicItem() {
    // EXISTS stops at the first row found and yields a single row holding 1 or 0.
    final String _sql = "SELECT exists(SELECT * FROM music_item)";
    // No arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before executing on this thread.
    __db.assertNotSuspendingTransaction();
    // The cursor holds exactly the one EXISTS row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Falls back to false if no row comes back, which the EXISTS form does not normally produce.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Nonzero means at least one row exists.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Default when the cursor is empty.
        _result = false;
      }
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * Returns a list even though it answers a yes-or-no question: an empty list means the uri is not
   * a favorite audio row, one or more items mean it is. A null songUri never matches and gives an
   * empty list.
   */
  @Override
  public List<MusicItem> isFavorite(final String songUri) {
    // Lower-case and is the same operator as AND in SQLite; all three conditions must hold, so a
    // video row with the uri is never reported.
    final String _sql = "SELECT * FROM music_item WHERE is_video_file==0 AND  is_favorite!=0 and song_uri =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL and no row can match.
    if (songUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songUri);
    }
    // Guard before executing.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_id");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfAlbumImgUri = CursorUtil.getColumnIndexOrThrow(_cursor, "album_img_uri");
      final int _cursorIndexOfSongUri = CursorUtil.getColumnIndexOrThrow(_cursor, "song_uri");
      final int _cursorIndexOfSongRealPath = CursorUtil.getColumnIndexOrThrow(_cursor, "song_media_uri_id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfPlayListName = CursorUtil.getColumnIndexOrThrow(_cursor, "play_list_name");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
      final int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "no_of_song");
      final int _cursorIndexOfIsVideoFile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video_file");
      final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
      final int _cursorIndexOfDefaultAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlbumArt");
      // Usually zero or one entry, one per audio row with this uri that is marked favorite.
      final List<MusicItem> _result = new ArrayList<MusicItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MusicItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final Long _tmpDateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmpDateAdded = null;
        } else {
          _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDateModified = null;
        } else {
          _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Long _tmpBookmark;
        if (_cursor.isNull(_cursorIndexOfBookmark)) {
          _tmpBookmark = null;
        } else {
          _tmpBookmark = _cursor.getLong(_cursorIndexOfBookmark);
        }
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpAlbumImgUri;
        if (_cursor.isNull(_cursorIndexOfAlbumImgUri)) {
          _tmpAlbumImgUri = null;
        } else {
          _tmpAlbumImgUri = _cursor.getString(_cursorIndexOfAlbumImgUri);
        }
        final String _tmpSongUri;
        if (_cursor.isNull(_cursorIndexOfSongUri)) {
          _tmpSongUri = null;
        } else {
          _tmpSongUri = _cursor.getString(_cursorIndexOfSongUri);
        }
        final String _tmpSongRealPath;
        if (_cursor.isNull(_cursorIndexOfSongRealPath)) {
          _tmpSongRealPath = null;
        } else {
          _tmpSongRealPath = _cursor.getString(_cursorIndexOfSongRealPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpPlayListName;
        if (_cursor.isNull(_cursorIndexOfPlayListName)) {
          _tmpPlayListName = null;
        } else {
          _tmpPlayListName = _cursor.getString(_cursorIndexOfPlayListName);
        }
        // Nonzero for every returned row because of the filter.
        final Integer _tmpIsFavorite;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmpIsFavorite = null;
        } else {
          _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        final Long _tmpLastPlayTime;
        if (_cursor.isNull(_cursorIndexOfLastPlayTime)) {
          _tmpLastPlayTime = null;
        } else {
          _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
        }
        final String _tmpRowCount;
        if (_cursor.isNull(_cursorIndexOfRowCount)) {
          _tmpRowCount = null;
        } else {
          _tmpRowCount = _cursor.getString(_cursorIndexOfRowCount);
        }
        final Integer _tmpIsVideoFile;
        if (_cursor.isNull(_cursorIndexOfIsVideoFile)) {
          _tmpIsVideoFile = null;
        } else {
          _tmpIsVideoFile = _cursor.getInt(_cursorIndexOfIsVideoFile);
        }
        // Full-row construction, so callers get the whole stored item, not only a flag.
        _item = new MusicItem(_tmpId,_tmpAlbumId,_tmpAlbum,_tmpArtist,_tmpDateAdded,_tmpDisplayName,_tmpTitle,_tmpDateModified,_tmpBookmark,_tmpDuration,_tmpSize,_tmpAlbumImgUri,_tmpSongUri,_tmpSongRealPath,_tmpFolderName,_tmpPlayListName,_tmpIsFavorite,_tmpLastPlayTime,_tmpRowCount,_tmpIsVideoFile);
        final Integer _tmpIsPlaying;
        if (_cursor.isNull(_cursorIndexOfIsPlaying)) {
          _tmpIsPlaying = null;
        } else {
          _tmpIsPlaying = _cursor.getInt(_cursorIndexOfIsPlaying);
        }
        final Boolean _tmp;
        // Same Boolean rule.
        _tmp = _tmpIsPlaying == null ? null : _tmpIsPlaying != 0;
        _item.setPlaying(_tmp);
        final String _tmpDefaultAlbumArt;
        if (_cursor.isNull(_cursorIndexOfDefaultAlbumArt)) {
          _tmpDefaultAlbumArt = null;
        } else {
          _tmpDefaultAlbumArt = _cursor.getString(_cursorIndexOfDefaultAlbumArt);
        }
        _item.setDefaultAlbumArt(_tmpDefaultAlbumArt);
        _result.add(_item);
      }
      // Empty list means not a favorite.
      return _result;
    } finally {
      // Closed in finally.
      _cursor.close();
      // Released in finally.
      _statement.release();
    }
  }

  /**
   * True when at least one audio row has a last_play_time other than 0 and not NULL; it uses the
   * same filter as getRecentPlayed, so it predicts whether that list is empty without loading
   * rows.
   */
  @Override
  public boolean isRecentPlayedExist() {
    // EXISTS stops at the first qualifying row.
    final String _sql = "SELECT EXISTS(SELECT * FROM music_item WHERE is_video_file==0 AND last_play_time!=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guard before executing.
    __db.assertNotSuspendingTransaction();
    // Single-row cursor holding 1 or 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A nonzero value means at least one played audio row exists.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Default when the cursor is unexpectedly empty.
        _result = false;
      }
      return _result;
    } finally {
      // Closed and released in this finally block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Clears the playlist assignment of every audio row in the named playlist by setting
   * play_list_name to empty text; the rows themselves stay. A null name binds SQL NULL and changes
   * nothing.
   */
  @Override
  public void removePlaylist(final String playListName) {
    // Guard before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemovePlaylist.acquire();
    int _argIndex = 1;
    // Binding NULL makes the WHERE clause match no row.
    if (playListName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playListName);
    }
    // One transaction around a single UPDATE, so all matching rows change together or none do.
    __db.beginTransaction();
    try {
      // The affected-row count is not used; a name with no rows is not an error.
      _stmt.executeUpdateDelete();
      // Marks success only after the update ran without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful, otherwise rolls back.
      __db.endTransaction();
      // Returns the shared statement for reuse after the transaction closes.
      __preparedStmtOfRemovePlaylist.release(_stmt);
    }
  }

  /**
   * Inserts or replaces every item in the list inside one transaction; an exception on any item
   * rolls back the whole batch, and an empty list commits an empty transaction.
   */
  @Override
  public void saveAllMusicItem(final ArrayList<MusicItem> musicItem) {
    // Guard before opening the transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list, so many inserts commit together.
    __db.beginTransaction();
    try {
      // insert walks the list, binding all 22 columns and executing once per item on one compiled
      // statement.
      __insertionAdapterOfMusicItem.insert(musicItem);
      // Reached only if every insert succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, depending on whether success was marked.
      __db.endTransaction();
    }
  }

  /**
   * Vararg form of saveAllMusicItem with the same insert-or-replace and all-or-nothing behaviour.
   */
  @Override
  public void saveMusicItem(final MusicItem... musicItem) {
    // Guard before the transaction.
    __db.assertNotSuspendingTransaction();
    // All given items are inserted in one transaction.
    __db.beginTransaction();
    try {
      // Each item is bound and executed in turn; a key clash replaces the stored row.
      __insertionAdapterOfMusicItem.insert(musicItem);
      // Marks success after every item was inserted.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked, rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each given item's row, found by song_uri and song_media_uri_id, in one transaction.
   * Items whose key has no row change nothing and are not inserted; rows are added only by the
   * save methods.
   */
  @Override
  public void updateMusicItem(final MusicItem... musicItem) {
    // Guard before the transaction.
    __db.assertNotSuspendingTransaction();
    // All updates share one transaction, so they commit together.
    __db.beginTransaction();
    try {
      // handleMultiple binds 24 values and executes once per item; the summed row count is
      // dropped.
      __updateAdapterOfMusicItem.handleMultiple(musicItem);
      // Reached only when every update ran without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the whole set.
      __db.endTransaction();
    }
  }

  /**
   * Stores lastPlay as the last_play_time of the audio row with the given uri, which places it in
   * the recently played lists. Any value other than 0 counts as played, so writing 0 takes the row
   * out of those lists again.
   */
  @Override
  public void updateRecentPlay(final long lastPlay, final String songUri) {
    // Guard before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    // Shared compiled statement, released in finally after the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecentPlay.acquire();
    int _argIndex = 1;
    // Index 1 and 2 follow the placeholder order of the shared SQL: time first, uri second.
    _stmt.bindLong(_argIndex, lastPlay);
    _argIndex = 2;
    // A null uri binds SQL NULL, matches no row, and the update silently affects nothing.
    if (songUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songUri);
    }
    // Single-statement transaction; observers of music_item are notified once it commits.
    __db.beginTransaction();
    try {
      // Affected-row count ignored; an unknown uri is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits when marked successful, otherwise rolls back.
      __db.endTransaction();
      // Statement returned for reuse after the transaction closes.
      __preparedStmtOfUpdateRecentPlay.release(_stmt);
    }
  }

  /**
   * Bulk-removes all audio rows; video rows and their folder summaries remain. It shares its name
   * with the vararg delete but takes no arguments and does not look at keys.
   */
  @Override
  public void deleteMusicItem() {
    // Guard before the statement is acquired.
    __db.assertNotSuspendingTransaction();
    // Shared compiled statement with no parameters to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicItem.acquire();
    // One transaction around the bulk delete.
    __db.beginTransaction();
    try {
      // Deleted-row count ignored; an empty audio set is not an error.
      _stmt.executeUpdateDelete();
      // Marks success after the delete ran.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back.
      __db.endTransaction();
      // Statement returned for reuse after the transaction closes.
      __preparedStmtOfDeleteMusicItem.release(_stmt);
    }
  }
}
