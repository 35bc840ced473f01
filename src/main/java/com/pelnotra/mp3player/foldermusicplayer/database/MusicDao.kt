/*
 * Declares the Room queries over music_item, where audio and video rows share one table and the
 * is_video_file flag (0 or 1) tells them apart. Most reads come in two forms. The LiveData form is
 * re-run and re-emitted by Room whenever the table changes. The WithoutObserver or plain-list form
 * runs once and blocks the caller, so Room rejects it on the main thread. Folders, albums and
 * playlists have no tables of their own. They are GROUP BY views that return FolderItem rows with
 * a song count.
 */
package com.pelnotra.mp3player.foldermusicplayer.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import model.FolderItem

@Dao
interface MusicDao {

    /**
     * REPLACE deletes and rewrites a row with the same primary key. Saving a known song therefore
     * overwrites its favorite, playlist and play-time fields with whatever the passed object
     * holds.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMusicItem(vararg musicItem: MusicItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllMusicItem(musicItem: ArrayList<MusicItem>)

    @Query("SELECT * FROM music_item WHERE is_video_file==0")
    fun getMusicItem(): LiveData<List<MusicItem>>

    @Query("SELECT * FROM music_item WHERE is_video_file==0")
    fun getMusicItemWithoutObserve(): List<MusicItem>

    /**
     * Counts video rows too, so this is true even when only videos are stored.
     */
    @Query("SELECT exists(SELECT * FROM music_item)")
    fun hasMusicItem(): Boolean

    /**
     * Rows are matched by primary key; objects with no matching row are skipped without error.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMusicItem(vararg musicItem: MusicItem)

    @Delete
    fun deleteMusicItem(vararg musicItem: MusicItem)

    /**
     * Clears the audio rows; video rows stay.
     */
    @Query("DELETE FROM music_item WHERE is_video_file==0")
    fun deleteMusicItem()

    /**
     * One row per album_id: its name, art, a path and the number of songs.
     */
    @Query("SELECT album as folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY album_id")
    fun getAlbumsItem(): LiveData<List<FolderItem>>

    /**
     * Only noOfSong is aggregated; album_id, art and path come from one arbitrary row of each
     * folder under SQLite's bare-column rule. Example: a folder with 3 songs from 2 albums yields
     * one row with noOfSong 3 and one of the two album_ids.
     */
    @Query("SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY folder_name")
    fun getFoldersItem(): LiveData<List<FolderItem>>

    /**
     * Rows with a NULL or empty play_list_name belong to no playlist.
     */
    @Query("SELECT id,play_list_name,album_id,album_img_uri,song_media_uri_id, count(*) as no_of_song FROM music_item WHERE is_video_file==0 AND  play_list_name  IS NOT NULL AND play_list_name!= \"\" GROUP BY play_list_name")
    fun getPlaylistNameList(): LiveData<List<FolderItem>>

    /**
     * album_id is a TEXT column, so the id is compared as text.
     */
    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND album_id =:albumId")
    fun getAlbumSongs(albumId: String): LiveData<List<MusicItem>>

    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND album_id =:albumId")
    fun getAlbumSongsWithoutObserver(albumId: String): List<MusicItem>

    /**
     * Blanks the playlist label; the song rows themselves stay.
     */
    @Query("UPDATE music_item SET play_list_name = \"\" WHERE is_video_file==0 AND play_list_name =:playlistName")
    fun removePlaylist(playlistName: String)

    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND play_list_name =:playlistName")
    fun getPlaylistSongs(playlistName: String): LiveData<List<MusicItem>>

    @Query("SELECT album as folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY album_id")
    fun getAlbumsItemWithoutObserver(): List<FolderItem>


    /**
     * One row per folder that holds videos.
     */
    @Query("SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==1 GROUP BY folder_name")
    fun getVideoFoldersItem(): LiveData<List<FolderItem>>

    /**
     * Exact match on folder_name, the value the video folder list groups on.
     */
    @Query("SELECT * FROM music_item WHERE is_video_file==1 AND folder_name =:folderName")
    fun getVideoFolderSongs(folderName: String): LiveData<List<MusicItem>>


