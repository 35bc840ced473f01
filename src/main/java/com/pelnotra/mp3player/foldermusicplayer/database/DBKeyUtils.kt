/*
 * Gathers the table and column names used by the music database as compile-time constants,
 * matching the columns created in the schema migration.
 */
package com.pelnotra.mp3player.foldermusicplayer.database

object DBKeyUtils {

    const val TABLE_MUSIC_ITEM: String = "music_item"
    const val TABLE_VIDEO_ITEM: String = "video_item"
    const val KEY_ID: String = "id"
    const val KEY_ALBUM_ID: String = "album_id"
    const val KEY_ALBUM: String = "album"
    const val KEY_ARTIST: String = "artist"
    const val KEY_DATE_ADDED: String = "date_added"
    const val KEY_DISPLAY_NAME: String = "display_name"
    const val KEY_TITLE: String = "title"
    const val KEY_DATE_MODIFIED: String = "date_modified"
    const val KEY_BOOKMARK: String = "bookmark"
    const val KEY_DURATION: String = "duration"
    const val KEY_SIZE: String = "size"
    const val KEY_ALBUM_IMG_URI: String = "album_img_uri"
    const val KEY_SONG_URI: String = "song_uri"
    /**
     * Together with KEY_SONG_URI this names the two columns of the table's primary key.
     */
    const val KEY_SONG_REAL_PATH: String = "song_media_uri_id"
    const val KEY_FOLDER_NAME: String = "folder_name"
    const val KEY_PLAYLIST_NAME: String = "play_list_name"
    const val KEY_IS_FAVORITE: String = "is_favorite"
    const val KEY_LAST_PLAYING_TME: String = "last_play_time"
    /**
     * no_of_song is also the count alias returned by the playlist-name queries.
     */
    const val KEY_ROW_COUNT: String = "no_of_song"
    const val KEY_IS_VIDEO_FILE: String = "is_video_file"
    const val KEY_IS_PLAYEING: String = "isPlaying"
}
