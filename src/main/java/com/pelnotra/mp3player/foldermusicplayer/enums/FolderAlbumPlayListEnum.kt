/*
 * Tells whether a collection is a folder, an album or a playlist.
 */
package com.pelnotra.mp3player.foldermusicplayer.enums

enum class FolderAlbumPlayListEnum {
    FOLDER_ENUM,
    ALBUM_ENUM,
    PLAYLIST_ENUM

}
