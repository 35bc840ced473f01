package com.pelnotra.mp3player.foldermusicplayer.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import model.FolderItem

/**
 * Room DAO over music_item. LiveData methods emit again whenever the table changes; the
 * WithoutObserver variants return one result directly.
 */
@Dao
interface MusicDao {

    /**
     * REPLACE: a row with the same (song_uri, song_media_uri_id) is deleted and the new one
     * inserted. Saving again therefore overwrites is_favorite, play_list_name and last_play_time
     * with the incoming values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMusicItem(vararg musicItem: MusicItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllMusicItem(musicItem: ArrayList<MusicItem>)

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} ORDER BY date_added DESC")
    fun getMusicItem(): LiveData<List<MusicItem>>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} ORDER BY date_added DESC")
    fun getMusicItemWithoutObserve(): List<MusicItem>

    /**
     * EXISTS yields 1 or 0. It is true once any row exists, music or video.
     */
    @Query("SELECT EXISTS(SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM})")
    fun hasMusicItem(): Boolean

    /**
     * Rows are matched by primary key; items with no stored row change nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMusicItem(vararg musicItem: MusicItem)

    @Delete
    fun deleteMusicItem(vararg musicItem: MusicItem)

    /**
     * NULL = 0 is not true in SQL, so rows with is_video_file NULL are kept along with video rows.
     */
    @Query("DELETE FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}= 0")
    fun deleteMusicItem()

    /**
     * With SELECT * and GROUP BY, SQLite takes the other columns from one row of each album_id
     * group. The limit then keeps at most 10 groups.
     */
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} GROUP BY album_id ORDER BY date_added DESC limit 10")
    fun getAlbumsItem(): LiveData<List<FolderItem>>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} GROUP BY folder_name ORDER BY display_name")
    fun getFoldersItem(): LiveData<List<FolderItem>>

    /**
     * Rows with NULL play_list_name form one group of their own.
     */
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} GROUP BY play_list_name ORDER BY play_list_name")
    fun getPlaylistNameList(): LiveData<List<FolderItem>>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE album=:albumName ")
    fun getAlbumSongs(albumName: String): LiveData<List<MusicItem>>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE album=:albumName ")
    fun getAlbumSongsWithoutObserver(albumName: String): List<MusicItem>

    /**
     * Deletes the song rows themselves, not only their playlist label.
     */
    @Query("DELETE FROM music_item where play_list_name=:playlistName")
    fun removePlaylist(playlistName: String)

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE play_list_name=:playlistName ")
    fun getPlaylistSongs(playlistName: String): LiveData<List<MusicItem>>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} GROUP BY album_id ORDER BY date_added DESC ")
    fun getAlbumsItemWithoutObserver(): List<FolderItem>


    /**
     * Grouping by is_video_file gives one row per distinct flag value, not one per folder.
     */
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} GROUP BY is_video_file ORDER BY display_name")
    fun getVideoFoldersItem(): LiveData<List<FolderItem>>

    /**
     * > 0 excludes both 0 and NULL.
     */
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE folder_name=:folderName AND ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 ORDER BY display_name ASC")
    fun getVideoFolderSongs(folderName: String): LiveData<List<MusicItem>>


    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 ORDER BY display_name ASC")
    fun getVideoMusicItem(): LiveData<List<MusicItem>>

    // Recent added videos
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 ORDER BY date_added DESC limit 10")
    fun getRecentAdded(): LiveData<List<MusicItem>>


    // Recent added music
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}=0 ORDER BY date_added DESC limit 10")
    fun getRecentAddedWithoutObserver(): List<MusicItem>

    // Recent played videos
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 ORDER BY last_play_time DESC limit 10")
    fun getRecentPlayed(): LiveData<List<MusicItem>>


    // Recent played videos
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 ORDER BY last_play_time DESC limit 10")
    fun getRecentPlayedWithoutObserver(): List<MusicItem>

    // Recent played music
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}=0 ORDER BY last_play_time DESC limit 10")
    fun isRecentPlayedExist(): Boolean


    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} GROUP BY folder_name ORDER BY display_name")
    fun getFoldersItemWithoutObserver(): List<FolderItem>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE folder_name=:folderName")
    fun getFolderSongs(folderName: String): LiveData<List<MusicItem>>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE play_list_name=:playlistName")
    fun getPlaylistSongsWithoutObserver(playlistName: String): List<MusicItem>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE folder_name=:folderName")
    fun getFolderSongsWithoutObserver(folderName: String): List<MusicItem>


    /**
     * NOCASE in SQLite folds only ASCII letters, so other letters still sort by case.
     */
    @Query(
        "SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_FAVORITE}>0 ORDER BY"
                + " title COLLATE NOCASE ASC"
    )
    fun getFavoriteSongs(): LiveData<List<MusicItem>>

    @Query(
        "SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_FAVORITE}>0 ORDER BY"
                + " title COLLATE NOCASE ASC"
    )
    fun getFavoriteSongsWithoutObserver(): List<MusicItem>

    @Query(
        "SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_FAVORITE}>0 ORDER BY"
                + " title COLLATE NOCASE ASC"
    )
    fun getFavRecentPlayPlaylistMusicItem(): List<MusicItem>

    /**
     * songUri is compared with song_media_uri_id. Every row with that value is updated, whatever
     * its song_uri.
     */
    @Query(
        "UPDATE ${DBKeyUtils.TABLE_MUSIC_ITEM} SET  ${DBKeyUtils.KEY_LAST_PLAYING_TME}= :playTime" +
                " where ${DBKeyUtils.KEY_SONG_REAL_PATH}=:songUri"
    )
    fun updateRecentPlay(
        playTime: Long,
        songUri: String
    )

    @Query("DELETE FROM ${DBKeyUtils.TABLE_VIDEO_ITEM}")
    fun deleteVideoItem()


    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 GROUP BY folder_name ORDER BY display_name")
    fun getVideoFoldersItemWithoutObserver(): List<FolderItem>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 GROUP BY play_list_name ORDER BY play_list_name")
    fun getPlaylistNameListWithoutObserver(): List<FolderItem>

    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_VIDEO_FILE}>0 AND folder_name=:folderName ORDER BY display_name ASC")
    fun getVideoFolderSongsWithoutObserver(folderName: String): List<MusicItem>

    /**
     * An empty list means no favorite row has this song_media_uri_id.
     */
    @Query("SELECT * FROM ${DBKeyUtils.TABLE_MUSIC_ITEM} WHERE ${DBKeyUtils.KEY_IS_FAVORITE}>0 AND ${DBKeyUtils.KEY_SONG_REAL_PATH}=:songUri")
    fun isFavorite(songUri: String): List<MusicItem>

}