    @Query("SELECT * FROM music_item WHERE is_video_file==1")
    fun getVideoMusicItem(): LiveData<List<MusicItem>>

    // Recent added music
    @Query("SELECT * FROM music_item WHERE is_video_file==0 ORDER BY date_added DESC")
    fun getRecentAdded(): LiveData<List<MusicItem>>


    // Recent added music
    @Query("SELECT * FROM music_item WHERE is_video_file==0 ORDER BY date_added DESC")
    fun getRecentAddedWithoutObserver(): List<MusicItem>

    // Recent played music
    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND last_play_time!=0 ORDER BY last_play_time DESC")
    fun getRecentPlayed(): LiveData<List<MusicItem>>


    // Recent played music
    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND last_play_time!=0 ORDER BY last_play_time DESC")
    fun getRecentPlayedWithoutObserver(): List<MusicItem>

    // Recent played music
    @Query("SELECT EXISTS(SELECT * FROM music_item WHERE is_video_file==0 AND last_play_time!=0)")
    fun isRecentPlayedExist(): Boolean


    @Query("SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==0 GROUP BY folder_name")
    fun getFoldersItemWithoutObserver(): List<FolderItem>

    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND folder_name =:folderName")
    fun getFolderSongs(folderName: String): LiveData<List<MusicItem>>

    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND play_list_name =:playlistName")
    fun getPlaylistSongsWithoutObserver(playlistName: String): List<MusicItem>

    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND folder_name =:folderName")
    fun getFolderSongsWithoutObserver(folderName: String): List<MusicItem>


    /**
     * Newest first.
     */
    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND is_favorite!=0 ORDER BY date_added DESC")
    fun getFavoriteSongs(): LiveData<List<MusicItem>>

    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND is_favorite!=0 ORDER BY date_added DESC")
    fun getFavoriteSongsWithoutObserver(): List<MusicItem>

    /**
     * Selects rows that hold any user state: a favorite flag, a playlist label or a play time. A
     * NULL play_list_name makes its test NULL, so such a row qualifies only through the other two
     * conditions.
     */
    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND (is_favorite!=0 OR play_list_name!= \"\" OR last_play_time!=0)")
    fun getFavRecentPlayPlaylistMusicItem(): List<MusicItem>

    /**
     * Stamps last_play_time on the audio rows with this song_uri.
     */
    @Query("UPDATE music_item SET last_play_time = :playTime WHERE is_video_file==0 AND song_uri =:songUri")
    fun updateRecentPlay(
        playTime: Long,
        songUri: String
    )

    /**
     * Removes every video row; audio rows keep their playlist and favorite state.
     */
    @Query("DELETE FROM music_item WHERE is_video_file==1")
    fun deleteVideoItem()


    @Query("SELECT folder_name,album_id, album_img_uri,song_media_uri_id, COUNT(*) AS noOfSong FROM music_item WHERE is_video_file==1 GROUP BY folder_name")
    fun getVideoFoldersItemWithoutObserver(): List<FolderItem>

    /**
     * id and the album fields come from one row of each playlist group, and no_of_song holds the
     * group's count.
     */
    @Query("SELECT id,play_list_name,album_id,album_img_uri,song_media_uri_id, count(*) as no_of_song FROM music_item WHERE is_video_file==0 AND  play_list_name  IS NOT NULL AND play_list_name!= \"\" GROUP BY play_list_name")
    fun getPlaylistNameListWithoutObserver(): List<FolderItem>

    @Query("SELECT * FROM music_item WHERE is_video_file==1 AND folder_name =:folderName")
    fun getVideoFolderSongsWithoutObserver(folderName: String): List<MusicItem>

    /**
     * An empty list means no favorite row has this song_uri.
     */
    @Query("SELECT * FROM music_item WHERE is_video_file==0 AND  is_favorite!=0 and song_uri =:songUri")
    fun isFavorite(songUri: String): List<MusicItem>

}
